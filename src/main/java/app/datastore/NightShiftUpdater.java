package app.datastore;

import app.controlcenter.panel.ControlCenterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The app's one-argument callbacks merged under one class; kind picks the job (notes/internals.md
 * §7). Kinds written so far: 5, a volume ramp ended (owner: the panel, which reads the music volume
 * again).
 */
public final class NightShiftUpdater extends Lambda implements Function1 {
    public final Object owner;
    public final int kind;

    public NightShiftUpdater(Object owner, int kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                // A wallpaper thumbnail tapped (owner: the catalogue's category adapter, whose
                // callback opens the preview).
                ((app.adapter.BackgroundImageAdapter) owner).callback.invoke(value);
                break;
            case 5:
                ((ControlCenterView) owner).refreshVolume();
                break;
            case 9: {
                // Night shift's schedule switched (owner: a Context; value: Boolean): arm the stored
                // window, or drop it.
                android.content.Context context = (android.content.Context) owner;
                android.content.SharedPreferences prefs = com.calrinia.galnovio.util.PrefsUtils.getPreferences(context);
                if ((Boolean) value) {
                    scheduler.NightShiftScheduler.schedule(context, prefs.getString("time_from", "22:00"), prefs.getString("time_to", "07:00"));
                } else {
                    scheduler.NightShiftScheduler.cancel();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
