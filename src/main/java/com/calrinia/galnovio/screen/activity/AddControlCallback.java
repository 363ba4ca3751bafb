/*
 * Applies a control chosen in the add-control sheet to the editor's preview and then logs which
 * kind was picked. When both an old item and a position were captured, it replaces the entry at
 * that position in the inflater's control list. Otherwise it appends the new control at the end
 * and re-applies the inflater's edit mode. Each path that changes the list then hands a new
 * ArrayList copy of it to the inflater's change listener, so the listener gets a snapshot rather
 * than the live list.
 */
package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import app.galnovio.ui.ControlPreviewInflater;

import java.util.ArrayList;

public final class AddControlCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Item being edited; when null, the new control is appended instead of swapped in.
     */
    public final ItemControl $oldItem;
    public final CustomControlActivity activity;
    /**
     * Index of the edited item in the inflater's control list; the replace path runs only when
     * this and the old item are both non-null.
     */
    public final Integer $position;

    @Override
    public final Object invoke(Object obj) {
        // Kotlin's parameter check throws for a null new item before any list is touched.
        ItemControl itemControl = (ItemControl) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemControl, "newItem");
        if (this.$oldItem != null && this.$position != null) {
            ControlPreviewInflater controlPreviewInflater = this.activity.controlPreviewInflater;
            if (controlPreviewInflater != null) {
                int intValue = this.$position.intValue();
                ArrayList controls = controlPreviewInflater.controls;
                // Replace the item at the given position
                if (intValue >= 0 && intValue < controls.size()) {
                    controls.remove(intValue);
                }
                // The insert bound is <= size because the removal has already shrunk the list:
                // with 3 controls and position 2, the removal leaves 2 and the new item goes in at
                // index 2, where the old one was. A position equal to the size removes nothing and
                // only appends; a negative or larger position changes nothing and fires no
                // listener.
                if (intValue >= 0 && intValue <= controls.size()) {
                    controlPreviewInflater.addControl(itemControl, intValue, true);
                    controlPreviewInflater.onControlsChanged.invoke(new ArrayList<>(controls));
                }
            }
            else {
                // Throws the uninitialized-property error when the activity's inflater was never
                // assigned; no list change has happened yet.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
                throw null;
            }
        }
        else {
            ControlPreviewInflater controlPreviewInflater2 = this.activity.controlPreviewInflater;
            if (controlPreviewInflater2 != null) {
                // Passing the current size as the index places the new control last.
                controlPreviewInflater2.addControl(itemControl, controlPreviewInflater2.controls.size(), true);
                // Passes the inflater's own editMode back through setEnabled; the replace path
                // above does not make this call.
                controlPreviewInflater2.setEnabled(controlPreviewInflater2.editMode);
                controlPreviewInflater2.onControlsChanged.invoke(new ArrayList<>(controlPreviewInflater2.controls));
            }
            else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
                throw null;
            }
        }
        CustomControlActivity customControlActivity = this.activity;
        // Logs a select event named after the control type; for example, type 3 logs
        // btn_calculator. Type 6 and unlisted types log nothing, and every case returns Unit.
        switch (itemControl.type) {
            case 1:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_flash_light", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 2:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_timer", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 3:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_calculator", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 4:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_camera", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 5:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_screen_recorder", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 6:
            default:
                return kotlin.Unit.INSTANCE;
            case 7:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_battery", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 8:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_voice_recorder", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 9:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_setting", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
            case 10:
                com.bumptech.glide.AppUtils.logAction(customControlActivity, "select", "btn_display", customControlActivity.getScreen());
                return kotlin.Unit.INSTANCE;
        }
    }

    public AddControlCallback(ItemControl itemControl, AddItemControlBottomSheet addItemControlBottomSheet, CustomControlActivity customControlActivity, Integer num) {
        super(1);
        this.$oldItem = itemControl;
        this.activity = customControlActivity;
        this.$position = num;
    }
}
