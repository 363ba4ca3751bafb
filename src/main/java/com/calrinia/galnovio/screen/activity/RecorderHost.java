/*
 * Holds one RecorderActivity reference, set once in the constructor, through which the app-list
 * load reaches the screen.
 */
package com.calrinia.galnovio.screen.activity;

/** The recorder screen as the app-list load sees it: the loaded apps are shown in its list. */
public class RecorderHost {
    public final RecorderActivity recorderActivity;

    public RecorderHost(RecorderActivity recorderActivity) {
        this.recorderActivity = recorderActivity;
    }
}
