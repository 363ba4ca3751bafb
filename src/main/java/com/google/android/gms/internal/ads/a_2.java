package com.google.android.gms.internal.ads;

/**
 * The app's own string helpers (not part of the ads SDK; only parked in its package).
 */
public final class a_2 {

    private a_2() {
    }

    /** Appends the number and the closing character and returns the text, as toString() ends. */
    public static String m(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String k(String first, String second) {
        return first + second;
    }
}
