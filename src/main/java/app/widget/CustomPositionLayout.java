/*
 * Builds a settings screen entirely in code, with every size a fraction of the screen width. It
 * holds a title, a row of three orientation buttons, a subtitle, and a row with a colour preview
 * and four sliders for offset, size, alpha and height. Initial values come from shared preferences
 * and PrefsUtils. Taps and colour picks arrive through PositionOption, which calls
 * onOrientationSelected or sets notificationColor and calls saveNotificationColor. Both write a
 * preference and then start NotificationService with data id 10. The sliders report their changes
 * to this layout, which is their listener.
 */
package app.widget;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.AppUtils;
import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.screen.activity.CustomPositionActivity;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;

import androidx.core.content.res.ResourcesCompat;
import app.listener.SeekChangeListener;

public final class CustomPositionLayout extends LinearLayout implements SeekChangeListener, View.OnClickListener {

    /**
     * The context passed in, cast, so construction fails with ClassCastException for any other
     * kind of context.
     */
    public final CustomPositionActivity activity;
    public final SeekBarLayout alphaSeek;
    public final Context context;
    public final SeekBarLayout heightSeek;
    public int notificationColor;
    public final SeekBarLayout offsetSeek;
    /**
     * The button currently highlighted; onOrientationSelected clears its highlight before
     * replacing it.
     */
    public IconLabelButton selectedButton;
    public final SeekBarLayout sizeSeek;

    public CustomPositionLayout(final Context context) {
        super(context);

        this.setBackgroundColor(0x0);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.activity = (CustomPositionActivity) context;

        final int screenWidth = CoroutineScopes.getScreenWidth(context);
        // Each orientation button gets 22% of the screen width, e.g. 237 px on a 1080 px screen.
        final int buttonWidth = screenWidth * 22 / 100;

        final TextView title = new TextView(context);
        title.setText(context.getString(2131952211));
        PrefsUtils.setTextStyle(title, 2131099782);
        title.setTypeface(ResourcesCompat.getFont(context, 2131296261));

        // The text size is 3.3% of the screen width, e.g. 35.64 px on a 1080 px screen.
        final float titleSize = (float) screenWidth * 3.3F / 100.0F;
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // At 1080 px, sideMargin is 72, spacing 43 and smallSpacing 21, so the title gets margins
        // of 72 left, 129 top and 42 bottom.
        int sideMargin = screenWidth / 15;
        int spacing = screenWidth / 25;

        int smallSpacing = screenWidth / 50;

        layoutParams.setMargins(sideMargin, spacing * 3, 0, smallSpacing * 2);
        this.addView(title, layoutParams);

        // createRow already adds the row to this layout, so the row sits below the title and the
        // subtitle added next lands between the two rows.
        final LinearLayout rowLayout0 = createRow();
        // Replaces the background that createRow set.
        rowLayout0.setBackgroundResource(2131231017);

        rowLayout0.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout0.setGravity(Gravity.CENTER);

        final TextView subtitle = new TextView(context);
        subtitle.setText(2131951832);
        PrefsUtils.setTextStyle(subtitle, 2131099782);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        subtitle.setTypeface(ResourcesCompat.getFont(context, 2131296261));

        layoutParams.setMargins(sideMargin, smallSpacing, 0, smallSpacing / 2);
        this.addView(subtitle, layoutParams);

        // Defaults to 4, the right button's id, when nothing is stored.
        final int orientationViewId = context.getSharedPreferences("sharedpreferences", 0)
                .getInt("orientation_view", 4);

        final IconLabelButton leftButton = new IconLabelButton(context);
        leftButton.setId(3);
        leftButton.labelView.setText(2131951932);
        leftButton.iconView.setImageResource(2131231558);
        leftButton.setLayoutClick(new PositionOption(this, 0));
        leftButton.setHighlighted(orientationViewId == 3);

        rowLayout0.addView(leftButton, buttonWidth, -2);

        final IconLabelButton topButton = new IconLabelButton(context);
        topButton.setId(2);
        topButton.labelView.setText(2131951738);
        topButton.iconView.setImageResource(2131231557);
        topButton.setLayoutClick(new PositionOption(this, 1));
        topButton.setHighlighted(orientationViewId == 2);

        rowLayout0.addView(topButton, buttonWidth, -2);

        final IconLabelButton rightButton = new IconLabelButton(context);
        rightButton.setId(4);
        rightButton.labelView.setText(2131952145);
        rightButton.iconView.setImageResource(2131231560);
        rightButton.setLayoutClick(new PositionOption(this, 2));
        rightButton.setHighlighted(orientationViewId == 4);

        rowLayout0.addView(rightButton, buttonWidth, -2);
        // Ids 3 and 4 select left and right; any other stored id falls back to the top button,
        // although only id 2 highlights it.
        if (orientationViewId == 3) {
            this.selectedButton = leftButton;
        } else if (orientationViewId == 4) {
            this.selectedButton = rightButton;
        } else {
            this.selectedButton = topButton;
        }

        final LinearLayout rowLayout1 = createRow();
        rowLayout1.setBackgroundResource(2131231017);

        final int[] positions = PrefsUtils.getPositions(context);

        final ColorPreviewRow colorPreviewRow = new ColorPreviewRow(context);
        colorPreviewRow.setColorResult(new PositionOption(this, 3));

        rowLayout1.addView(colorPreviewRow, -1, 16 * screenWidth / 100);

        this.offsetSeek = new SeekBarLayout(context);
        this.offsetSeek.bindTitle(2131952356);
        this.offsetSeek.setOnSeekBarChange(this);

        rowLayout1.addView(this.offsetSeek, -1, -2);

        // Maps the stored offset in px onto a 0-100 scale that starts at spacing and spans 45% of
        // the width; at 1080 px a stored 286 gives (286 - 43) * 100 / 486 = 50.
        this.offsetSeek.setSeekBarProgress((positions[0] - spacing) * 100 / (45 * screenWidth / 100));

        this.sizeSeek = new SeekBarLayout(context);
        this.sizeSeek.bindTitle(2131951910);
        this.sizeSeek.setOnSeekBarChange(this);

        rowLayout1.addView(this.sizeSeek, -1, -2);

        int maxSize = PrefsUtils.getMaxSize(context);

        this.sizeSeek.setMaxProgress(maxSize);

        // Size maps from screenWidth/70 across 6% of the width, rounded up; at 1080 px a stored 47
        // gives ceil((47 - 15) * 100.0 / 64) = 50.
        this.sizeSeek.setSeekBarProgress((int) Math.ceil((positions[1] - screenWidth / 70) * 100.0 / (screenWidth * 6 / 100)));

        this.notificationColor = PrefsUtils.getPrefs(context).getInt("color_notification", Color.parseColor("#50000000"));

        this.alphaSeek = new SeekBarLayout(context);
        // Alpha 0-255 becomes 0-99: alpha 128 gives 128 * 100 / 256 = 50, and 255 gives 99.
        this.alphaSeek.setSeekBarProgress(
                Color.alpha(this.notificationColor) * 100 / 256
        );

        this.alphaSeek.bindTitle(2131951703);
        this.alphaSeek.setOnSeekBarChange(this);

        rowLayout1.addView(this.alphaSeek, -1, -2);

        this.heightSeek = new SeekBarLayout(context);

        this.heightSeek.bindTitle(2131952117);
        this.heightSeek.setOnSeekBarChange(this);
        // Height runs from 0 to the display height in px, starting at the stored position.
        this.heightSeek.setMaxProgress(context.getResources().getDisplayMetrics().heightPixels);
        this.heightSeek.setSeekBarProgress(PrefsUtils.getHeightPosition(context));
        rowLayout1.addView(this.heightSeek, -1, -2);
    }

