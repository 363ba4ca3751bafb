/*
 * A one-method listener: the list reports the picked app and its selected state together.
 */
package adapter;

import com.calrinia.galnovio.model.ItemIcon;

/** Told which app the user picked in an app list (the recorder screen). */
public interface AppSelectionCallback {
    void onSelectedApp(boolean isSelectedApp, ItemIcon itemIcon);
}
