/*
 * Contract whose handle receives a Context and reports a Boolean outcome through the given
 * function.
 */
package listeners;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public interface ContextHandler {
    void handle(Context context, Function1<Boolean, kotlin.Unit> callback);
}
