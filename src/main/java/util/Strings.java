/*
 * Mutates the caller's builder before building, so that builder still holds the appended text
 * afterwards; a null value appends "null".
 */
package util;

/**
 * String building shared by the generated toString methods.
 */
public final class Strings {
    private Strings() {
    }

    /** Appends value and the closing character, and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
