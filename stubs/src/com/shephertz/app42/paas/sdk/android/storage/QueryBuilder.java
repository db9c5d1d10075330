// Stand-in for App42's SDK (not served here): builds the equality query the app uses.
package com.shephertz.app42.paas.sdk.android.storage;

public class QueryBuilder {
    public enum Operator {
        EQUALS
    }

    public static Query build(String key, Object value, Operator operator) {
        // The operator is ignored and only equality is tested, unlike App42, which applies the
        // operator given.
        return new Query(key, value);
    }
}
