/*
 * inflate builds R.layout.sheet_permission and hands its root to the constructor, which looks up
 * the five views by id under that root. Each findViewById returns null for an id the layout lacks.
 * The cast in inflate throws ClassCastException if the layout's root is not a ConstraintLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.R;

/**
 * Views of the shared permission sheet (R.layout.sheet_permission): title, message, icon, the
 * "go to settings" button and the second action button.
 */
public final class PermissionSheetBinding {
    public final ConstraintLayout root;
    public final View titleText;
    public final View messageText;
    public final View iconView;
    public final View goSettings;
    public final View actionButton;

    public PermissionSheetBinding(ConstraintLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.titleText);
        this.messageText = root.findViewById(R.id.messageText);
        this.iconView = root.findViewById(R.id.iconView);
        this.goSettings = root.findViewById(R.id.goSettings);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static PermissionSheetBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so container only supplies layout parameters and the caller must
        // add getRoot to a parent itself.
        return new PermissionSheetBinding((ConstraintLayout) inflater.inflate(R.layout.sheet_permission, container, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
