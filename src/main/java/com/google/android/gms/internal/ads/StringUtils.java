package com.google.android.gms.internal.ads;

/**
 * The app's own string helpers (not part of the ads SDK; only parked in its package).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Appends the number and the closing character and returns the text, as toString() ends. */
    public static String appendAndClose(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
