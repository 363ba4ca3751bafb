/*
 * Kotlin lambda adapter: a tapped row's item is forwarded to the activity's adapter.
 */
package languages;

import com.lanrivio.base.startpage.language.BaseLanguageActivity;
import com.lanrivio.base.startpage.language.LanguageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the row the user tapped; the picker's adapter marks it as the selection.
 */
public final class LanguageSelectCallback implements Function1<LanguageItem, Unit> {
    public final BaseLanguageActivity activity;

    public LanguageSelectCallback(BaseLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(LanguageItem item) {
        // select stores the item and rebinds all rows, so the tapped row becomes the only one
        // marked.
        this.activity.adapter.select(item);
        // Function1 must return a value, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
