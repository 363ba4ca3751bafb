package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import preview.ControlPreviewInflater;

import java.util.ArrayList;

/**
 * Single-argument callback from the add sheet. It replaces the control at $position when editing,
 * or appends one when adding. The sheet argument to the constructor is not kept.
 */
public final class AddControlCallback extends N6.i_2 implements M6.l_2 {
    public final ItemControl $oldItem;
    public final CustomControlActivity activity;
    public final Integer $position;

    @Override
    public final Object invoke(Object obj) {
        ItemControl itemControl = (ItemControl) obj;
        j6.a_2.p(itemControl, "newItem");
        // Both $oldItem and $position must be non-null for a replace. Otherwise the new item is
        // appended at the end.
        if (this.$oldItem != null && this.$position != null) {
            ControlPreviewInflater controlPreviewInflater = this.activity.controlPreviewInflater;
            if (controlPreviewInflater != null) {
                int intValue = this.$position.intValue();
                ArrayList controls = controlPreviewInflater.controls;
                // Replace the item at the given position
                if (intValue >= 0 && intValue < controls.size()) {
                    controls.remove(intValue);
                }
                if (intValue >= 0 && intValue <= controls.size()) {
                    controlPreviewInflater.addControl(itemControl, intValue, true);
                    // Listeners get a copy, so later edits to controls do not reach them.
                    controlPreviewInflater.onControlsChanged.invoke(new ArrayList<>(controls));
                }
            }
            else {
                j6.a_2.a0("controlPreviewInflater");
                throw null;
            }
        }
        else {
            ControlPreviewInflater controlPreviewInflater2 = this.activity.controlPreviewInflater;
            if (controlPreviewInflater2 != null) {
                controlPreviewInflater2.addControl(itemControl, controlPreviewInflater2.controls.size(), true);
                // Reapplies the current enabled state so the new control's view matches the rest.
                controlPreviewInflater2.setEnabled(controlPreviewInflater2.enabled);
                controlPreviewInflater2.onControlsChanged.invoke(new ArrayList<>(controlPreviewInflater2.controls));
            }
            else {
                j6.a_2.a0("controlPreviewInflater");
                throw null;
            }
        }
        CustomControlActivity customControlActivity = this.activity;
        // Logs an analytics event per control type. Type 6 and unknown types log nothing.
        switch (itemControl.type) {
            case 1:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_flash_light", customControlActivity.getScreen());
                return z6.A_2.a;
            case 2:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_timer", customControlActivity.getScreen());
                return z6.A_2.a;
            case 3:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_calculator", customControlActivity.getScreen());
                return z6.A_2.a;
            case 4:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_camera", customControlActivity.getScreen());
                return z6.A_2.a;
            case 5:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_screen_recorder", customControlActivity.getScreen());
                return z6.A_2.a;
            case 6:
            default:
                return z6.A_2.a;
            case 7:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_battery", customControlActivity.getScreen());
                return z6.A_2.a;
            case 8:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_voice_recorder", customControlActivity.getScreen());
                return z6.A_2.a;
            case 9:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_setting", customControlActivity.getScreen());
                return z6.A_2.a;
            case 10:
                com.bumptech.glide.d_2.n0(customControlActivity, "select", "btn_display", customControlActivity.getScreen());
                return z6.A_2.a;
        }
    }

    public AddControlCallback(ItemControl itemControl, AddItemControlBottomSheet addItemControlBottomSheet, CustomControlActivity customControlActivity, Integer num) {
        super(1);
        this.$oldItem = itemControl;
        this.activity = customControlActivity;
        this.$position = num;
    }
}
