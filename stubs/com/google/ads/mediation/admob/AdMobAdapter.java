// Stand-in for the AdMob adapter class: only its name keys a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    /**
     * Not instantiable here, unlike the SDK's public adapter class.
     */
    private AdMobAdapter() {
    }
}
