// Stand-in for Google Mobile Ads: called once when a placeholder ad makes its impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
