// Stand-in for MPAndroidChart (not served): grows the drawn values from 0 to their full height (phase Y).
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Animates phaseY from 0 to 1 by reflection on setPhaseY through an ObjectAnimator, calling the
 * listener on each frame.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { mListener = listener; }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(mListener);
        animator.start();
    }

    public float getPhaseY() { return mPhaseY; }
    public void setPhaseY(float phase) { mPhaseY = phase; }
}
