package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.service.NotificationService;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;





// Imports of the library copies below (not compiled):
/*
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import coroutine.Continuation;
import internal.DispatchedContinuation;
import runtime.Result;
import runtime.RuntimeSupport;
import pool.ArrayPool;
import stream.MarkableInputStream;
import parser.HeaderParser;
import bytes.ByteBufferUtil;
import java.nio.ByteBuffer;
import java.util.List;
*/

import ads.config.AdManager;

import app.analytics.AppRunCounter;
import app.analytics.RevenueEvent;

import app.common.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public abstract class DeviceActions {
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value) {
        checkNotNull(value, "Argument must not be null");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Accepts null. Only IOException is swallowed; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }

    public static byte[] deflate(byte[] input) throws IOException {
        // The stream does not end a Deflater it was handed, so the finally below must end it to
        // free native memory.
        Deflater dos = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            try (DeflaterOutputStream ds = new DeflaterOutputStream(baos, dos)) {
                ds.write(input);
            }

            // Read only after try-with-resources has closed the stream, which finishes the deflate
            // stream so the output is complete.
            return baos.toByteArray();
        } finally {
            dos.end();
        }
    }

    public static boolean copyResourceToFile(File dst, Resources resources, int resId) {
        InputStream in = null;
        try {
            in = resources.openRawResource(resId);
            return copyStreamToFile(in, dst);
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean copyStreamToFile(InputStream in, File dst) {
        FileOutputStream out = null;
        // Returns the previous policy, which the finally restores so the caller's policy is
        // unchanged even on failure.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskWrites();
        try {
            // false truncates an existing file instead of appending.
            out = new FileOutputStream(dst, false);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }

    /**
     * Searches only the children of parent, in child order, each through its own subtree. Parent
     * itself is never matched, and a non-ViewGroup parent gives null.
     */
    public static View findViewByIdRecursive(int resId, View parent) {
        View view = null;
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;

            int childViews = parentGroup.getChildCount();

            for (int i = 0; i < childViews; i++) {
                View child = parentGroup.getChildAt(i);

                view = child.findViewById(resId);

                if (view != null) {
                    break;
                }

            }
        }

        return view;
    }

    public static View findChildViewById(int resId, View parent) {
        return findViewByIdRecursive(resId, parent);
    }

    public static final String identityHexString(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    // Library code (copy of kotlinx.coroutines internals, not app code): not compiled.
    /*
    public static Object unwrapCompletedState(Object node) {
        IncompleteStateBox st = node instanceof IncompleteStateBox ? (IncompleteStateBox) node : null;
        if (st != null) {
           IncompleteState inner = st.state;
           if (inner != null) {
               return inner;
           }
        }

       return node;
    }
    */

    public static void vibrate(NotificationService service) {
        Vibrator vibratorService = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibratorService == null) {
            return;
        }

        // From API 26 an effect object is passed; older versions take a plain duration of 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibratorService.vibrate(android.os.VibrationEffect.createOneShot(100, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibratorService.vibrate(100);
        }
    }

    /**
     * Least significant byte first; bits above byteNum bytes are dropped. For example 0x1234 with
     * byteNum 2 writes 0x34 then 0x12.
     */
    public static void writeLittleEndian(ByteArrayOutputStream out, long b, int byteNum) throws IOException {
        byte[] buffer = new byte[byteNum];
        for (int i = 0; i < byteNum; ++i) {
            buffer[i] = (byte) ((b >> (i * 8)) & 0xFF);
        }
        out.write(buffer);
    }

    public static void writeShort(ByteArrayOutputStream out, int value) throws IOException {
        writeLittleEndian(out, (long) value, 2);
    }

    public static byte[] readFully(InputStream input, int numBytes) throws IOException {
        byte[] buffer = new byte[numBytes];
        int offset = 0;
        int readLen;
        // read() may return fewer bytes than asked, so it loops until full or end of stream (-1).
        while (offset < numBytes && (readLen = input.read(buffer, offset, numBytes - offset)) >= 0) {
            offset += readLen;
        }
        if (offset < numBytes) {
            throw new IllegalStateException("Not enough bytes to read: " + numBytes);
        }

        return buffer;
    }

    /**
     * Inflates exactly sizeOfZippedBytes compressed bytes into a fixed array of reqLength. Throws
     * IllegalStateException if the stream ends early, the consumed count differs, the data is
     * malformed, or the inflater has not reached the end of the stream.
     */
    public static byte[] inflateBytes(FileInputStream stream, int sizeOfZippedBytes, int reqLength) throws IOException {
        Inflater decompresser = new Inflater();
        try {
            byte[] output = new byte[reqLength];

            byte[] buffer = new byte[2048];

            int inflatedTotal = 0;
            int bytesReadTotal = 0;

            while (!decompresser.finished()
                    && !decompresser.needsDictionary()
                    && bytesReadTotal < sizeOfZippedBytes) {
                int bytesRead = stream.read(buffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException(
                            "Invalid zip data. Stream ended after " + bytesReadTotal + " bytes. Expected " + sizeOfZippedBytes + " bytes"
                    );
                }
                decompresser.setInput(buffer, 0, bytesRead);
                try {
                    inflatedTotal += decompresser.inflate(
                             output         /* output */,
                             inflatedTotal  /* offset */,
                             reqLength - inflatedTotal /* length */
                    );

                    bytesReadTotal += bytesRead;
                } catch (DataFormatException exception) {
                    throw new IllegalStateException(exception.getMessage());
                }
            }

            if (bytesReadTotal != sizeOfZippedBytes) {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression. " +
                                "expected=" + sizeOfZippedBytes + " actual=" + bytesReadTotal
                );
            }

            if (!decompresser.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }

            return output;
        } finally {
            // Frees the inflater's native memory on success and on every exception path.
            decompresser.end();
        }
    }

    public static long readLittleEndianLong(InputStream input, int numBytes) throws IOException {
        byte[] buffer = readFully(input, numBytes);
        long result = 0;
        for (int i = 0; i < numBytes; i++) {
            // Masking with 0xFF stops sign extension of negative bytes. For example bytes 0x01,
            // 0x02 give 0x0201 = 513.
            result += ((long) buffer[i] & 0xFF) << 8 * i;
        }
        return result;
    }

    // Library code (copies of Glide internals, not app code): not compiled.
    /*
    public static ImageType getImageType(
            final ArrayPool byteArrayPool, InputStream is,
            List parsers
    ) throws IOException {
        if (is == null) return ImageType.UNKNOWN;

        if (!is.markSupported()) is = new MarkableInputStream(is, byteArrayPool);

        // 5242880 is 5 MiB, the read-ahead that reset() can still rewind over.
        is.mark(5242880);

        for (int size = parsers.size(), i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);

            try {
                ImageType type = parser.getType(is);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Reset runs even when a parser throws, so every parser starts at the same mark.
                // The first result other than UNKNOWN wins, so parser order matters.
                is.reset();
            }
        }

        return ImageType.UNKNOWN;
    }

    public static ImageType getImageTypeFromBuffer(final List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) return ImageType.UNKNOWN;

        for (int size = parsers.size(), i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);

            try {
                ImageType type = parser.getType(buffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds after every parser, including one that throws, so each one reads from
                // position 0.
                ByteBufferUtil.rewind(buffer);
            }
        }

        return ImageType.UNKNOWN;
    }

    public static int getOrientation(final ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new MarkableInputStream(is, byteArrayPool);
        }

        is.mark(5242880);

        for (int size = parsers.size(), i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);

                // -1 means this parser found no orientation; the next parser is tried.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }

        return -1;
    }
    */

    public static Intent getNavigationUpIntent(Activity sourceActivity) {
        // The platform lookup is tried first; the manifest meta-data fallback runs only when it
        // returns null.
        Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }

        String parentName = null;
        try {
            parentName = getParentActivityName(sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the source activity itself is an argument error, while a bad
            // parent name below is only logged and gives null.
            throw new IllegalArgumentException(e);
        }

        if (parentName == null) {
            return null;
        }

        ComponentName target = new ComponentName(sourceActivity, parentName);

        try {
            // True when the parent declares no parent of its own; it then gets a main-launcher
            // intent as the root of the task.
            boolean parentHasComponentInfo = getParentActivityName(sourceActivity, target) == null;
            if (parentHasComponentInfo) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils",
                    "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    public static Intent getParentActivityIntentFor(
            Context context,
            ComponentName child
    ) throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(context, child);
        if (parentName == null) {
            return null;
        }
        // Unlike getNavigationUpIntent, the target package comes from child, not from the context.
        ComponentName target = new ComponentName(child.getPackageName(), parentName);

        boolean parentHasComponentInfo = getParentActivityName(context, target) == null;
        if (parentHasComponentInfo) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    public static String getParentActivityName(
            Context context,
            ComponentName componentName
    ) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Meta data, disabled components and direct-boot aware and unaware components;
        // from API 29 also direct-boot auto matching.
        int flags;
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else {
            flags = 787072;
        }
        ActivityInfo info = pm.getActivityInfo(componentName, flags);

        // The manifest attribute wins over the android.support.PARENT_ACTIVITY meta-data.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }

        if (info.metaData == null) {
            return null;
        }

        String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }

        // A leading dot is relative to the context's package, so ".Settings" in package a.b
        // becomes "a.b.Settings".
        if (parentActivity.charAt(0) == '.') {
            parentActivity = context.getPackageName() + parentActivity;
        }

        return parentActivity;
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();

        if (cacheDir == null) {
            return null;
        }

        // PID and TID in the name keep concurrent threads and processes from picking the same
        // file. createNewFile fails on an existing file, so up to 100 names are tried before
        // returning null.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Failed, try again.
            }
        }

        return null;
    }

    public static void trackAdRevenue(
            AdValue adValue, ResponseInfo responseInfo
    ) {
        AdapterResponseInfo lastAdapter = null;
        if (responseInfo != null) {
            lastAdapter = responseInfo.getLoadedAdapterResponseInfo();
        }
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros to currency units, so 1500000 micros becomes 1.5.
        adRevenue.setRevenue(
               adValue.getValueMicros() / 1000000.0,
               adValue.getCurrencyCode());

        if (lastAdapter != null) {
            adRevenue.setAdRevenueNetwork(lastAdapter.getAdSourceName());
        }

        Adjust.trackAdRevenue(adRevenue);
    }

    public static void logPaidAdEvent(
            Context context, double valueMicros, int precision,
            String adUnitId, String network, String adFormat, String placement
    ) {
        try {
            Log.d("AdsLogEvent", String.format(
                    "Paid event of value %.0f microcents in currency USD of precision %s%n " + "occurred for ad unit %s from ad network %s." + "mediation provider: %s, format: %s", valueMicros, precision, adUnitId, network, "", adFormat
            ));

            // Divided by 1,000,000 here, so logAdRevenueEvent receives currency units despite its
            // parameter name. For example 2500 becomes 0.0025.
            logAdRevenueEvent(
                    context,
                    valueMicros / 1000000,
                    precision,
                    adUnitId,
                    network,
                    adFormat,
                    placement
            );

        } catch (Exception e) {
            // Also catches the NullPointerException logAdRevenueEvent raises when listeners are
            // registered.
            Log.e("AdsLogEvent", "logEventWithAds: ", e);
        }
    }

    public static void logAdRevenueEvent(
            Context context, double valueMicros, int precision,
            String adUnitId, String network, String adFormat, String placement
    ) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", valueMicros);
        bundle.putString("currency", "USD");
        bundle.putInt("precision", precision);
        bundle.putString("adunitid", adUnitId);
        bundle.putString("network", network);
        bundle.putString("ad_format", adFormat);
        bundle.putString("placement", placement);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ads-log", Context.MODE_PRIVATE);
        // -1 marks no stored install time; the first call stores the current time, so that day
        // counts as day 0.
        long firstInstallTime = sharedPreferences.getLong("first_install_time", -1);
        if (firstInstallTime == -1) {
            firstInstallTime = System.currentTimeMillis();
            sharedPreferences.edit().putLong("first_install_time", firstInstallTime).apply();
        }
        // Whole days, truncated. 86,400,000 ms make a day, so 36 hours gives 1.
        int daysSinceInstallation =
                (int) ((System.currentTimeMillis() - firstInstallTime) / (1000 * 60 * 60 * 24));
        bundle.putString("active_day", daysSinceInstallation + "");
        Log.d("AdsLogEvent", "logPaidAdImpressionValue: log");

        // The flag skips only the Firebase event; the RevenueEvent below is still built.
        if (!AppRunCounter.getInstance().enabled)
            FirebaseAnalytics.getInstance(context).logEvent("ad_revenue_sdk", bundle);

        AppRunCounter runCounter = AppRunCounter.getInstance();
        RevenueEvent revenueEvent = new RevenueEvent(
                valueMicros,
                precision,
                adUnitId != null ? adUnitId : "",
                network != null ? network : "",
                mapAdFormat(adFormat),
                placement != null ? placement : "");
        Log.d("EventConfig", "customPushRevenue: " + revenueEvent);
        Iterator iterator = runCounter.listeners.iterator();
        // Any registered listener ends in a NullPointerException.
        if (iterator.hasNext()) {
            CommonUtils.checkCast(iterator.next());
            Log.d("EventConfig", "customPushRevenue: null");
            throw null;
        }
    }

    /**
     * Renames "app_open" to "openAd" and "rewarded_video" to "rewarded". Null or any other value
     * gives "".
     */
    public static String mapAdFormat(String oldFormat) {
        if (oldFormat == null) {
            return "";
        }
        switch (oldFormat) {
            case "banner":
                return "banner";
            case "interstitial":
                return "interstitial";
            case "app_open":
                return "openAd";
            case "rewarded_video":
                return "rewarded";
            case "native":
                return "native";
            default:
                return "";
        }
    }

    /**
     * Open file with read only access using Memory Map mechanism
     *
     * @param uri Content URI
     */
    public static MappedByteBuffer memoryMapFile(final Context context, final Uri uri) {
        // The mapping stays valid after the descriptor and stream are closed by
        // try-with-resources. Returns null when the resolver gives no descriptor or any
        // IOException occurs.
        try (final ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);) {
            if (parcelFileDescriptor == null) {
                return null;
            }

            try (final FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());) {
                final FileChannel fileChannel = inputStream.getChannel();
                final long size = fileChannel.size();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, /*offset*/0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void openStillImageCamera(NotificationService service) {
        try {
            Intent intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
            // Required to start an activity from a Service, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no activity for this action, ends in a short toast instead of a
            // crash.
            Toast.makeText(service, 2131951760, Toast.LENGTH_SHORT).show();
        }
    }

    /** The panel's way to the permission screens: the main screen, which asks for write settings. */
    public static void openPermissionSettings(Context context) {
        openMainScreen(context);
    }

    public static void openMainScreen(Context context) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            // Clears the existing task so MainActivity starts fresh as its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("request_permission", 11);
            context.startActivity(intent);
            // Runs only if startActivity did not throw. Any exception in this block is swallowed.
            AdManager.getInstance().getRewardConfig().onMainScreenOpened();
        } catch (Exception ignored) {
        }
    }

    // Library code (copies of kotlinx.coroutines internals, not app code): not compiled.
    /*
    public static final com.google.gson.internal.f_2 removedTask = new com.google.gson.internal.f_2("REMOVED_TASK", 2);

    public static final com.google.gson.internal.f_2 closedEmpty = new com.google.gson.internal.f_2("CLOSED_EMPTY", 2);

    public static final com.google.gson.internal.f_2 completingAlready = new com.google.gson.internal.f_2("COMPLETING_ALREADY", 2);

    public static final com.google.gson.internal.f_2 tooLateToCancel = new com.google.gson.internal.f_2("TOO_LATE_TO_CANCEL", 2);

    public static final com.google.gson.internal.f_2 sealed = new com.google.gson.internal.f_2("SEALED", 2);

    public static final EmptyState falseValue = new EmptyState(false);

    public static final EmptyState trueValue = new EmptyState(true);

    public static final String toDebugString(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }

        Object objectString;

        try {
            // A throwing toString() is captured as a failure and replaced below by the class name.
            objectString = continuation + "@" + identityHexString(continuation);
        } catch (Throwable throwable) {
            objectString = RuntimeSupport.createFailure(throwable);
        }

        if (Result.exceptionOrNull(objectString) != null) {
            objectString = continuation.getClass().getName() + "@" + identityHexString(continuation);
        }

        return (String) objectString;
    }

    public final static com.google.gson.internal.f_2 completingWaitingChildren = new com.google.gson.internal.f_2("COMPLETING_WAITING_CHILDREN", 2);

    public final static com.google.gson.internal.f_2 completingRetry = new com.google.gson.internal.f_2("COMPLETING_RETRY", 2);

    public final static com.google.gson.internal.f_2 resumeToken = new com.google.gson.internal.f_2("RESUME_TOKEN", 2);
    */
}
