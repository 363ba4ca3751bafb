package com.applovin.mediation.nativeAds;

import android.view.View;

import app.widget.IconLabelButton;

/**
 * One click listener for several owners; kind fixes the owner's type: 2 an IconLabelButton, which
 * hands the click to its layout-click listener.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                IconLabelButton button = (IconLabelButton) owner;
                if (button.clickListener != null) {
                    button.clickListener.onLayoutClick(button);
                }
                return;
            default:
        }
    }
}
