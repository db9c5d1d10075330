// Stand-in for App42's SDK (not served here): builds services over the local document store that
// StorageService describes. The API keys are taken as the app passes them; the local store needs none.
package com.shephertz.app42.paas.sdk.android;

import android.content.Context;

import com.shephertz.app42.paas.sdk.android.storage.StorageService;
import com.shephertz.app42.paas.sdk.android.user.UserService;

public class App42API {
    public static void initialize(Context context, String apiKey, String secretKey) {
    }

    public static UserService buildUserService() {
        return new UserService();
    }

    public static StorageService buildStorageService() {
        return new StorageService();
    }
}
