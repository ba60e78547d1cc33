/*
 * Checks, under Robolectric, the helper that stores and checks downloaded update-hint media. The
 * tests cover where its config folders are made, how it records Wi-Fi download flags per version
 * in SharedPreferences, when a list of downloaded files counts as ready, and which local path each
 * hint resolves to. They also cover how it unzips Lottie archives and how it logs. Each test makes
 * its own folder with prepareConfigPath before writing files into it, and setNetwork fakes the
 * active network that getCheckNetWork reads.
 */
package com.autonavi.business.app.update.config.downloader;

import static com.autonavi.business.app.update.config.downloader.UpdateHintConfigDownloaderHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.autonavi.business.app.update.AppUpdateInfo.UpdateHintInfo;
import com.autonavi.foundation.utils.FileUtil;
import com.autonavi.foundation.utils.MapSharePreference;
import com.autonavi.utils.encrypt.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UpdateHintConfigDownloaderHelperTest {
    /**
     * The tests treat these as the MD5 digests of the bytes "abc" and "a" that they write to disk.
     */
    private static final String MD5_OF_ABC = "900150983cd24fb0d6963f7d28e17f72";
    private static final String MD5_OF_A = "0cc175b9c0f1b6a831c399e269772661";

    /**
     * Builds a hint with only type, URL and MD5 set; mOrderNum stays 0 unless a test sets it.
     */
    private static UpdateHintInfo hint(String type, String url, String md5) {
        UpdateHintInfo info = new UpdateHintInfo();
        info.mFileType = type;
        info.mURL = url;
        info.mMD5 = md5;
        return info;
    }

    private static void setNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the faked network as connected, so getCheckNetWork returns the given type instead
        // of -1.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void configFoldersAreMadeUnderBaseStorage() {
        String base = FileUtil.getMapBaseStorage(RuntimeEnvironment.getApplication());
        assertFalse(base.isEmpty());
        String folder = prepareConfigPath("splash");
        // The folder keeps a trailing slash, so file names can be appended directly.
        assertEquals(base + "/anyicx/updateConfig/splash/", folder);
        assertTrue(new File(folder).isDirectory());
        assertEquals(folder + "images/", getLottieImagePath("splash"));
    }

    @Test
    public void wifiFlagWrittenIsReadBack() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        addDownloadrApkWiFiFlag("v2", APK_DOWNLOAD_END_WIFI_FALG);
        assertTrue(isDownloaderApkWithWiFiFlag("v2", APK_DOWNLOAD_END_WIFI_FALG));
        // Reading with "V2" also succeeds, so versions match regardless of case.
        assertTrue(isDownloaderApkWithWiFiFlag("V2", APK_DOWNLOAD_END_WIFI_FALG));
        // Start and end flags are stored separately.
        assertFalse(isDownloaderApkWithWiFiFlag("v2", APK_DOWNLOAD_START_WIFI_FALG));

        setNetwork(ConnectivityManager.TYPE_MOBILE);
        // The same write made on mobile data leaves the read false, so the stored flag follows the
        // network at the time of writing.
        addDownloadrApkWiFiFlag("v2", APK_DOWNLOAD_END_WIFI_FALG);
        assertFalse(isDownloaderApkWithWiFiFlag("v2", APK_DOWNLOAD_END_WIFI_FALG));
    }

    @Test
    public void otherTypesAndEmptyFlagsAreIgnored() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // A flag type that is neither start nor end is dropped, and so is an empty version.
        addDownloadrApkWiFiFlag("v2", 2);
        addDownloadrApkWiFiFlag("", APK_DOWNLOAD_END_WIFI_FALG);
        // The helper writes to the store named "SharedPreferences", which must still hold nothing.
        assertTrue(new MapSharePreference("SharedPreferences").sharedPrefs().getAll().isEmpty());
        assertFalse(isDownloaderApkWithWiFiFlag("v2", 2));
    }

    @Test
    public void downloadedFilesAreReadyAndGiveTheirPaths() throws Exception {
        String folder = prepareConfigPath("splash");
        Files.write(new File(folder, "a.gif").toPath(), "abc".getBytes());
        Files.write(new File(folder, "b.mp4").toPath(), "a".getBytes());
        // The expected MD5 is given in upper case and still matches, so the comparison ignores
        // case.
        UpdateHintInfo gif = hint(UPDATE_CONFIG_FILE_TYPE_GIF, "https://cdn.test/hint/a.gif", MD5_OF_ABC.toUpperCase());
        UpdateHintInfo video = hint(UPDATE_CONFIG_FILE_TYPE_VIDEO, "https://cdn.test/hint/b.mp4", MD5_OF_A);
        // No c.png is written, yet this hint, having no MD5, does not stop the list from being
        // ready.
        UpdateHintInfo unchecked = hint(UPDATE_CONFIG_FILE_TYPE_STATIC, "https://cdn.test/hint/c.png", null);
        assertTrue(isUpdateConfigReady(folder, Arrays.asList(gif, unchecked, video)));
        // Local files are named after the last segment of the URL.
        assertEquals(folder + "a.gif", getNativeFilePath(folder, gif));
        assertEquals(folder + "b.mp4", getNativeFilePath(folder, video));
    }

    @Test
    public void wrongMd5MissingFileOrEmptyListIsNotReady() throws Exception {
        String folder = prepareConfigPath("splash");
        Files.write(new File(folder, "a.gif").toPath(), "abc".getBytes());
        UpdateHintInfo gif = hint(UPDATE_CONFIG_FILE_TYPE_GIF, "https://cdn.test/hint/a.gif", MD5_OF_ABC);
        UpdateHintInfo missing = hint(UPDATE_CONFIG_FILE_TYPE_STATIC, "https://cdn.test/hint/c.png", MD5_OF_ABC);
        UpdateHintInfo wrong = hint(UPDATE_CONFIG_FILE_TYPE_GIF, "https://cdn.test/hint/a.gif", MD5_OF_A);
        // One missing file makes the whole list not ready.
        assertFalse(isUpdateConfigReady(folder, Arrays.asList(gif, missing)));
        assertFalse(isUpdateConfigReady(folder, Collections.singletonList(wrong)));
        // An empty list is not ready either.
        assertFalse(isUpdateConfigReady(folder, Collections.emptyList()));
        // A missing or mismatched file resolves to "" rather than null.
        assertEquals("", getNativeFilePath(folder, missing));
        assertEquals("", getNativeFilePath(folder, wrong));
    }

    @Test
    public void lottieZipIsUnzippedOnFirstUse() throws Exception {
        String folder = prepareConfigPath("splash");
        File zip = new File(folder, "anim.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The zip holds a JSON file named after the order number, an images folder entry and
            // one image inside that folder.
            out.putNextEntry(new ZipEntry("7.json"));
            out.write("{}".getBytes());
            out.putNextEntry(new ZipEntry("images/"));
            out.putNextEntry(new ZipEntry("images/img_0.png"));
            out.write("png".getBytes());
        }
        // The expected MD5 is taken from the zip itself, so the check passes.
        UpdateHintInfo lottie = hint(UPDATE_CONFIG_FILE_TYPE_LOTTIE, "https://cdn.test/hint/anim.zip", MD5Util.getFileMD5(zip));
        lottie.mOrderNum = 7;
        // With mOrderNum 7 the hint resolves to 7.json, which this first call unzips.
        assertEquals(folder + "7.json", getNativeFilePath(folder, lottie));
        assertTrue(new File(folder, "7.json").isFile());
        // Images land in the folder that getLottieImagePath gives.
        assertTrue(new File(getLottieImagePath("splash"), "img_0.png").isFile());
    }

    @Test
    public void missingOrBadZipReportsFalse() throws Exception {
        String folder = prepareConfigPath("splash");
        Files.write(new File(folder, "bad.zip").toPath(), "not a zip".getBytes());
        // unZipFile reports failure as false, both for a missing file and for bytes that are not a
        // zip.
        assertFalse(unZipFile(folder + "none.zip", folder));
        assertFalse(unZipFile(folder + "bad.zip", folder));
    }

    @Test
    public void logWritesMethodAndDetail() {
        UpdateHintConfigDownloaderHelper.log("getNativeFilePath", "unzipped");
        // Messages go out with the helper's simple class name as the tag.
        String message = ShadowLog.getLogsForTag("UpdateHintConfigDownloaderHelper").get(0).msg;
        assertTrue(message.contains("getNativeFilePath") && message.contains("unzipped"));
    }
}
