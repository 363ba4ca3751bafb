/*
 * Holds a user action's screen, name and type in the inherited bundle, and keys first-event
 * tracking on the screen and name, so BaseEvent.push can flag the first time each pair is sent.
 */
package com.quaravex.eventlog.lib.data;

import android.content.Context;

public class ActionEvent extends BaseEvent {
    private static final String ACTION_SCREEN_PARAM = "action_screen";
    private static final String ACTION_NAME_PARAM = "action_name";
    private static final String ACTION_TYPE_PARAM = "action_type";

    public ActionEvent() {
        super();
    }

    public final void setActionScreen(String screen) {
        bundle.putString(ACTION_SCREEN_PARAM, screen);
    }

    public final void setActionName(String name) {
        bundle.putString(ACTION_NAME_PARAM, name);
    }

    public final void setActionType(@ActionType String value) {
        bundle.putString(ACTION_TYPE_PARAM, value);
    }

    @Override
    public final String getFirstEventKey() {
        // An unset value becomes the text "null", so screen "home" with no name gives "home|null";
        // the key is never empty, so push always adds is_first_event.
        String actionScreen = bundle.getString(ACTION_SCREEN_PARAM, "null");
        String actionName = bundle.getString(ACTION_NAME_PARAM, "null");
        return actionScreen + "|" + actionName;
    }

    @Override
    public final void push(Context context) {
        super.push(context);
    }
}
