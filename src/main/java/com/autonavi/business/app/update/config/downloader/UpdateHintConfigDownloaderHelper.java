/*
 * Manages a local cache of update-hint media files. It builds a per-config folder under the map
 * base storage, checks each downloaded file against its expected MD5, and resolves the on-disk
 * path a hint should display. isUpdateConfigReady and getNativeFilePath both rely on
 * isFileDownLoadComplete, which names the cached file after the URL's last path segment (via
 * getFileName) and verifies it with isFileLegal. For the LOTTIE type the cached file is a zip that
 * getNativeFilePath extracts into the same folder on first request, expecting a JSON file named
 * after the hint's order number. Separately, a pair of preference flags records whether the
 * network was Wi-Fi when an APK download started or ended.
 */
package com.autonavi.business.app.update.config.downloader;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.business.app.update.AppUpdateInfo;
import com.autonavi.business.map.sp.IMapSharedPreferences;
import com.autonavi.common.utils.Logs;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.utils.FileUtil;
import com.autonavi.foundation.utils.MapSharePreference;
import com.autonavi.foundation.utils.NetworkUtil;
import com.autonavi.utils.encrypt.MD5Util;
import com.autonavi.utils.io.ZipUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class UpdateHintConfigDownloaderHelper {
    /**
     * Prefix of the preference key; the full key appends the upper-cased flag and the type, e.g.
     * flag "abc" with type 1 gives "new_update_hint_config_file_download_apk_is_wifiABC1".
     */
    public static final String SP_KEY_UPDATE_HINT_CONFIG_FILE_DOWNLOAD_APK_IS_WIFI = "new_update_hint_config_file_download_apk_is_wifi";
    public static final String UPDATE_CONFIG_FILE_TYPE_STATIC = "STATIC";
    public static final String UPDATE_CONFIG_FILE_TYPE_GIF = "GIF";
    public static final String UPDATE_CONFIG_FILE_TYPE_LOTTIE = "LOTTIE";
    public static final String UPDATE_CONFIG_FILE_TYPE_VIDEO = "VIDEO";
    /**
     * Relative to the base storage path; prepareConfigPath appends the config name and a trailing
     * separator.
     */
    private static final String CONFIG_FOLDER = "/anyicx/updateConfig/";
    private static final String LOTTIE_IMAGE_FOLDER = "images";
    private static final String LOTTIE_DATA_SUFFIX = ".json";
    /**
     * The only type values the Wi-Fi flag methods accept; any other int makes the setter do
     * nothing and the getter return false.
     */
    public static final int APK_DOWNLOAD_START_WIFI_FALG = 0;
    public static final int APK_DOWNLOAD_END_WIFI_FALG = 1;

    /**
     * Returns "<base storage>/anyicx/updateConfig/<configName>/" with a trailing separator, so
     * callers can append a file name directly, or "" when the base storage path is empty. A
     * SecurityException from mkdirs is only printed, so the path is returned even when the folder
     * could not be created.
     */
    public static String prepareConfigPath(String configName) {
        String configPath = "";
        String storagePath = FileUtil.getMapBaseStorage(AMapAppGlobal.getApplication());
        if (!TextUtils.isEmpty(storagePath)) {
            configPath = storagePath + CONFIG_FOLDER + configName + File.separator;
            File folder = new File(configPath);
            if (!folder.exists()) {
                try {
                    folder.mkdirs();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return configPath;
    }

    public static void addDownloadrApkWiFiFlag(String flag, int type) {
        if (!TextUtils.isEmpty(flag) && (type == APK_DOWNLOAD_START_WIFI_FALG || type == APK_DOWNLOAD_END_WIFI_FALG)) {
            // Compares the current network type with ConnectivityManager.TYPE_WIFI; any other
            // connection, including none, stores false.
            boolean isWiFi = ConnectivityManager.TYPE_WIFI == NetworkUtil.getCheckNetWork(AMapAppGlobal.getApplication());
            // The flag is upper-cased in the key, so "apk" and "APK" share one entry; apply()
            // writes asynchronously.
            new MapSharePreference("SharedPreferences").sharedPrefs().edit().putBoolean(SP_KEY_UPDATE_HINT_CONFIG_FILE_DOWNLOAD_APK_IS_WIFI + flag.toUpperCase() + type, isWiFi).apply();
        }
    }

    /**
     * Reads through the IMapSharedPreferences service, not the MapSharePreference used by the
     * setter; both open the file named "SharedPreferences". Returns false for an empty flag, an
     * out-of-range type, a missing service or a key never written.
     */
    public static boolean isDownloaderApkWithWiFiFlag(String flag, int type) {
        boolean result = false;
        if (!TextUtils.isEmpty(flag) && (type == APK_DOWNLOAD_START_WIFI_FALG || type == APK_DOWNLOAD_END_WIFI_FALG)) {
            IMapSharedPreferences mapSharedPreferences = AMapServiceManager.getService(IMapSharedPreferences.class);
            if (mapSharedPreferences != null) {
                result = mapSharedPreferences.getSharedPreferences("SharedPreferences").getBoolean(SP_KEY_UPDATE_HINT_CONFIG_FILE_DOWNLOAD_APK_IS_WIFI + flag.toUpperCase() + type, false);
            }
        }
        return result;
    }

    public static boolean unZipFile(String zipFilePath, String outFilePath) {
        boolean state;
        try {
            // Any exception from decompression is reported as false instead of being thrown.
            ZipUtil.decompress(zipFilePath, outFilePath);
            state = true;
        } catch (Exception e) {
            state = false;
            e.printStackTrace();
        }
        return state;
    }

    /**
     * True only when the folder exists as a directory and every hint carrying both a URL and an
     * MD5 has a verified file; hints missing either are skipped. A non-empty list with no such
     * hint therefore yields true. Empty path and null or empty list give false.
     */
    public static boolean isUpdateConfigReady(String configPath, List<AppUpdateInfo.UpdateHintInfo> updateHintInfos) {
        boolean isUpdateConfigReady = false;
        if (!TextUtils.isEmpty(configPath) && updateHintInfos != null && updateHintInfos.size() != 0) {
            File folder = new File(configPath);
            if (folder.exists() && !folder.isFile()) {
                isUpdateConfigReady = true;
                Iterator<AppUpdateInfo.UpdateHintInfo> iterator = updateHintInfos.iterator();
                while (iterator.hasNext()) {
                    AppUpdateInfo.UpdateHintInfo updateHintInfo = iterator.next();
                    if (!TextUtils.isEmpty(updateHintInfo.mURL) && !TextUtils.isEmpty(updateHintInfo.mMD5)) {
                        isUpdateConfigReady = isFileDownLoadComplete(configPath, updateHintInfo);
                        if (!isUpdateConfigReady) {
                            // Stops at the first unverified file so the false result is not
                            // overwritten by a later hint.
                            break;
                        }
                    }
                }
            }
        }
        return isUpdateConfigReady;
    }

    /**
     * Returns "" when the path is empty, the info is null, its file is not verified, or the type
     * matches no case.
     */
    public static String getNativeFilePath(String configPath, AppUpdateInfo.UpdateHintInfo updateHintInfo) {
        String result = "";
        if (!TextUtils.isEmpty(configPath) && updateHintInfo != null && isFileDownLoadComplete(configPath, updateHintInfo)) {
            // Switching on a String requires mFileType to be non-null.
            switch (updateHintInfo.mFileType) {
                case UPDATE_CONFIG_FILE_TYPE_STATIC:
                case UPDATE_CONFIG_FILE_TYPE_GIF:
                case UPDATE_CONFIG_FILE_TYPE_VIDEO:
                    result = configPath + getFileName(updateHintInfo.mURL, true);
                    break;
                case UPDATE_CONFIG_FILE_TYPE_LOTTIE:
                    // For order number 3 this is configPath + "3.json", the file the zip is
                    // expected to contain.
                    result = configPath + updateHintInfo.mOrderNum + LOTTIE_DATA_SUFFIX;
                    // Lottie data is shipped zipped; extract it on first use
                    if (!new File(result).exists()) {
                        unZipFile(configPath + getFileName(updateHintInfo.mURL, true), configPath);
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Calling this also creates the config folder through prepareConfigPath.
     */
    public static String getLottieImagePath(String configName) {
        return prepareConfigPath(configName) + LOTTIE_IMAGE_FOLDER + File.separator;
    }

    /**
     * The file name comes from the URL's last segment; an empty MD5 makes isFileLegal fail, so
     * such a file never counts as complete.
     */
    protected static boolean isFileDownLoadComplete(String configPath, AppUpdateInfo.UpdateHintInfo updateHintInfo) {
        boolean isFileReady = false;
        if (updateHintInfo != null && !TextUtils.isEmpty(updateHintInfo.mURL)) {
            File file = new File(configPath + getFileName(updateHintInfo.mURL, true));
            if (file.exists() && isFileLegal(file, updateHintInfo.mMD5)) {
                isFileReady = true;
            }
        }
        return isFileReady;
    }

    public static String getFileName(String urlPath, boolean containSuffix) {
        String fileName = "";
        if (!TextUtils.isEmpty(urlPath)) {
            int start = urlPath.lastIndexOf(File.separator);
            if (start >= 0) {
                try {
                    if (containSuffix) {
                        fileName = urlPath.substring(start + 1);
                    } else {
                        fileName = urlPath.substring(start + 1, urlPath.lastIndexOf("."));
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    public static boolean isFileLegal(File file, String md5) {
        // The MD5 comparison ignores case, so upper- and lower-case hex digests both match.
        if (file == null || !file.exists() || TextUtils.isEmpty(md5) || !md5.equalsIgnoreCase(MD5Util.getFileMD5(file))) {
            return false;
        }
        return true;
    }

    public static void log(String methodName, String detail) {
        Logs.d("UpdateHintConfigDownloaderHelper", methodName + ": " + detail);
    }
}
