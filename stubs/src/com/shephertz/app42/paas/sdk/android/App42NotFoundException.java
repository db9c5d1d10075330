// Stand-in for App42's SDK (not served here): thrown, like App42's, when a query matches no document.
package com.shephertz.app42.paas.sdk.android;

public class App42NotFoundException extends RuntimeException {
    public App42NotFoundException(String message) {
        super(message);
    }
}
