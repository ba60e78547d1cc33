/*
 * Passes error and debug messages straight to android.util.Log under the caller's tag.
 */
package com.autonavi.common.utils;

import android.util.Log;

public class Logs {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
