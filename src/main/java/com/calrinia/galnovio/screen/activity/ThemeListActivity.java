/*
 * Lists themes in a RecyclerView and keeps the list and a progress view in step with
 * ThemeViewModel. onCreate builds the ListBinding by hand from the inflated layout. It attaches a
 * ThemeAdapter with a click action and a data observer. It then collects the view model's themes
 * and loading flows on the lifecycle scope through ThemeListUpdateCoroutine and
 * ThemeListProgressCoroutine.
 */
package com.calrinia.galnovio.screen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeAdapter;
import app.binding.ListBinding;
import app.theme.ThemeViewModel;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.util.PrefsUtils;

import kotlinx.coroutines.flow.FlowKt;

/**
 * The themes of the content API, as stored in theme_table; a tap opens one
 * (ThemeBackgroundActivity). Reached by its intent.
 */
public final class ThemeListActivity extends BasesActivity {
    /**
     * Assembled in onCreate from views found by id; its arrow field is the back button.
     */
    public ListBinding binding;
    public LinearLayoutManager mLayoutManager;
    public ThemeAdapter themeAdapter;

    public ThemeViewModel getThemeViewModel() {
        return new ViewModelProvider(this).get(ThemeViewModel.class);
    }

    @Override
    public String getScreen() {
        return "theme_list_scr";
    }

    /** Back closes the screen, as its back arrow does. */
    @Override
    public void onHandleOnBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be passed whole to setContentView once the
        // binding is assembled.
        View root = getLayoutInflater().inflate(R.layout.activity_theme_list, null, false);
        RecyclerView recycler = root.findViewById(R.id.rcv_theme);
        this.binding = new ListBinding((ConstraintLayout) root, (AppCompatImageView) root.findViewById(R.id.back_screen), recycler,
                (LinearLayout) root.findViewById(R.id.view_progress));
        setContentView(root);
        this.themeAdapter = new ThemeAdapter(new ThemeListClickAction(this, 0));
        // The observer is registered before the adapter is attached and before any flow is
        // collected, so it sees the first data delivered.
        this.themeAdapter.registerAdapterDataObserver(new ThemeListScrollObserver(this));
        this.mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(this.mLayoutManager);
        recycler.setAdapter(this.themeAdapter);
        // The same action class serves the item taps with 0 and the back arrow with 1.
        PrefsUtils.setClickListener(this.binding.arrow, new ThemeListClickAction(this, 1));
        ThemeViewModel viewModel = getThemeViewModel();
        // Both collections are tied to the lifecycle scope and stop when the activity is
        // destroyed; the theme list and the loading flag update independently.
        FlowKt.launchIn(FlowKt.onEach(viewModel.getThemes(), new ThemeListUpdateCoroutine(this, null)), LifecycleOwnerKt.getLifecycleScope(this));
        FlowKt.launchIn(FlowKt.onEach(viewModel.getIsLoading(), new ThemeListProgressCoroutine(this, null)), LifecycleOwnerKt.getLifecycleScope(this));
    }
}
