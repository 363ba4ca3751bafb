/*
 * Handles the positive button click: builds a VIEW intent whose URI is a decoded prefix followed
 * by the app id, pins it to one decoded package, and starts it from the builder's context.
 */
package app.crash;

import text.StringCodec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder $this_apply;
    public final String $appId;

    public PlayStoreClickListener(AlertDialog.Builder builder, String appId) {
        this.$this_apply = builder;
        this.$appId = appId;
    }
    @Override
    public final void onClick(DialogInterface it, int which) {
        AlertDialog.Builder $this_apply = this.$this_apply;
        String $appId = this.$appId;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(StringCodec.decode("=di?sliated/sppa/erots/moc.elgoog.yalp//:sptth").toString() + $appId));
        // Pinning the package means only that app may handle it; if it isn't installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(StringCodec.decode("gnidnev.diordna.moc").toString());
        $this_apply.getContext().startActivity(intent);
    }
}
