/*
 * Base adapter that keeps its items in a differ object and reads the item count from that differ's
 * current list. The constructor builds the differ from two pieces: an update callback bound to
 * this adapter, and a config holding an executor plus the given ItemTypeKey. It also registers a
 * list listener. submitList is the only way lists enter the differ. Each call bumps a generation
 * counter and then picks one of three paths, depending on whether the new list, the old list or
 * neither is null.
 */
package app.adapter;

import androidx.recyclerview.widget.L_2;
import androidx.recyclerview.widget.M_2;
import androidx.recyclerview.widget.N_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncListAdapter extends RecyclerView.Adapter {

    public final androidx.recyclerview.widget.f_2 differ;

    public AsyncListAdapter(ItemTypeKey itemTypeKey) {
        L_2 listListener = new L_2(this);

        Object sentinel = androidx.recyclerview.widget.f_2.h;
        N_2 updateCallback = new N_2(this);
        androidx.recyclerview.widget.c_2 config = new androidx.recyclerview.widget.c_2();
        // Lazy, double-checked setup: a single two-thread pool is created under the shared lock
        // and reused by every config that has no executor of its own.
        if (config.a == null) {
            synchronized (androidx.recyclerview.widget.c_2.b) {
                if (androidx.recyclerview.widget.c_2.c == null) {
                    androidx.recyclerview.widget.c_2.c = Executors.newFixedThreadPool(2);
                }
            }
            config.a = androidx.recyclerview.widget.c_2.c;
        }
        Executor executor = config.a;
        androidx.recyclerview.widget.i_2 diffConfig = new androidx.recyclerview.widget.i_2(executor, itemTypeKey);
        this.differ = new androidx.recyclerview.widget.f_2(updateCallback, diffConfig);
        this.differ.d.add(listListener);
    }
    public final void submitList(List newList) {
        androidx.recyclerview.widget.f_2 differ = this.differ;
        // The incremented generation travels with the background task, so each submission carries
        // its own number.
        int generation = ++differ.g;
        List oldList = differ.e;
        // Lists are compared by reference only. Resubmitting the same list object, even after
        // changing its contents, does nothing.
        if (newList != oldList) {
            M_2 listUpdateCallback = differ.a;
            // In this branch oldList cannot be null, because the two references differ, so
            // oldList.size() is reached without a null check. The stored list becomes null, the
            // exposed list becomes empty, and the callback gets 0 and the old size.
            if (newList == null) {
                int size = oldList.size();
                differ.e = null;
                differ.f = Collections.emptyList();
                listUpdateCallback.b(0, size);
                differ.a(null);
            }
            else if (oldList == null) {
                // The exposed list is an unmodifiable view of the caller's list, so later changes
                // the caller makes to that list show through it.
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                listUpdateCallback.a(0, newList.size());
                differ.a(null);
            }
            else {
                // Both lists present: compute the diff on the background executor
                ((Executor) differ.b.c).execute(new androidx.recyclerview.widget.d_2(differ, oldList, newList, generation));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes from the exposed list, which is empty right after a null submission.
        return this.differ.f.size();
    }

}
