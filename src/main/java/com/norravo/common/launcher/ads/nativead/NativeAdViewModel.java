/*
 * Holds a native ad's loader, config and three LiveData streams that survive configuration
 * changes; visibilityData starts with the config, while adData and stateData start empty. The
 * constructor launches AdLoadingStateCoroutine in the view model scope. That coroutine uses the
 * accessors below to reach the loader and write the ad and state. onCleared destroys any ad still
 * held and empties adData.
 */
package com.norravo.common.launcher.ads.nativead;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import app.layout.NativeAdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NativeAdViewModel extends ViewModel {
    public final NativeAdLoader model;
    public final NativeAdConfig config;
    public final MutableLiveData adData;
    public final MutableLiveData stateData;
    public final MutableLiveData visibilityData;

    public NativeAdViewModel(NativeAdLoader nativeAdLoader, NativeAdConfig nativeAdConfig) {
        Intrinsics.checkNotNullParameter(nativeAdLoader, "nativeAdModel");
        Intrinsics.checkNotNullParameter(nativeAdConfig, "config");
        this.model = nativeAdLoader;
        this.config = nativeAdConfig;
        this.adData = new MutableLiveData();
        this.stateData = new MutableLiveData();
        this.visibilityData = new MutableLiveData(nativeAdConfig);
        // stateData was just created and holds null, so the loading coroutine is launched whenever
        // a view model is constructed.
        Object obj = this.stateData.getValue();
        if (obj != NativeAdState.LOADING) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadingStateCoroutine(this, null));
        }
    }

    /**
     * The loading coroutine's names for the loader and the ad and state values.
     */
    public final NativeAdLoader getLoader() {
        return this.model;
    }

    public final MutableLiveData<NativeAd> getResult() {
        return this.adData;
    }

    public final MutableLiveData<Object> getState() {
        return this.stateData;
    }

    @Override
    public final void onCleared() {
        MutableLiveData adLiveData = this.adData;
        Object obj = adLiveData.getValue();
        NativeAd nativeAd = (NativeAd) obj;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // setValue must run on the main thread, which is where the framework calls onCleared.
        adLiveData.setValue(null);
    }
}
