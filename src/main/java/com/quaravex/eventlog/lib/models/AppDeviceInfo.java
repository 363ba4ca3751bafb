/*
 * Gson model of the app and device, with snake_case JSON names set by @SerializedName; its fields
 * repeat the app, device and user fields of TrackingEvent.
 */
package com.quaravex.eventlog.lib.models;

import com.google.gson.annotations.SerializedName;

public class AppDeviceInfo {
    private static final String TAG = "AppDeviceInfo";
    // app params
    @SerializedName("bundle_id")
    public String bundleId;
    @SerializedName("locale")
    public String locale;
    @SerializedName("platform")
    public String platform;
    // app version
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("app_version_code")
    public int appVersionCode;
    // user device
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("advertising_id")
    public String advertisingId;
    // device info
    @SerializedName("device_brand")
    public String deviceBrand;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("os_version")
    public String osVersion;
    // user info
    @SerializedName("user_id")
    public String userId;

    public AppDeviceInfo() {
        platform = "android";
    }

    /**
     * Ignores its argument and sets nothing, so platform stays null, whereas the no-argument
     * constructor sets it to android.
     */
    public AppDeviceInfo(int i) {
    }
}
