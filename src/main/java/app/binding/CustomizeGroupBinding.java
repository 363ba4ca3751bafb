/*
 * Each child is looked up once, by id, from the group root given to the constructor; a missing id
 * leaves that field null, because findViewById returns null.
 */
package app.binding;

import android.view.View;

import com.calrinia.galnovio.R;

/**
 * Views of the main screen's customize tooltip, under the short names MainActivity reads:
 * b the group's root, c its container, e the ctCustom card, f the customize row.
 */
public final class CustomizeGroupBinding {
    public final View b;
    public final View c;
    public final View e;
    public final View f;

    public CustomizeGroupBinding(View root) {
        this.b = root;
        this.c = root.findViewById(R.id.container);
        this.e = root.findViewById(R.id.ctCustom);
        this.f = root.findViewById(R.id.customize);
    }
}
