/*
 * State value that holds one int reason and is compared by that reason alone.
 */
package flow.helpers;

public final class ConstraintsNotMet extends ShowInterListener {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        super();
        this.reason = reason;
    }

    /**
     * Two instances with reason 7 are equal and both hash to 7; equals accepts only another
     * ConstraintsNotMet.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConstraintsNotMet)) {
            return false;
        }

        ConstraintsNotMet that = (ConstraintsNotMet)other;
        return this.reason == that.reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConstraintsNotMet(reason=");
        return com.google.android.gms.internal.ads.StringUtils.appendAndClose(builder, this.reason, ')');
    }
}
