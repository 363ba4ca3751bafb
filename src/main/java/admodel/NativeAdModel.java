/*
 * A single String-to-Object map; the private constructor keeps INSTANCE the only one, and entries
 * go in through the ordinary HashMap methods.
 */
package admodel;

import java.util.HashMap;

/**
 * Remote-config values that win over the fetched ones while the debug flag
 * (AppRunCounter.enabled) is on; the app ships none.
 */
public final class NativeAdModel extends HashMap<String, Object> {
    public static final NativeAdModel INSTANCE = new NativeAdModel();

    private NativeAdModel() {
    }
}
