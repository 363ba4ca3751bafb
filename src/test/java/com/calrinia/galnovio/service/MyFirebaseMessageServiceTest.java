/*
 * Tests feed FCM-shaped pushes straight into MyFirebaseMessageService.onMessageReceived and read
 * back what the shadow NotificationManager recorded. The three cases are a plain text push, a push
 * whose image comes from the local TestContent server, and a push received while
 * POST_NOTIFICATIONS is denied. deliver builds the same message each time, so a test varies only
 * the permission and the image.
 */
package com.calrinia.galnovio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.testing.TestContent;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageServiceTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** A push as FCM hands it to the app's messaging service. */
    private void deliver(String image) {
        // Keys starting with "gcm.n." are the notification fields RemoteMessage exposes as title,
        // body and image. "screen" is an ordinary data entry, which the tests expect to be copied
        // onto the tap intent.
        Bundle push = new Bundle();
        push.putString("gcm.n.title", "Sale");
        push.putString("gcm.n.body", "New themes are in");
        if (image != null) {
            push.putString("gcm.n.image", image);
        }
        push.putString("screen", "themes");
        // Every delivery builds and creates a new service and calls onMessageReceived directly,
        // bypassing FCM's own dispatch.
        Robolectric.buildService(MyFirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(push));
    }

    @Test
    public void message_postsANotificationThatOpensMainWithItsData() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(null);
        // Without an image the notification is posted before deliver returns, so it can be read at
        // once.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("default_channel_id", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel("default_channel_id"));
        assertEquals(2131755008, posted.getSmallIcon().getResId());
        assertEquals("Sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New themes are in", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the intent wrapped inside the PendingIntent that a tap would
        // send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("themes", tap.getStringExtra("screen"));
    }

    @Test
    public void messageWithAPicture_postsTheDownloadedPicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // start returns a handle whose port is used to build the image address.
        int port = TestContent.start().port();
        deliver("http://127.0.0.1:" + port + "/img/Nature/lagoon.png");
        // Fetching the picture is asynchronous, so the test waits until one notification exists
        // before reading it.
        TestContent.waitFor(() -> shadowOf(manager).size() == 1);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(NotificationCompat.BigPictureStyle.class.getName(), NotificationCompat.getExtras(posted).getString(NotificationCompat.EXTRA_COMPAT_TEMPLATE));
        // Either picture key is accepted, so the check does not depend on which extra the
        // big-picture style fills.
        assertTrue(posted.extras.containsKey(Notification.EXTRA_PICTURE) || posted.extras.containsKey(Notification.EXTRA_PICTURE_ICON));
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutNotificationPermission_nothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(null);
        // No notification at all is recorded while the permission is denied.
        assertEquals(0, shadowOf(manager).size());
    }
}
