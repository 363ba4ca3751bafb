/*
 * Wraps the list of topics a query returned; a null list throws in the constructor.
 */
package topics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsResult {

    public final List<TopicItem> topics;

    public TopicsResult(List<TopicItem> topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopicsResult)) {
            return false;
        }

        TopicsResult that = (TopicsResult) o;
        // Equality ignores order: the sizes must match and the sets of items must be equal, so [a,
        // a, b] equals [a, b, b].
        if(this.topics.size() != that.topics.size()) return false;
        return Intrinsics.areEqual(new HashSet<>(this.topics), new HashSet<>(that.topics));
    }

    @Override
    public final int hashCode() {
        // Hashes the set of items, matching equals in ignoring order and repeats.
        return Objects.hash(new HashSet<>(topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + topics;
    }
}
