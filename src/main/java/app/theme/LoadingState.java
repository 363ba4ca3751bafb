/*
 * Singleton loading view state. Every LoadingState is equal, it has a fixed hash and prints as
 * "Loading". WallpaperViewModel uses it as its initial state.
 */
package app.theme;

public final class LoadingState extends ViewState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1043283018;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
