/*
 * A tile with a fixed image. When its action runs, it may show the reward ad config depending on a
 * remote config flag, then opens this app's own launch activity. Finally it notifies a
 * GoneListener if one is registered.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import ads.config.AdManager;

import ads.config.RemoteConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

public final class GoneView extends ToggleTile {

    public void setOnGoneResult(GoneListener goneListener) {
        this.goneListener = goneListener;
    }

    public GoneListener goneListener;
    public GoneView (Context context, int largestWidth, int alpha) {
        super(context,largestWidth,alpha);

        // Padding is 1.5% of the width, e.g. 1080 * 1.5 / 100 = 16.2, giving 16 pixels.
        int padding = (int) ((largestWidth*1.5f)/100);
        // A new local ImageView is added over the tile; the inherited icon field is not touched
        // here.
        ImageView icon = new ImageView(context);
        icon.setImageResource(2131231223);
        icon.setPadding(padding,padding,padding,padding);

        Drawable drawable = CoroutineScopes.createBackground(
                largestWidth * 35 / 100, alpha
        );
        setBackground(drawable);
        addView(icon, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void runAction() {
        if(!"config_ads_resume_by_click_view_setting_control".isEmpty())
            if(RemoteConfig.getInstance().getBoolean("config_ads_resume_by_click_view_setting_control"))
                AdManager.getInstance().getRewardConfig().show();
        try {
            // The launch intent is for the app's own package, so pressing reopens this app. A null
            // intent produces a toast, not an exception.
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
            if (launchIntent != null) {
                getContext().startActivity(launchIntent);
            } else {
                Toast.makeText(getContext(), "App not found!", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
        }
        // The listener is notified even when the launch failed or showed an error toast.
        if(goneListener != null)
            goneListener.onGoneResult();
    }
}
