/*
 * Thin static wrappers, each a single platform call. Each wrapped API exists only from API 29, so
 * callers must check the SDK level before calling any of them except noOp.
 */
package com.calrinia.galnovio.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.view.Window;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class SystemCompatUtils {

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Clearing the delegate withdraws any package that was allowed to post notifications for
        // this app.
        notificationManager.setNotificationDelegate(null);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        // Fixed point of 1280×720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void noOp() {
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as the delegate allowed to post notifications on
        // this app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // The argument order differs from the platform method. Here the connection comes third,
        // the flags fourth and the executor last, and callbacks to the connection run on the
        // executor.
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
