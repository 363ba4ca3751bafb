/*
 * Wraps one untyped list that its methods read as different element kinds: keyframes for the
 * animation methods, trim entries for applyTrimPaths, constraint controllers for
 * areConstraintsMet, tracker entries for getTracker and class mappings for findAssignableClasses.
 * Each method casts elements to the type it needs, so the list may only hold that kind when the
 * method is called. Only getTracker and findAssignableClasses lock the instance.
 */
package flow.helpers;

import collections.CollectionUtils;

import model.NativeAdModel;

import android.graphics.Path;

import androidx.work.Logger;

import animation.AnimatedValue;

import animators.InterpolatedAnimation;
import animators.KeyframeAnimation;
import animators.StaticAnimation;

import app.keyframe.Keyframe;

import constraints.ConstraintController;
import constraints.NetworkController;
import constraints.NetworkStatusController;
import constraints.TrackerController;

import mapping.ClassMapping;

import paths.PathHelper;
import paths.PathUtils;

import registry.TrackerEntry;

import shapes.AdClickListener;

import support.Preconditions;

import tracking.Tracker;

import trackers.Trackers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConstraintControllers implements AnimatedValue {
    public final List controllers;

    /**
     * Every kind value, listed or not, gives a new empty ArrayList, so kind has no effect here.
     */
    public ConstraintControllers(int kind){
        switch(kind) {
            case 3:
                controllers = new ArrayList();
                break;
            case 4:
                controllers = new ArrayList();
                break;
            case 5:
                controllers = new ArrayList();
                break;
            case 6:
                controllers = new ArrayList();
                break;
            case 7:
                controllers = new ArrayList();
                break;
            default:
                controllers = new ArrayList();
                break;
        }
    }


    /**
     * Builds seven controllers and passes them to the list constructor with kind 0. The network
     * tracker backs four of them: the ones given kinds 2 and 3, plus the two network controllers.
     */
    public ConstraintControllers(Trackers trackers) {
        this(Preconditions.listOf(new ConstraintController[]{
                (ConstraintController)(new TrackerController(trackers.chargingTracker,0)),
                (ConstraintController)(new TrackerController(trackers.batteryTracker)),
                (ConstraintController)(new TrackerController(trackers.storageTracker,4)),
                (ConstraintController)(new TrackerController(trackers.networkTracker,2)),
                (ConstraintController)(new TrackerController(trackers.networkTracker,3)),
               (ConstraintController)(new NetworkController(trackers.networkTracker)),
                (ConstraintController)(new NetworkStatusController(trackers.networkTracker))}), 0);


    }



    /**
     * Only the first keyframe decides: with no interpolators it builds a StaticAnimation over the
     * whole list, otherwise an InterpolatedAnimation. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public KeyframeAnimation createAnimation() {
        Keyframe first = (Keyframe) this.controllers.get(0);
        boolean noInterpolators = first.hasNoInterpolators();
        KeyframeAnimation animation;

        if(noInterpolators) {
            animation = new StaticAnimation(this.controllers, 1);


        }
        else{
            animation = new InterpolatedAnimation(this.controllers);
        }

        return animation;
    }

    @Override
    public List getKeyframes() {
        return this.controllers;
    }

    /**
     * True only for exactly one keyframe with no interpolators; the size check runs first, so an
     * empty list returns false instead of throwing.
     */
    @Override
    public boolean isStatic() {
        int size = this.controllers.size();
        return size == 1 && ((Keyframe) this.controllers.get(0)).hasNoInterpolators();
    }


    public void applyTrimPaths(Path path) {
        // Walks from last to first, so trims reach the path in reverse list order; null or hidden
        // entries are skipped.
        for(int i= controllers.size() -1;i >=0; i--) {

            AdClickListener trim = (AdClickListener) controllers.get(i);
            PathHelper helper  = PathUtils.helper;
            if (trim != null && !trim.hidden) {
                // Start and end are divided by 100, offset by 360: start 25, end 75 and offset 90
                // give 0.25, 0.75 and 0.25.
                float start = trim.start.getValue() / 100.0f;
                float end = trim.end.getValue() / 100.0f;
                float offset = trim.offset.getValue() / 360.0f;
                PathUtils.applyTrimPath(path, start, end, offset);
            }


        }


    }

    /**
     * Returns true when no controller blocks the work. A controller blocks it when it has a
     * constraint for this work and its tracker's current state counts as constrained; blocking
     * controllers are logged by class name. An empty list gives true.
     */
    public boolean areConstraintsMet(NativeAdModel work) {
        Iterable controllers = (Iterable)this.controllers;
        List matching =  new ArrayList();

        Iterator iterator = controllers.iterator();

        ConstraintController constraint;
        while(iterator.hasNext()) {
            Object element = iterator.next();
            constraint = (ConstraintController)element;

            if (constraint.hasConstraint(work) && constraint.isConstrained(constraint.tracker.readState())) {
                matching.add(element);
            }
        }

        if (!matching.isEmpty()) {
            Logger.get().a(WorkConstraintsTracker.TAG, "Work " + work.id + " constrained by "
                    + CollectionUtils.joinToString(matching, null, null, null, ConstraintNameMapper.instance, 31));
        }

        return matching.isEmpty();
    }

    /**
     * Linear scan; the first entry whose type is the given class or a supertype of it wins, so
     * list order breaks ties. Returns null when none matches.
     */
    public synchronized Tracker getTracker(Class clazz) {
          int size = controllers.size();

        for (int i = 0; i < size; i++) {
            TrackerEntry entry = (TrackerEntry) controllers.get(i);

            if (entry.type.isAssignableFrom(clazz)) {
                return entry.tracker;
            }
        }

        return null;
    }


    /**
     * If subclass already fits superclass, the result holds only superclass and no mapping is
     * read. Otherwise it collects, in list order and without duplicates, each mapping target whose
     * source accepts subclass and which is itself a subtype of superclass.
     */
    public synchronized ArrayList findAssignableClasses(Class subclass, Class superclass) {
        ArrayList result = new ArrayList();
        if (superclass.isAssignableFrom(subclass)) {
            result.add(superclass);
            return result;
        }

        for (ClassMapping mapping : (List<ClassMapping>) this.controllers) {
            if (mapping.source.isAssignableFrom(subclass) && superclass.isAssignableFrom(mapping.target)
                    && !result.contains(mapping.target)) {
                result.add(mapping.target);
            }
        }

        return result;
    }


    /**
     * Both branches keep the caller's list itself, so kind does not change the result.
     */
    public ConstraintControllers(List controllers,int kind){

        if (kind != 2) {
            this.controllers = controllers;
        } else {
            this.controllers = controllers;
        }
    }



}
