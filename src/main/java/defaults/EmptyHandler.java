package defaults;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import app.layout.LayoutObserver;
import app.layout.NativeAdConfig;
import banner.BannerAdsManager;
import callback.Callback;
import kotlin.jvm.functions.Function1;
import listeners.ContextHandler;
import lorsaria.SplashAdHandler;

/**
 * Slot used before the application registers the real managers: it shows no ad, hides the
 * containers it is given and completes every callback at once.
 */
public final class EmptyHandler implements LayoutObserver, SplashAdHandler, BannerAdsManager, ContextHandler {
    @Override
    public void onLayoutChanged(ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner, FrameLayout adContainer, NativeAdConfig config) {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public void showAd(BaseSplashActivity activity, Callback callback) {
        callback.onComplete();
    }

    @Override
    public void setNoAdsModel(NoAdsModel model) {
    }

    @Override
    public void loadBanner(Activity activity, FrameLayout container, String placement) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void loadCollapsibleBanner(Activity activity, FrameLayout container, String placement, String adUnitId) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void clearAds(FrameLayout container) {
        container.removeAllViews();
    }

    @Override
    public void handle(Context context, Function1 callback) {
        callback.invoke(Boolean.FALSE);
    }
}
