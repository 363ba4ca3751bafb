/*
 * Coroutine body that opens ThemeBackgroundActivity for the chosen theme. create keeps the same
 * activity and entity for each new instance, so every run opens the same theme. invokeSuspend
 * starts the activity without suspending.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrinia.galnovio.database.entities.ThemeEntity;

public final class ThemeOpenCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeListActivity activity;
    public final ThemeEntity entity;

    public ThemeOpenCoroutine(ThemeListActivity activity, ThemeEntity entity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ThemeOpenCoroutine(this.activity, this.entity, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ThemeOpenCoroutine)this.create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.activity;
        Intent intent = new Intent(context, ThemeBackgroundActivity.class);
        // The entity is nested: it sits under data_theme_entity inside a Bundle stored as the
        // data_theme extra, so the receiver must read the bundle first and then the parcelable.
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_theme_entity", entity);
        intent.putExtra("data_theme", bundle);
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
