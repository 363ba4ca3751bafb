/*
 * Builds six StatusRow entries and stacks them in one column whose width follows the screen. Each
 * entry has its own id, icon and label, plus a PanelActionRunnable carrying the row's action code.
 * A tap reaches that runnable through the row's click listener, and the runnable reads
 * connectCallback from this group, so taps only act after setConnectClickResult. hide and show
 * fade and scale the whole group over 250 ms. They set animating, which a runnable with code 0 or
 * 1 clears when the animation ends.
 */
package app.controlpanel;

import app.tasks.CoroutineScopes;

import callbacks.TileStateCallback;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.BackClickListener;

public final class TileGroup extends RelativeLayout {

    public static final int DEFAULT_FLAG = 0;

    public final StatusRow airplaneTile;
    public final StatusRow dataTile;
    public final StatusRow bluetoothTile;
    public final StatusRow syncTile;
    public final StatusRow wifiTile;
    public final StatusRow hotspotTile;
    public TileStateCallback connectCallback;
    public boolean visible;
    public boolean animating;
    public float speed;

    public final Context context;

    public TileGroup(Context context) {
        super(context);
        this.context = context;

        int screenWidth = CoroutineScopes.getScreenWidth(context);
        boolean isTablet = context.getResources().getBoolean(2131034119);
        this.setAlpha(1.0f);

        // Action codes 2 to 7 must match the branches in PanelActionRunnable. Ids 343 to 348 are
        // what the BELOW rules in layoutTiles refer to.
        airplaneTile = createTile(context, 343, 2131231173, 2131951647, new PanelActionRunnable(this, 2));
        dataTile = createTile(context, 344, 2131231212, 2131951839, new PanelActionRunnable(this, 3));
        bluetoothTile = createTile(context, 345, 2131231184, 2131951736, new PanelActionRunnable(this, 4));
        syncTile = createTile(context, 346, 2131231273, 2131952186, new PanelActionRunnable(this, 5));
        wifiTile = createTile(context, 347, 2131231284, 2131952357, new PanelActionRunnable(this, 6));
        hotspotTile = createTile(context, 348, 2131231222, 2131951912, new PanelActionRunnable(this, 7));

        layoutTiles();
    }

    /**
     * The icon and label are set only here; layoutTiles only positions the rows.
     */
    public static StatusRow createTile(Context context, int id, int iconRes, int labelRes, PanelActionRunnable action) {
        StatusRow tile = new StatusRow(context);
        tile.setId(id);
        tile.indicator.setImageResource(iconRes);
        tile.titleView.setText(labelRes);
        // The whole row is the click target, with the row's runnable wrapped in its listener.
        tile.setOnClickListener(new BackClickListener(action, 3));
        return tile;
    }


    /**
     * Removing all children first lets this run again, since adding a row that still has a parent
     * would throw.
     */
    public final void layoutTiles() {
        // Step 1: Remove all existing views
        this.removeAllViews();

        int screenWidth = CoroutineScopes.getScreenWidth(context);
        boolean isTablet = context.getResources().getBoolean(2131034119);
        // Half the screen width is used when the boolean resource is true.
        int adjustedWidth = isTablet ? screenWidth / 2 : screenWidth;

        // For a 1080 px phone: 27 px side padding and no vertical padding (the six rows fill a 16:9
        // screen). Each later tile sits 18 px below the previous tile's 27 px bottom margin.
        int horizontalPadding = adjustedWidth / 20;
        int halfPadding = horizontalPadding / 2;
        this.setPadding(halfPadding, 0, halfPadding, 0);

        // Stack the tiles in one column
        LayoutParams layout1 = new LayoutParams(adjustedWidth, LayoutParams.WRAP_CONTENT);
        // The first row has no anchor, so it sits at the top with half padding above and below it.
        layout1.setMargins(0, halfPadding, 0, halfPadding);
        this.addView(airplaneTile, layout1);

        LayoutParams layout2 = new LayoutParams(adjustedWidth, LayoutParams.WRAP_CONTENT);
        // Display order differs from construction order: airplane, Wi-Fi, data, Bluetooth,
        // hotspot, sync. Each row is anchored BELOW the one before it by id.
        layout2.addRule(BELOW, airplaneTile.getId());
        layout2.setMargins(0, horizontalPadding / 3, 0, halfPadding);
        this.addView(wifiTile, layout2);

        LayoutParams layout3 = new LayoutParams(adjustedWidth, LayoutParams.WRAP_CONTENT);
        layout3.addRule(BELOW, wifiTile.getId());
        layout3.setMargins(0, horizontalPadding / 3, 0, halfPadding);
        this.addView(dataTile, layout3);

        LayoutParams layout4 = new LayoutParams(adjustedWidth, LayoutParams.WRAP_CONTENT);
        layout4.addRule(BELOW, dataTile.getId());
        layout4.setMargins(0, horizontalPadding / 3, 0, halfPadding);
        this.addView(bluetoothTile, layout4);

        LayoutParams layout5 = new LayoutParams(adjustedWidth, LayoutParams.WRAP_CONTENT);
        layout5.addRule(BELOW, bluetoothTile.getId());
        layout5.setMargins(0, horizontalPadding / 3, 0, halfPadding);
        this.addView(hotspotTile, layout5);

        LayoutParams layout6 = new LayoutParams(adjustedWidth, LayoutParams.WRAP_CONTENT);
        layout6.addRule(BELOW, hotspotTile.getId());
        layout6.setMargins(0, horizontalPadding / 3, 0, halfPadding);
        this.addView(syncTile, layout6);

    }

    /**
     * The group shrinks to 80% and fades out. visible turns false at once, while animating stays
     * true until the end runnable clears it.
     */
    public final void hide() {
        visible = false;
        animating = true;
        (this.animate()
                .alpha(0.0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(250L)
                .withEndAction(new PanelActionRunnable(this, 0))
        ).start();
    }

    public final void show() {
        visible = true;
        // The pivot goes to the center so scaling starts from the middle. Alpha is not reset here,
        // so after hide the group fades in from 0.
        this.setPivotX((float) this.getWidth() / 2.0F);
        this.setPivotY((float) this.getHeight() / 2.0F);
        this.setScaleX(0.8f);
        this.setScaleY(0.8f);

        animating = true;
        (this.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(250L)
                .withEndAction(new PanelActionRunnable(this, 1))).start();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pivot is set again after each measure, so a size change keeps the scale animations
        // centered.
        this.setPivotX((float) this.getMeasuredWidth() / 2.0F);
        this.setPivotY((float) this.getMeasuredHeight() / 2.0F);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** The airplane and hotspot rows, as the connectivity receiver names them. */
    public StatusRow getAirplaneButton() {
        return airplaneTile;
    }

    public StatusRow getHotspotButton() {
        return hotspotTile;
    }

    public void setConnectClickResult(TileStateCallback callback) {
        connectCallback = callback;
    }
}
