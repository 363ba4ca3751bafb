/*
 * Base screen for picking the app language at start-up. onCreate inflates the page and binds every
 * required view, fills a LanguageAdapter with a fixed list of eleven languages, and preselects the
 * entry matching the current language. The remote config value "start_language_ads_type" then
 * chooses the bottom area: a banner for 3, a native ad for 2, and for any other value only the top
 * done button. applySelectedLanguage saves the chosen item to preferences and then calls the
 * subclass hook onLanguageChanged. onDestroy reads the same config key to release whichever ad it
 * names.
 */
package com.lanrivio.base.startpage.language;

import app.tasks.StartPageBinding;

import languages.LanguageAdapter;
import languages.LanguageClickListener;
import languages.LanguageSelectCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.bumptech.glide.AppUtils;
import com.google.android.material.card.MaterialCardView;

// Imports of the EdgeToEdge copy below (androidx.activity internals, not app code): not compiled.
/*
import edgetoedge.UiModeCheck;
import edgetoedge.StyleOption;
import edgetoedge.ViewActionHolder;
import edgetoedge.LegacyWindowStyle;
import edgetoedge.Api26WindowStyle;
import edgetoedge.Api28WindowStyle;
import edgetoedge.Api29WindowStyle;
import edgetoedge.Api30WindowStyle;
import windowstyle.WindowStyleController;
*/

import app.layout.NativeAdConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.widget.EmptyClickListener;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.util.DeviceActions;
import kotlin.collections.CollectionsKt;

public abstract class BaseLanguageActivity extends AppCompatActivity {
    public static final int UNSET_VALUE = 0;
    /**
     * Created in onCreate. Every read goes through a null check that throws
     * UninitializedPropertyAccessException, so reading it before onCreate fails loudly instead of
     * returning null.
     */
    public LanguageAdapter adapter;
    /**
     * Assigned in onCreate once every required view has been found. Read it through getBinding,
     * which rejects the unset state.
     */
    public StartPageBinding binding;

    /**
     * Called by applySelectedLanguage only after the choice has been written to preferences, so an
     * implementation can already read the new value.
     */
    public abstract void onLanguageChanged();

    public void onBeforeLanguageSetup() {
    }

    /**
     * Subclasses can return a non-empty tag, which is passed to the banner loader on the type 3
     * path. The default empty string makes that call pass "".
     */
    public String getAdTag() {
        return "";
    }

