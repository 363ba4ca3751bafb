/*
 * Acts as a Kotlin one-argument function whose behaviour is picked by kind. invoke casts owner,
 * and where it is used the value, to the type that kind expects, then calls into it. It always
 * returns Unit. An owner of the wrong type for its kind fails with ClassCastException. Kinds with
 * no case, including any not listed, do nothing.
 */
package app.datastore;

import app.controlcenter.panel.ControlCenterView;
import app.galnovio.ui.ControlPreviewInflater;
import com.bumptech.glide.AppUtils;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.activity.CustomControlActivity;
import com.calrinia.galnovio.screen.activity.CustomPositionActivity;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The app's one-argument callbacks merged under one class; kind picks the job (notes/internals.md
 * §7). Kinds written so far: 5, a volume ramp ended (owner: the panel, which reads the music volume
 * again); 6, the editor's empty "add" slot tapped (owner: the preview, whose tile callback opens the
 * picker to append); 7, the editor's list changed (owner: the editor, whose view model leaves its
 * controls out of the picker and compares it with the saved one); 8, the position screen's back arrow (owner: that screen: log, interstitial,
 * then result and finish); 10, a control picked in the add sheet (owner: the sheet: hand it on,
 * close).
 */
public final class NightShiftUpdater extends Lambda implements Function1 {
    public final Object owner;
    public final int kind;

    public NightShiftUpdater(Object owner, int kind) {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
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
            case 6:
                ((ControlPreviewInflater) owner).callback.invoke(null, null);
                break;
            case 7:
                // The picker leaves these controls out; the back check compares them with the saved list.
                ((CustomControlActivity) owner).addControlViewModel.getControls().setValue((List) value);
                ((CustomControlActivity) owner).addControlViewModel.getFilteredItems().setValue((List) value);
                break;
            case 8:
                CustomPositionActivity position = (CustomPositionActivity) owner;
                // The back tap is logged before the interstitial is requested, so it is recorded
                // even when the ad then takes over.
                AppUtils.logAction(position, "click", "btn_back", position.getScreen());
                // AdCallbackWrapper kind 8 carries the screen, so whatever follows the ad runs
                // from that callback.
                CustomPositionActivity.showInter(position, new AdCallbackWrapper(position, 8));
                break;
            case 10:
                AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) owner;
                // The listener gets the picked control before the sheet is dismissed. value must
                // be an ItemControl.
                sheet.onItemAdded.invoke((ItemControl) value);
                AppUtils.dismissDialogSafely(sheet);
                break;
            case 9: {
                // Night shift's schedule switched (owner: a Context; value: Boolean): arm the stored
                // window, or drop it.
                android.content.Context context = (android.content.Context) owner;
                android.content.SharedPreferences prefs = com.calrinia.galnovio.util.PrefsUtils.getPreferences(context);
                // value must be a non-null Boolean, since it is unboxed here.
                if ((Boolean) value) {
                    // Missing stored times fall back to 22:00 to 07:00, so a window is still
                    // scheduled before the user has saved one.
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
