/*
 * Turns each incoming push message into a status-bar notification that opens MainActivity with the
 * message's data pairs as extras. onMessageReceived picks one of two paths by whether the
 * notification part carries a non-empty image URL. Without one, it builds and posts the
 * notification itself. With one, it starts a Glide bitmap load and passes the pending result, the
 * message and this service to a DispatchTask on a new thread. Both paths first make sure the
 * "default_channel_id" channel exists on API 26 and later, and onNewToken writes each refreshed
 * registration token to the debug log.
 */
package com.calrinia.galnovio.service;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.dispatch2.DispatchTask;


import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessageService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "message");
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A missing notification part, a missing image URL and an empty URL string all lead to the
        // plain-text path below.
        Uri imageUrl = notification != null ? notification.getImageUrl() : null;
        String valueOf = imageUrl != null ? imageUrl.toString() : null;
        if (valueOf == null || valueOf.length() == 0) {
            // Notification channels exist only from API 26; registering an id that is already
            // registered does not add a second channel, so repeating this on every message keeps a
            // single channel.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("default_channel_id",
                        getString(com.calrinia.galnovio.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            Intent intent2 = new Intent();
            intent2.setComponent(new ComponentName(this, MainActivity.class));
            Bundle bundle = new Bundle();
            // Every data key and value is copied as a string extra, so MainActivity can read the
            // payload; for example {"screen":"home"} arrives as extra "screen" with value "home".
            Map<String, String> data = remoteMessage.getData();
            if (data != null) {
                for (Object next : data.entrySet()) {
                    Map.Entry entry = (Map.Entry) next;
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
            }
            intent2.putExtras(bundle);
            intent2.setFlags(268468224);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, 67108864);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel_id");
            builder.setSmallIcon(2131755008);
            // Title and body are read again from the message; each is null when the message has no
            // notification part, which leaves that field of the notification empty.
            RemoteMessage.Notification notification2 = remoteMessage.getNotification();
            CharSequence extra_title = notification2 != null ? notification2.getTitle() : null;
            builder.setContentTitle(extra_title);
            RemoteMessage.Notification notification3 = remoteMessage.getNotification();
            CharSequence extra_text = notification3 != null ? notification3.getBody() : null;
            builder.setContentText(extra_text);
            builder.setContentIntent(pendingIntent);
            // Auto-cancel removes the notification once the user taps it and the content intent
            // fires.
            builder.setAutoCancel(true);
            builder.setPriority(0);
            NotificationManagerCompat notificationPoster = NotificationManagerCompat.from(this);
            // Posting happens only when checkSelfPermission returns 0 for POST_NOTIFICATIONS. Otherwise the
            // message ends without any notification.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                // The id is fixed at 0, so a newer message replaces the notification from an
                // earlier one instead of adding a second entry.
                notificationPoster.notify(0, builder.build());
            }
        } else {
            // Same channel setup as the plain path, so the channel exists before the image path
            // goes on.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("default_channel_id",
                        getString(com.calrinia.galnovio.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            RequestBuilder requestBuilder = Glide.with(this).asBitmap();
            RemoteMessage.Notification notification4 = remoteMessage.getNotification();
            Uri uri = notification4 != null ? notification4.getImageUrl() : null;
            // The Uri is read again from the message; it is non-null here because a null or empty
            // URL took the other branch.
            RequestBuilder loadBuilder = requestBuilder.load(uri);
            loadBuilder.getClass();
            // submit() starts the load on Glide's background pool and returns at once; the
            // FutureTarget is what the worker thread later waits on.
            FutureTarget futureTarget = loadBuilder.submit();
            // The image is awaited off the main thread before the notification is shown
            new Thread(new DispatchTask(futureTarget, remoteMessage, this, 13)).start();
        }
        Intrinsics.checkNotNullParameter("Message Token = " + valueOf, "message");
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public final void onNewToken(String str) {
        // Runs whenever Firebase issues a new registration token for this install; this method
        // only logs the token.
        Intrinsics.checkNotNullParameter(str, "token");
        super.onNewToken(str);
        Intrinsics.checkNotNullParameter("Message Token = ".concat(String.format(Locale.getDefault(), "token firebase: %s", Arrays.copyOf(new Object[]{str}, 1))), "message");
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        android.util.Log.d("MyFirebaseMessageService", "Message Token = token firebase: " + str);
    }
}
