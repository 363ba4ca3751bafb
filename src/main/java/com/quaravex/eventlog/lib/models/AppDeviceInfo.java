package com.quaravex.eventlog.lib.models;

import W4.c_2;

/**
 * Device and app metadata; annotation values give the serialized names.
 */
public class AppDeviceInfo {
    private static final String TAG = "AppDeviceInfo";
    // app params
    @c_2("bundle_id")
    public String bundleId;
    @c_2("locale")
    public String locale;
    @c_2("platform")
    public String platform;
    // app version
    @c_2("app_version")
    public String appVersion;
    @c_2("app_version_code")
    public int appVersionCode;
    // user device
    @c_2("device_id")
    public String deviceId;
    @c_2("advertising_id")
    public String advertisingId;
    // device info
    @c_2("device_brand")
    public String deviceBrand;
    @c_2("device_model")
    public String deviceModel;
    @c_2("device_name")
    public String deviceName;
    @c_2("device_type")
    public String deviceType;
    @c_2("os_version")
    public String osVersion;
    // user info
    @c_2("user_id")
    public String userId;

    public AppDeviceInfo() {
        // Only the no-arg constructor sets platform; the int constructor leaves every field null
        // or zero.
        platform = "android";
    }

    /**
     * The argument is ignored.
     */
    public AppDeviceInfo(int i) {
    }
}
