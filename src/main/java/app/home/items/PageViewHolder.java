/*
 * One holder class serves two layouts, and the constructor decides which. Wrapping a CrashContext
 * sets viewType 0 and makes the holder a full-screen native ad slot. Wrapping an ItemIntroBinding
 * sets viewType 1 and shows an intro page. bind switches on this stored viewType, not on the item,
 * so the adapter must pair each item with the matching constructor.
 */
package app.home.items;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.layout.LayoutController;
import app.layout.NativeAdConfig;
import bindings.ItemIntroBinding;
import holders.CrashContext;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class PageViewHolder extends BaseViewHolder {
    public final Object binding;
    public final int viewType;

    public PageViewHolder(CrashContext crashContext) {
        super((FrameLayout) crashContext.root);
        this.viewType = 0;
        this.binding = crashContext;
    }

    public PageViewHolder(ItemIntroBinding itemIntroBinding) {
        super(itemIntroBinding.getRoot());
        this.viewType = 1;
        this.binding = itemIntroBinding;
    }

    @Override // app.home.items.BaseViewHolder
    public void bind(StartPageItemBase item) {
        switch (this.viewType) {
            case 0:
                ((FrameLayout) ((CrashContext) this.binding).container).setTag("startpage_native_full_screen");
                LayoutController placement = AdManager.getInstance().getPlacement("native_full");
                FrameLayout containerView = (FrameLayout) ((CrashContext) this.binding).container;
                Context context = ((FrameLayout) ((CrashContext) this.binding).root).getContext();
                Integer backgroundColor = context.getColor(2131100584);
                Integer textColor = context.getColor(2131099781);
                Integer actionButtonColor = context.getColor(2131099718);
                int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                // A non-empty no_ads_model remote string, or an AdManager that is already
                // initialized, raises the value passed in the config from 1 to 4.
                boolean z = RemoteConfig.getInstance().getString("no_ads_model").length() > 0;
                int i = 1;
                if (z || AdManager.getInstance().initialized) {
                    i = 4;
                }
                NativeAdConfig config = new NativeAdConfig(1, textColor, backgroundColor, null, heightPixels, true, 0, i, null, false, 0, null, 2131558534, 2131558482, actionButtonColor, 2131558536, com.bumptech.glide.AppUtils.getDefaultNoAdsModel(), 2131231286, true, null);
                placement.applyLayout(containerView, config);
                return;
            default:
                // Items that are not StartPageItem leave the intro views as they are.
                if (item instanceof StartPageItem) {
                    ((TextView) ((ItemIntroBinding) this.binding).titleView).setText(((StartPageItem) item).title);
                    ((TextView) ((ItemIntroBinding) this.binding).descriptionView).setText(((StartPageItem) item).description);
                    ((AppCompatImageView) ((ItemIntroBinding) this.binding).imageView).setImageResource(((StartPageItem) item).imageRes);
                    LinearLayout llSwipe = (LinearLayout) ((ItemIntroBinding) this.binding).swipeLayout;
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden swipe hint takes up no
                    // space.
                    llSwipe.setVisibility(((StartPageItem) item).showSwipeIcon ? 0 : 8);
                    ((AppCompatImageView) ((ItemIntroBinding) this.binding).imageView).requestLayout();
                    return;
                }
                return;
        }
    }
}
