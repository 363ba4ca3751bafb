/*
 * Error view state compared by its message.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import util.Strings;

public final class ErrorState extends ViewState {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        // A null-safe comparison, so two errors with null messages are equal.
        if (!Intrinsics.areEqual(this.message, ((ErrorState) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the message is null, even though equals accepts null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as "Error(message=<text>)".
        return Strings.appendAndBuild(new StringBuilder("Error(message="), this.message, ')');
    }
}
