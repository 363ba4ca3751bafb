/*
 * Checks that the customize screen's preview shows the controls saved before it starts, in the
 * saved order.
 */
package com.calrinia.galnovio.screen.activity;

import static com.calrinia.galnovio.testing.CustomizeHarness.list;
import static com.calrinia.galnovio.testing.CustomizeHarness.shown;
import static com.calrinia.galnovio.testing.CustomizeHarness.types;
import static org.junit.Assert.assertEquals;

import com.calrinia.galnovio.testing.CustomizeHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {
    @Test
    public void thePreviewShowsTheSavedControls() throws InterruptedException {
        CustomizeHarness.saveControls(7, 3, 10);
        CustomizeHarness customize = CustomizeHarness.start();
        // The harness saves types 7, 3 and 10. The types of the views shown under the window's
        // decor view must equal that list exactly, in order and length.
        assertEquals(list(7, 3, 10), types(shown(customize.customize.getWindow().getDecorView())));
    }
}