    /**
     * Adds a vertical, full-width row to this layout and returns it for the caller to fill. The
     * margins come from the computed width: at 1080 px that is 43 px on each side, 0 on top and 36
     * px below, and all of them shrink with the halved width.
     */
    public final LinearLayout createRow() {
        final Context context = this.context;

        // On layouts flagged by this boolean resource the row spans half of the screen width.
        final int width = context.getResources().getBoolean(2131034119)
                ? context.getResources().getDisplayMetrics().widthPixels >> 1
                : context.getResources().getDisplayMetrics().widthPixels;

        final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        final LinearLayout rowLayout = new LinearLayout(this.getContext());

        rowLayout.setOrientation(LinearLayout.VERTICAL);
        rowLayout.setBackgroundResource(2131231051);

        final int i = 0 / 100;
        rowParams.setMargins(width / 25, i, width / 25, width / 30);

        this.addView(rowLayout, rowParams);

        return rowLayout;
    }

    /**
     * Both callers here pass 10 as the data id.
     */
    public final Intent createServiceIntent(final int valueId) {
        final Intent serviceIntent = new Intent(this.getContext(), NotificationService.class);
        serviceIntent.putExtra("data_id_notification", valueId);
        return serviceIntent;
    }

    /**
     * Moves the highlight to the tapped button, stores its id as orientation_view, starts the
     * service with data id 10, then logs a select event whose label depends on the id.
     */
    public final void onOrientationSelected(final IconLabelButton button) {
        this.selectedButton.setHighlighted(false);
        this.selectedButton = button;
        button.setHighlighted(true);

        final int buttonId = button.getId();
        final Context context = this.getContext();

        // apply updates the in-memory preferences at once, so the new value is already readable
        // when the service is started on the next line.
        PrefsUtils.getPrefs(context).edit()
                .putInt("orientation_view", buttonId)
                .apply();

        this.activity.startService(this.createServiceIntent(10));
        if (button.getId() == 1) {
            AppUtils.logAction(this.activity, "select", "btn_top", this.activity.getScreen());
        } else if (button.getId() == 4) {
            AppUtils.logAction(this.activity, "select", "btn_right", this.activity.getScreen());
        } else if (button.getId() == 2) {
            AppUtils.logAction(this.activity, "select", "btn_bottom", this.activity.getScreen());
        } else if (button.getId() == 3) {
            AppUtils.logAction(this.activity, "select", "btn_left", this.activity.getScreen());
        }

    }

    /**
     * Persists notificationColor, which the caller must set first, then starts the service with
     * data id 10.
     */
    public final void saveNotificationColor() {
        final Context context = this.getContext();

        PrefsUtils.getPrefs(context).edit()
                .putInt("color_notification", this.notificationColor)
                .apply();

        this.activity.startService(this.createServiceIntent(10));
    }

    @Override
    public final void onClick(final View view) {
    }

    /**
     * Hands the same scroll view to all four sliders.
     */
    public void setSv(final CustomScrollView scrollView) {
        this.alphaSeek.setSv(scrollView);
        this.offsetSeek.setSv(scrollView);
        this.sizeSeek.setSv(scrollView);
        this.heightSeek.setSv(scrollView);
    }
}
