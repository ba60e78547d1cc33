/*
 * Checks the application start and the values, fallbacks and logging of ApplicationConfig,
 * including an SDK subclass. Robolectric builds the app's MapApplication and runs its onCreate
 * before each test.
 */
package com.autonavi.business.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.business.map.sp.IMapSharedPreferences;
import com.autonavi.foundation.common.AMapServiceManager;
import com.autonavi.foundation.utils.LocalRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MapApplicationTest {
    @Test
    public void startSetsApplicationServiceAndSdkFlag() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MapApplication);
        assertSame(app, AMapAppGlobal.getApplication());
        assertNotNull(AMapServiceManager.getService(IMapSharedPreferences.class));
        // An app that is not an SDK leaves LocalRes.isSDK false.
        assertFalse(LocalRes.isSDK);
    }

    @Test
    public void configOfTheAppAndOfAnSdkSubclass() {
        MapApplication app = (MapApplication) RuntimeEnvironment.getApplication();
        ApplicationConfig config = app.getApplicationConfig();
        // The thirteen values are compared as one array, so their order must match the getters
        // below; getTecentAppId alone reads empty.
        assertArrayEquals(new String[]{"YOUR_EM_APP_KEY", "YOUR_CLOUD_PUSH_APP_KEY", "YOUR_CLOUD_PUSH_APP_SECRET",
                        "YOUR_XIAOMI_PUSH_ID", "YOUR_XIAOMI_PUSH_KEY", "YOUR_OPPO_PUSH_KEY", "YOUR_OPPO_PUSH_SECRET",
                        "YOUR_WECHAT_APP_ID", "", "YOUR_DINGTALK_APP_ID", "YOUR_AMAP_OPEN_SDK_KEY",
                        "YOUR_MEIZU_APP_KEY", "YOUR_MEIZU_APP_ID"},
                new String[]{config.getEmAppKey(), config.getCloudPushAppKey(), config.getCloudPushAppSecret(),
                        config.getXiaomiPushId(), config.getXiaomiPushKey(), config.getOppoPushKey(), config.getOppoPushSecret(),
                        config.getWechatAppId(), config.getTecentAppId(), config.getDingTalkAppId(), config.getAmapOpenSdkKey(),
                        config.getMeizuAppKey(), config.getMeizuAppId()});
        // None of these reads writes a log, not even the empty one.
        assertTrue(ShadowLog.getLogsForTag("ApplicationConfig").isEmpty());
        assertFalse(LocalRes.isSDK);
        assertTrue(app.isSupportImmersive());

        // Overriding isSdk to return true makes getApplicationConfig return null and set the
        // static LocalRes.isSDK.
        MapApplication sdk = new MapApplication() {
            @Override
            protected boolean isSdk() {
                return true;
            }
        };
        assertNull(sdk.getApplicationConfig());
        assertTrue(LocalRes.isSDK);
    }

    @Test
    public void nullKeysFallBackAndLogOnTheirFirstReadOnly() {
        ApplicationConfig config = new ApplicationConfig();
        // An unset key reads as "" and logs only on its first read.
        assertEquals("", config.getWechatAppId());
        assertEquals("", config.getWechatAppId());
        assertEquals(1, ShadowLog.getLogsForTag("ApplicationConfig").size());
        // Setting null again re-arms that log, so the next read logs once more.
        config.setWechatAppId(null);
        assertEquals("", config.getWechatAppId());
        // Some keys fall back to a default of their own instead of ""; this read adds the third
        // log.
        assertEquals("YOUR_EM_APP_KEY_DEFAULT", config.getEmAppKey());
        assertEquals(3, ShadowLog.getLogsForTag("ApplicationConfig").size());

        assertEquals("YOUR_AMAP_OPEN_SDK_KEY", config.getAmapOpenSdkKey());
        // An empty value is also replaced by the fallback, and reads of this key never log.
        config.setAmapOpenSdkKey("");
        assertEquals("YOUR_AMAP_OPEN_SDK_KEY", config.getAmapOpenSdkKey());
        assertEquals(3, ShadowLog.getLogsForTag("ApplicationConfig").size());
    }
}
