package com.calrinia.galnovio.screen.activity;


import com.calrinia.galnovio.model.ItemControl;
import com.lanrivio.base.startpage.startpage.BaseStartCustomActivity;

// Imports of the library branches below (not compiled):
/*
import X6.n0_2;
import java.util.List;
*/


/**
 * Two-argument callback whose behaviour depends on branch; target is cast to a different type in
 * each branch, so the branch value must match the object passed in.
 */
public final class CustomControlLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int branch;
    public final Object target;

    public CustomControlLambda(Object obj, int branch) {
        super(2);
        this.branch = branch;
        this.target = obj;
    }

    /**
     * Branch 1's entry as the start theme step calls it: the 1-based slot, then the chosen
     * drawable.
     */
    public final void onSelected(int slot, int resId) {
        invoke(slot, resId);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object obj;
        switch (this.branch) {
            // Branch 0: target is a CustomControlActivity, p0 is the item and p1 its position.
            case 0:
                ItemControl itemControl = (ItemControl) p0;
                Integer num = (Integer) p1;
                if (itemControl != null) {
                    ((CustomControlActivity) this.target).startAddControllers(itemControl, num);
                    obj = kotlin.Unit.INSTANCE;
                } else {
                    obj = null;
                }
                // A null item still reaches startAddControllers, with both arguments null, so the
                // add flow opens either way.
                if (obj == null) {
                    ((CustomControlActivity) this.target).startAddControllers(null, null);
                }
                return kotlin.Unit.INSTANCE;
            // Branch 1: target is a BaseStartCustomActivity; p0 becomes pendingIndex and p1
            // becomes selectedIndex.
            case 1:
                int intValue = ((Number) p0).intValue();
                int intValue2 = ((Number) p1).intValue();
                BaseStartCustomActivity baseStartCustomActivity = (BaseStartCustomActivity) this.target;
                baseStartCustomActivity.selectedIndex = intValue2;
                baseStartCustomActivity.pendingIndex = intValue;
                com.bumptech.glide.AppUtils.logAction(baseStartCustomActivity, "select", "select_item_background_id_" + intValue, "started_background");
                return kotlin.Unit.INSTANCE;
            // Library branches 2 and default (copies of AppLovin / kotlinx.coroutines SafeCollector internals, not app code): not compiled.
            /*
            // Branch 2: target is a List, and p0 is ignored.
            case 2:
                List list = (List) this.target;
                com.facebook.internal.J_2.M(new com.applovin.impl.sdk.InstallTimeTask(17, (Integer) p1, list));
                return z6.A_2.a;
            // Default branch: folds coroutine context elements and counts how many match the
            // collector's context. A mismatch returns Integer.MIN_VALUE.
            default:
                int intValue3 = ((Number) p0).intValue();
                D6.j_2 element = (D6.j_2) p1;
                D6.k_2 key = element.getKey();
                b7.y_2 collector = (b7.y_2) this.target;
                D6.j_2 collectElement = collector.c.f(key);
                if (key == X6.w_2.c) {
                    X6.c0_2 collectJob = (X6.c0_2) collectElement;
                    X6.c0_2 job = (X6.c0_2) element;
                    X6.c0_2 emittingJob = null;
                    // Walk up past scope coroutines to the nearest job that is not one
                    while (job != null) {
                        if (job == collectJob || !(job instanceof c7.y_2)) {
                            emittingJob = job;
                            break;
                        }
                        n0_2 jobSupport = (n0_2) job;
                        X6.k_2 parentHandle = (X6.k_2) n0_2.c.get(jobSupport);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Emitting from any job other than the collecting one is rejected, because the
                    // collector accepts emissions from only one coroutine.
                    if (emittingJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittingJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null collect job is not counted, so the tally stays the same. Otherwise it
                    // goes up by one.
                    return collectJob != null ? intValue3 + 1 : intValue3;
                } else if (element != collectElement) {
                    return Integer.MIN_VALUE;
                }
                return Integer.valueOf(intValue3 + 1);
            */
        }
        return kotlin.Unit.INSTANCE;
    }
}
