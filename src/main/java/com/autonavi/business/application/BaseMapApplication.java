/*
 * Starts the program in an order that matters. The global application is set first, because the
 * registered preferences factory reads it. The config is then read for its side effects.
 * Subclasses supply the config and the immersive flag.
 */
package com.autonavi.business.application;

import android.app.Application;

import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.business.map.sp.IMapSharedPreferences;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.utils.MapSharePreference;

/**
 * The program's start: sets the global application, registers the preferences service and reads
 * the application config, which sets LocalRes.isSDK.
 */
public abstract class BaseMapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AMapAppGlobal.setApplication(this);
        AMapServiceManager.register(IMapSharedPreferences.class, name -> new MapSharePreference(name).sharedPrefs());
        // The returned config is dropped; the call runs only for what it sets.
        getApplicationConfig();
    }

    public abstract ApplicationConfig getApplicationConfig();

    public abstract boolean isSupportImmersive();
}
