/*
 * Feeds a search field's text to the sheet's view model; only afterTextChanged acts, once per
 * edit.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

/**
 * Text watcher of a search field; kind 2 is the add-control sheet, whose typed text becomes the
 * view model's query.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The whole text is sent each time, not just the change, so the query always equals the
     * field's content.
     */
    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            // Case 2 falls into default, so any kind casts owner to AddItemControlBottomSheet.
            case 2:
            default:
                ((AddItemControlBottomSheet) owner).getViewModel().query.setValue(String.valueOf(s));
        }
    }
}
