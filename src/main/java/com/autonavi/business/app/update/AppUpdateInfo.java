/*
 * Groups the data of an app-update hint; UpdateHintInfo describes one downloadable medium of it,
 * checked against its MD5.
 */
package com.autonavi.business.app.update;

public class AppUpdateInfo {
    /**
     * One medium of an update hint: its download URL, the MD5 of the file, its type (STATIC, GIF,
     * LOTTIE or VIDEO) and its place in the hint.
     */
    public static class UpdateHintInfo {
        public String mURL;
        public String mMD5;
        public String mFileType;
        public int mOrderNum;
    }
}
