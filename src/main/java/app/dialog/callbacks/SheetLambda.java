/*
 * Zero-argument factories for the add-control sheet, chosen by kind: 0 builds the
 * ControlPageAdapter, and any other value fetches the AddControlViewModel.
 */
package app.dialog.callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import controls.ControlPageAdapter;

import app.datastore.NightShiftUpdater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.theme.AddControlViewModel;

public final class SheetLambda extends Lambda implements Function0 {
    public final int kind;
    public final AddItemControlBottomSheet sheet;

    public SheetLambda(AddItemControlBottomSheet addItemControlBottomSheet, int i) {
        super(0);
        this.kind = i;
        this.sheet = addItemControlBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.sheet;
        switch (i) {
            case 0:
                // requireContext and requireActivity throw if the sheet is not attached, so these
                // factories must run only after attachment.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The adapter takes the context and a NightShiftUpdater made from this same
                // fragment.
                NightShiftUpdater nightShiftUpdater = new NightShiftUpdater(fragment, 10);
                return new ControlPageAdapter(requireContext, nightShiftUpdater);
            default:
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Scoping the ViewModelProvider to the activity rather than the fragment returns
                // the same AddControlViewModel to every caller in that activity, and it outlives
                // the sheet being recreated.
                return (AddControlViewModel) new ViewModelProvider(requireActivity).get(AddControlViewModel.class);
        }
    }
}
