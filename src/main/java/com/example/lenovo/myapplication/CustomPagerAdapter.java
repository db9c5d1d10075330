/*
 * Holds no state: its one constructor takes an Application and ignores it.
 */
package com.example.lenovo.myapplication;

import android.app.Application;

public class CustomPagerAdapter {
    public CustomPagerAdapter(Application application) {
    }
}
