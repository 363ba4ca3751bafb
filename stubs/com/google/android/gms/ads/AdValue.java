// Stand-in for Google Mobile Ads' AdValue: a placeholder ad earns nothing (0 micros, precision unknown).
package com.google.android.gms.ads;

public final class AdValue {
    AdValue() {
    }

    /**
     * This is always zero in this stub; the real SDK reports the estimated earnings of the
     * impression.
     */
    public long getValueMicros() {
        return 0L;
    }

    public String getCurrencyCode() {
        return "USD";
    }

    public int getPrecisionType() {
        return 0;
    }
}
