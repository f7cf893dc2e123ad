package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations that open a view to its full height or close it to nothing, over the given
 * time, telling the callback (may be null) when they start and end.
 */
public final class ViewAnimationUtils {

    /**
     * Told when an animation starts and when it has ended.
     */
    public interface AnimationCallback {
        void onStart();

        void onEnd();
    }

    private ViewAnimationUtils() {
    }

    /**
     * Shows the view and grows it from no height to the height its content needs.
     */
    public static void expand(final View view, long duration, final AnimationCallback callback) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, targetHeight, duration, callback, new Runnable() {
            @Override
            public void run() {
                // Once open, the view follows its content again.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
    }

    /**
     * Shrinks the view from its height to none, then hides it.
     */
    public static void collapse(final View view, long duration, final AnimationCallback callback) {
        animateHeight(view, view.getMeasuredHeight(), 0, duration, callback, new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
    }

    private static void animateHeight(final View view, int from, int to, long duration, final AnimationCallback callback, final Runnable onEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        animator.start();
    }
}
