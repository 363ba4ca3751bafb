/*
 * A thread factory with two modes chosen by the constructor, whose two Object-typed fields hold
 * different types in each mode. Mode 0 names threads arch_disk_io_0, arch_disk_io_1 and so on from
 * its own AtomicInteger. Mode 1 wraps each task in q_2, builds the thread with the default factory
 * and names it base plus the next value of a caller-supplied AtomicLong, so factories sharing that
 * counter number their threads jointly.
 */
package app.executor;

import com.google.firebase.crashlytics.internal.common.q_2;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final Serializable namePrefix;
    public final Object threadCounter;
    public final int mode;

    public NamedThreadFactory(final String base, final AtomicLong counter) {
        mode = 1;
        namePrefix = base;
        threadCounter = counter;
    }

    public NamedThreadFactory(final HandlerExecutorHolder handlerHolder) {
        mode = 0;
        threadCounter = handlerHolder;
        namePrefix = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (this.mode) {
            case 0: {
                final Thread t = new Thread(r);
                t.setName("arch_disk_io_" + ((AtomicInteger) this.namePrefix).getAndIncrement());
                return t;
            }
            // Any mode other than 0 takes this branch and casts the fields as the String and
            // AtomicLong set by the first constructor.
            default: {
                final Runnable finalR = new q_2(r);

                final Thread t = Executors.defaultThreadFactory().newThread(finalR);
                t.setName((String) this.namePrefix + ((AtomicLong) this.threadCounter).getAndIncrement());
                return t;
            }
        }
    }
}
