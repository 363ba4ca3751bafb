/*
 * Handles the two taps on a control tile in the edit preview. Kind 0 passes the tile's control and
 * slot position to the panel's callback. Any other kind removes the control, redraws the tiles
 * after it one slot earlier, restyles the slots through setEditMode and sends the order listener a
 * copy of the new list. Outside edit mode the tile tap does nothing and the remove tap only logs.
 */
package app.galnovio.ui;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.ViewGroup;

import com.calrinia.galnovio.model.ItemControl;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ControlItemClickListener extends Lambda implements Function1 {
    // 0: tap on the tile, otherwise: tap on its remove button
    public final int kind;
    public final ControlPreviewInflater panel;
    public final ItemControl control;
    public final int position;

    /**
     * super(1) gives the Kotlin Lambda an arity of one, matching invoke's single View argument.
     */
    public ControlItemClickListener(ControlPreviewInflater controlPanel, ItemControl itemControl, int i, int kind) {
        super(1);
        this.kind = kind;
        this.panel = controlPanel;
        this.control = itemControl;
        this.position = i;
    }

    public final void handleClick(View it) {
        switch (this.kind) {
            case 0:
                ControlPreviewInflater controlPanel = this.panel;
                if (controlPanel.editMode) {
                    ItemControl control = this.control;
                    Integer valueOf = Integer.valueOf(this.position);
                    controlPanel.callback.invoke(control, valueOf);
                }
                return;
            default:
                ControlPreviewInflater controlPanel2 = this.panel;
                // This is logged before the edit-mode check, so a tap on remove is recorded even
                // when nothing is removed.
                com.bumptech.glide.AppUtils.logAction(controlPanel2.context, "click", "btn_remove", "customize_controllers_scr");
                if (controlPanel2.editMode) {
                    ArrayList arrayList = controlPanel2.rows;
                    ItemControl itemControl = this.control;
                    int i = this.position;
                    ViewGroup viewGroup = (ViewGroup) CollectionsKt.getOrNull(arrayList, i);
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    // Example: with controls [A,B,C,D] and B at 1, slots 1 to 3 are emptied and C
                    // is drawn into slot 1 and D into slot 2. The list then becomes [A,C,D], and
                    // setEditMode marks the emptied slot 3 as the add slot.
                    int i2 = i + 1;
                    ArrayList arrayList2 = controlPanel2.controlItems;
                    int size = arrayList2.size();
                    for (int i3 = i2; i3 < size; i3++) {
                        ViewGroup viewGroup2 = (ViewGroup) CollectionsKt.getOrNull(arrayList, i3);
                        if (viewGroup2 != null) {
                            viewGroup2.removeAllViews();
                        }
                    }
                    // Shift the following controls one slot back before removing this one.
                    for (int i4 = i2; i4 < arrayList2.size(); i4++) {
                        Object obj2 = arrayList2.get(i4);
                        // Passing false only redraws the tile into slot i4 - 1, without inserting
                        // it into the list again.
                        controlPanel2.addControl((ItemControl) obj2, i4 - 1, false);
                    }
                    // This removes the first element equal to the control, and it runs after the
                    // redraw so the loop above still sees the old indices.
                    arrayList2.remove(itemControl);
                    controlPanel2.setEditMode(controlPanel2.editMode);
                    // The listener gets a copy, so changes it makes don't reach the panel's own
                    // list.
                    ArrayList arrayList3 = new ArrayList(arrayList2);
                    controlPanel2.orderListener.invoke(arrayList3);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                handleClick((View) obj);
                return Unit.INSTANCE;
            default:
                handleClick((View) obj);
                return Unit.INSTANCE;
        }
    }
}
