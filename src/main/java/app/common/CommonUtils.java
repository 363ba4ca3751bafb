/*
 * Static helpers for hash and string building, with no state of their own.
 */
package app.common;

/**
 * Small helpers shared by the generated equals/hashCode/toString and listener loops.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Returns the value as the caller's loop expects it; a cast failure shows at the caller. */
    public static Object checkCast(Object value) {
        return value;
    }

    /** One hashCode step: (acc + value's hash) times multiplier. */
    public static int hashString(String value, int acc, int multiplier) {
        // Example: acc 0, multiplier 31 and a value hashing to 5 give (0 + 5) * 31 = 155, and the
        // next field's step starts from that. A null value throws NullPointerException.
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** Appends the last value and the closing character, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, String value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
