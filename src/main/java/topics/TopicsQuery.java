/*
 * Immutable query holding the ads SDK name and whether an observation should be recorded; equality
 * and hashing both use both fields.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsQuery {
    public final String sdkName;
    public final boolean shouldRecordObservation;

    public TopicsQuery(String adsSdkName,
                                           boolean shouldRecordObservation) {
        // A null name throws here, so hashCode can call sdkName.hashCode without a null check.
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.sdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TopicsQuery)) {
            return false;
        }

        TopicsQuery that = (TopicsQuery) o;

        return Intrinsics.areEqual(this.sdkName, that.sdkName)
                && this.shouldRecordObservation == that.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // For "ads" with true the result is 31·96432 + 1231 = 2990623, since Boolean.hashCode
        // gives 1231 for true and 1237 for false.
        result = 31 * result + sdkName.hashCode();
        result = 31 * result + Boolean.hashCode(shouldRecordObservation);
        return result;
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + sdkName + ", shouldRecordObservation=" + shouldRecordObservation;
    }
}
