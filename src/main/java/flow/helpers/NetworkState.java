/*
 * Immutable value of four network flags, with equals, hashCode and toString all based on the same
 * four fields.
 */
package flow.helpers;

import util.Strings;

public final class NetworkState {

    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        super();
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    /**
     * Compares connected, validated, metered and notRoaming in that order and stops at the first
     * difference; equal only when all four match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState that = (NetworkState)other;

        boolean equal;
        if(this.connected != that.connected) {
            equal = false;
        } else {
            if(this.validated != that.validated) {
                equal = false;
            } else {
                if(this.metered != that.metered) {
                    equal = false;
                } else {
                    if(this.notRoaming != that.notRoaming) {
                        return false;
                    }

                    equal = true;
                }

                return equal;
            }
        }

        return equal;

    }

    /**
     * Standard 31-multiplier hash of the flags taken as 0 or 1: all false gives 0, all true gives
     * ((1*31+1)*31+1)*31+1 = 30784. Equal states thus always hash alike.
     */
    @Override
    public final int hashCode() {
        return (((this.connected ? 1 : 0) * 31 + (this.validated ? 1 : 0)) * 31 + (this.metered ? 1 : 0)) * 31 + (this.notRoaming ? 1 : 0);

    }

    /**
     * Writes each flag as true or false under an is-prefixed label, in field order.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(this.connected);
        builder.append(", isValidated=");
        builder.append(this.validated);
        builder.append(", isMetered=");
        builder.append(this.metered);
        builder.append(", isNotRoaming=");
        return Strings.appendAndBuild(builder, this.notRoaming, ')');

    }


}
