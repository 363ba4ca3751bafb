/*
 * Holds the placeholder layout, whose root is the ConstraintLayout in the FlexibleHolder's primary
 * field. Binding does nothing, so the inflated content stays unchanged whatever item is bound
 * here.
 */
package app.home.items;

import app.receiver.FlexibleHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(FlexibleHolder flexibleHolder) {
        super((ConstraintLayout) flexibleHolder.primary);
    }

    @Override // app.home.items.BaseViewHolder
    public void bind(StartPageItemBase item) {
        // Nothing to bind for the placeholder.
    }
}
