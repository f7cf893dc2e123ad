// Stand-in for Lottie's LottieAnimationView: an ImageView that plays its animation's progress from 0 to 1 with a
// ValueAnimator (the Lottie composition itself is not drawn), telling the listeners the app adds.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
    }

    /**
     * Loads nothing here, as the next overload, unlike Lottie, which loads the composition from
     * the resource.
     */
    public void setAnimation(int rawRes) {
    }

    public void setAnimation(String assetName) {
    }

    public void playAnimation() {
        animator.start();
    }

    public void resumeAnimation() {
        animator.resume();
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    /**
     * Here speed only scales a fixed 1000 ms run, floored at 0.01; in Lottie a negative speed
     * plays backwards.
     */
    public void setSpeed(float speed) {
        animator.setDuration((long) (1000 / Math.max(speed, 0.01f)));
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
