package com.quaravex.eventlog.lib.models;

import W4.c_2;

/**
 * Row and payload for one cached event; annotated names form the JSON keys.
 */
public class TrackingEvent {

    /**
     * Has no name annotation, so it keeps its field name when serialized.
     */
    public int eid;
    @c_2("bundle_id")
    public String bundleId;
    @c_2("locale")
    public String locale;
    @c_2("platform")
    public String platform = "android";
    @c_2("hash")
    public String hash;
    // app version
    @c_2("app_version")
    public String appVersion;
    @c_2("app_version_code")
    public int appVersionCode;
    //experiment
    @c_2("screen")
    public String screen;
    @c_2("screen_name")
    public String screenName;
    @c_2("experiment_id")
    public int experimentId;
    @c_2("variant")
    public int variant;
    // cached time
    @c_2("action_day")
    public int activeDay;
    @c_2("event_time")
    public long eventTime;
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

    //ACTION EVENT
    @c_2("action_screen")
    public String actionScreen;
    @c_2("action_name")
    public String actionName;
    @c_2("action_type")
    public String actionType;
    @c_2("note")
    public String note;

    //ADS EVENT
    @c_2("ad_place")
    public String adPlace;
    @c_2("ad_unit_id")
    public String adUnitId;
    @c_2("ad_type")
    public String adType;
    @c_2("ad_event")
    public String adEvent;

    //event
    @c_2("event_name")
    public String eventName;
    /**
     * Holds the parameters as a single string, not as separate fields.
     */
    @c_2("event_params")
    public String eventParams;

    //User info
    @c_2("user_id")
    public String userId;

    /**
     * Holds an event but exposes no methods to fill or return it.
     */
    public static class Builder {
        private TrackingEvent trackingEvent;

    }
}
