/*
 * Shows one theme passed in by the list and drives its single action button from ThemeViewModel's
 * state. onCreate reads the parcelled ThemeEntity, loads its picture, seeds themeState from the
 * entity's flags, and wires the back arrow and action button through ThemeBackgroundClickAction.
 * It then relabels the button for every value the status flow emits. updateControl launches
 * ThemeBackgroundApplyCoroutine and SendDataCoroutine on the lifecycle scope. sendDataService
 * wakes NotificationService with command 23, for which the service applies the theme's colours and
 * reloads the background.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.theme.ItemStatus;
import app.theme.ThemeViewModel;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.database.entities.ThemeEntity;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

/**
 * One theme (extra "data_theme" → "data_theme_entity"): its picture and one button that downloads
 * it, then applies it (its colours for the panel, the only active theme).
 */
public final class ThemeBackgroundActivity extends BasesActivity {
    /**
     * Null when the intent carries no data_theme bundle; the picture and initial state are then
     * left unset.
     */
    public ThemeEntity itemTheme;
    private TextView actionView;

    /**
     * ViewModelProvider keyed on this activity returns the same ThemeViewModel instance on every
     * call, so every caller sees the same state.
     */
    public ThemeViewModel getThemeViewModel() {
        return new ViewModelProvider(this).get(ThemeViewModel.class);
    }

    @Override
    public String getScreen() {
        return "theme_background_scr";
    }

    /** Back closes the screen, as its back arrow does. */
    @Override
    public void onHandleOnBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_background);
        Bundle bundle = getIntent().getBundleExtra("data_theme");
        // The entity sits inside a nested bundle under data_theme rather than directly in the
        // intent's extras.
        this.itemTheme = bundle != null ? (ThemeEntity) bundle.getParcelable("data_theme_entity") : null;
        this.actionView = findViewById(R.id.tv_theme_action);
        ThemeViewModel viewModel = getThemeViewModel();
        if (this.itemTheme != null) {
            PrefsUtils.loadImage((ImageView) findViewById(R.id.image_background), this.itemTheme.themeUrl);
            // Active wins over downloaded, so an entity with both flags starts as ACTIVATED; an
            // entity with neither flag starts as DEFAULT.
            viewModel.themeState.setValue(this.itemTheme.isActive ? ItemStatus.ACTIVATED
                    : this.itemTheme.isDownload ? ItemStatus.DOWNLOADED : ItemStatus.DEFAULT);
        }
        // Both bindings use the same action class, and the second argument tells them apart: 0 for
        // the back arrow, 1 for the action button.
        PrefsUtils.setClickListener(findViewById(R.id.back_screen), new ThemeBackgroundClickAction(this, 0));
        PrefsUtils.setClickListener(this.actionView, new ThemeBackgroundClickAction(this, 1));
        // Collection runs on the lifecycle scope, so it ends when the activity is destroyed; each
        // emitted state passes through showState.
        FlowKt.launchIn(FlowKt.onEach(viewModel.status, (state, continuation) -> {
            showState((ItemStatus) state);
            return Unit.INSTANCE;
        }), LifecycleOwnerKt.getLifecycleScope(this));
    }

    private void showState(ItemStatus state) {
        // Any state other than the three named ones, DEFAULT included, shows the download label.
        switch (state) {
            case LOADING:
                this.actionView.setText(R.string.theme_downloading);
                break;
            case DOWNLOADED:
                this.actionView.setText(R.string.theme_apply);
                break;
            case ACTIVATED:
                this.actionView.setText(R.string.theme_applied);
                break;
            default:
                this.actionView.setText(R.string.theme_download);
                break;
        }
    }

    /** The theme's colours are stored: make it the active theme and tell the panel. */
    public void updateControl() {
        // The two coroutines start independently, so neither waits for the other, and both are
        // cancelled if the screen is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeBackgroundApplyCoroutine(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendDataCoroutine(this, null));
    }

    /** Asks the control-center service to redraw the panel (background and theme colours). */
    public void sendDataService() {
        Intent intent = new Intent(this, NotificationService.class);
        // Command 23 makes the service apply the theme's colours to the panel and then reload the
        // background.
        intent.putExtra("data_id_notification", 23);
        startService(intent);
    }
}
