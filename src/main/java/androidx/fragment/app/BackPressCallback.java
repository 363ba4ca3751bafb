/*
 * Routes the activity's back press to one of two screen types by a kind fixed at construction. The
 * owner is cast to that screen type on each press, so it has to be the matching class.
 */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.calrinia.galnovio.screen.activity.BasesActivity;
import com.lanrivio.base.startpage.language.BaseLanguageActivity;

/**
 * The app's back-press callback (always enabled; not part of the fragment library, only parked in
 * its package); the kind picks the screen, which gets the press in onHandleOnBackPressed.
 * Kind 1: BasesActivity; kind 2: the language pickers.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressCallback(Object owner, int kind) {
        // super(true) creates the callback already enabled, so it takes back presses as soon as it
        // is registered with the dispatcher.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                ((BasesActivity) this.owner).onHandleOnBackPressed();
                return;
            case 2:
                ((BaseLanguageActivity) this.owner).onHandleOnBackPressed();
                return;
            // Any other kind swallows the press, since an enabled callback stops the dispatcher
            // from falling back to the default behaviour.
            default:
        }
    }
}
