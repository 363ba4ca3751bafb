/*
 * Holds the application Context and the two clocks that BackendRegistry passes into each
 * CctBackend it creates.
 */
package app.transport;

import android.content.Context;

public final class CreationContext {
    public final Context appContext;
    public final c4.a_2 wallClock;
    public final c4.a_2 monotonicClock;

    public CreationContext(Context context, c4.a_2 clock, c4.a_2 clock2) {
        this.appContext = context;
        this.wallClock = clock;
        this.monotonicClock = clock2;
    }
}
