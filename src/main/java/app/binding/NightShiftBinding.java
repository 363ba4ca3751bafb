/*
 * Holds the night shift screen's views: back and time buttons, start and end time rows and labels,
 * two switches and a scroll view, all set once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;

public final class NightShiftBinding {


    public final FrameLayout adContainer;


    public final AppCompatImageView backButton;


    public final AppCompatImageView endTimeButton;


    public final AppCompatImageView startTimeButton;


    public final LinearLayout endTimeLayout;

    public final LinearLayout startTimeLayout;





    public final CustomScrollView scrollView;

    public final CustomSwitch nightShiftSwitch;

    public final CustomSwitch scheduleSwitch;




    public final TextView endTimeText;

    public final TextView startTimeText;


    /**
     * Parameter names do not match the fields they fill, so binding goes by position: arrowA fills
     * backButton, arrowB endTimeButton, arrowC startTimeButton, rowA endTimeLayout, rowB
     * startTimeLayout, wifiSwitch nightShiftSwitch, bluetoothSwitch scheduleSwitch, subtitle
     * endTimeText and caption startTimeText. Neighbours of the same type can be swapped without a
     * compile error, and parent is not kept.
     */
    public NightShiftBinding(ConstraintLayout parent, FrameLayout frame,
                             AppCompatImageView arrowA, AppCompatImageView arrowB,
                             AppCompatImageView arrowC,
                             LinearLayout rowA, LinearLayout rowB,
                             CustomScrollView scroll,
                             CustomSwitch wifiSwitch,
                             CustomSwitch bluetoothSwitch,
                             TextView subtitle, TextView caption) {


        this.adContainer = frame;


        this.backButton = arrowA;


        this.endTimeButton = arrowB;


        this.startTimeButton = arrowC;


        this.endTimeLayout = rowA;

        this.startTimeLayout = rowB;



        this.scrollView = scroll;

        this.nightShiftSwitch = wifiSwitch;

        this.scheduleSwitch = bluetoothSwitch;



        this.endTimeText = subtitle;

        this.startTimeText = caption;



    }


}
