/*
 * Handles broadcasts in one of several modes fixed at construction. Mode 0 schedules a one-time
 * event sync through WorkManager when the device has connectivity. Every other mode turns the HDMI
 * audio plug extra into a state code stored in a static field. The same class serves all these
 * roles, so each registration must pass the mode that matches the broadcast it listens for.
 */
package app.analytics;

import app.audio.AudioOutputState;
import kotlin.collections.CollectionsKt;
import app.display.HdmiOutputState;

import androidx.work.WorkManager;

import app.media.BackgroundImageCompanion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import com.quaravex.eventlog.lib.sync.SyncEventWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class NetworkReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: 0 for connectivity, 1 writes AudioOutputState, 2 writes
     * BackgroundImageCompanion, and any other value writes HdmiOutputState.
     */
    public final int mode;

    public NetworkReceiver(int i) {
        this.mode = i;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.mode;
        // Mode 0 schedules an event sync once online; the other modes record the HDMI audio plug state.
        switch (i) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Without a connectivity service the broadcast is dropped and nothing is logged.
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // isConnectedOrConnecting also accepts a network that is still coming up; the
                    // CONNECTED constraint below makes WorkManager wait until the network is
                    // usable before it runs the worker.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        Log.i("ConnectivityReceiver", "Connected to the internet");
                        // An empty set of content URI triggers, since the Constraints constructor
                        // takes a set even when no triggers are used.
                        Set set = CollectionsKt.toSet(new LinkedHashSet());
                        // Only a connected network is required; all four boolean requirement flags
                        // are off.
                        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, set);
                        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SyncEventWorker.class);
                        requestBuilder.addTag("sync_otp");
                        // The constraints must be set on the builder before build() makes the
                        // request.
                        requestBuilder.setConstraints(constraints);
                        OneTimeWorkRequest request = requestBuilder.build();
                        // Earlier work with the same tag is cancelled first, so repeated
                        // connectivity broadcasts replace a queued sync instead of stacking
                        // several.
                        WorkManager.getInstance(context).cancelAllWorkByTag("sync_otp");
                        WorkManager.getInstance(context).enqueue(Collections.singletonList(request));
                        return;
                    }
                    Log.i("ConnectivityReceiver", "Not connected to the internet");
                    return;
                }
                return;
            case 1:
                if (intent.getAction() != "android.media.action.HDMI_AUDIO_PLUG") {
                    return;
                }
                // The -1 default covers a missing extra and matches neither branch, so the stored
                // state stays as it was. For example, extra 0 (unplugged) stores 1, and extra 1
                // (plugged) stores 2.
                int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                if (intExtra == 0) {
                    AudioOutputState.hdmiState = 1;
                } else if (intExtra == 1) {
                    AudioOutputState.hdmiState = 2;
                }
                return;
            case 2:
                if (intent.getAction() != "android.media.action.HDMI_AUDIO_PLUG") {
                    return;
                }
                // Same mapping as mode 1: 0 becomes 1, 1 becomes 2, and any other value changes
                // nothing.
                int intExtra2 = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                if (intExtra2 == 0) {
                    BackgroundImageCompanion.hdmiAudioState = 1;
                } else if (intExtra2 == 1) {
                    BackgroundImageCompanion.hdmiAudioState = 2;
                }
                return;
            default:
                if (intent.getAction() != "android.media.action.HDMI_AUDIO_PLUG") {
                    return;
                }
                int intExtra3 = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                if (intExtra3 == 0) {
                    HdmiOutputState.plugState = 1;
                } else if (intExtra3 == 1) {
                    HdmiOutputState.plugState = 2;
                }
                return;
        }
    }
}
