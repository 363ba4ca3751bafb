/*
 * Fold steps for generated hashCode methods, plus a toString finisher that defers to Strings.
 */
package util;

/**
 * Steps of the generated hashCode and toString methods.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** (result + hash of value, 0 for null) * multiplier. */
    public static int hashString(String value, int result, int multiplier) {
        // A null field adds 0 instead of throwing.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** (result + value) * multiplier. */
    public static int hashInt(int value, int result, int multiplier) {
        // Integer.hashCode returns the value itself, and overflow wraps; hashInt(5, 31, 31) gives
        // (31 + 5) * 31 = 1116.
        return (result + Integer.hashCode(value)) * multiplier;
    }

    /** Appends value and the closing character, and returns the built string. */
    public static String appendClosing(StringBuilder builder, Object value, char closing) {
        return Strings.appendAndBuild(builder, value, closing);
    }
}
