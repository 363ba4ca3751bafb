package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.calrinia.galnovio.screen.activity.BasesActivity;

/**
 * The app's back-press callback (always enabled), parked under this name; kind picks the host
 * (1: BasesActivity), which gets the press in onHandleOnBackPressed.
 */
public final class P_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object host;

    public P_2(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        ((BasesActivity) host).onHandleOnBackPressed();
    }
}
