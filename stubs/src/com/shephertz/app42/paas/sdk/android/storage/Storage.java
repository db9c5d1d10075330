// Stand-in for App42's SDK (not served here): the documents a storage call found.
package com.shephertz.app42.paas.sdk.android.storage;

import com.shephertz.app42.paas.sdk.android.App42Response;

import java.util.ArrayList;

public class Storage extends App42Response {
    private final ArrayList<JSONDocument> jsonDocList;

    Storage(ArrayList<JSONDocument> jsonDocList) {
        super(jsonDocList.size());
        this.jsonDocList = jsonDocList;
    }

    public ArrayList<JSONDocument> getJsonDocList() {
        return jsonDocList;
    }

    public static class JSONDocument {
        private final String jsonDoc;

        JSONDocument(String jsonDoc) {
            this.jsonDoc = jsonDoc;
        }

        public String getJsonDoc() {
            return jsonDoc;
        }
    }
}
