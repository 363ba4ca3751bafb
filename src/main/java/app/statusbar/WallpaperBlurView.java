/*
 * Builds a full-size background from a bitmap passed through CoroutineScopes.blurBitmap, with a
 * translucent black layer drawn over it. The constructor picks the source from stored preferences.
 * setBgBlur lets a caller swap in another bitmap later.
 */
package app.statusbar;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calrinia.galnovio.util.PrefsUtils;

public final class WallpaperBlurView extends RelativeLayout {
    public final ImageView background;

    public WallpaperBlurView(Context context) {
        super(context);

        this.background = new ImageView(context);
        this.background.setScaleType(ImageView.ScaleType.FIT_XY);

        //Set Wallpaper to Background
        if (!PrefsUtils.getWallpaperPath(context).isEmpty() || !PrefsUtils.getAltWallpaperPath(context).isEmpty()) {
            // When either path is stored, state_wall picks the source. 3, which is also the
            // default when unset, uses the main path, 4 uses the alternate path, and any other
            // value leaves the image empty.
            if (context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("state_wall", 3) == 3) {
                this.background.setImageBitmap(CoroutineScopes.blurBitmap(context, BitmapFactory.decodeFile(PrefsUtils.getWallpaperPath(context))));
            } else if (context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("state_wall", 3) == 4) {
                this.background.setImageBitmap(CoroutineScopes.blurBitmap(context, BitmapFactory.decodeFile(PrefsUtils.getAltWallpaperPath(context))));
            }
        } else {
            // When no path is stored, a bundled drawable goes through blurBitmap instead.
            this.background.setImageBitmap(CoroutineScopes.blurBitmap(context, BitmapFactory.decodeResource(context.getResources(), 2131231290)));
        }

        addView(this.background, -1, -1);

        View blurLayer = new View(context);
        // Added after the image, so it draws on top and darkens it with black at alpha 0x70, about
        // 44%.
        blurLayer.setBackgroundColor(Color.parseColor("#70000000"));
        addView(blurLayer, -1, -1);
    }

    public void setBgBlur(Bitmap bitmap) {
        // Forces the image visible and shows the bitmap exactly as given, without passing it
        // through blurBitmap.
        this.background.setVisibility(VISIBLE);
        this.background.setImageBitmap(bitmap);
    }
}
