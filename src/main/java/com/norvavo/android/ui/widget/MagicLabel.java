/*
 * A TextView that fades in or out when show and hide change its visibility; init loads both
 * animations once per instance.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class MagicLabel extends TextView {
    public MagicLabel(Context context) {
        super(context);
        init();
    }

    public MagicLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagicLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    private void init() {
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext(), android.R.anim.fade_out);
    }

    public void hide() {
        // Acts only while visible, so repeated calls do not restart the fade; INVISIBLE keeps the
        // label's layout space.
        if(this.getVisibility() == View.VISIBLE) {
            this.setVisibility(View.INVISIBLE);
            startAnimation(fadeOutAnimation);
        }
    }

    public void show() {
        // Treats both INVISIBLE and GONE as hidden.
        if(this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
            startAnimation(fadeInAnimation);
        }
    }
}
