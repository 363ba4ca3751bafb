/*
 * Fills the bundle with an ad's place, unit id, type, lifecycle stage, currency and revenue, which
 * BaseEvent.push then sends. It keeps the base class's empty first-event key, so ad events never
 * get is_first_event.
 */
package com.quaravex.eventlog.lib.data;

import android.content.Context;

public class AdsEvent extends BaseEvent {
    private static final String AD_PLACE_PARAM = "ad_place";
    private static final String AD_UNIT_ID_PARAM = "ad_unit_id";
    private static final String AD_TYPE_PARAM = "ad_type";
    private static final String CURRENCY_PARAM = "currency";
    private static final String AD_REVENUE_PARAM = "ad_revenue";
    private static final String AD_EVENT_PARAM = "ad_event";

    public final void setCurrency(String currency) {
        bundle.putString(CURRENCY_PARAM, currency);
    }

    public final void setAdRevenue(double revenue) {
        // Stores the argument divided by one million as a double, so 1500000 becomes 1.5.
        bundle.putDouble(AD_REVENUE_PARAM, revenue / 1000000D);
    }

    public final void setAdEvent(@AdEvent String adEvent) {
        bundle.putString(AD_EVENT_PARAM, adEvent);
    }

    public final void setAdPlace(String place) {
        bundle.putString(AD_PLACE_PARAM, place);
    }

    public final void setAdType(@AdType String type) {
        bundle.putString(AD_TYPE_PARAM, type);
    }

    public final void setAdUnitId(String adUnitId) {
        bundle.putString(AD_UNIT_ID_PARAM, adUnitId);
    }

    @Override
    public final void push(Context context) {
        super.push(context);
    }
}
