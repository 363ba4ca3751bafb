/*
 * Abstract splash activity with a final onCreate that runs super.onCreate, then the subclass's
 * initView, then launches a SplashFlow coroutine in the activity's lifecycle scope. The flow
 * therefore starts only after the views exist. Each subclass must supply navigation, page count,
 * ad readiness and listener setup through the abstract methods.
 */
package com.norravo.common.ads.adapter.splash;

import app.splash.SplashFlow;

import app.datastore.AdCallbackWrapper;

import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseSplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    
    /**
     * LazyKt.lazy defers the wrapper's work until the first getValue call rather than running it
     * when the activity is constructed.
     */
    public final Lazy lazyHelper = LazyKt.lazy(
            new AdCallbackWrapper(this, 4)
    );
    
    public int getLayoutResId() {
        return 4;
    }
    
    public abstract int getPagerCount();

    public abstract boolean shouldShowStartPage();

    public abstract void goToMain();

    public abstract void goToLanguage();

    public abstract boolean isAdReady();
    
    public abstract void setupListeners();
    
    public abstract void navigateNext();
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        Log.d("SplashScreen", "onCreate: start");
        // lifecycleScope cancels this job when the activity is destroyed, and DEFAULT start
        // schedules it at once on the scope's dispatcher.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashFlow(this, null)
        );
    }
    
    public abstract void initView();
}
