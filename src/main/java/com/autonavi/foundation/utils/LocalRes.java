/*
 * Holds one process-wide static boolean flag shared by other code.
 */
package com.autonavi.foundation.utils;

public class LocalRes {
    /**
     * Defaults to false until some code assigns it.
     */
    public static boolean isSDK;
}
