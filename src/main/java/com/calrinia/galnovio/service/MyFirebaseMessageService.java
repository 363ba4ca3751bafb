package com.calrinia.galnovio.service;

import F.H_2;
import F.a0_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import c2.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.o_2;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.dispatch2.n_2;

import g2.f_2;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each incoming FCM message into a notification that opens MainActivity. Messages that carry
 * an image take a separate path, which loads the image through Glide first.
 */
public final class MyFirebaseMessageService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "message");
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Uri imageUrl = notification != null ? notification.getImageUrl() : null;
        String valueOf = imageUrl != null ? imageUrl.toString() : null;
        // A null or empty image URL takes the text-only path. Any other value goes to the image
        // path.
        if (valueOf == null || valueOf.length() == 0) {
            // NotificationChannel exists only from API 26. On those versions a notification whose
            // channel is missing is not shown, so the channel is created before posting.
            if (Build.VERSION.SDK_INT >= 26) {
                com.bykv.vk.openvk.component.video.cfe.jiP.a_2.j();
                NotificationChannel channel = com.bykv.vk.openvk.component.video.cfe.jiP.a_2.a();
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            Intent intent2 = new Intent();
            intent2.setComponent(new ComponentName(this, MainActivity.class));
            Bundle bundle = new Bundle();
            Map<String, String> data = remoteMessage.getData();
            if (data != null) {
                // Every data payload pair is copied into the extras, so MainActivity can read the
                // same keys from its launch intent. All values stay strings.
                for (Object next : data.entrySet()) {
                    Map.Entry entry = (Map.Entry) next;
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
            }
            intent2.putExtras(bundle);
            intent2.setFlags(268468224);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent2, 67108864);
            // This id has to name a channel that exists on API 26 and later.
            H_2 builder = new H_2(this, "default_channel_id");
            builder.v.icon = 2131755008;
            RemoteMessage.Notification notification2 = remoteMessage.getNotification();
            CharSequence extra_title = notification2 != null ? notification2.getTitle() : null;
            // When the message has no notification part, the title and body here are both null.
            builder.e = H_2.b(extra_title);
            RemoteMessage.Notification notification3 = remoteMessage.getNotification();
            CharSequence extra_text = notification3 != null ? notification3.getBody() : null;
            builder.f = H_2.b(extra_text);
            builder.g = pendingIntent;
            builder.c(true);
            builder.j = 0;
            a0_2 notificationPoster = new a0_2(this);
            // Posting happens only when G.f_2.a returns 0 for POST_NOTIFICATIONS. Otherwise the
            // message ends without any notification.
            if (G.f_2.a(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                notificationPoster.a(builder.a());
            }
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                com.bykv.vk.openvk.component.video.cfe.jiP.a_2.j();
                NotificationChannel channel = com.bykv.vk.openvk.component.video.cfe.jiP.a_2.a();
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            RequestBuilder requestBuilder = (RequestBuilder) Glide.get(this).g.c(this).i(Bitmap.class).b(o_2.m);
            RemoteMessage.Notification notification4 = remoteMessage.getNotification();
            Uri uri = notification4 != null ? notification4.getImageUrl() : null;
            RequestBuilder loadBuilder = requestBuilder.F(uri);
            if (uri != null && "android.resource".equals(uri.getScheme())) {
                loadBuilder = requestBuilder.A(loadBuilder);
            }
            loadBuilder.getClass();
            g_2 futureTarget = new g_2();
            loadBuilder.E(futureTarget, futureTarget, loadBuilder, f_2.b);
            // The image is awaited off the main thread before the notification is shown
            new Thread(new n_2(futureTarget, remoteMessage, this, 13)).start();
        }
        Intrinsics.checkNotNullParameter("Message Token = " + valueOf, "message");
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public final void onNewToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        super.onNewToken(str);
        Intrinsics.checkNotNullParameter("Message Token = ".concat(String.format(Locale.getDefault(), "token firebase: %s", Arrays.copyOf(new Object[]{str}, 1))), "message");
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
