/*
 * Repeats an animation on a view. shakeView loads the animation, registers this object as its
 * listener and posts it to the injected handler. run starts the animation, and each end reposts
 * run after INTERVAL milliseconds. The view and animation live in shared fields, so a new
 * shakeView call retargets the running cycle.
 */
package com.norvavo.android.ui.animation;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;

public class ShakeAnimation implements Animation.AnimationListener, Runnable
{
    Context context = DaggerInjector.get().getContext();
    Handler handler = DaggerInjector.get().getHandler();
    Animation shakeAnimation;
    View view;

    /**
     * Delay in milliseconds between one animation ending and the next starting.
     */
    public final static int INTERVAL = 5000;

    public void shakeView(View view)
    {
        shakeAnimation = getAnimation();

        this.view = view;
        // Stops whatever the view is animating before the new animation is queued.
        view.clearAnimation();
        shakeAnimation.setAnimationListener(this);

        handler.post(this);
    }

    public Animation getAnimation()
    {
        return AnimationUtils.loadAnimation(context,
                R.anim.applause_shake);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.postDelayed(this, INTERVAL);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void run()
    {
        view.startAnimation(shakeAnimation);
    }
}
