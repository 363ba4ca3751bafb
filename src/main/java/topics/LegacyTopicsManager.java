/*
 * Topics provider built on a platform TopicsManager, taking all its behaviour from TopicsProvider.
 */
package topics;

import android.adservices.topics.TopicsManager;

public final class LegacyTopicsManager extends TopicsProvider {
    public LegacyTopicsManager(TopicsManager mgr) {
        super(mgr);
    }
}
