/*
 * Finds the app's external storage root, under which the update-hint config folders are built.
 */
package com.autonavi.foundation.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    /**
     * The absolute path of the app's external files folder, or "" where the device has none.
     */
    public static String getMapBaseStorage(Context context) {
        File folder = context.getExternalFilesDir(null);
        // The path has no trailing slash, so callers add their own separator.
        return folder == null ? "" : folder.getAbsolutePath();
    }
}
