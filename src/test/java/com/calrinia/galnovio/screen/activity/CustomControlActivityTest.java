/*
 * Tests the control-panel editor as Customize opens it. Each test seeds saved controls, edits them
 * through empty slots, tiles, the picker sheet, remove buttons or drag and drop, then saves with
 * the top bar text. Controls are compared as lists of their integer types, gathered by the harness
 * helpers list, types and shown. save() checks command 14 and RESULT_OK, then passes the editor
 * back with returnFrom; that must happen before savedTypes or Customize's views are checked.
 */
package com.calrinia.galnovio.screen.activity;

import static com.calrinia.galnovio.testing.CustomizeHarness.list;
import static com.calrinia.galnovio.testing.CustomizeHarness.shown;
import static com.calrinia.galnovio.testing.CustomizeHarness.tiles;
import static com.calrinia.galnovio.testing.CustomizeHarness.types;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.testing.CustomizeHarness;
import com.calrinia.galnovio.testing.TestContent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.galnovio.ui.ControlPreviewInflater;
import app.widget2.ControlItemView;

@RunWith(RobolectricTestRunner.class)
public class CustomControlActivityTest {
    /**
     * Replaced on every openEditor call and used for checks on the Customize side.
     */
    private CustomizeHarness customize;
    private CustomControlActivity editor;

    /**
     * commit writes synchronously, so the flag is in place before any activity reads it.
     */
    @Before
    public void setUp() {
        // The one-time notice was confirmed on an earlier visit.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_pref_control", 0).edit()
                .putBoolean("show_dialog_notice", true).commit();
    }

    /**
     * Saved controls are written before Customize starts, so both Customize and the editor load
     * the same list. The test then waits for the view with the given raw id to appear, because the
     * editor's panel is filled in after start.
     */
    private void openEditor(int... saved) throws InterruptedException {
        CustomizeHarness.saveControls(saved);
        customize = CustomizeHarness.start();
        ActivityController<CustomControlActivity> controller = customize.open(R.id.controllers_layout, CustomControlActivity.class);
        editor = controller.get();
        TestContent.waitFor(() -> editor.findViewById(2131363031) != null);
    }

    private ControlPreviewInflater preview() {
        // Reads the editor's inflater field directly; slot and its callers depend on its slots
        // list.
        return editor.controlPreviewInflater;
    }

    private View slot(int n) {
        // Slots are indexed from 0 in panel order; with two saved controls, slot(2) is the first
        // empty one.
        return (View) preview().slots.get(n);
    }

    private View tile(int n) {
        // Tiles are looked up by the id 1007 + n, so tile(1) means id 1008.
        return editor.findViewById(1007 + n);
    }

