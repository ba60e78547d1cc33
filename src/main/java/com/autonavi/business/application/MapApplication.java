/*
 * Supplies the ApplicationConfig to the base application and, on each call, sets the global
 * LocalRes.isSDK to match isSdk(). Subclasses can override isSdk and getConfig to switch to SDK
 * mode.
 */
package com.autonavi.business.application;

import com.autonavi.foundation.utils.LocalRes;

public class MapApplication extends BaseMapApplication {
    /**
     * Always false here, so getApplicationConfig takes the non-SDK branch unless a subclass
     * overrides this.
     */
    protected boolean isSdk() {
        return false;
    }

    /**
     * In SDK mode this returns getConfig(), which is null here. Otherwise it builds a new config
     * with fixed values on every call.
     */
    @Override
    public ApplicationConfig getApplicationConfig() {
        if (isSdk()) {
            LocalRes.isSDK = true;
            return getConfig();
        } else {
            LocalRes.isSDK = false;
            ApplicationConfig defaultConfig = new ApplicationConfig();
            defaultConfig.setEmAppKey("YOUR_EM_APP_KEY");

            defaultConfig.setCloudPushAppKey("YOUR_CLOUD_PUSH_APP_KEY");
            defaultConfig.setCloudPushAppSecret("YOUR_CLOUD_PUSH_APP_SECRET");
            defaultConfig.setXiaomiPushId("YOUR_XIAOMI_PUSH_ID");
            defaultConfig.setXiaomiPushKey("YOUR_XIAOMI_PUSH_KEY");
            defaultConfig.setOppoPushKey("YOUR_OPPO_PUSH_KEY");
            defaultConfig.setOppoPushSecret("YOUR_OPPO_PUSH_SECRET");
            defaultConfig.setWechatAppId("YOUR_WECHAT_APP_ID");
            // Set to "" rather than left null, so getTecentAppId returns it without logging an
            // error.
            defaultConfig.setTecentAppId("");

            defaultConfig.setDingTalkAppId("YOUR_DINGTALK_APP_ID");
            defaultConfig.setAmapOpenSdkKey("YOUR_AMAP_OPEN_SDK_KEY");

            defaultConfig.setMeizuAppKey("YOUR_MEIZU_APP_KEY");
            defaultConfig.setMeizuAppId("YOUR_MEIZU_APP_ID");
            return defaultConfig;
        }
    }

    /**
     * 要开启沉浸式模式，此处需要返回true
     */
    @Override
    public boolean isSupportImmersive() {
        return true;
    }

    /**
     * Returns null unless overridden; reached only when isSdk is true.
     */
    protected ApplicationConfig getConfig() {
        return null;
    }

}
