/*
 * Receives a work item together with its new constraint state.
 */
package flow.helpers;

import model.NativeAdModel;

public interface ConstraintsCallback {

    void onConstraintsStateChanged(NativeAdModel work, ShowInterListener state);


}
