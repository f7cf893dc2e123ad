package com.norvavo.android.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads view animations from resources with the context it was built with.
 */
public class AnimationLoader {
    private final Context context;

    public AnimationLoader(Context context) {
        this.context = context;
    }

    public Animation loadAnimation(int animationRes) {
        return AnimationUtils.loadAnimation(context, animationRes);
    }
}