    public void onHandleOnBackPressed() {
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has stored the binding. Any view
     * access in this class made before that point fails here.
     */
    public final StartPageBinding getBinding() {
        StartPageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the content exists, and again after setContentView, as
        // the comment further down explains.
        AppUtils.enableEdgeToEdge(this);
        // Together with LAYOUT_FULLSCREEN, these flags let the content lay out behind the system
        // bars, while the bar colours set next stay visible under it.
        int fullScreenFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(fullScreenFlags);
        getWindow().setStatusBarColor(Color.parseColor("#E9E9E9"));
        getWindow().setNavigationBarColor(Color.parseColor("#E9E9E9"));
        int sdkInt = Build.VERSION.SDK_INT;
        // Display cutout control exists only from API 28. The value 1 is the short-edges mode,
        // which lets the layout extend into the cutout on the short edges.
        if (sdkInt >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }
        // Inflated with no parent and not attached. The view is attached later through
        // setContentView, once all required children have been found.
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // Every child view is required; the first one missing is reported by its resource name.
        StartPageBinding inflatedBinding = null;
        // missingId is set to each id just before that id is looked up. When a lookup returns
        // null, the nesting stops and missingId still holds that id. For example, if the icon view
        // is absent, the adContainer lookup has already passed and missingId is 2131362005 when
        // the error is raised.
        int missingId = 2131361880;
        FrameLayout adContainerView = (FrameLayout) DeviceActions.findViewByIdRecursive(2131361880, view);
        if (adContainerView != null) {
            missingId = 2131362005;
            AppCompatImageView iconView = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362005, view);
            if (iconView != null) {
                missingId = 2131362041;
                TextView bottomButtonView = (TextView) DeviceActions.findViewByIdRecursive(2131362041, view);
                if (bottomButtonView != null) {
                    missingId = 2131362061;
                    MaterialCardView cardView = (MaterialCardView) DeviceActions.findViewByIdRecursive(2131362061, view);
                    if (cardView != null) {
                        missingId = 2131362177;
                        TextView doneButtonView = (TextView) DeviceActions.findViewByIdRecursive(2131362177, view);
                        if (doneButtonView != null) {
                            missingId = 2131362384;
                            TextView titleView = (TextView) DeviceActions.findViewByIdRecursive(2131362384, view);
                            if (titleView != null) {
                                missingId = 2131362391;
                                RecyclerView languageListView = (RecyclerView) DeviceActions.findViewByIdRecursive(2131362391, view);
                                if (languageListView != null) {
                                    missingId = 2131362427;
                                    FrameLayout loadingOverlay = (FrameLayout) DeviceActions.findViewByIdRecursive(2131362427, view);
                                    if (loadingOverlay != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one. The final argument 1 is stored
                                        // as the binding's variant.
                                        inflatedBinding = new StartPageBinding((ConstraintLayout) view,
                                                adContainerView, iconView, bottomButtonView, cardView,
                                                doneButtonView, titleView, languageListView, loadingOverlay, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // inflatedBinding stays null only when some lookup failed. The exception names that view's
        // resource, which is more useful than a failure later on a field access.
        if (inflatedBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;
        StartPageBinding startPageBinding = getBinding();
        ConstraintLayout constraintLayout;
        // Both branches produce the same root, so every variant value leads to the same content
        // view.
        switch (startPageBinding.variant) {
            case 1:
                constraintLayout = (ConstraintLayout) startPageBinding.root;
                break;
            default:
                constraintLayout = (ConstraintLayout) startPageBinding.root;
                break;
        }
        setContentView(constraintLayout);
        // Library code (a copy of androidx.activity EdgeToEdge.enable internals, not app code): not compiled.
        /*
        UiModeCheck uiModeCheck = UiModeCheck.SYSTEM;
        StyleOption defaultStyle = new StyleOption(0, uiModeCheck);
        // Masks the night-mode bits of uiMode; a result of 32 means night mode is on, so the dark
        // style is used.
        StyleOption themeStyle = (getResources().getConfiguration().uiMode & 48) == 32
                ? new StyleOption(2, UiModeCheck.DARK) : new StyleOption(1, UiModeCheck.LIGHT);
        int defaultScrim = ViewActionHolder.defaultScrim;
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean themeIsDark = (Boolean) themeStyle.darkModeCheck.invoke(resources);
        Resources resources2 = decorView.getResources();
        boolean defaultIsDark = (Boolean) uiModeCheck.invoke(resources2);
        WindowStyleController windowStyle;
        // The newest matching window-style class is picked by API level; versions below 26 get the
        // legacy one.
        if (sdkInt >= 30) {
            windowStyle = new Api30WindowStyle();
        } else {
            if (sdkInt >= 29) {
                windowStyle = new Api29WindowStyle();
            } else {
                if (sdkInt >= 28) {
                    windowStyle = new Api28WindowStyle();
                } else {
                    windowStyle = sdkInt >= 26 ? new Api26WindowStyle() : new LegacyWindowStyle();
                }
            }
        }
        Window window = getWindow();
        // Must run after setContentView so the decor view already holds the content the style is
        // applied to.
        windowStyle.applyStyle(themeStyle, defaultStyle, window, decorView, themeIsDark, defaultIsDark);
        Window it = getWindow();
        windowStyle.adjustWindow(it);
        */
        // Edge-to-edge once more, after setContentView, so it applies to the content's decor view
        // (light or dark bars by the night mode).
        AppUtils.enableEdgeToEdge(this);
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        // The adapter's selection callback points back to this activity. The list right below gets
        // a vertical layout manager (orientation 1, not reversed).
        this.adapter = new LanguageAdapter(new LanguageSelectCallback(this));
        ((RecyclerView) getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView recyclerView = (RecyclerView) getBinding().recyclerView;
        LanguageAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Item animations are switched off right after this, and the top and bottom done buttons
        // then get the same listener class with codes 0 and 1.
        recyclerView.setAdapter(currentAdapter);
        ((RecyclerView) getBinding().recyclerView).setItemAnimator(null);
        ((TextView) getBinding().doneBtn).setOnClickListener(new LanguageClickListener(this, 0));
        ((TextView) getBinding().btnDoneBottom).setOnClickListener(new LanguageClickListener(this, 1));
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each entry is a language code, a country code and an icon resource. The order of this
        // array is the order the list shows. Indonesian uses "in", the code Java's Locale reports
        // for it.
        LanguageItem[] languageItemArr = new LanguageItem[11];
        languageItemArr[0] = new LanguageItem("en", "US", 2131231287);
        languageItemArr[1] = new LanguageItem("vi", "VN", 2131231715);
        languageItemArr[2] = new LanguageItem("in", "ID", 2131231289);
        languageItemArr[3] = new LanguageItem("ms", "MY", 2131231536);
        languageItemArr[4] = new LanguageItem("th", "TH", 2131231604);
        languageItemArr[5] = new LanguageItem("ja", "JP", 2131231311);
        languageItemArr[6] = new LanguageItem("de", "DE", 2131231120);
        languageItemArr[7] = new LanguageItem("fr", "FR", 2131231130);
        languageItemArr[8] = new LanguageItem("hi", "IN", 2131231300);
        languageItemArr[9] = new LanguageItem("pt", "PT", 2131231565);
        languageItemArr[10] = new LanguageItem("es", "ES", 2131231129);
        // The item list is replaced as a whole, so notifyDataSetChanged rebinds every row instead
        // of tracking single inserts.
        List<LanguageItem> languages = CollectionsKt.listOf(languageItemArr);
        languageAdapter.items = languages;
        languageAdapter.notifyDataSetChanged();
        LanguageAdapter languageAdapter2 = this.adapter;
        if (languageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Preselect the entry whose language matches the current one.
        LanguageItem matchedLanguage = null;
        // Only the language code is compared and the country is ignored, so the first entry with
        // that code wins. For example, a current language of "pt" selects the entry at index 9.
        // When nothing matches, select receives null. The current language is looked up again on
        // each loop pass.
        Iterator<?> iterator = ((Iterable<?>) languageAdapter2.items).iterator();
        while (iterator.hasNext()) {
            LanguageItem candidate = (LanguageItem) iterator.next();
            if (Intrinsics.areEqual(candidate.language, AppUtils.getSelectedLanguage(this, false).language)) {
                matchedLanguage = candidate;
                break;
            }
        }
        languageAdapter2.select(matchedLanguage);
        // The ads type is read as a long and narrowed to int, then compared against 3 and 2. The
        // same key is read again in onDestroy.
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        int adsType = (int) remoteConfig.getLong(3L, "start_language_ads_type");
        // Banner mode: visibility 0 shows the bottom done button, 8 hides the top one, and the ad
        // container loses its padding so the banner fills it. The container is tagged
        // "language_screen" before loading.
        if (adsType == 3) {
            ((TextView) getBinding().btnDoneBottom).setVisibility(0);
            ((TextView) getBinding().doneBtn).setVisibility(8);
            FrameLayout adContainerBottom = (FrameLayout) getBinding().adContainerBottom;
            adContainerBottom.setPadding(0, 0, 0, 0);
            ((FrameLayout) getBinding().adContainerBottom).setTag("language_screen");
            String adTag = getAdTag();
            // The two calls differ only in the last argument. An empty getAdTag sends "" and any
            // other value is passed through unchanged.
            if (adTag.length() == 0) {
                AdManager.getInstance().getBannerLoader().load(this, (FrameLayout) getBinding().adContainerBottom, "start-language", "");
            } else {
                AdManager.getInstance().getBannerLoader().load(this, (FrameLayout) getBinding().adContainerBottom, "start-language", adTag);
            }
        } else {
            // Native ad mode keeps the top done button and the padded container that
            // showDoneButtonOnly sets up, then builds the config used to show the native ad.
            if (adsType == 2) {
                showDoneButtonOnly();
                NativeAdConfig nativeAdConfig;
                // When the remote flag is true, the shared start-page native config is used.
                // Otherwise a config is put together from this screen's colours, text sizes and
                // the default no-ads model.
                if (RemoteConfig.getInstance().getBoolean("use_large_native_language")) {
                    nativeAdConfig = AppUtils.getStartNativeConfig(this);
                } else {
                    Integer titleColor = getColor(2131100584);
                    int titleTextSize = getResources().getDimensionPixelSize(2131166134);
                    Integer descriptionColor = getColor(2131100581);
                    int descriptionTextSize = getResources().getDimensionPixelSize(2131166162);
                    Integer backgroundColor = getColor(2131099781);
                    Integer buttonTextColor = getColor(2131099718);
                    Integer accentColor = Color.parseColor("#FF9500");
                    String noAdsModelJson = RemoteConfig.getInstance().getString("no_ads_model");
                    // Style 4 is chosen if "no_ads_model" holds any text or the ad manager has
                    // no-ads enabled, and style 1 otherwise. For example, an empty string with
                    // noAdsEnabled false gives 1.
                    int noAdsStyle = noAdsModelJson.length() > 0 || AdManager.getInstance().noAdsEnabled ? 4 : 1;
                    NoAdsModel noAdsModel = AppUtils.getDefaultNoAdsModel();
                    nativeAdConfig = new NativeAdConfig(2, backgroundColor, titleColor, accentColor, -1, true,
                            titleTextSize, noAdsStyle, null, true, descriptionTextSize,
                            descriptionColor, 2131558696, 0, buttonTextColor, 0, noAdsModel, 0, false, null);
                }
                ((FrameLayout) getBinding().adContainerBottom).setTag("language_screen");
                Intent intent = getIntent();
                // A null intent or a missing extra counts as false. With LANGUAGE_START_PAGE true,
                // the native ad kept under "start-language" is shown in the container. Otherwise
                // the native loader is asked to load an ad into it.
                if (intent != null && intent.getBooleanExtra("LANGUAGE_START_PAGE", false)) {
                    AdManager.getInstance().getNativeAd("start-language").showIn((FrameLayout) getBinding().adContainerBottom, nativeAdConfig);
                } else {
                    AdManager.getInstance().getNativeLoader().load(this, this, (FrameLayout) getBinding().adContainerBottom, nativeAdConfig);
                }
            } else {
                // Any ads type other than 2 or 3, including 0 or a negative value, shows the top
                // done button with no ad.
                showDoneButtonOnly();
            }
        }
        // The overlay is hidden (8 is GONE) at the end of setup. Giving it a click listener makes
        // it clickable, so taps land on it rather than on the views beneath whenever it is shown.
        FrameLayout loadingView = (FrameLayout) getBinding().loadingView;
        loadingView.setVisibility(8);
        ((FrameLayout) getBinding().loadingView).setOnClickListener(new EmptyClickListener(3));
    }

    /**
     * Shows the top done button and hides the bottom one. It then pads the ad container left,
     * right and bottom by the same dimension, leaving top padding at 0.
     */
    public final void showDoneButtonOnly() {
        ((TextView) getBinding().btnDoneBottom).setVisibility(8);
        ((TextView) getBinding().doneBtn).setVisibility(0);
        int paddingLeft = getResources().getDimensionPixelSize(2131165417);
        ((FrameLayout) getBinding().adContainerBottom).setPadding(paddingLeft, 0, paddingLeft, paddingLeft);
    }

    /**
     * Saves the adapter's selected item under "language_selected" as language and country joined
     * by an underscore, for example "vi_VN". apply writes the preference without waiting for the
     * disk. onLanguageChanged runs after that write has been queued. With no selection nothing is
     * saved or called, and a short toast is shown instead (length 0).
     */
    public final void applySelectedLanguage() {
        LanguageItem languageItem;
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        LanguageItem selectedLanguage = languageAdapter.selectedItem;
        if (selectedLanguage != null) {
            SharedPreferences.Editor editorEdit = AppUtils.getPrefs(this).edit();
            StringBuilder sb = new StringBuilder();
            sb.append(selectedLanguage.language);
            sb.append("_");
            sb.append(selectedLanguage.country);
            editorEdit.putString("language_selected", sb.toString()).apply();
            onLanguageChanged();
            languageItem = selectedLanguage;
        } else {
            languageItem = null;
        }
        if (languageItem == null) {
            Toast.makeText(this, getString(2131952116), 0).show();
        }
    }

    /**
     * The ads type is read again here rather than kept from onCreate, so the release follows the
     * value the config returns now. Type 2 destroys the native ad under "start-language", type 3
     * destroys the banner in the bottom container, and any other value releases nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        int adsType = (int) remoteConfig.getLong(3L, "start_language_ads_type");
        if (adsType == 2) {
            AdManager.getInstance().getNativeAd("start-language").destroy();
        } else {
            if (adsType == 3) {
                AdManager.getInstance().getBannerLoader().destroy((FrameLayout) getBinding().adContainerBottom);
            }
        }
    }
}
