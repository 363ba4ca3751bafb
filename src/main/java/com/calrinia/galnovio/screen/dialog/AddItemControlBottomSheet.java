/*
 * Shows a bottom-anchored searchable sheet whose items sit in a paged ViewPager2 with a dot
 * indicator. onCreateView builds the SheetBinding. onViewCreated wires the pager adapter, the page
 * callback, the indicator listener, the search watcher and two lifecycle-scoped coroutines.
 * onStart sizes the window and derives the adapter's column width and the pager height from the
 * dialog width, and onDestroy detaches the watcher and the page callback. The binding, the lazily
 * created view model and adapter, and the stored watcher are the shared state, so onCreateView and
 * onViewCreated must have run before onStart or onDestroy read them.
 */
package com.calrinia.galnovio.screen.dialog;

import app.dialog.callbacks.AddItemSheetLoader;
import app.dialog.callbacks.AddItemSheetObserver;
import app.dialog.callbacks.FocusChangeHandler;
import app.dialog.callbacks.ItemControlNoOpLambda;
import app.dialog.callbacks.SheetLambda;

import app.theme.AddControlViewModel;

import pager.PageChangeCallback;

import kotlin.jvm.functions.Function1;

import app.util.DeviceActions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.norravo.common.viewlib.ExtendedEditText;
import com.norravo.common.viewlib.TextViewCustomFont;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.pageindicators.PageIndicatorDots;

import controls.ControlPageAdapter;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import ui.SearchTextWatcher;
import ui.SheetBinding;

import kotlin.Lazy;

import callbacks.NightShiftCallback;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AddItemControlBottomSheet extends DialogFragment {
    public static final int INITIAL_INDEX = 0;

    /**
     * Set in onCreateView; every other callback checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public SheetBinding binding;
    /**
     * Built on the first getViewModel call and then cached for the fragment's life.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new SheetLambda(this, 1));
    /**
     * Kept so onDestroy can remove the exact watcher instance that onViewCreated added.
     */
    public SearchTextWatcher listener;
    /**
     * Created on first getValue and shared by onViewCreated, which sets it as the pager adapter,
     * and onStart, which gives it a new column width.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new SheetLambda(this, 0));

    /**
     * Starts as the shared ItemControlNoOpLambda instance rather than null.
     */
    public Function1 onItemAdded = ItemControlNoOpLambda.INSTANCE;

    /**
     * A single final instance, so the object unregistered in onDestroy is the same one registered
     * in onViewCreated.
     */
    public final PageChangeCallback pageChangeCallback = new PageChangeCallback(this, 1);

    public AddControlViewModel getViewModel() {
        return (AddControlViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        View rootView = getLayoutInflater().inflate(R.layout.sheet_add_item_control, null, false);
        // i always holds the ID currently being looked up, so the exception below names the first
        // view not found; a layout without titleText, for example, fails with that ID's resource
        // name.
        int i = R.id.edtSearch;
        ExtendedEditText searchEdit = (ExtendedEditText) DeviceActions.findChildViewById(R.id.edtSearch, rootView);
        if (searchEdit != null) {
            i = R.id.titleText;
            TextViewCustomFont titleText = (TextViewCustomFont) DeviceActions.findChildViewById(R.id.titleText, rootView);
            if (titleText != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) DeviceActions.findChildViewById(R.id.progressBar, rootView);
                if (progressBar != null) {
                    i = R.id.viewPagerIndicator;
                    PageIndicatorDots pageIndicatorDots = (PageIndicatorDots) DeviceActions.findChildViewById(R.id.viewPagerIndicator, rootView);
                    if (pageIndicatorDots != null) {
                        i = R.id.viewPagerItem;
                        ViewPager2 viewPager = (ViewPager2) DeviceActions.findChildViewById(R.id.viewPagerItem, rootView);
                        if (viewPager != null) {
                            FrameLayout root = (FrameLayout) rootView;
                            binding = new SheetBinding(root, searchEdit, titleText, progressBar, pageIndicatorDots, viewPager, 3);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onViewCreated ran; if it never did, the check on the listener below throws with
        // "textWatcher".
        SheetBinding sheetBinding = binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView searchEdit = (ExtendedEditText) sheetBinding.firstChild;
        SearchTextWatcher watcher = listener;
        if (watcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textWatcher");
            throw null;
        }
        searchEdit.removeTextChangedListener(watcher);
        SheetBinding sheetBinding2 = binding;
        if (sheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager = (ViewPager2) sheetBinding2.fifthChild;
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            params.copyFrom(window2 != null ? window2.getAttributes() : null);

            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            int percent = getResources().getInteger(R.integer.percent_size_w_sheet);
            // Integer arithmetic truncates: a 1080 px screen at 90 percent gives 972 px, and a
            // 1079 px screen gives 971 px.
            int dialogWidth = (screenWidth * percent) / 100;
            params.width = dialogWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;

            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(params);
            }

            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // Anchors the sheet to the bottom edge of the screen.
                window4.setGravity(Gravity.BOTTOM);
            }

            ControlPageAdapter adapter = (ControlPageAdapter) adapterLazy.getValue();
            // Each page is as wide as the dialog minus padding on both sides, e.g. 972 − 2 × 24 =
            // 924 px; notifyDataSetChanged makes pages that are already bound pick up the new
            // width.
            adapter.columnWidth = dialogWidth - 2 * adapter.context.getResources().getDimensionPixelSize(R.dimen.sheet_padding);
            adapter.notifyDataSetChanged();

            SheetBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager2 pager = (ViewPager2) binding.fifthChild;

            // The pager is three quarters as tall as the dialog is wide.
            int viewPagerHeight = (dialogWidth / 4) * 3;
            // With the 972 px example the height is 243 × 3 = 729 px; because the division comes
            // first, 970 px gives 726 px rather than 727. The height is written into the existing
            // params and skipped when the pager has none.
            ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = viewPagerHeight;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        SheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 pager = (ViewPager2) binding.fifthChild;
        // The adapter is attached before the page callback is registered, so the callback sees
        // pages that exist.
        pager.setAdapter((ControlPageAdapter) adapterLazy.getValue());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 pager2 = (ViewPager2) binding.fifthChild;
        pager2.registerOnPageChangeCallback(pageChangeCallback);

        // The dots are forced visible and redrawn at once, then given a NightShiftCallback
        // listener.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PageIndicatorDots) binding.fourthChild).showAlways = true;
        ((PageIndicatorDots) binding.fourthChild).invalidate();

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PageIndicatorDots) binding.fourthChild).setListener(new NightShiftCallback(this, 11));

        // Runs in the fragment's lifecycleScope, so it is cancelled when the lifecycle is
        // destroyed; it proceeds alongside the rest of this method instead of blocking it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddItemSheetLoader(this, null));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView searchEdit = (ExtendedEditText) binding.firstChild;
        Intrinsics.checkNotNullExpressionValue(searchEdit, "edtSearch");

        // The watcher is added before the stored query is written back, so restoring the text
        // below also reaches the watcher.
        SearchTextWatcher textWatcher = new SearchTextWatcher(this, 2);
        searchEdit.addTextChangedListener(textWatcher);
        listener = textWatcher;

        // Copies the view model's current query back into the search field.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedEditText) binding.firstChild).setText((CharSequence) getViewModel().query.getValue());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedEditText) binding.firstChild).setOnFocusChangeListener(new FocusChangeHandler(this, 0));

        // A second lifecycle-scoped coroutine, started only after the search field is fully wired.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddItemSheetObserver(this, null));
    }
}
