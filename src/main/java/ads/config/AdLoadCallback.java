/*
 * Runs one of six follow-up actions when an ad step completes, chosen by the kind number given at
 * construction. The actions resume a waiting coroutine, press back on the recorder, move on
 * through the start screens, tell a custom start screen its ad is ready, or switch the base start
 * page's ads. The object holds the target it will act on, and onComplete() casts that target to
 * the type its kind expects.
 */
package ads.config;

import android.content.Intent;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.screen.activity.RecorderActivity;
import com.calrinia.galnovio.screen.activity.StartLanguageActivity;
import com.calrinia.galnovio.screen.activity.StartPageActivity;
import com.lanrivio.base.startpage.startpage.BaseStartCustomActivity;
import com.lanrivio.base.startpage.startpage.BaseStartPageActivity;

import callback.Callback;

import pending.PendingCall;

/**
 * A single callback type whose action is chosen by kind. The target must be of the type that kind
 * expects, or onComplete() throws ClassCastException.
 */
public final class AdLoadCallback implements Callback {
    /**
     * Values 0 to 4 select fixed actions. Every other value, negative ones too, falls to the
     * default branch, which expects a BaseStartPageActivity.
     */
    public final int kind;
    public final Object target;

    public AdLoadCallback(Object target, int tag) {
        this.kind = tag;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PendingCall pending = (PendingCall) target;
                // Completes the suspension the pending call is holding, so the code waiting on the
                // ad carries on past its load.
                pending.continuation.resumeWith(kotlin.Unit.INSTANCE);
                return;
            case 1:
                RecorderActivity recorder = (RecorderActivity) target;
                recorder.backPress();
                return;
            case 2:
                StartLanguageActivity languageActivity = (StartLanguageActivity) target;
                int flag = StartLanguageActivity.DEFAULT_FLAG;
                Intent intent = new Intent(languageActivity, StartPageActivity.class);
                // The next screen starts before finish(), so the language screen leaves the back
                // stack and pressing back on the start page does not return to it.
                languageActivity.startActivity(intent);
                languageActivity.finish();
                return;
            case 3:
                StartPageActivity pageActivity = (StartPageActivity) target;
                int index = StartPageActivity.DEFAULT_INDEX;
                Intent intent2 = new Intent(pageActivity, MainActivity.class);
                // Same order as the language step, so MainActivity opens with the start page
                // already gone from the back stack.
                pageActivity.startActivity(intent2);
                pageActivity.finish();
                return;
            case 4:
                ((BaseStartCustomActivity) target).onAdReady();
                return;
            default:
                BaseStartPageActivity startPage = (BaseStartPageActivity) target;
                int state = BaseStartPageActivity.STABLE;
                // With the style flag set, ads are only turned off and the page stays open.
                // Otherwise ads are turned back on and the page closes.
                if (startPage.styleEnabled) {
                    startPage.setAdsEnabled(false);
                } else {
                    startPage.setAdsEnabled(true);
                    startPage.finish();
                }
        }
    }
}
