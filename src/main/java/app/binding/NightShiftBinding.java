package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;

public final class NightShiftBinding {


    public final FrameLayout frame;


    public final AppCompatImageView arrowA;


    public final AppCompatImageView arrowB;


    public final AppCompatImageView arrowC;


    public final LinearLayout rowA;

    public final LinearLayout rowB;





    public final CustomScrollView scroll;

    /**
     * Only the reference is held; this class neither reads nor sets any switch state.
     */
    public final CustomSwitch wifiSwitch;

    public final CustomSwitch bluetoothSwitch;




    public final TextView subtitle;

    public final TextView caption;


    /**
     * The root layout is not kept. Several arguments share a type: three arrows, two rows, two
     * switches and two text views. A swap among them compiles silently, so their positional order
     * must stay in step with the callers.
     */
    public NightShiftBinding(ConstraintLayout parent, FrameLayout frame,
                             AppCompatImageView arrowA, AppCompatImageView arrowB,
                             AppCompatImageView arrowC,
                             LinearLayout rowA, LinearLayout rowB,
                             CustomScrollView scroll,
                             CustomSwitch wifiSwitch,
                             CustomSwitch bluetoothSwitch,
                             TextView subtitle, TextView caption) {


        this.frame = frame;


        this.arrowA = arrowA;


        this.arrowB = arrowB;


        this.arrowC = arrowC;


        this.rowA = rowA;

        this.rowB = rowB;



        this.scroll = scroll;

        this.wifiSwitch = wifiSwitch;

        this.bluetoothSwitch = bluetoothSwitch;



        this.subtitle = subtitle;

        this.caption = caption;



    }


}
