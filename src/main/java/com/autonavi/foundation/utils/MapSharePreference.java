/*
 * Opens a private SharedPreferences store by name through the global application. It works only
 * after AMapAppGlobal.setApplication has run; before that, sharedPrefs throws
 * NullPointerException.
 */
package com.autonavi.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * The app's SharedPreferences of the given name.
 */
public class MapSharePreference {
    private final String name;

    public MapSharePreference(String name) {
        this.name = name;
    }

    public SharedPreferences sharedPrefs() {
        return AMapAppGlobal.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
