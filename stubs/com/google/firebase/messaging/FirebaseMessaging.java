// Stand-in for Firebase Cloud Messaging: gives this installation a token (made once, at random).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /**
     * The token is new each time the process starts, while a real FCM token persists across
     * restarts.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
