/*
 * Coroutine body that turns a drawable resource into a saved wallpaper. It decodes the resource,
 * passes the bitmap through PrefsUtils.transformBitmap and writes it as JPEG into the app's files
 * directory. It then records the path and wallpaper settings in preferences. The result is the
 * saved file's absolute path, or null when any step inside the try throws.
 */
package com.calrinia.galnovio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ImageSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final String fileName;

    public final int resourceId;

    public ImageSaveCoroutine(Context context, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.resourceId = i;
        this.fileName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int resourceId = this.resourceId;
        String fileName = this.fileName;
        return new ImageSaveCoroutine(this.context, resourceId, fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        ResultKt.throwOnFailure(obj);
        String absolutePath;
        try {
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), this.resourceId);
            // A resource that cannot be decoded gives null here, which throws, lands in the catch
            // and makes the method return null.
            Intrinsics.checkNotNull(decodeResource);
            Bitmap processedBitmap = PrefsUtils.transformBitmap(decodeResource);
            // ".jpg" is appended to the name, so "sky" becomes sky.jpg under the files directory;
            // an existing file of that name is overwritten.
            File file = new File(context.getFilesDir(), this.fileName + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 80 on JPEG's 0 to 100 scale.
            processedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Preferences are written only after the file is flushed and closed, so the stored
            // path points at a finished file.
            PrefsUtils.getPreferences(context).edit().putString("wallpaper_gallery", file.getAbsolutePath()).apply();
            PrefsUtils.setWallpaperType(4, context);
            PrefsUtils.setWallpaperMode(1, context);
            Intrinsics.checkNotNullParameter("path " + file.getAbsolutePath(), "message");
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            // The bitmap is recycled after its last use here and must not be drawn afterwards.
            processedBitmap.recycle();
            absolutePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            absolutePath = null;
        }
        return absolutePath;
    }
}
