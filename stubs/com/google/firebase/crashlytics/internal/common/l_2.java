// Stand-in for Firebase Crashlytics' report controller (named l_2 by the decompiler): no reports are kept, so there is nothing to send or delete.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class l_2 {
    /** Names of the crash files the controller owns. */
    public static final FilenameFilter t = (dir, name) -> name.startsWith(".ae");

    public final DataCollection b = new DataCollection();
    public final Worker e = new Worker();
    public final Files g = new Files();
    public final Reports m = new Reports();
    public final TaskCompletionSource<Void> r = new TaskCompletionSource<>();

    /** Writes a session's fatal-event marker; nothing is recorded here. */
    public static void a(l_2 controller, String sessionId, Boolean isOnDemand) {
    }

    public static class DataCollection {
        public void grantDataCollectionPermission(Boolean granted) {
        }
    }

    public static class Worker {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public Executor getExecutor() {
            return executor;
        }
    }

    public static class Files {
        public List<File> getCommonFiles(FilenameFilter filter) {
            return Collections.emptyList();
        }
    }

    public static class Reports {
        public void removeAllReports() {
        }
    }
}
