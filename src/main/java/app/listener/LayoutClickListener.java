/*
 * Passes the tapped view itself, so one listener can serve several options.
 */
package app.listener;

import android.view.View;

/** Told which option view was tapped. */
public interface LayoutClickListener {
    void onLayoutClick(View view);
}
