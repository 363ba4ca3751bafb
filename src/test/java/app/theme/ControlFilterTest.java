/*
 * Tests ControlFilter's text search, its removal of controls already chosen, and its paging. The
 * input is 25 app controls made by app(i) plus one built-in control of type 1, 26 in all. invoke
 * returns a list of pages, and the test checks them only by their sizes.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import com.calrinia.galnovio.model.ItemControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlFilterTest {

    /**
     * Builds an app control of type 0 whose title "App i" is the text the search matches.
     */
    private static ItemControl app(int i) {
        ItemControl control = new ItemControl(0);
        control.pkg = "com.example";
        control.className = "com.example.App" + i;
        control.title = "App " + i;
        return control;
    }

    @Test
    public void searchIgnoresCaseAndSpacesChosenControlsDropOutAndPagesHoldTwelve() {
        AddControlViewModel model = new AddControlViewModel(RuntimeEnvironment.getApplication());
        List<ItemControl> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add(app(i));
        }
        // This built-in control has no title or class name; the count of 11 below shows the search
        // does not match it.
        items.add(new ItemControl(1));

        // " APP 1" matches App 1 and App 10..19.
        List<?> pages = (List<?>) new ControlFilter(model, null).invoke(items, " APP 1 ", Collections.emptyList(), null);
        assertEquals(1, pages.size());
        // Eleven items fit within one page of 12.
        assertEquals(11, ((List<?>) pages.get(0)).size());

        // An app is taken out by class name, a built-in control by type: 26 - 2 = 24, two full pages.
        ItemControl chosenApp = new ItemControl(0);
        chosenApp.className = "com.example.App0";
        // chosenApp has no pkg or title, so removing it needs only the class name.
        pages = (List<?>) new ControlFilter(model, null).invoke(items, "", Arrays.asList(chosenApp, new ItemControl(1)), null);
        assertEquals(2, pages.size());
        assertEquals(12, ((List<?>) pages.get(0)).size());
        assertEquals(12, ((List<?>) pages.get(1)).size());

        // 25 left gives pages of 12, 12 and 1.
        pages = (List<?>) new ControlFilter(model, null).invoke(items, "", Collections.singletonList(chosenApp), null);
        assertEquals(3, pages.size());
        assertEquals(1, ((List<?>) pages.get(2)).size());
    }
}
