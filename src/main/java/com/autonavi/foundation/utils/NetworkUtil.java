/*
 * Reports which kind of network the device is on, for code that treats Wi-Fi and mobile data
 * differently.
 */
package com.autonavi.foundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * The active network's type (ConnectivityManager.TYPE_WIFI is 1, TYPE_MOBILE 0), or -1 when
     * there is no connected network.
     */
    public static int getCheckNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is still connecting counts as none, so callers see -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
