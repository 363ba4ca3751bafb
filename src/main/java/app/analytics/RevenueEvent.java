/*
 * Holds one ad revenue amount together with its precision, ad id, network, ad type and placement,
 * plus a currency that is fixed to USD. Equality and hashing cover all seven fields. Values are
 * compared with Double.compare, so NaN equals NaN, while 0.0 and -0.0 count as different.
 */
package app.analytics;

import app.common.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RevenueEvent {
    public final String adId;
    public final String adType;
    public final String currency;
    public final String network;
    public final String placement;
    public final int precision;
    public final double value;

    public RevenueEvent(double value, int precision, String adId, String network, String adType, String placement) {
        this.value = value;
        // Currency is not a constructor parameter, so every instance carries USD.
        this.currency = "USD";
        this.precision = precision;
        this.adId = adId;
        this.network = network;
        this.adType = adType;
        this.placement = placement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevenueEvent)) {
            return false;
        }
        RevenueEvent revenueEvent = (RevenueEvent) obj;
        return Double.compare(this.value, revenueEvent.value) == 0 && Intrinsics.areEqual(this.currency, revenueEvent.currency) && this.precision == revenueEvent.precision && Intrinsics.areEqual(this.adId, revenueEvent.adId) && Intrinsics.areEqual(this.network, revenueEvent.network) && Intrinsics.areEqual(this.adType, revenueEvent.adType) && Intrinsics.areEqual(this.placement, revenueEvent.placement);
    }

    @Override
    public final int hashCode() {
        // Nests the CommonUtils hash helpers with factor 31, starting from the value's hash times
        // 31, and adds the placement hash last. A null placement therefore throws here, even
        // though equals accepts it.
        return this.placement.hashCode() + CommonUtils.hashString(this.adType, CommonUtils.hashString(this.network, CommonUtils.hashString(this.adId, CommonUtils.hashInt(this.precision, CommonUtils.hashString(this.currency, Double.hashCode(this.value) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RevenueEvent(value=");
        sb.append(this.value);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", precision=");
        sb.append(this.precision);
        sb.append(", adId=");
        sb.append(this.adId);
        sb.append(", network=");
        sb.append(this.network);
        sb.append(", adType=");
        sb.append(this.adType);
        sb.append(", placement=");
        // The call receives the placement and the closing parenthesis that finish the text.
        return CommonUtils.appendAndBuild(sb, this.placement, ')');
    }
}
