/*
 * Holds the app's third-party keys and IDs as a mutable bean filled through setters. Every getter
 * except getAmapOpenSdkKey handles a null field by logging an error and storing a fallback, so
 * later calls return that fallback silently. Most fallbacks are the empty string; getEmAppKey
 * stores a fixed literal. getAmapOpenSdkKey instead replaces null or empty with a fixed literal
 * and logs nothing.
 */
package com.autonavi.business.application;

import android.text.TextUtils;

import com.autonavi.common.utils.Logs;

public class ApplicationConfig {
    private static final String TAG = "ApplicationConfig";
    /**
     * Every field starts null until its setter runs; getters convert null to their fallback on
     * first read.
     */
    private String dingTalkAppId;
    private String wechatAppId;
    private String tecentAppId;
    private String cloudPushAppKey;
    private String cloudPushAppSecret;
    private String xiaomiPushId;
    private String xiaomiPushKey;
    private String oppoPushKey;
    private String oppoPushSecret;
    private String emAppKey;
    private String amapOpenSdkKey;
    private String meizuAppId;
    private String meizuAppKey;

    /**
     * The fallback is stored, so the error is logged once per instance. An empty string set
     * explicitly is returned as-is, with no log.
     */
    public String getDingTalkAppId() {
        if (dingTalkAppId == null) {
            Logs.e(TAG, "DingTalkAppId must not null!");
            dingTalkAppId = "";
        }
        return dingTalkAppId;
    }

    /**
     * Passing null re-arms the fallback and its error log for the next get.
     */
    public void setDingTalkAppId(String dingTalkAppId) {
        this.dingTalkAppId = dingTalkAppId;
    }

    public String getWechatAppId() {
        if (wechatAppId == null) {
            Logs.e(TAG, "WechatAppId must not null!");
            wechatAppId = "";
        }
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getTecentAppId() {
        if (tecentAppId == null) {
            Logs.e(TAG, "TecentAppId must not null!");
            tecentAppId = "";
        }
        return tecentAppId;
    }

    public void setTecentAppId(String tecentAppId) {
        this.tecentAppId = tecentAppId;
    }

    public String getCloudPushAppKey() {
        if (cloudPushAppKey == null) {
            Logs.e(TAG, "CloudPushAppKey must not null!");
            cloudPushAppKey = "";
        }
        return cloudPushAppKey;
    }

    public void setCloudPushAppKey(String cloudPushAppKey) {
        this.cloudPushAppKey = cloudPushAppKey;
    }

    public String getCloudPushAppSecret() {
        if (cloudPushAppSecret == null) {
            Logs.e(TAG, "CloudPushAppSecret must not null!");
            cloudPushAppSecret = "";
        }
        return cloudPushAppSecret;
    }

    public void setCloudPushAppSecret(String cloudPushAppSecret) {
        this.cloudPushAppSecret = cloudPushAppSecret;
    }

    public String getXiaomiPushId() {
        if (xiaomiPushId == null) {
            Logs.e(TAG, "XiaomiPushId must not null!");
            xiaomiPushId = "";
        }
        return xiaomiPushId;
    }

    public void setXiaomiPushId(String xiaomiPushId) {
        this.xiaomiPushId = xiaomiPushId;
    }

    public String getXiaomiPushKey() {
        if (xiaomiPushKey == null) {
            Logs.e(TAG, "XiaomiPushKey must not null!");
            xiaomiPushKey = "";
        }
        return xiaomiPushKey;
    }

    public void setXiaomiPushKey(String xiaomiPushKey) {
        this.xiaomiPushKey = xiaomiPushKey;
    }

    public String getOppoPushKey() {
        if (oppoPushKey == null) {
            Logs.e(TAG, "OppoPushKey must not null!");
            oppoPushKey = "";
        }
        return oppoPushKey;
    }

    public void setOppoPushKey(String oppoPushKey) {
        this.oppoPushKey = oppoPushKey;
    }

    public String getOppoPushSecret() {
        if (oppoPushSecret == null) {
            Logs.e(TAG, "OppoPushSecret must not null!");
            oppoPushSecret = "";
        }
        return oppoPushSecret;
    }

    public void setOppoPushSecret(String oppoPushSecret) {
        this.oppoPushSecret = oppoPushSecret;
    }

    /**
     * Unlike the other null-checking getters, the stored fallback here is a non-empty literal
     * rather than "".
     */
    public String getEmAppKey() {
        if (emAppKey == null) {
            Logs.e(TAG, "EmAppKey must not null!");
            emAppKey = "YOUR_EM_APP_KEY_DEFAULT";
        }
        return emAppKey;
    }

    public void setEmAppKey(String emAppKey) {
        this.emAppKey = emAppKey;
    }

    /**
     * TextUtils.isEmpty also replaces "", unlike the null-only checks elsewhere, and no error is
     * logged.
     */
    public String getAmapOpenSdkKey() {
        if (TextUtils.isEmpty(amapOpenSdkKey)) {
            amapOpenSdkKey = "YOUR_AMAP_OPEN_SDK_KEY";
        }
        return amapOpenSdkKey;
    }

    public void setAmapOpenSdkKey(String amapOpenSdkKey) {
        this.amapOpenSdkKey = amapOpenSdkKey;
    }

    public String getMeizuAppId() {
        if (meizuAppId == null) {
            Logs.e(TAG, "meizuAppId must not null!");
            meizuAppId = "";
        }
        return meizuAppId;
    }

    public void setMeizuAppId(String meizuAppId) {
        this.meizuAppId = meizuAppId;
    }

    public String getMeizuAppKey() {
        if (meizuAppKey == null) {
            Logs.e(TAG, "meizuAppKey must not null!");
            meizuAppKey = "";
        }
        return meizuAppKey;
    }

    public void setMeizuAppKey(String meizuAppKey) {
        this.meizuAppKey = meizuAppKey;
    }
}
