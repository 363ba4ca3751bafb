/*
 * Test helper that builds CustomizeActivity, taps a row that opens another screen for a result,
 * runs that child screen, and hands its result back. It copies the lifecycle order the system
 * follows around such a launch. It also writes and reads the saved control list ("arr_control")
 * with Gson and gathers the ControlItemView tiles a preview or picker grid shows. open must come
 * before returnFrom on the same harness, because returnFrom answers the request code that open
 * recorded.
 */
package com.calrinia.galnovio.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.activity.CustomizeActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import androidx.lifecycle.ViewModelProvider;

import app.widget2.ControlItemView;

/** Customize as the main screen opens it, and the screens its rows open for a result. */
public final class CustomizeHarness {
    public final ActivityController<CustomizeActivity> controller;
    public final CustomizeActivity customize;
    /**
     * The last for-result launch recorded by open; null until open has run.
     */
    private ShadowActivity.IntentForResult opened;

    private CustomizeHarness(ActivityController<CustomizeActivity> controller) {
        this.controller = controller;
        this.customize = controller.get();
    }

    /** Saves the controls as the editor does ("arr_control"), by type. */
    public static void saveControls(int... types) {
        List<ItemControl> list = new ArrayList<>();
        for (int type : types) {
            // Each control is built from its type alone and the whole list is stored as one JSON
            // string.
            list.add(new ItemControl(type));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", 0).edit()
                .putString("arr_control", new Gson().toJson(list)).commit();
    }

    public static CustomizeHarness start() throws InterruptedException {
        // The view-model factory keeps the first test's Application in a static; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizeActivity.class);
        CustomizeHarness harness = new CustomizeHarness(Robolectric.buildActivity(CustomizeActivity.class, intent).setup());
        // The preview is laid out after the frame is: its settings tile comes first.
        TestContent.waitFor(() -> harness.customize.findViewById(2131363031) != null);
        return harness;
    }

    /** Taps a row and starts the screen it opened for a result, as the system would. */
    public <T extends Activity> ActivityController<T> open(int rowId, Class<T> type) throws InterruptedException {
        customize.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the record removes it from the queue. The assert fails the test if the row
        // launched nothing for a result.
        opened = shadowOf(customize).getNextStartedActivityForResult();
        assertNotNull(opened);
        // Customize is paused and stopped before the child is created, in the order used when a
        // new screen covers it.
        controller.pause().stop();
        ActivityController<T> child = Robolectric.buildActivity(type, opened.intent).setup();
        // With an always-true condition, this call ends at waitFor's first check.
        TestContent.waitFor(() -> true);
        return child;
    }

    /** Hands the finished child's result back to Customize and brings Customize to the front again. */
    public void returnFrom(Activity child) throws InterruptedException {
        ShadowActivity shadow = shadowOf(child);
        // Sends the child's result code and intent to Customize's registered launcher under the
        // recorded request code.
        customize.getActivityResultRegistry().dispatchResult(opened.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        // The result is dispatched before restart and resume, so Customize sees it before it is
        // back in front.
        controller.restart().resume();
        TestContent.waitFor(() -> true);
    }

    /** The types the saved list holds, in order. */
    public List<Integer> savedTypes() {
        // A missing list reads as "[]", which gives an empty result.
        String json = customize.getSharedPreferences("sharedpreferences", 0).getString("arr_control", "[]");
        ItemControl[] items = new Gson().fromJson(json, ItemControl[].class);
        List<Integer> types = new ArrayList<>();
        for (ItemControl item : items) {
            types.add(item.type);
        }
        return types;
    }

    /** The controls a preview shows, slot by slot (tiles carry their slot as id 1007 + n). */
    public static List<ItemControl> shown(View root) {
        List<ItemControl> shown = new ArrayList<>();
        // Checks slots 0 to 11 and skips any id that is missing or not a tile. Filled slots 0 and
        // 2 therefore give a two-item list, in slot order, with no gap.
        for (int slot = 0; slot < 12; slot++) {
            View tile = root.findViewById(1007 + slot);
            if (tile instanceof ControlItemView) {
                shown.add(((ControlItemView) tile).getItemControl());
            }
        }
        return shown;
    }

    public static List<Integer> types(List<ItemControl> controls) {
        List<Integer> types = new ArrayList<>();
        for (ItemControl control : controls) {
            types.add(control.type);
        }
        return types;
    }

    /** Every tile under root (the picker's grid). */
    public static List<ControlItemView> tiles(View root) {
        List<ControlItemView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    /**
     * The search does not go inside a ControlItemView, so tiles nested within a tile are not
     * collected.
     */
    private static void collect(View view, List<ControlItemView> found) {
        if (view instanceof ControlItemView) {
            found.add((ControlItemView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    public static List<Integer> list(Integer... values) {
        // Arrays.asList returns a fixed-size list, but its equals still matches an ArrayList with
        // the same elements in order, such as savedTypes().
        return Arrays.asList(values);
    }
}
