/*
 * Singleton success view state. Every SuccessState is equal, it has a fixed hash and prints as
 * "Success".
 */
package app.theme;

public final class SuccessState extends ViewState {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1047863933;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
