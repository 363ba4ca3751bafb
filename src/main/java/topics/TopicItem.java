/*
 * Immutable value for one topic, identified by taxonomy version, model version and topic code; two
 * items are equal only when all three fields match.
 */
package topics;

import app.receiver.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopicItem {

    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public TopicItem(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TopicItem)) {
            return false;
        } else {
            TopicItem topic = (TopicItem) other;
            return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a factor of 31 in declaration order, consistent with equals;
        // taxonomy 1, model 2 and code 3 give (1·31+2)·31+3 = 1026.
        int hash = 0;
        hash = 31 * hash + Long.hashCode(taxonomyVersion);
        hash = 31 * hash + Long.hashCode(modelVersion);
        hash = 31 * hash + Integer.hashCode(topicCode);
        return hash;
    }

    @Override
    public final String toString() {
        // The field labels are built here; appendAndBuild then receives the topic code and the
        // closing " }", and its result is prefixed with "Topic { ".
        return Intrinsics.stringPlus("Topic { ", StringUtils.appendAndBuild(new StringBuilder("TaxonomyVersion=").append(taxonomyVersion).append(", ModelVersion=").append(modelVersion).append(", TopicCode="), topicCode, " }"));
    }
}
