/*
 * Two static helpers that build text for log lines.
 */
package app.receiver;

/**
 * Names for the native slot's log lines.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The name of a native slot's failMode: what the slot shows when no ad is there.
     */
    public static String nameOf(int failMode) {
        // Unknown values fall back to the number itself, so 7 gives "7" and the log line is never
        // empty.
        switch (failMode) {
            case 1:
                return "GONE";
            case 2:
                return "INVISIBLE";
            case 3:
                return "SHIMMER";
            case 4:
                return "NO_ADS_MODEL";
            default:
                return String.valueOf(failMode);
        }
    }

    /** Appends value and the closing text, and returns the built string (topics.TopicItem). */
    public static String appendAndBuild(StringBuilder builder, int value, String closing) {
        // The builder is changed in place and keeps the appended text after the call. For example,
        // "a=" with 5 and ")" gives "a=5)".
        return builder.append(value).append(closing).toString();
    }
}
