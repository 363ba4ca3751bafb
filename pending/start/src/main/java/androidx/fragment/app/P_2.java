package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.lanrivio.base.startpage.language.BaseLanguageActivity;

/**
 * The app's back handler for several screens (not part of the fragment library; only parked in
 * its package); the kind picks the screen. Kind 2: the language pickers.
 */
public final class P_2 extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public P_2(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 2:
                ((BaseLanguageActivity) this.owner).onHandleOnBackPressed();
                return;
            default:
        }
    }
}
