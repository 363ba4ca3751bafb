/*
 * Creates events with eventName already set, which push requires; a bare new ActionEvent or
 * AdsEvent has an empty name and is never sent.
 */
package com.quaravex.eventlog.lib.data;

public class EventFactory {

    public static ActionEvent createActionEvent() {
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.eventName = "user_action_event";
        return actionEvent;
    }

    public static AdsEvent createAdsEvent() {
        AdsEvent adsEvent = new AdsEvent();
        adsEvent.eventName = "user_ads_event";
        return adsEvent;
    }
}
