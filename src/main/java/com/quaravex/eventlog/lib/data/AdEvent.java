/*
 * Names the ad lifecycle stages sent as ad_event, from starting a load through failure, display,
 * click and paid; @StringDef lets lint reject other strings passed to AdsEvent.setAdEvent, with no
 * runtime check.
 */
package com.quaravex.eventlog.lib.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AdEvent.START_LOAD, AdEvent.LOAD_SUCCESS, AdEvent.SHOW, AdEvent.CLICK, AdEvent.SHOW_FAILED, AdEvent.LOAD_FAILED, AdEvent.PAID})
@Retention(RetentionPolicy.SOURCE)
public @interface AdEvent {

    /**
     * Ad start load event.
     */
    String START_LOAD = "ad_start_load";

    String LOAD_FAILED = "ad_load_failed";

    /**
     * Ad loaded event.
     * */
    String LOAD_SUCCESS = "ad_load_success";

    String SHOW = "ad_show";

    String SHOW_FAILED = "ad_show_failed";

    String CLICK = "ad_click";

    String PAID = "ad_paid";

}
