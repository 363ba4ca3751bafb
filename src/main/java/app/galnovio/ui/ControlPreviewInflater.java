/*
 * Builds and restyles the preview grid of controls: rows holds the slot views and controlItems the
 * controls. addControl can insert a control into the list, builds a tile view for its type and
 * puts it, with a corner remove button, into slot n. ControlItemClickListener calls back into
 * addControl and setEditMode to shift tiles and move the add slot after a removal. cellSize and
 * itemSize are read when tiles are built, and rows starts empty, so slots must be added before any
 * tile can be placed.
 */
package app.galnovio.ui;

import kotlin.collections.CollectionsKt;

import app.datastore.NightShiftUpdater;

import app.controlpanel.ConnectivityTilePanel;

import music.MusicPanelView;

import kotlin.jvm.functions.Function2;

import app.widget2.ControlItemView;
import app.widget2.ControlResultView;
import app.widget2.ExpandableView;
import app.widget2.GoneView;
import app.widget2.GradientTileA;
import app.widget2.GradientTileB;
import app.widget2.RotationLockTile;
import app.widget2.ScreenTimeoutItemView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import widget.progress.VolumeSlider;

public final class ControlPreviewInflater {
    public final Function2 callback;
    public int cellSize;
    public final ArrayList controlItems;
    public final FrameLayout container;
    public final Context context;
    public boolean editMode;
    public final ArrayList rows;
    public final boolean dragEnabled;
    public final Function1 orderListener;
    public final int scrimColor;
    public ConnectivityTilePanel toggleHelper;
    public int itemSize;
    public final TooltipRunnable dragListener;
    public VolumeSlider primaryPanel;
    public VolumeSlider secondaryPanel;
    public MusicPanelView styleHelper;
    public ExpandableView tileBinder;
    public RotationLockTile itemFactory;
    public GoneView layoutHelper;
    public ScreenTimeoutItemView sizeCalculator;

    public ControlPreviewInflater(
            final Context context,
            final FrameLayout container,
            final ArrayList controlItems,
            final Function2 callback,
            final Function1 orderListener,
            final boolean dragEnabled) {
        this.context = context;
        this.container = container;
        this.controlItems = controlItems;
        this.callback = callback;
        this.orderListener = orderListener;
        this.dragEnabled = dragEnabled;
        this.scrimColor = Color.parseColor("#99000000");
        this.rows = new ArrayList<>();
        // One drag listener is shared by every tile built while dragEnabled is set.
        this.dragListener = new TooltipRunnable(this);
        this.controls = this.items = controlItems;
        this.slots = this.cells = this.rows;
        this.previewFrame = container;
        this.onControlsChanged = orderListener;
        this.themeColor = this.scrimColor;
    }

    // The callers' names for the same list, slots, frame, listener and colour.
    public final ArrayList controls;
    public final ArrayList items;
    public final ArrayList slots;
    public final ArrayList cells;
    public final FrameLayout previewFrame;
    public final Function1 onControlsChanged;
    public final int themeColor;
    // The preview's fixed tiles under the names DispatchRunnable kind 28 gives them.
    public GoneView viewSetting;
    public ConnectivityTilePanel connectView;
    public MusicPanelView musicView;
    public RotationLockTile lockView;
    public ExpandableView silentView;
    public VolumeSlider brightView;
    public VolumeSlider volumeView;
    public ScreenTimeoutItemView timeScreenView;

    public final void setEnabled(final boolean enabled) {
        setEditMode(enabled);
    }

    public final void addItem(final ItemControl itemControl, final int n, final boolean b) {
        addControl(itemControl, n, b);
    }

