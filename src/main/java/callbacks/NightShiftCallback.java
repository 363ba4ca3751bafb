/*
 * Implements four listener interfaces in one object. Each callback switches on kind, acts only for
 * the kinds it serves and returns silently for any other kind. owner is cast to the class tied to
 * that kind, so pairing a kind with an owner of another type throws ClassCastException at the
 * first matching event. Kinds 7 to 10 forward the owner and the event value to a static method on
 * the owner's class.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.widget.StateListener;

import com.calrinia.galnovio.pageindicators.PageIndicatorDots;
import com.calrinia.galnovio.screen.activity.BackgroundActivity;
import com.calrinia.galnovio.screen.activity.BackgroundImageActivity;
import com.calrinia.galnovio.screen.activity.CustomControlActivity;
import com.calrinia.galnovio.screen.activity.CustomizeActivity;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import listeners.PageChangeListener;

/**
 * One callback object for several screens; kind fixes the owner's type: 7 the background screen's
 * blur switch (onBlurCheckedChange), 8 the catalogue's gallery pick result (handlePickPhotoResult),
 * 9 the editor's page indicator, 10 Customize's result launcher, 11 the add-control sheet's dots.
 */
public final class NightShiftCallback implements StateListener, ActivityResultCallback<ActivityResult>,
        PageChangeListener, PageIndicatorDots.Listener {
    public final Object owner;
    public final int kind;

    public NightShiftCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        switch (kind) {
            case 7:
                BackgroundActivity.onBlurCheckedChange((BackgroundActivity) owner, enabled);
                return;
            default:
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Two kinds share this method: 8 and 10 route to different activities, and any other kind
        // drops the result.
        switch (kind) {
            case 8:
                BackgroundImageActivity.handlePickPhotoResult((BackgroundImageActivity) owner, result);
                return;
            case 10:
                CustomizeActivity.handleActivityResult((CustomizeActivity) owner, result);
                return;
            default:
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 9:
                CustomControlActivity.setCurrentPage((CustomControlActivity) owner, position);
                return;
            default:
        }
    }

    @Override
    public void onMarkerClick(int index) {
        switch (kind) {
            case 11:
                // fifthChild is cast to ViewPager2. setCurrentItem(int) animates the move, and
                // ViewPager2 clamps an index outside its adapter's range to the nearest page.
                AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) owner;
                ((ViewPager2) sheet.binding.fifthChild).setCurrentItem(index);
                return;
            default:
        }
    }
}
