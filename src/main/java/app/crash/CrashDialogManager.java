/*
 * Keeps a process-wide instance with an application and two flags, shows a warning dialog whose
 * title, message and button label are built at run time by StringCodec.decode, and stores a dialog
 * timestamp in private shared preferences. The dialog's only button passes the builder and app id
 * to PlayStoreClickListener, which opens the store page.
 */
package app.crash;

import text.StringCodec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;

import util.Clock;

public final class CrashDialogManager {
    /**
     * Volatile, so a write from one thread is seen by other threads reading it.
     */
    public static volatile CrashDialogManager instance;
    public Application application;


    /**
     * Boxed Boolean: it can be null, and unboxing a null throws.
     */
    public Boolean dialogEnabled;
    public Boolean reportEnabled;


    // Related to show dialog

    public static void showRestartDialog(Activity activity, String appId, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);


        // Set dialog properties
        builder.setTitle(StringCodec.decode("gninraW").toString());
        builder.setMessage(StringCodec.decode("!noisrev laer eht teg ot erots yalp eht ot retne esaelP .ppa siht fo noisrev ekaf a gnisu eb yam uoy ekil smees tI").toString());

        builder.setPositiveButton(StringCodec.decode("erotS yalP ot oG").toString(), new PlayStoreClickListener(builder, appId));
        // With false, back press and outside taps don't dismiss it, leaving the button as the only
        // way out.
        builder.setCancelable(cancelable);


        // Create and show the dialog
        builder.create();
        // show() builds the dialog and displays it.
        builder.show();
    }

    public static final Clock cache = new Clock(2);



    // Save the timestamp of the last dialog
    public static final void saveLastDialogTimestamp(CrashDialogManager manager, Application application, long timestamp) {
        // apply() updates the in-memory value at once and writes to disk later, without blocking.
        application.getSharedPreferences("custom_activity_on_crash", Context.MODE_PRIVATE)
                .edit()
                .putLong("last_dialog_timestamp", timestamp)
                .apply();

    }

}
