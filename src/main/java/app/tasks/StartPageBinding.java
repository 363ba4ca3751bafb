package app.tasks;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calrinia.galnovio.R;

/**
 * Views of the main screen's start block: the enable toggle and the customize row.
 */
public final class StartPageBinding {
    public final View root;
    public final AppCompatTextView toggleControl;
    public final RelativeLayout customize;

    public StartPageBinding(View root) {
        this.root = root;
        this.toggleControl = root.findViewById(R.id.toggleControl);
        this.customize = root.findViewById(R.id.customize);
    }
}
