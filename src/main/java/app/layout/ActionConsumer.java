/*
 * Performs one fixed action on each object it accepts, chosen by the number given at construction:
 * completing a Callback, running a Runnable, dismissing a Dialog, or showing or hiding a View. The
 * object must have the type its case casts to, or accept throws ClassCastException.
 */
package app.layout;

import android.app.Dialog;
import android.view.View;

import app.tasks.CoroutineScopes;

import java.util.function.Consumer;

import callback.Callback;

// Consumer whose work on the accepted object is chosen by the action number.
public final class ActionConsumer implements Consumer {
    /**
     * Fixed for the consumer's life. Numbers above 18 or below 0 fall to the default case.
     */
    public final int action;

    public ActionConsumer(int action) {
        this.action = action;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ((Callback) obj).onComplete();
                return;
            case 1:
                CoroutineScopes.dismissDialog((Dialog) obj);
                return;
            case 2:
                ((Runnable) obj).run();
                return;
            case 3:
                ((Runnable) obj).run();
                return;
            case 4:
                ((Runnable) obj).run();
                return;
            case 5:
                ((View) obj).setVisibility(0);
                return;
            case 6:
                ((View) obj).setVisibility(8);
                return;
            case 7:
                ((View) obj).setVisibility(8);
                return;
            case 8:
                ((Runnable) obj).run();
                return;
            case 9:
                ((Callback) obj).onComplete();
                return;
            case 10:
                ((Callback) obj).onComplete();
                return;
            case 11:
                ((Callback) obj).onComplete();
                return;
            case 12:
                ((Callback) obj).onComplete();
                return;
            case 13:
                ((Callback) obj).onComplete();
                return;
            case 14:
                ((Runnable) obj).run();
                return;
            case 15:
                ((Callback) obj).onComplete();
                return;
            case 16:
                ((Callback) obj).onComplete();
                return;
            case 17:
                ((Callback) obj).onComplete();
                return;
            case 18:
                ((Callback) obj).onComplete();
                return;
            // Actions 0, 9 to 13 and 15 to 18 share this completion call with any other number,
            // such as -1 or 40.
            default:
                ((Callback) obj).onComplete();
                return;
        }
    }
}
