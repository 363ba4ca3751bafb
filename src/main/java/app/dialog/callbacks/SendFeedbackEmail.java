/*
 * Composes a feedback email from a rate sheet inside a coroutine. invokeSuspend builds a mailto
 * URI whose subject includes an app string resource, encodes subject and body, and starts a SENDTO
 * intent. Any exception, such as no mail app, is swallowed and the coroutine completes normally.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrinia.galnovio.screen.dialog.RateBottomSheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SendFeedbackEmail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateBottomSheet sheet;

    public SendFeedbackEmail(RateBottomSheet rateBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = rateBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendFeedbackEmail(this.sheet, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SendFeedbackEmail) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Context context = this.sheet.getContext();
            // With a detached sheet the context is null and string concatenation yields the text
            // null in the subject. Encoding keeps spaces and reserved characters from breaking the
            // query.
            String subject = Uri.encode("Feed back for " + (context != null ? context.getString(2131951708) : null));
            String body = Uri.encode("Please write your opinion in here: ");
            String uri = "mailto:feedback@mail.example?subject=" + subject + "&body=" + body;
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse(uri));
            this.sheet.startActivity(intent);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
