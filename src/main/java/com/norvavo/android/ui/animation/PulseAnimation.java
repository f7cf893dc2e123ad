/*
 * Plays a pulse animation once on a view, reusing the parent's shake scheduling with a different
 * animation resource.
 */
package com.norvavo.android.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norvavo.android.R;

public class PulseAnimation extends ShakeAnimation
{
    boolean played = false;

    @Override
    public void shakeView(View view)
    {
        // Only the first call on an instance does anything; later calls are ignored.
        if (!played) {
            super.shakeView(view);
            played = true;
        }
    }

    @Override
    public Animation getAnimation()
    {
        return AnimationUtils.loadAnimation(context,
                R.anim.applause_pulse);
    }

    /**
     * Leaving this empty skips the parent's delayed repost, so the pulse does not repeat.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {

    }
}
