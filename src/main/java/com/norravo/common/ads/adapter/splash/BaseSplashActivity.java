package com.norravo.common.ads.adapter.splash;

import app.splash.SplashFlow;

import app.datastore.AdCallbackWrapper;

import utils.CursorUtils;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import support.Preconditions;

import lazyinit.Lazy;

public abstract class BaseSplashActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    
    public final Lazy lazyHelper = Preconditions.lazy(
            new AdCallbackWrapper(this, 4)
    );
    
    public int getLayoutResId() {
        return 4;
    }
    
    public abstract boolean isAdReady();
    
    public abstract void setupListeners();
    
    public abstract void navigateNext();
    
    /**
     * Final so subclasses cannot reorder startup: their initView runs right after super.onCreate
     * and before SplashFlow is launched, so views exist when the flow starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        Log.d("SplashScreen", "onCreate: start");
        Preconditions.launch(
                CursorUtils.getLifecycleScope(this), null, null, new SplashFlow(this, null), 3
        );
    }
    
    public abstract void initView();
}
