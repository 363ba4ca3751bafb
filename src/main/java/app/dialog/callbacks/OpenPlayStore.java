/*
 * Opens the store listing from a coroutine started on a rate sheet's lifecycle scope. create
 * builds a fresh instance bound to the same sheet, invoke runs it at once, and invokeSuspend
 * starts a VIEW intent for a details link, trying a developer-page link instead if the first start
 * throws.
 */
package app.dialog.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.calrinia.galnovio.screen.dialog.RateBottomSheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class OpenPlayStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateBottomSheet sheet;

    public OpenPlayStore(RateBottomSheet rateBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = rateBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenPlayStore(this.sheet, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenPlayStore) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure result; a success value is
        // otherwise ignored.
        ResultKt.throwOnFailure(obj);
        try {
            this.sheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.galnovio.controlcenter")));
        } catch (Exception e) {
            // Reached when the first startActivity throws, such as when nothing handles the link;
            // an exception from this second start is not caught.
            this.sheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        }
        return Unit.INSTANCE;
    }
}
