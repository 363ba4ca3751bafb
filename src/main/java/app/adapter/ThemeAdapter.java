/*
 * Grid of themes, matched by themeId through ItemTypeKey(2). onCreateViewHolder inflates the theme
 * layout and checks that five required views are present. onBindViewHolder loads the preview
 * image, chooses a status icon from the download and active flags, and sets a click handler that
 * receives this adapter and the bound ThemeEntity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionLambda;

import kotlin.jvm.functions.Function1;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.database.entities.ThemeEntity;
import com.calrinia.galnovio.screen.activity.ThemeListClickAction;
import com.calrinia.galnovio.util.PrefsUtils;

import app.util.DeviceActions;

import kotlin.jvm.internal.Intrinsics;

import binding.StarRatingColors;

public final class ThemeAdapter extends ListAdapter {

    public final Function1 callback;

    public ThemeAdapter(ThemeListClickAction callback) {
        super(new ItemTypeKey(2));
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        ThemeEntity themeEntity = (ThemeEntity) getItem(i);
        // getItem may return null, so this check fails fast instead of allowing a null dereference
        // in the lines below.
        Intrinsics.checkNotNull(themeEntity);
        StarRatingColors binding = viewHolder.binding;
        ImageView ivTheme = (ImageView) binding.ivTheme;
        Intrinsics.checkNotNullExpressionValue(ivTheme, "ivTheme");
        PrefsUtils.loadImage(ivTheme, themeEntity.themeUrl);
        boolean active = themeEntity.isActive;
        boolean downloaded = themeEntity.isDownload;
        // The status icon is chosen like this. A theme that is not downloaded shows ic_download
        // whatever its active flag says. A theme that is downloaded and active shows
        // ic_check_theme. A theme that is downloaded but inactive shows ic_check.
        if (!downloaded || active) {
            // This point is reached when the theme is not downloaded or is active, so it fails
            // only when both downloaded and active are true.
            if (!downloaded || !active) {
                ((AppCompatImageView) binding.ivStatus).setImageResource(R.drawable.ic_download);
            } else {
                ((AppCompatImageView) binding.ivStatus).setImageResource(R.drawable.ic_check_theme);
            }
        } else {
            ((AppCompatImageView) binding.ivStatus).setImageResource(R.drawable.ic_check);
        }
        CardView cvItemWallpaper = (CardView) binding.cvItemWallpaper;
        Intrinsics.checkNotNullExpressionValue(cvItemWallpaper, "cvItemWallpaper");
        // The click handler gets the specific entity bound here. After a rebind with a new list,
        // the card reports the new item.
        PrefsUtils.setOnClick(cvItemWallpaper, new ActionLambda(5, viewHolder.adapter, themeEntity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Holds the id being looked up at each step. When a view is missing, the exception message
        // names the first one not found.
        int missingId;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_theme, viewGroup, false);
        // All five views must exist, even though ivUse and ivVip are not read during binding.
        missingId = R.id.cvItemWallpaper;
        CardView cardView = (CardView) DeviceActions.findViewByIdRecursive(missingId, inflate);
        if (cardView != null) {
            missingId = R.id.ivTheme;
            ImageView imageView = (ImageView) DeviceActions.findViewByIdRecursive(missingId, inflate);
            if (imageView != null) {
                missingId = R.id.ivStatus;
                AppCompatImageView appCompatImageView = (AppCompatImageView) DeviceActions.findViewByIdRecursive(missingId, inflate);
                if (appCompatImageView != null) {
                    missingId = R.id.ivUse;
                    ImageView imageView2 = (ImageView) DeviceActions.findViewByIdRecursive(missingId, inflate);
                    if (imageView2 != null) {
                        missingId = R.id.ivVip;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) DeviceActions.findViewByIdRecursive(missingId, inflate);
                        if (appCompatImageView2 != null) {
                            // The argument order here decides which fields the binding exposes as
                            // cvItemWallpaper, ivTheme and ivStatus during binding.
                            StarRatingColors binding = new StarRatingColors((ConstraintLayout) inflate, cardView, imageView, appCompatImageView, imageView2, appCompatImageView2, 5);
                            return new ThemeViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
