/*
 * Caches Typefaces by font resource id in one shared instance, with lookups serialized by a lock.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

/**
 * Typefaces of font resources, each loaded once and then shared (CustomTextView).
 * Not in the package `fonts` that CustomTextView first named: Robolectric's native runtime copies its
 * font files from the class-path folder "fonts/", which a `fonts` package in target/classes would shadow.
 */
public final class TypefaceHolder {
    public static final TypefaceHolder instance = new TypefaceHolder();

    private final SparseArray<Typeface> typefaces = new SparseArray<>();

    /**
     * The method is synchronized because SparseArray is not thread-safe. A null from getFont is
     * stored but reads back as a miss, so that font is tried again on the next call.
     */
    public synchronized Typeface get(int fontId, Context context) {
        Typeface typeface = typefaces.get(fontId);
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context, fontId);
            typefaces.put(fontId, typeface);
        }
        return typeface;
    }
}
