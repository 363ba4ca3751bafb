/*
 * Click listener for the picker's done buttons. The click calls the activity's two setup methods
 * in a fixed order, and both kinds run the same calls.
 */
package languages;

import android.view.View;

import com.lanrivio.base.startpage.language.BaseLanguageActivity;

/**
 * Done button of the picker: kind 0 is the top button, kind 1 the one under the banner; both log
 * the click and save the selection.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final BaseLanguageActivity activity;
    public final int kind;

    public LanguageClickListener(BaseLanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The pre-setup step runs first, so the activity can act before the selection is applied.
        this.activity.onBeforeLanguageSetup();
        this.activity.applySelectedLanguage();
    }
}
