/*
 * Binds one language entry to its row. The click listener is rebuilt on every bind, so a recycled
 * row reports its current item.
 */
package app.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.NativeBannerClickListener;

import com.calrinia.galnovio.R;
import com.lanrivio.base.startpage.language.LanguageItem;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * One language row: flag, the language's own name, and a check mark when it is the selection.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final Function1 onItemClick;

    public LanguageViewHolder(View itemView, Function1 onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }

    public final void bind(LanguageItem item, boolean selected) {
        Locale locale = new Locale(item.language, item.country);
        // The name is shown in the language itself: French reads as français, and upper-casing its
        // first letter with that locale's rules gives Français. An empty name would make substring
        // throw.
        String name = locale.getDisplayLanguage(locale);
        ((ImageView) this.itemView.findViewById(R.id.language_flag)).setImageResource(item.iconRes);
        ((TextView) this.itemView.findViewById(R.id.language_name)).setText(name.substring(0, 1).toUpperCase(locale) + name.substring(1));
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the row is
        // selected.
        this.itemView.findViewById(R.id.language_check).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        this.itemView.setSelected(selected);
        this.itemView.setOnClickListener(new NativeBannerClickListener(2, this, item));
    }
}
