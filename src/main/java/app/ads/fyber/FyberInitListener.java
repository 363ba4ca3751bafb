/*
 * Passes the marketplace SDK's initialization result on to the mediation framework's completion
 * callback. A SUCCESSFULLY status reports success; any other status is turned into an error
 * message, which is logged as a warning and reported as the failure reason.
 */
package app.ads.fyber;

import android.util.Log;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class FyberInitListener implements OnFyberMarketplaceInitializedListener {
   public final InitializationCompleteCallback callback;

   public FyberInitListener(InitializationCompleteCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onFyberMarketplaceInitialized(FyberInitStatus status) {
      // Any status that is not SUCCESSFULLY takes the failure branch.
      if (status == FyberInitStatus.SUCCESSFULLY) {
         this.callback.onInitializationSucceeded();
      } else {
         String message = ControlClickCallback.toAdError(status).getMessage();
         Log.w("FyberMediationAdapter", message);
         this.callback.onInitializationFailed(message);
      }
   }
}
