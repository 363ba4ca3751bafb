/*
 * Coroutine step that fills the recorder screen's app list. It wraps the given icon list in an
 * AppListAdapter and attaches it to the rv_apps RecyclerView with a linear layout manager. It then
 * hides the progress bar. It reaches the RecorderActivity through the RecorderHost it was built
 * with and changes views, so it must be launched on the main thread.
 */
package com.calrinia.galnovio.util;

import app.adapter.AppListAdapter;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.activity.RecorderActivity;
import com.calrinia.galnovio.screen.activity.RecorderHost;

import app.binding.ActivityRecorderBinding;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import display.AdDisplayUtils;

public final class IconListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RecorderHost activity;

    public final ArrayList icons;

    public IconListLoader(RecorderHost recorderHost, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = recorderHost;
        this.icons = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy keeps the same host and list and only swaps in the new continuation.
        return new IconListLoader(this.activity, this.icons, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IconListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecorderHost recorderHost = this.activity;
        recorderHost.getClass();
        ArrayList arrayList = this.icons;
        // A null list throws here, before any view is changed.
        Intrinsics.checkNotNullParameter(arrayList, "icons");
        RecorderActivity recorderActivity = recorderHost.recorderActivity;
        AppListAdapter appListAdapter = new AppListAdapter(arrayList, recorderActivity);
        RecyclerView recyclerView = (RecyclerView) recorderActivity.findViewById(R.id.rv_apps);
        // The layout manager takes the RecyclerView's own context, orientation argument 1 and no
        // reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(appListAdapter);
        ActivityRecorderBinding activityRecorderBinding = recorderActivity.binding;
        // If the binding was never set, this throws UninitializedPropertyAccessException after the
        // adapter is already attached, so the list shows but the progress bar stays visible.
        if (activityRecorderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = activityRecorderBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        AdDisplayUtils.hide(progressBar);
        return Unit.INSTANCE;
    }
}
