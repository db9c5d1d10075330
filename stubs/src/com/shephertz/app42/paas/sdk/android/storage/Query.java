// Stand-in for App42's SDK (not served here): one condition on a document's key.
package com.shephertz.app42.paas.sdk.android.storage;

import org.json.JSONObject;

public class Query {
    private final String key;
    private final Object value;

    Query(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    boolean matches(JSONObject document) {
        return value.equals(document.opt(key));
    }
}
