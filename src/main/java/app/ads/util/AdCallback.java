/*
 * Adapts the ad SDK's full-screen content callback to four optional hooks. A click or show event
 * runs its hook if one is set. Dismissal or a failure to show runs its own hook and then drops all
 * four, so that event ends the callback's use. Each hook passes through Optional, so a null hook
 * is skipped without error.
 */
package app.ads.util;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Optional;

public final class AdCallback extends FullScreenContentCallback {
    public Runnable onDismissed;
    public Observer errorCallback;
    public Runnable onShown;
    public Runnable onClicked;

    public AdCallback(Runnable onDismissed, Observer errorCallback, Runnable onShown, Runnable onClicked) {
        this.onDismissed = onDismissed;
        this.errorCallback = errorCallback;
        this.onShown = onShown;
        this.onClicked = onClicked;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        Optional.ofNullable(this.onClicked).ifPresent(new app.layout.ActionConsumer(4));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The fields are cleared after the dismiss hook so that the hook still runs; once they are
        // null, any later click or show event finds nothing to call unless the public fields are
        // set again.
        Optional.ofNullable(this.onDismissed).ifPresent(new app.layout.ActionConsumer(2));
        this.onDismissed = null;
        this.errorCallback = null;
        this.onShown = null;
        this.onClicked = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Kind 1 hands adError to errorCallback.onChanged, and only when the observer is set.
        Optional.ofNullable(this.errorCallback).ifPresent(new ActionConsumer(adError, 1));
        this.onDismissed = null;
        this.errorCallback = null;
        this.onShown = null;
        this.onClicked = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Optional.ofNullable(this.onShown).ifPresent(new app.layout.ActionConsumer(3));
    }
}
