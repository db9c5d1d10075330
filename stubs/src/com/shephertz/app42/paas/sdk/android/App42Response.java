// Stand-in for App42's SDK (not served here): the answer of a storage call that succeeded.
package com.shephertz.app42.paas.sdk.android;

public class App42Response {
    private final int totalRecords;

    public App42Response(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /** Calls that fail throw instead of answering, so an answer is always a success. */
    public boolean isResponseSuccess() {
        return true;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