    /** Opens the picker from a slot and waits for its grid. */
    private AddItemControlBottomSheet openPicker(View from) throws InterruptedException {
        // The sheet is shown through the fragment manager, so the looper must idle before it can
        // be found by its tag. Its grid fills later still, which is why the test polls for tiles.
        from.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) editor.getSupportFragmentManager().findFragmentByTag("add_control_dialog");
        assertNotNull(sheet);
        TestContent.waitFor(() -> !tiles(sheet.getDialog().getWindow().getDecorView()).isEmpty());
        return sheet;
    }

    /**
     * Returns the first tile in grid order whose control has the given type; if none has it, an
     * AssertionError names the missing type.
     */
    private ControlItemView pick(AddItemControlBottomSheet sheet, int type) {
        for (ControlItemView tile : tiles(sheet.getDialog().getWindow().getDecorView())) {
            if (tile.getItemControl().type == type) {
                return tile;
            }
        }
        throw new AssertionError("no control of type " + type + " in the picker");
    }

    private void save() throws InterruptedException {
        // Tapping the top bar text saves: exactly one command, 14, must be sent, and the editor
        // must finish with RESULT_OK. returnFrom then hands that result to Customize.
        editor.findViewById(R.id.top_bar_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(editor).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(14, service.getIntExtra("data_id_notification", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        customize.returnFrom(editor);
    }

    @SuppressWarnings({"rawtypes"})
    private static Class hiddenType(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void installApp(String packageName, String className) {
        // Registers a launcher activity for the current user with the LauncherApps shadow, so the
        // picker's app search can find it. LauncherActivityInfo is built through hidden
        // constructors, with a null IncrementalStatesInfo. The reflective parameter lists must
        // match those constructors exactly in type and order, or the call fails at run time.
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = className;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        UserHandle user = Process.myUserHandle();
        Object internal = ReflectionHelpers.callConstructor(hiddenType("android.content.pm.LauncherActivityInfoInternal"),
                ClassParameter.from(ActivityInfo.class, info), new ClassParameter(hiddenType("android.content.pm.IncrementalStatesInfo"), null),
                ClassParameter.from(UserHandle.class, user));
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), new ClassParameter(hiddenType("android.content.pm.LauncherActivityInfoInternal"), internal));
        shadowOf((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)).addActivity(user, launcherInfo);
    }

    @Test
    public void anAppPickedThroughTheSearchIsSavedAndShownInCustomize() throws InterruptedException {
        // The app must be installed before the editor opens for the picker to list it.
        installApp("org.sample.journal", "org.sample.journal.JournalActivity");
        openEditor(1, 2);

        // The first free slot opens the picker; typing narrows its grid to the app.
        AddItemControlBottomSheet sheet = openPicker(slot(2));
        ((EditText) sheet.binding.firstChild).setText("journal");
        // Typing narrows the grid step by step, so the test waits until exactly one tile remains.
        TestContent.waitFor(() -> tiles(sheet.getDialog().getWindow().getDecorView()).size() == 1);
        ControlItemView journal = tiles(sheet.getDialog().getWindow().getDecorView()).get(0);
        assertEquals("org.sample.journal.JournalActivity", journal.getItemControl().className);
        journal.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picking a tile closes the sheet, so its tag no longer resolves.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("add_control_dialog"));
        // The picked app shows as type 0 and fills the slot after the saved controls: [1, 2]
        // becomes [1, 2, 0].
        assertEquals(list(1, 2, 0), types(shown(editor.getWindow().getDecorView())));
        save();

        // After returnFrom, both the stored list and Customize's own panel hold the new control,
        // and its class name survives the round trip.
        assertEquals(list(1, 2, 0), customize.savedTypes());
        List<ItemControl> inCustomize = shown(customize.customize.getWindow().getDecorView());
        assertEquals(list(1, 2, 0), types(inCustomize));
        assertEquals("org.sample.journal.JournalActivity", inCustomize.get(2).className);
    }

    @Test
    public void aTappedControlIsReplacedByThePickedOne() throws InterruptedException {
        openEditor(1, 2, 4);
        // tile(1) holds type 2; tapping it opens the picker in replace mode instead of add mode.
        AddItemControlBottomSheet sheet = openPicker(tile(1));
        pick(sheet, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking type 3 replaces the tapped control in place: [1, 2, 4] becomes [1, 3, 4].
        assertEquals(list(1, 3, 4), types(shown(editor.getWindow().getDecorView())));
        save();
        assertEquals(list(1, 3, 4), customize.savedTypes());
    }

    @Test
    public void aRemovedControlLeavesTheList() throws InterruptedException {
        openEditor(1, 2, 4);
        // Each tile's slot holds the tile and its remove button.
        ((android.view.ViewGroup) slot(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing slot 0's control shifts the others forward: [1, 2, 4] becomes [2, 4].
        assertEquals(list(2, 4), types(shown(editor.getWindow().getDecorView())));
        save();
        assertEquals(list(2, 4), customize.savedTypes());
        assertEquals(list(2, 4), types(shown(customize.customize.getWindow().getDecorView())));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Class permissionsType() {
        return hiddenType("com.android.internal.view.IDragAndDropPermissions");
    }

    @Test
    public void aTileDraggedOntoAnotherTakesItsPlace() throws Exception {
        openEditor(1, 2, 4);
        View dragged = tile(0);
        // The long click starts the drag. The drop event below carries the dragged view as its
        // local state, coordinates 0 and a result of true.
        dragged.performLongClick();
        DragEvent drop = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                ClassParameter.from(int.class, DragEvent.ACTION_DROP), ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f),
                ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, dragged), ClassParameter.from(android.content.ClipDescription.class, null),
                ClassParameter.from(android.content.ClipData.class, null), ClassParameter.from(android.view.SurfaceControl.class, null),
                new ClassParameter(permissionsType(), null), ClassParameter.from(boolean.class, true));
        // The framework hands the drop to the drag handler of the view under the finger.
        ReflectionHelpers.callInstanceMethod(tile(2), "callDragEventHandler", ClassParameter.from(DragEvent.class, drop));
        shadowOf(Looper.getMainLooper()).idle();
        // Dropping tile 0 (type 1) onto tile 2 (type 4) moves it to that place: [1, 2, 4] becomes
        // [2, 4, 1].
        assertEquals(list(2, 4, 1), types(shown(editor.getWindow().getDecorView())));
        save();
        assertEquals(list(2, 4, 1), customize.savedTypes());
    }

    @Test
    public void aThirteenthControlIsRefused() throws InterruptedException {
        // Eleven saved; of the built-in controls only 10 and 12 are left to pick.
        openEditor(1, 2, 3, 4, 5, 7, 8, 9, 6, 11, 6);
        // slot(11) is the twelfth slot, the last one free among the eleven saved controls.
        AddItemControlBottomSheet sheet = openPicker(slot(11));
        List<ControlItemView> grid = tiles(sheet.getDialog().getWindow().getDecorView());
        // Two quick taps: the first fills the last slot, the second finds the panel full.
        grid.get(0).performClick();
        // The looper does not idle between the two taps, so both clicks are handled against the
        // same open sheet.
        grid.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 11 saved plus the one accepted pick gives 12; the second pick is not added.
        assertEquals(12, shown(editor.getWindow().getDecorView()).size());
        // The refusal toast is the string resource formatted with "12".
        assertEquals(editor.getString(2131952359, "12"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithUnsavedEditsAsksAndDiscardKeepsTheSavedList() throws InterruptedException {
        openEditor(1, 2, 4);
        ((android.view.ViewGroup) slot(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        editor.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back is expected to show the unsaved-edits sheet under the tag dialog_unsaved_edits
        // instead of leaving at once.
        com.calrinia.galnovio.screen.dialog.UnsavedEditsBottomSheet sheet = (com.calrinia.galnovio.screen.dialog.UnsavedEditsBottomSheet)
                editor.getSupportFragmentManager().findFragmentByTag("dialog_unsaved_edits");
        assertNotNull(sheet);
        // btnExit discards the edit and closes the editor.
        sheet.getDialog().findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        // No save ran, so the stored list is still the one seeded at the start.
        assertEquals(list(1, 2, 4), customize.savedTypes());
    }
}
