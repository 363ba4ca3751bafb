/*
 * Discards every activity result: the handler body is empty for all kinds, so registering it only
 * serves to launch the request.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Activity-result callback; kind picks the handling. Kind 21 (the nearby-devices permission
 * request of the Bluetooth sheet) needs nothing done with the result: the system records it.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
