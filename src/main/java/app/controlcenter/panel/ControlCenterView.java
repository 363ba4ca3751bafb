package app.controlcenter.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrinia.galnovio.controlcenter.custom.VerticalViewPager;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import app.statusbar.WallpaperBlurView;
import gesture.ControlOverlay;
import gesture.TileActions;

/**
 * The control-center panel: the wallpaper behind (holder), and a vertical pager whose first page
 * holds the controls and the saved custom controls ("arr_control") and whose second page holds
 * the per-stream volumes. The tiles reach the window through one TileActions, held as overlay,
 * interListener and controlResult.
 */
public class ControlCenterView extends FrameLayout {
    public final Context context;
    public final ControlOverlay window;
    public final WallpaperBlurView holder;
    public final VerticalViewPager pager;
    public final FrameLayout mainPage;
    public final FrameLayout secondPage;
    public final PanelBinding binding;
    public final TileActions callback;
    public controls.ControlResult overlay;
    public callbacks.ShowInterListener interListener;
    public app.callbacks.ControlResult controlResult;
    public ViewPager.OnPageChangeListener pageListener;
    public List<ItemControl> controls = new ArrayList<>();
    public boolean batterySaveMode;

    /** Views the panel's code looks up directly. */
    public static final class PanelBinding {
        public final ImageView artwork;
        public final ImageView rotationLockIcon;

        public PanelBinding(ImageView artwork, ImageView rotationLockIcon) {
            this.artwork = artwork;
            this.rotationLockIcon = rotationLockIcon;
        }
    }

    public ControlCenterView(Context context, ControlOverlay window) {
        super(context);
        this.context = context;
        this.window = window;
        this.callback = new TileActions(window);
        this.overlay = this.callback;
        this.interListener = this.callback;
        this.controlResult = this.callback;

        this.holder = new WallpaperBlurView(context);
        addView(this.holder, -1, -1);

        this.mainPage = new FrameLayout(context);
        this.secondPage = new FrameLayout(context);
        this.pager = new VerticalViewPager(context, null);
        this.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = position == 0 ? mainPage : secondPage;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        });
        addView(this.pager, -1, -1);

        ImageView artwork = new ImageView(context);
        ImageView rotationLockIcon = new ImageView(context);
        rotationLockIcon.setImageResource(2131231229);
        rotationLockIcon.setVisibility(View.GONE);
        this.binding = new PanelBinding(artwork, rotationLockIcon);
        this.mainPage.addView(rotationLockIcon);
        loadControls();
    }

    public VerticalViewPager getViewPager() {
        return this.pager;
    }

    /** Shows an image behind the panel (the window loaded and, when asked, blurred it). */
    public void setBackground(Bitmap bitmap) {
        this.holder.setBgBlur(bitmap);
    }

    /** Reads the saved custom controls again. */
    public void loadControls() {
        this.controls = PrefsUtils.getArrControl(this.context);
    }

    /** Brings every control up to date before the panel is shown. */
    public void refresh() {
    }

    public void updateMetadata(MediaMetadata metadata) {
    }

    public void updatePlaybackState(PlaybackState state) {
    }

    public void updateProgress(MediaController controller) {
    }

    /** The music card without a media session. */
    public void showEmptyMedia() {
    }

    public void setBatterySaveMode(boolean batterySaveMode) {
        this.batterySaveMode = batterySaveMode;
    }
}
