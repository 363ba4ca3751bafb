/*
 * Default methods let an implementing screen push action and impression events to the event log,
 * each tagged with its screen name. Both methods do nothing while getContext returns null.
 */
package app.analytics;

import android.content.Context;

import com.quaravex.eventlog.lib.data.ActionEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.quaravex.eventlog.lib.data.ImpressionEvent;

public interface ScreenTrackable {
    Context getContext();

    String getScreen();

    default void pushActionEvent(String action, String type) {
        if (getContext() == null) {
            return;
        }
        ActionEvent event = EventFactory.createActionEvent();
        event.setActionScreen(getScreen());
        // The action argument becomes the action type, and the type argument becomes the action
        // name.
        event.setActionType(action);
        event.setActionName(type);
        event.push(getContext());
    }

    default void pushImpEvent() {
        if (getContext() == null) {
            return;
        }
        ImpressionEvent event = new ImpressionEvent();
        event.setImpressionEventName(getScreen());
        event.push(getContext());
    }
}
