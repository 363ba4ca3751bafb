/*
 * Payload for the tracking server, filled by BaseEvent.toTrackingEvent and handed to BaseEvent$1
 * for caching if the send fails. Gson uses the @SerializedName names in JSON, while the
 * tracking_events table has one column per field under the Java field name.
 */
package com.quaravex.eventlog.lib.models;

import com.google.gson.annotations.SerializedName;

public class TrackingEvent {

    public int eid;
    @SerializedName("bundle_id")
    public String bundleId;
    @SerializedName("locale")
    public String locale;
    @SerializedName("platform")
    public String platform = "android";
    @SerializedName("hash")
    public String hash;
    // app version
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("app_version_code")
    public int appVersionCode;
    //experiment
    @SerializedName("screen")
    public String screen;
    @SerializedName("screen_name")
    public String screenName;
    @SerializedName("experiment_id")
    public int experimentId;
    @SerializedName("variant")
    public int variant;
    // cached time
    @SerializedName("action_day")
    public int activeDay;
    @SerializedName("event_time")
    public long eventTime;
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

    //ACTION EVENT
    @SerializedName("action_screen")
    public String actionScreen;
    @SerializedName("action_name")
    public String actionName;
    @SerializedName("action_type")
    public String actionType;
    @SerializedName("note")
    public String note;

    //ADS EVENT
    @SerializedName("ad_place")
    public String adPlace;
    @SerializedName("ad_unit_id")
    public String adUnitId;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("ad_event")
    public String adEvent;

    //event
    @SerializedName("event_name")
    public String eventName;
    @SerializedName("event_params")
    public String eventParams;

    //User info
    @SerializedName("user_id")
    public String userId;

    public static class Builder {
        private TrackingEvent trackingEvent;

    }
}
