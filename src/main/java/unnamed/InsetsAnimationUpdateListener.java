/*
 * Animation update listener that, on each frame, advances a transition's fraction, builds an
 * intermediate WindowInsetsCompat and dispatches it to a view. Types outside typeMask keep their
 * start insets. Types inside it get per-edge amounts, scaled by how much of the animation remains
 * and computed against endInsets. The builder class is chosen by SDK level from 29 up to 36, with
 * a legacy builder below 29.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TransitionHolder animationState;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int typeMask;
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        TransitionHolder animationInfo = animationState;
        TransitionImpl impl = animationInfo.impl;
        // The fraction must be set before the interpolated value is read, and the insets below are
        // based on that interpolated value.
        impl.setFraction(fraction);
        float interpolatedFraction = impl.getInterpolatedFraction();
        PathInterpolator interpolator = TransitionUtils.interpolator;
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsCompat start = startInsets;
        InsetsBuilderImpl builder;
        if (sdk >= 36) {
            builder = new InsetsBuilderImpl36(start);
        } else if (sdk >= 35) {
            builder = new InsetsBuilderImpl35(start);
        } else if (sdk >= 34) {
            builder = new InsetsBuilderImpl34(start);
        } else if (sdk >= 31) {
            builder = new InsetsBuilderImpl31(start);
        } else if (sdk >= 30) {
            builder = new InsetsBuilderImpl30(start);
        } else if (sdk >= 29) {
            builder = new InsetsBuilderImpl29(start);
        } else {
            builder = new LegacyInsetsBuilderImpl(start);
        }
        // Walk every inset type bit; animated types are interpolated between start and end.
        for (int type = 1; type <= 512; type <<= 1) {
            int masked = typeMask & type;
            InsetsImpl startImpl = start.impl;
            if (masked == 0) {
                builder.setInsets(type, startImpl.getInsets(type));
            } else {
                EdgeInsets startValue = startImpl.getInsets(type);
                EdgeInsets endValue = endInsets.impl.getInsets(type);
                float leftDelta = startValue.left - endValue.left;
                float remaining = 1.0F - interpolatedFraction;
                // Example: left is 100 at start and 0 at end. An interpolated fraction of 0.25
                // gives 100 × 0.75 + 0.5 = 75.5, cast to 75; at fraction 1 every amount is 0.
                // Adding 0.5 rounds non-negative values half up, but the cast truncates toward
                // zero, so −2.3 becomes −1.
                builder.setInsets(type, WindowInsetsCompat.insetInsets(startValue, (int) (leftDelta * remaining + 0.5),
                        (int) ((startValue.top - endValue.top) * remaining + 0.5),
                        (int) ((startValue.right - endValue.right) * remaining + 0.5),
                        (int) ((startValue.bottom - endValue.bottom) * remaining + 0.5)));
            }
        }
        WindowInsetsCompat interpolatedInsets = builder.build();
        List<TransitionHolder> animators = Collections.singletonList(animationInfo);
        // The transition is wrapped in a one-element list and dispatched together with the view
        // and the built insets.
        TransitionUtils.dispatchInsets(view, interpolatedInsets, animators);
    }

    public InsetsAnimationUpdateListener(TransitionHolder animationState, WindowInsetsCompat startInsets, WindowInsetsCompat endInsets, int typeMask, View view) {
        this.animationState = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }
}