    /**
     * With b true the control is first inserted into controlItems at index n, which ArrayList
     * rejects with an exception when n is larger than the list size; with b false only slot n is
     * redrawn, as in the removal shift. The list is capped at 12: a thirteenth insert shows a
     * toast and returns before anything is built or changed.
     */
    public final void addControl(final ItemControl itemControl, final int n, final boolean b) {
        if (b) {
            final ArrayList<ItemControl> controlItems = this.controlItems;
            if (controlItems.size() >= 12) {
                final Context context = this.context;
                Toast.makeText(context, (CharSequence) context.getString(2131952359, new Object[] { "12" }), 0).show();
                return;
            }
            controlItems.add(n, itemControl);
        }
        final Context context2 = this.context;
        final int itemType = itemControl.type;
        final int scrimColor = this.scrimColor;
        ControlItemView controlItemView2;
        // The tile class depends on the type: 1 gives GradientTileB, 7 GradientTileA, 5
        // ControlResultView, and any other type a plain ControlItemView, each built with itemSize
        // and scrimColor.
        if (itemType != 1) {
            if (itemType != 7) {
                if (itemType != 5) {
                    controlItemView2 = new ControlItemView(context2, this.itemSize, scrimColor);
                }
                else {
                    controlItemView2 = (ControlItemView)new ControlResultView(context2, this.itemSize, scrimColor);
                }
            }
            else {
                controlItemView2 = (ControlItemView)new GradientTileA(context2, this.itemSize, scrimColor);
            }
        }
        else {
            controlItemView2 = (ControlItemView)new GradientTileB(context2, this.itemSize, scrimColor);
        }
        // A long press starts a drag of the tile, and drops reach the shared dragListener.
        if (this.dragEnabled) {
            controlItemView2.setOnLongClickListener((View.OnLongClickListener)new DragStartListener(controlItemView2));
            controlItemView2.setOnDragListener((View.OnDragListener)this.dragListener);
        }
        controlItemView2.setAlpha(1.0f);
        // The view id follows the slot, so a tile redrawn one slot earlier also gets an id one
        // lower.
        controlItemView2.setId(n + 1007);
        controlItemView2.setItemControl(itemControl);
        // When slot n doesn't exist the tile is built but never attached, though with b true the
        // control stays inserted in the list.
        final ViewGroup group = (ViewGroup)CollectionsKt.getOrNull(this.rows, n);
        if (group != null) {
            // Clearing first keeps the slot to two children: the tile at index 0 and the remove
            // button at index 1, the order in which setEditMode reads them.
            group.removeAllViews();
            PrefsUtils.setClickAction(controlItemView2, new ControlItemClickListener(this, itemControl, n, 0));
            group.addView((View)controlItemView2);
            // The remove button is a square 35% of a cell wide; a cellSize of 200 gives 70 px.
            final int n2 = (int)(this.cellSize * 0.35f);
            final ImageView imageView = new ImageView(context2);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n2, n2);
            layoutParams.gravity = 8388661;
            imageView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            imageView.setImageResource(2131231202);
            PrefsUtils.setClickAction(imageView, new ControlItemClickListener(this, itemControl, n, 1));
            int visibility;
            // The button starts visible only when edit mode is already on; setEditMode updates it
            // later.
            if (this.editMode) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = 8;
            }
            imageView.setVisibility(visibility);
            group.addView((View)imageView);
        }
    }

    /**
     * In edit mode each filled slot's tile gets the dimension resource as all four margins;
     * outside edit mode the margins go back to 0.
     */
    public final void setEditMode(final boolean editMode) {
        this.editMode = editMode;
        int dimensionPixelSize;
        if (editMode) {
            dimensionPixelSize = this.context.getResources().getDimensionPixelSize(2131165418);
        }
        else {
            dimensionPixelSize = 0;
        }
        // The first empty slot gets the "add" background, the slots after it a plain one.
        int i = 0;
        boolean b = false;
        // Example in edit mode with slots [A, B, empty, empty]: slots 0 and 1 get the filled
        // background, slot 2 the add background and click action, and slot 3 the plain one. Later
        // slots stay plain even if they hold a tile.
        for (final ViewGroup viewGroup : (ArrayList<ViewGroup>) this.rows) {
            if (editMode) {
                // i and b both flip on the first empty slot, so at most one slot per pass becomes
                // the add slot; if no slot is empty, none does.
                if (!b && viewGroup.getChildCount() == 0 && i == 0) {
                    viewGroup.setBackgroundResource(2131231116);
                    PrefsUtils.setClickAction(viewGroup, new NightShiftUpdater(this, 6));
                    i = 1;
                    b = true;
                }
                else if (i != 0) {
                    viewGroup.setBackgroundResource(2131231029);
                    // Clearing the slot's own listener leaves the tile's click action on its child
                    // in place.
                    viewGroup.setOnClickListener((View.OnClickListener)null);
                }
                else {
                    viewGroup.setBackgroundResource(2131231117);
                    viewGroup.setOnClickListener((View.OnClickListener)null);
                }
            }
            else {
                // Outside edit mode every slot loses its background and click listener.
                viewGroup.setBackground((Drawable)null);
                viewGroup.setOnClickListener((View.OnClickListener)null);
            }
            // Only slots holding a tile and its remove button are touched; a slot with fewer
            // children keeps its margins and views as they are.
            if (viewGroup.getChildCount() >= 2) {
                final View child = viewGroup.getChildAt(1);
                if (child != null) {
                    int visibility;
                    if (editMode) {
                        visibility = View.VISIBLE;
                    }
                    else {
                        visibility = 8;
                    }
                    child.setVisibility(visibility);
                }
                final View child2 = viewGroup.getChildAt(0);
                if (child2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)child2.getLayoutParams();
                    if (dimensionPixelSize != -1) {
                        marginLayoutParams.leftMargin = dimensionPixelSize;
                    }
                    if (dimensionPixelSize != -1) {
                        marginLayoutParams.topMargin = dimensionPixelSize;
                    }
                    if (dimensionPixelSize != -1) {
                        marginLayoutParams.rightMargin = dimensionPixelSize;
                    }
                    if (dimensionPixelSize != -1) {
                        marginLayoutParams.bottomMargin = dimensionPixelSize;
                    }
                }
            }
        }
    }
}
