/*
 * Builds a transparent status row whose sizes all scale with screen width. From left to right it
 * holds two signal meters, a name label, a wifi icon, a weighted spacer, three icons, battery text
 * and a battery gauge. updateStatus runs a network lookup off the main thread and hands the result
 * on the main thread to StatusConsumer. StatusConsumer changes these children through the public
 * fields. Each lookup is kept in the composite disposable, and detaching from the window clears it
 * so late results stop reaching the views.
 */
package app.statusbar;

import androidx.core.content.res.ResourcesCompat;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseStatusView;

import com.calrinia.galnovio.model.ItemBattery;
import com.calrinia.galnovio.screen.activity.NetworkNameListener;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.NetworkInfoCallable;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class StatusBarView extends BaseStatusView {
    public final TextView labelText;
    public final SignalBarsView primarySignal;
    public final SignalBarsView secondarySignal;
    public final ImageView wifiIcon;
    public final ImageView leftIcon;
    public final ImageView middleIcon;
    public final ImageView rightIcon;
    public final TooltipRunnable batteryView;
    public final TextView batteryText;
    /**
     * Read by StatusConsumer: when true, the wifi icon is shown and no radio type is appended to
     * the label.
     */
    public boolean wifiConnected;
    /**
     * Last flag passed to updateStatus; the consumer is given its own copy of the value.
     */
    public boolean showNetworkType;
    /**
     * Holds each pending updateStatus subscription until it completes or the view detaches.
     */
    public final CompositeDisposable disposables;

    public StatusBarView(final Context context) {
        super(context, CoroutineScopes.getScreenWidth(context));
        final int screenWidth = CoroutineScopes.getScreenWidth(context);
        // Horizontal margin unit. At 1080 px wide it is 43 px, so the row is inset 86 px on each
        // side, and the top padding is 1080 / 12 = 90 px.
        final int screenMargin = screenWidth / 25;
        this.disposables = new CompositeDisposable();
        this.setPadding(0, screenWidth / 12, 0, 0);
        this.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(-1, -1);
        rowParams.setMargins(screenMargin * 2, 0, screenMargin * 2, 0);
        addView(rowLayout, rowParams);

        // Create components
        primarySignal = new SignalBarsView(context);
        // Each meter is 4.4% by 2.8% of screen width, which is 47 by 30 px at 1080 px after int
        // truncation.
        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(
                (int) (4.4f * screenWidth / 100), (int) (2.8f * screenWidth / 100));
        primaryParams.setMargins(screenWidth / 80, 0, 0, 0);
        rowLayout.addView(primarySignal, primaryParams);

        secondarySignal = new SignalBarsView(context);
        // Stays hidden until StatusConsumer sees a second slot whose level is not -1.
        secondarySignal.setVisibility(GONE);
        LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams(
                (int) (4.4f * screenWidth / 100), (int) (2.8f * screenWidth / 100));
        secondaryParams.setMargins(screenWidth / 90, 0, 0, 0);
        rowLayout.addView(secondarySignal, secondaryParams);

        labelText = new TextView(context);
        labelText.setTextColor(Color.WHITE);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.3f * screenWidth / 100);
        labelText.setTypeface(ResourcesCompat.getFont(context, 2131296261));
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(screenWidth / 90, 0, 0, 0);
        rowLayout.addView(labelText, labelParams);

        wifiIcon = new ImageView(context);
        wifiIcon.setImageResource(2131231285);
        // Made visible only when wifiConnected is true at the moment a result arrives.
        wifiIcon.setVisibility(GONE);
        LinearLayout.LayoutParams wifiParams = new LinearLayout.LayoutParams(
                (int) (4.1f * screenWidth / 100), (int) (4.1f * screenWidth / 100));
        wifiParams.setMargins(screenWidth / 90, 0, 0, 0);
        rowLayout.addView(wifiIcon, wifiParams);

        View spacer = new View(context);
        // Zero width with weight 1 takes all leftover space, pushing every view added after it to
        // the right end.
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        rowLayout.addView(spacer, spacerParams);

        leftIcon = new ImageView(context);
        leftIcon.setImageResource(2131231219);
        rowLayout.addView(leftIcon, new LinearLayout.LayoutParams(
                (int) (6.6f * screenWidth / 100), LinearLayout.LayoutParams.WRAP_CONTENT));

        middleIcon = new ImageView(context);
        middleIcon.setImageResource(2131231232);
        rowLayout.addView(middleIcon, new LinearLayout.LayoutParams(
                (int) (6.6f * screenWidth / 100), LinearLayout.LayoutParams.WRAP_CONTENT));

        rightIcon = new ImageView(context);
        rightIcon.setImageResource(2131231269);
        rowLayout.addView(rightIcon, new LinearLayout.LayoutParams(
                (int) (6.0f * screenWidth / 100), (int) (3.5f * screenWidth / 100)));

        batteryText = new TextView(context);
        batteryText.setTextColor(Color.WHITE);
        batteryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.3f * screenWidth / 100);
        batteryText.setTypeface(ResourcesCompat.getFont(context, 2131296261));
        RelativeLayout.LayoutParams batteryTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        batteryTextParams.setMargins(0, 0, screenWidth / 90, 0);
        rowLayout.addView(batteryText, batteryTextParams);

        batteryView = new TooltipRunnable(context);
        LinearLayout.LayoutParams batteryViewParams = new LinearLayout.LayoutParams(
                (int) (6.6f * screenWidth / 100), (int) (3.2f * screenWidth / 100));
        batteryViewParams.setMargins(0, 0, screenWidth / 80, 0);
        rowLayout.addView(batteryView, batteryViewParams);
    }

    /**
     * Both overrides do nothing; content changes come only through updateStatus.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public final void update(int value) {
    }

    /**
     * Every call starts an independent lookup. Each result that arrives is applied, so the last
     * one delivered decides what is shown.
     */
    public void updateStatus(final boolean showNetworkType, final ItemBattery battery) {
        this.showNetworkType = showNetworkType;
        final Context context = this.getContext();
        Intent[] intents = DoNotDisturbUtil.intents;
        // The callable runs on Schedulers.io(), and its result is observed on the Android main
        // thread because StatusConsumer touches views.
        NetworkInfoCallable signalSource = new NetworkInfoCallable(context, 1);
        Single<Object> source = Single.fromCallable(signalSource);
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Single<Object> subscribed = source.subscribeOn(subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single<Object> observed = subscribed.observeOn(observeScheduler);
        // Successful values go to StatusConsumer together with this call's flag and battery item;
        // errors go to NetworkNameListener.
        StatusConsumer consumer = new StatusConsumer(this, showNetworkType, battery);
        NetworkNameListener errorListener = new NetworkNameListener();
        ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(consumer, errorListener);
        observed.subscribe(observer);
        // Registering the observer lets onDetachedFromWindow cancel it while it is still pending.
        this.disposables.add(observer);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes every pending observer but, unlike dispose(), leaves the composite
        // usable for updateStatus calls made after reattaching.
        this.disposables.clear();
    }

    /** The battery and location icons, as the connectivity receiver names them. */
    public TooltipRunnable getBatteryIcon() {
        return batteryView;
    }

    public ImageView getLocationIcon() {
        return leftIcon;
    }

    public void setBatterySaveMode(boolean enabled) {
        TooltipRunnable tooltipRunnable = this.batteryView;
        if (tooltipRunnable != null) {
            tooltipRunnable.batterySaveMode = enabled;
        }
    }
}
