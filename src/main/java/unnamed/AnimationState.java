/*
 * Holds the timing of one animation: a type id, an optional interpolator, a duration and a mutable
 * progress fraction that callers set and later read back through the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationState {
    public final Interpolator interpolator;
    public final long duration;
    /**
     * Raw, uninterpolated progress; setFraction writes it and getInterpolatedFraction maps it on
     * each read.
     */
    public float fraction;
    public final int typeId;

    public AnimationState(int i, Interpolator interpolator, long j) {
        this.typeId = i;
        this.interpolator = interpolator;
        this.duration = j;
    }

    /**
     * The base class reports no scaling; subclasses may override it.
     */
    public float getScale() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedFraction() {
        float f = this.fraction;
        TimeInterpolator interpolator = this.interpolator;
        // With a null interpolator the raw fraction passes through unchanged, so 0.25 stays 0.25.
        return interpolator != null ? interpolator.getInterpolation(f) : f;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setFraction(float f) {
        this.fraction = f;
    }
}
