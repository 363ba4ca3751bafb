/*
 * Copies the gallery image at imageUri into app storage as fileName plus ".jpg" and reports the
 * outcome. It shows the progress view, decodes the uri into a Bitmap, scales it with
 * PrefsUtils.scaleBitmap and writes it as JPEG quality 80 under getFilesDir. It then stores the
 * path under wallpaper_gallery and passes it to ImageErrorCallback 1, which sets flag 4 and goes
 * through showInter to updateBg. An exception inside the try runs ImageLoadCallback 3, which
 * toasts a save error. The body has no suspension point.
 */
package com.calrinia.galnovio.screen.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.binding.ActivityBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.calrinia.galnovio.util.PrefsUtils;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewBackgroundActivity activity;
    /**
     * Base name without extension; ".jpg" is appended when the file is created.
     */
    public final String fileName;

    public SaveImageCoroutine(PreviewBackgroundActivity activity, String fileName, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveImageCoroutine(this.activity, this.fileName, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called by the coroutine machinery with (scope, continuation); it starts the body with
        // Unit as the resumed value.
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result.
        ResultKt.throwOnFailure(obj);
        PreviewBackgroundActivity previewBackgroundActivity = this.activity;
        ActivityBinding activityBinding = previewBackgroundActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressView = activityBinding.viewProgress;
        Intrinsics.checkExpressionValueIsNotNull(progressView, "viewProfress");
        progressView.setVisibility(0);
        // Parsing happens before the try, so an exception from it escapes instead of reaching
        // onFail.
        Uri uri = Uri.parse(previewBackgroundActivity.imageUri);
        Intrinsics.checkExpressionValueIsNotNull(uri, "parse(...)");
        Function1 onSuccess = new ImageErrorCallback(this.activity, 1);
        Function0 onFail = new ImageLoadCallback(this.activity, 3);
        Intrinsics.checkNotNullParameter(this.activity, "context");
        String strSaveImg = this.fileName;
        Intrinsics.checkNotNullParameter(strSaveImg, "fileName");
        try {
            InputStream inputStreamOpenInputStream = this.activity.getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode; checkNotNull then throws inside
            // the try, so onFail runs.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStreamOpenInputStream);
            if (inputStreamOpenInputStream != null) {
                inputStreamOpenInputStream.close();
            }
            Intrinsics.checkNotNull(bitmap);
            Bitmap bitmapScaleBitmap = PrefsUtils.scaleBitmap(bitmap);
            // The same fileName maps to the same path, so a later save replaces the earlier file.
            File file = new File(this.activity.getFilesDir(), strSaveImg + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 80 on the 0–100 JPEG scale.
            bitmapScaleBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            String absolutePath = file.getAbsolutePath();
            // The path is stored before onSuccess runs, so wallpaper_gallery already names the new
            // file when the flag is set.
            PrefsUtils.getPrefs(this.activity).edit().putString("wallpaper_gallery", absolutePath).apply();
            String message = "path " + file.getAbsolutePath();
            Intrinsics.checkNotNullParameter(message, "message");
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            String it = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(it, "getAbsolutePath(...)");
            // onSuccess sets wallpaper flag 4 and goes through showInter to updateBg, which
            // finishes the activity.
            onSuccess.invoke(it);
            // The scaled bitmap is recycled only on success; when an exception is thrown the catch
            // skips this line.
            bitmapScaleBitmap.recycle();
        } catch (Exception e) {
            // onFail is ImageLoadCallback 3, which shows "Save file error!".
            onFail.invoke();
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
