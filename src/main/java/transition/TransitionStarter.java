/*
 * Starts a pending transition on a scene root at the first pre-draw, or abandons it if the root
 * detaches first. The caller sets sceneRoot and transition and registers this object as both a
 * pre-draw listener and an attach-state listener. onPreDraw and onViewDetachedFromWindow each
 * unregister both listeners first, so only one of them does its work. onPreDraw consumes the
 * root's entry in TransitionManager.pendingTransitions and records the transition in the shared
 * running-transitions map. It then pairs captured start and end values, cancels conflicting
 * animators in the same window, and runs the transition either normally or in seekable form. On
 * detach, the pending entry is dropped and the root's running transitions are forced to end.
 */
package transition;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import data.ArrayMap;
import data.SimpleArrayMap;
import data.SparseArrayCompat;

import transitionvalues.ViewGroupStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Root whose tree is observed. It must be set before registration, since both callbacks
     * dereference it at once.
     */
    public ViewGroup sceneRoot;

    /**
     * Transition to run for sceneRoot; onPreDraw fills its value lists and adds a listener to it.
     */
    public Transition transition;

    /**
     * Every path returns true, so the frame always draws; the method only decides whether to start
     * the transition first.
     */
    @Override
    public final boolean onPreDraw() {
        final ViewGroup sceneRoot = this.sceneRoot;
        ViewTreeObserver viewTreeObserver = sceneRoot.getViewTreeObserver();
        // Removing both listeners before any other work makes this a one-shot start, even if a
        // later frame or a detach event arrives.
        viewTreeObserver.removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        final ArrayList pendingTransitions = TransitionManager.pendingTransitions;
        final ViewGroup viewGroupParam = this.sceneRoot;
        // The root's pending entry is the go-ahead. If it was already removed, for instance by
        // onViewDetachedFromWindow, no transition starts.
        if (!pendingTransitions.remove(viewGroupParam)) {
            return true;
        }
        final Transition transition = this.transition;
        SimpleArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        // Running transitions are kept per root. A root seen for the first time gets a new list
        // stored in the shared map.
        ArrayList transitions = (ArrayList) runningTransitions.getOrDefault(viewGroupParam, null);
        ArrayList previousTransitions = null;
        if (transitions == null) {
            transitions = new ArrayList();
            runningTransitions.put(viewGroupParam, transitions);
        } else if (transitions.size() > 0) {
            // The copy is taken before this transition is added, so only earlier transitions are
            // forced to end below. Iterating the copy is also unaffected by changes to the live
            // list.
            previousTransitions = new ArrayList(transitions);
        }
        transitions.add(transition);
        transition.addListener(new MainActivityCallback(0, this, runningTransitions));
        // Values are captured from the root before earlier transitions are forced to end, so they
        // reflect the tree as it stands at this pre-draw.
        transition.captureValues(viewGroupParam, false);
        if (previousTransitions != null) {
            Iterator it = previousTransitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).forceToEnd(viewGroupParam);
            }
        }
        // These fresh lists are filled below in lockstep. Each add to startValuesList is matched
        // by one add to endValuesList, so index k in both lists refers to the same pairing, with
        // null marking a missing side.
        transition.startValuesList = new ArrayList();
        transition.endValuesList = new ArrayList();
        ViewGroupStore startStore = transition.startValues;
        ViewGroupStore endStore = transition.endValues;
        // Working copies of the by-view maps. Matched entries are removed from them, so later
        // strategies and the leftover passes see only unmatched views, while the stores themselves
        // stay intact.
        SimpleArrayMap startMap = new ArrayMap((ArrayMap) startStore.nameValues);
        SimpleArrayMap endMap = new ArrayMap((ArrayMap) endStore.nameValues);
        // Pair start and end values using each match strategy in order
        int i = 0;
        // matchOrder decides which strategy gets first pick. A view paired by an earlier strategy
        // is gone from the working maps, so its lookup by a later strategy returns null and it
        // cannot be paired twice.
        while (true) {
            int[] matchOrder = transition.matchOrder;
            if (i >= matchOrder.length) {
                break;
            }
            int match = matchOrder[i];
            if (match == 1) {
                // Strategy 1 pairs the same View object present in both maps. The loop runs
                // backwards because removeAt shifts later indices down.
                for (int index = startMap.size - 1; index >= 0; index--) {
                    View view = (View) startMap.keyAt(index);
                    if (view != null && transition.isValidTarget(view)) {
                        CheckedChangeListener endValues = (CheckedChangeListener) endMap.remove(view);
                        if (endValues != null && transition.isValidTarget(endValues.view)) {
                            CheckedChangeListener startValues = (CheckedChangeListener) startMap.removeAt(index);
                            transition.startValuesList.add(startValues);
                            transition.endValuesList.add(endValues);
                        }
                    }
                }
            } else if (match == 2) {
                // Strategy 2 pairs views whose keys match in the viewNameValues tables, even when
                // they are different View objects. Both views must still have unmatched entries in
                // the working maps.
                SimpleArrayMap startNames = (ArrayMap) startStore.viewNameValues;
                SimpleArrayMap endNames = (ArrayMap) endStore.viewNameValues;
                int count = startNames.size;
                for (int index = 0; index < count; index++) {
                    View startView = (View) startNames.valueAt(index);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) endNames.getOrDefault(startNames.keyAt(index), null);
                        if (endView != null && transition.isValidTarget(endView)) {
                            CheckedChangeListener startValues = (CheckedChangeListener) startMap.getOrDefault(startView, null);
                            CheckedChangeListener endValues = (CheckedChangeListener) endMap.getOrDefault(endView, null);
                            if (startValues != null && endValues != null) {
                                transition.startValuesList.add(startValues);
                                transition.endValuesList.add(endValues);
                                startMap.remove(startView);
                                endMap.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 3) {
                // Strategy 3 does the same with the id tables, looking up each start key in the
                // end SparseArray.
                SparseArray startIds = (SparseArray) startStore.idValues;
                SparseArray endIds = (SparseArray) endStore.idValues;
                int count = startIds.size();
                for (int index = 0; index < count; index++) {
                    final View startView = (View) startIds.valueAt(index);
                    if (startView != null && transition.isValidTarget(startView)) {
                        View endView = (View) endIds.get(startIds.keyAt(index));
                        if (endView != null && transition.isValidTarget(endView)) {
                            CheckedChangeListener startValues = (CheckedChangeListener) startMap.getOrDefault(startView, null);
                            CheckedChangeListener endValues = (CheckedChangeListener) endMap.getOrDefault(endView, null);
                            if (startValues != null && endValues != null) {
                                transition.startValuesList.add(startValues);
                                transition.endValuesList.add(endValues);
                                startMap.remove(startView);
                                endMap.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 4) {
                // Strategy 4 uses the item-id tables in the same way.
                final SparseArrayCompat startItemIds = (SparseArrayCompat) startStore.itemIdValues;
                final SparseArrayCompat endItemIds = (SparseArrayCompat) endStore.itemIdValues;
                int count = startItemIds.size();
                for (int index = 0; index < count; index++) {
                    final View startView = (View) startItemIds.valueAt(index);
                    if (startView != null && transition.isValidTarget(startView)) {
                        // keys is read as a raw array, so pending deletions are compacted first to
                        // keep it aligned with valueAt(index).
                        if (startItemIds.garbage) {
                            startItemIds.gc();
                        }
                        final View endView = (View) endItemIds.get(startItemIds.keys[index], null);
                        if (endView != null && transition.isValidTarget(endView)) {
                            CheckedChangeListener startValues = (CheckedChangeListener) startMap.getOrDefault(startView, null);
                            CheckedChangeListener endValues = (CheckedChangeListener) endMap.getOrDefault(endView, null);
                            if (startValues != null && endValues != null) {
                                transition.startValuesList.add(startValues);
                                transition.endValuesList.add(endValues);
                                startMap.remove(startView);
                                endMap.remove(endView);
                            }
                        }
                    }
                }
            }
            i = i + 1;
        }
        // Unmatched start values are paired with a null end, and end-only values below get a null
        // start. Example: start views A and B, end views B and C, and strategy 1 pairs B. The
        // result is (B,B), (A,null), (null,C), three entries in each list.
        for (int index = 0; index < startMap.size; index++) {
            final CheckedChangeListener startValues = (CheckedChangeListener) startMap.valueAt(index);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValuesList.add(startValues);
                transition.endValuesList.add(null);
            }
        }
        for (int index = 0; index < endMap.size; index++) {
            final CheckedChangeListener endValues = (CheckedChangeListener) endMap.valueAt(index);
            if (transition.isValidTarget(endValues.view)) {
                transition.endValuesList.add(endValues);
                transition.startValuesList.add(null);
            }
        }
        // Animators already running for any transition are checked against the new values.
        // Iteration runs backwards because entries may be removed.
        SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
        final int animatorCount = runningAnimators.size;
        WindowId windowId = viewGroupParam.getWindowId();
        for (int index = animatorCount - 1; index >= 0; index--) {
            Animator animator = (Animator) runningAnimators.keyAt(index);
            if (animator != null) {
                NativeAdModel animationInfo = (NativeAdModel) runningAnimators.getOrDefault(animator, null);
                if (animationInfo != null) {
                    View view = animationInfo.view;
                    // Only animators whose view is in the same window as this root are considered.
                    if (view != null && windowId.equals(animationInfo.windowId)) {
                        final CheckedChangeListener transitionValues = transition.getTransitionValues(view, true);
                        CheckedChangeListener matchedTransitionValues = transition.getMatchedTransitionValues(view, true);
                        // When the new transition has no values for the view under either lookup,
                        // its end store's by-view map is tried directly.
                        if (transitionValues == null && matchedTransitionValues == null) {
                            matchedTransitionValues = (CheckedChangeListener) ((ArrayMap) transition.endValues.nameValues).getOrDefault(view, null);
                        }
                        if (transitionValues != null || matchedTransitionValues != null) {
                            CheckedChangeListener oldValues = animationInfo.values;
                            Transition runningTransition = animationInfo.transition;
                            // The animator is stopped or dropped only if the running transition
                            // reports that a transition is required between its recorded values
                            // and the new ones; otherwise it is left alone.
                            if (runningTransition.isTransitionRequired(oldValues, matchedTransitionValues)) {
                                // For a seekable running transition, the animator is cancelled and
                                // removed from both collections. When none remain playing,
                                // listeners get ON_CANCEL, and also ON_END unless started is
                                // already set; started is set first, so ON_END goes out once.
                                if (runningTransition.getRunner().animationStarter != null) {
                                    animator.cancel();
                                    ArrayList playingAnimators = runningTransition.playingAnimators;
                                    playingAnimators.remove(animator);
                                    runningAnimators.remove(animator);
                                    if (playingAnimators.size() == 0) {
                                        runningTransition.notifyListeners(runningTransition, NoAdsModelType.ON_CANCEL, false);
                                        if (!runningTransition.started) {
                                            runningTransition.started = true;
                                            runningTransition.notifyListeners(runningTransition, NoAdsModelType.ON_END, false);
                                        }
                                    }
                                } else if (animator.isRunning() || animator.isStarted()) {
                                    animator.cancel();
                                } else {
                                    runningAnimators.remove(animator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // runStart receives the full stores and the paired lists, which are equal in length.
        transition.runStart(viewGroupParam, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        // Without an animationStarter the transition starts normally. With one, and only from API
        // 34, it is prepared for seeking and placed at its start. Below API 34 this branch starts
        // nothing here.
        if (transition.animationStarter == null) {
            transition.startTransition();
        } else if (Build.VERSION.SDK_INT >= 34) {
            transition.prepareSeek();
            final AdClickListener listener = transition.animationStarter;
            Transition seekTransition = listener.transition;
            long duration = seekTransition.duration;
            long playTime = 0L;
            // The play time is 0, except that a zero-length transition is set to 1 ms. For
            // example, duration 300 gives 0 and duration 0 gives 1. The previous lastTime is
            // passed in and then replaced.
            if (duration == 0L) {
                playTime = 1L;
            }
            seekTransition.setCurrentPlayTime(playTime, listener.lastTime);
            listener.lastTime = playTime;
            transition.animationStarter.started = true;
        }
        return true;
    }

    /**
     * Attaching needs no action; the work happens in the pre-draw callback.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * Detach cancels instead of starting. It unregisters both listeners as onPreDraw does and
     * removes the pending entry. It then forces every running transition on the root to its end
     * and cancels this transition's own transitions.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        final ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        final ViewGroup parent = this.sceneRoot;
        final ArrayList pendingTransitions = TransitionManager.pendingTransitions;
        pendingTransitions.remove(parent);
        ArrayList transitions = (ArrayList) TransitionManager.getRunningTransitions().getOrDefault(parent, null);
        if (transitions != null && transitions.size() > 0) {
            Iterator it = transitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).forceToEnd(parent);
            }
        }
        this.transition.cancelTransitions(true);
    }
}
