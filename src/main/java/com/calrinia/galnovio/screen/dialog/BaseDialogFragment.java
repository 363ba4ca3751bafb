/*
 * Keeps an integer request code across recreation. onCreate reads it from saved state, or else
 * from the arguments, under "extra_request_code", and onSaveInstanceState writes it back under the
 * same key. All three callbacks are final, so subclasses cannot replace this handling.
 */
package com.calrinia.galnovio.screen.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Stays 0 when neither saved state nor arguments exist, and a missing key also yields 0.
     */
    public int requestCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over arguments, so a recreated dialog keeps the value it
        // saved.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("extra_request_code");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                requestCode = args.getInt("extra_request_code");
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // Parent fragment and activity are looked up, but neither is notified.
        getParentFragment();
        getActivity();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putInt("extra_request_code", requestCode);
    }
}
