/*
 * Click handler for the theme background screen. Id 0 logs and closes the screen. Any other id
 * acts on the view model's current status: it starts a theme download, saves the theme's colours
 * and refreshes the controls, or marks the theme activated. invoke casts its argument to View and
 * returns Unit.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.SharedPreferences;
import android.view.View;

import app.theme.DownloadState;
import app.theme.ThemeApplyAction;
import app.theme.ItemStatus;
import app.theme.ThemeViewModel;

import com.calrinia.galnovio.database.entities.ThemeEntity;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeBackgroundClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final ThemeBackgroundActivity activity;

    public ThemeBackgroundClickAction(ThemeBackgroundActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void handleClick(View view) {
        // Holds actionId here and is reused below for the status ordinal.
        int state = this.actionId;
        ThemeBackgroundActivity activity = this.activity;
        switch (state) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_back", activity.getScreen());
                // Finishes without showing an ad, unlike the back buttons on the background
                // screens.
                activity.finish();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // 0 and 2 start a download, 4 applies the theme colours, 5 marks the theme as activated
                state = ((ItemStatus)activity.getThemeViewModel().status.getValue()).ordinal();
                // Branches on the ordinal of the current UI state, so reordering ItemStatus
                // constants changes which action runs. States other than 0, 2, 4 and 5 do nothing.
                if (state != 0 && state != 2) {
                    if (state != 4) {
                        if (state == 5) {
                            ThemeViewModel viewModel = activity.getThemeViewModel();
                            ItemStatus activated = ItemStatus.ACTIVATED;
                            viewModel.getClass();
                            // Only themeState changes here; the prefs and the download state are
                            // left as they are.
                            viewModel.themeState.setValue(activated);
                        }
                    } else {
                        ThemeEntity theme = activity.itemTheme;
                        if (theme != null) {
                            // Colour and icon colour are written in two separate edits, each
                            // applied asynchronously. A null value from the entity removes the
                            // stored key instead of writing it.
                            SharedPreferences.Editor editor = com.bumptech.glide.AppUtils.getPrefs(activity).edit().putString("key_theme_color", theme.color);
                            editor.apply();
                            editor = com.bumptech.glide.AppUtils.getPrefs(activity).edit().putString("key_theme_color_icon", theme.colorIcon);
                            editor.apply();
                        }

                        // Runs even when itemTheme is null and no colour was saved.
                        activity.updateControl();
                    }
                } else {
                    // Without a theme entity, a download tap does nothing and both states stay
                    // unchanged.
                    ThemeEntity theme = activity.itemTheme;
                    if (theme != null) {
                        ThemeViewModel viewModel = activity.getThemeViewModel();
                        viewModel.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
                        // Both states are set on the calling thread before the download coroutine
                        // is launched, so observers see loading and downloading before
                        // ThemeApplyAction does any work.
                        ItemStatus loading = ItemStatus.LOADING;
                        viewModel.themeState.setValue(loading);
                        DownloadState downloading = DownloadState.DOWNLOADING;
                        viewModel.downloadState.setValue(downloading);
                        // Runs in the view model's scope, so it survives configuration changes but
                        // is cancelled when the view model is cleared.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeApplyAction(activity, theme, viewModel, null));
                    }
                }
        }

    }

    @Override
    public Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch(this.actionId) {
            case 0:
                this.handleClick((View)value);
                return unit;
            default:
                this.handleClick((View)value);
                return unit;
        }
    }
}
