/*
 * RecyclerView adapter over items. Rows come from item_language, and each row's holder is given
 * the same click callback. select stores the chosen item and rebinds every row, so the row whose
 * item equals selectedItem is the one marked.
 */
package languages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageViewHolder;

import com.calrinia.galnovio.R;
import com.lanrivio.base.startpage.language.LanguageItem;

import java.util.Collections;
import java.util.List;

/**
 * The picker's list: one row per language, the selected one marked.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final LanguageSelectCallback onItemClick;
    /**
     * Starts as an empty list, so the count is 0 until a list is assigned. Assigning items alone
     * does not notify the view.
     */
    public List<LanguageItem> items = Collections.emptyList();
    /**
     * Null until select runs, so no row is marked before that, since equals never matches null.
     */
    public LanguageItem selectedItem;

    public LanguageAdapter(LanguageSelectCallback onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void select(LanguageItem item) {
        this.selectedItem = item;
        // Rebinds every row, because both the old and the new selection change and the old
        // position isn't tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false), this.onItemClick);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageItem item = this.items.get(position);
        // Matching uses equals, so an equal item from a different list also counts as selected.
        holder.bind(item, item.equals(this.selectedItem));
    }
}
