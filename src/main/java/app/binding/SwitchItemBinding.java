package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;

/**
 * Holds final references to the views of one switch row. The parent layout passed in is not
 * stored, so callers needing the root must keep it themselves.
 */
public final class SwitchItemBinding {

    public final FrameLayout frame;
    public final ImageView icon;

    public final wallpaper.SwitchContentBinding content;

    public final AppCompatTextView title;

    public final CustomSwitch toggle;

    public final RelativeLayout container;




    public SwitchItemBinding(ConstraintLayout parent, FrameLayout frame, ImageView icon,
                             wallpaper.SwitchContentBinding content, AppCompatTextView title, CustomSwitch toggle,
                             RelativeLayout container) {

        this.frame = frame;
        this.icon = icon;

        this.content = content;
        this.title = title;

        this.toggle = toggle;
        this.container = container;

    }

}
