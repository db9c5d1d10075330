// Stand-in for App42's SDK (not served here): keeps the documents on this machine instead of App42's
// cloud. A collection is the file <store>/<db>/<collection>.json holding a JSON array of documents,
// where <store> is the folder that the system property "app42.store" names (stubs/store by default).
package com.shephertz.app42.paas.sdk.android.storage;

import com.shephertz.app42.paas.sdk.android.App42NotFoundException;
import com.shephertz.app42.paas.sdk.android.App42Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class StorageService {

    /** The collection's documents; none when it has no file. */
    private JSONArray read(String dbName, String collectionName) {
        File file = new File(new File(System.getProperty("app42.store", "stubs/store"), dbName), collectionName + ".json");
        try {
            return file.exists() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
        } catch (Exception e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    /** The documents that the query accepts (all of them without one); throws when none does. */
    private Storage find(String dbName, String collectionName, Query query) {
        JSONArray documents = read(dbName, collectionName);
        ArrayList<Storage.JSONDocument> found = new ArrayList<>();
        for (int i = 0; i < documents.length(); i++) {
            JSONObject document = documents.optJSONObject(i);
            if (document != null && (query == null || query.matches(document))) {
                found.add(new Storage.JSONDocument(document.toString()));
            }
        }
        if (found.isEmpty()) {
            throw new App42NotFoundException("No document found in " + dbName + "/" + collectionName);
        }
        return new Storage(found);
    }

    public App42Response findAllDocumentsCount(String dbName, String collectionName) {
        return new App42Response(read(dbName, collectionName).length());
    }

    public Storage findDocumentsByQuery(String dbName, String collectionName, Query query) {
        return find(dbName, collectionName, query);
    }

    public Storage findAllDocuments(String dbName, String collectionName) {
        return find(dbName, collectionName, null);
    }
}
