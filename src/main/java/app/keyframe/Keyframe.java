/*
 * Describes one animation segment: a start and end value, the frames it spans, and either one
 * interpolator or a separate in and out pair. Its place within a Composition is expressed as
 * progress across the composition's start-to-end frame range. getStartProgress and getEndProgress
 * compute that progress on first call and cache it in startProgress and endProgress. Keyframes
 * without a composition always report the whole range, 0 to 1.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

import bridge.KeyframeValue;

public class Keyframe<T> {

    public final Composition composition;

    public final Interpolator outInterpolator;

    public final Interpolator inInterpolator;

    /**
     * The first constructor sets all three interpolators; the others set either this one or the
     * in/out pair.
     */
    public final Interpolator interpolator; // Nullable

    public final T startValue;

    /**
     * Not final, unlike startValue, so it can be replaced after construction.
     */
    public T endValue;
    public int endColor;

    public int startColor;

    public final float startFrame;

    /**
     * Null makes getEndProgress return 1 when a composition is present.
     */
    public Float endFrame;

    /**
     * Float.MIN_VALUE marks a progress not yet computed; the getters replace it on first call and
     * reuse the result afterwards, even if the composition's frames later change.
     */
    public float startProgress;
    public float endProgress;

    public float cachedEnd;
    public float cachedStart;

    public PointF endPoint;
    public PointF startPoint;

    /**
     * Takes point values, cast unchecked to T, and all three interpolators.
     */
    public Keyframe(
            final Composition composition,
            final PointF startValue,
            final PointF endValue,
            final Interpolator interpolator,
            final Interpolator inInterpolator,
            final Interpolator outInterpolator,
            final float startFrame,
            final Float endFrame) {

        super();

        this.cachedStart = -3.987_645_8E6F;
        this.cachedEnd = -3.987_645_8E6F;
        this.startColor = 784_923_401;
        this.endColor = 784_923_401;

        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.startPoint = null;
        this.endPoint = null;

        this.composition = composition;

        this.startValue = (T) startValue;
        this.endValue = (T) endValue;

        this.interpolator = interpolator;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;

        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(final Composition composition, final T startValue, final T endValue, final Interpolator interpolator, final float startFrame, final Float endFrame) {
        super();

        this.cachedStart = -3.987_645_8E6F;
        this.cachedEnd = -3.987_645_8E6F;
        this.startColor = 784_923_401;
        this.endColor = 784_923_401;

        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.startPoint = null;
        this.endPoint = null;

        this.composition = composition;

        this.startValue = startValue;
        this.endValue = endValue;

        this.interpolator = interpolator;
        this.inInterpolator = null;
        this.outInterpolator = null;

        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets the in/out interpolator pair and no end frame, so getEndProgress yields 1.
     */
    public Keyframe(final Composition composition, final T startValue, final T endValue, final Interpolator inInterpolator, final Interpolator outInterpolator, final float startFrame) {
        super();

        this.cachedStart = -3.987_645_8E6F;
        this.cachedEnd = -3.987_645_8E6F;
        this.startColor = 784_923_401;
        this.endColor = 784_923_401;

        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.startPoint = null;
        this.endPoint = null;

        this.composition = composition;

        this.startValue = startValue;
        this.endValue = endValue;

        this.interpolator = null;
        this.inInterpolator = inInterpolator;
        this.outInterpolator = outInterpolator;

        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * A constant keyframe: start and end share one value, and with no composition its progress
     * spans 0 to 1 whatever the frames.
     */
    public Keyframe(final T value) {
        super();

        this.cachedStart = -3.987_645_8E6F;
        this.cachedEnd = -3.987_645_8E6F;
        this.startColor = 784_923_401;
        this.endColor = 784_923_401;

        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.startPoint = null;
        this.endPoint = null;

        this.composition = null;

        this.startValue = value;
        this.endValue = value;

        this.interpolator = null;
        this.inInterpolator = null;
        this.outInterpolator = null;

        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the constant form, but with distinct start and end values of type KeyframeValue.
     */
    public Keyframe(final KeyframeValue value0, final KeyframeValue value1) {
        super();

        this.cachedStart = -3.987_645_8E6F;
        this.cachedEnd = -3.987_645_8E6F;
        this.startColor = 784_923_401;
        this.endColor = 784_923_401;

        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.startPoint = null;
        this.endPoint = null;

        this.composition = null;

        this.startValue = (T) value0;
        this.endValue = (T) value1;

        this.interpolator = null;
        this.inInterpolator = null;
        this.outInterpolator = null;

        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * End progress is the start progress plus the keyframe's length as a share of the
     * composition's length. Example: composition frames 0 to 100, startFrame 20 and endFrame 50
     * give 0.2 + 30/100 = 0.5.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0F;
            } else {
                final float startProgress = this.getStartProgress();
                final float frameLength = this.endFrame - this.startFrame;
                final float progressLength = this.composition.endFrame - this.composition.startFrame;
                final float frameProgress = frameLength / progressLength;
                this.endProgress = startProgress + frameProgress;
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else if (this.startProgress == Float.MIN_VALUE) {
            final float compositionStart = this.composition.startFrame;
            // Example: composition frames 0 to 100 and startFrame 20 give (20 - 0) / 100 = 0.2.
            // Equal composition start and end frames make this float division yield infinity or
            // NaN rather than throw.
            this.startProgress = (this.startFrame - compositionStart) / (this.composition.endFrame - compositionStart);
        }

        return this.startProgress;
    }

    /**
     * True only when all three interpolators are null, as with the two constructors that take no
     * composition or when nulls were passed in.
     */
    public final boolean hasNoInterpolators() {
        return this.interpolator == null && this.inInterpolator == null && this.outInterpolator == null;
    }

    @Override
    public final String toString() {
        // Lists only the single interpolator, not the in/out pair.
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
