/*
 * Binds a native ad to a FrameLayout for a lifecycle owner through a NativeAdViewModel.
 * onLayoutChanged resolves unit ids and gets or creates the view model through
 * NativeAdViewModelFactory. It then resets the loader's requests, connects config, ad and state
 * observers to one NativeAdHelper, and launches AdLoadOnStartCoroutine in the lifecycle scope.
 * Without a usable id, the container is hidden, or kept invisible at the config's height.
 * configure overwrites the id and remote key that the constructors set.
 */
package com.norravo.common.launcher.ads.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.List;

import app.layout.LayoutObserver;
import app.layout.NativeAdConfig;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.ads.util.JsonListUtils;
import app.handlers.ActionLambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NativeAdLoader2 implements LayoutObserver {
    public String unitId;
    public String remoteKey;

    public NativeAdLoader2(int i) {
        if (i != 1) {
            unitId = "oauth/access_token";
            remoteKey = "fb_extend_sso_token";
            return;
        }
        unitId = "refresh_access_token";
        remoteKey = "ig_refresh_token";
    }

    public void configure(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "id");
        this.unitId = str;
        this.remoteKey = str2;
    }

    @Override
    public void onLayoutChanged(ViewModelStoreOwner storeOwner, LifecycleOwner lifecycleOwner, FrameLayout frameLayout, NativeAdConfig nativeAdConfig) {
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        Intrinsics.checkNotNullParameter(nativeAdConfig, "config");
        String str = nativeAdConfig.adUnitId;
        // The config's own id wins when it is non-empty. Otherwise the configured unit is used
        // once AdManager is initialized, and before that the remote JSON list under remoteKey is
        // used, with the configured unit as default.
        List singletonList = TextUtils.isEmpty(str) ? AdManager.getInstance().initialized ? CollectionsKt.listOf(this.unitId) : JsonListUtils.getListOrDefault(RemoteConfig.getInstance(), this.remoteKey, CollectionsKt.listOf(this.unitId)) : CollectionsKt.listOf(str);
        Iterable<String> iterable = singletonList;
        // The loop only looks for the first non-empty id. The whole list goes to the loader, and
        // the method returns after wiring once.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (String str2 : iterable) {
                if (str2.length() != 0 && !singletonList.isEmpty()) {
                    Context applicationContext = frameLayout.getContext().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
                    Object tag = frameLayout.getTag();
                    String obj = tag != null ? tag.toString() : "";
                    // ViewModelProvider returns the view model already stored for this owner if
                    // one exists; in that case the factory, and the new loader it holds, go
                    // unused.
                    final NativeAdViewModel nativeAdViewModel = (NativeAdViewModel) new ViewModelProvider(storeOwner, new NativeAdViewModelFactory(new NativeAdLoader(applicationContext, obj, singletonList), nativeAdConfig)).get(NativeAdViewModel.class);
                    NativeAdLoader nativeAdLoader = nativeAdViewModel.model;
                    // Clears leftover requests on a possibly reused loader before the new
                    // observers attach.
                    nativeAdLoader.pendingRequest = null;
                    nativeAdLoader.activeRequest = null;
                    NativeAdHelper nativeAdHolder = new NativeAdHelper(frameLayout, nativeAdConfig, applicationContext);
                    NativeAdDispatcher nativeAdDispatcher = new NativeAdDispatcher(nativeAdHolder, 0);
                    NativeAdObserver nativeAdObserver = new NativeAdObserver(nativeAdDispatcher);
                    nativeAdViewModel.visibilityData.observe(lifecycleOwner, nativeAdObserver);
                    NativeAdDispatcher nativeAdDispatcher2 = new NativeAdDispatcher(nativeAdHolder, 1);
                    NativeAdObserver nativeAdObserver2 = new NativeAdObserver(nativeAdDispatcher2);
                    nativeAdViewModel.adData.observe(lifecycleOwner, nativeAdObserver2);
                    NativeAdDispatcher nativeAdDispatcher3 = new NativeAdDispatcher(nativeAdHolder, 2);
                    NativeAdObserver nativeAdObserver3 = new NativeAdObserver(nativeAdDispatcher3);
                    nativeAdViewModel.stateData.observe(lifecycleOwner, nativeAdObserver3);
                    // When the start coroutine completes, for any reason, an ActionLambda built
                    // with the holder and view model runs.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadOnStartCoroutine(lifecycleOwner, nativeAdHolder, nativeAdViewModel, null)).invokeOnCompletion(new ActionLambda(3, nativeAdHolder, nativeAdViewModel));
                    return;
                }
            }
        }
        // For example, layoutType 2 with height 250 keeps an invisible 250 px gap. Any other
        // layoutType, or a height of -1, sets the container to GONE.
        if (nativeAdConfig.layoutType != 2 || nativeAdConfig.height == -1) {
            frameLayout.setVisibility(8);
        } else {
            frameLayout.setVisibility(4);
            frameLayout.getLayoutParams().height = nativeAdConfig.height;
        }
    }

    public NativeAdLoader2(String unitId, String remoteKey) {
        this.unitId = unitId;
        this.remoteKey = remoteKey;
    }

    public NativeAdLoader2() {}
}
