package sheet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ui.transition.TransitionHelper;

/**
 * Transition of a screen's pages shown as a sheet in one container: going forward, the new page
 * rises from the bottom over the current one; going back, the current page drops away and the
 * earlier one is shown again. With NONE (or before the container is laid out) the pages are
 * swapped at once. The listener, when given, is told after each transition.
 */
public class SheetContainer extends SheetContainerProvider {

    public final Activity activity;
    public final ViewGroup container;
    public final TransitionHelper.Callback transitionListener;

    public SheetContainer(Activity activity, ViewGroup container, TransitionHelper.Callback transitionListener) {
        this.activity = activity;
        this.container = container;
        this.transitionListener = transitionListener;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void performTransition(View source, View destination, Direction direction, final Callback listener) {
        final Callback done = new Callback() {
            @Override
            public void onComplete() {
                listener.onComplete();
                if (transitionListener != null) {
                    transitionListener.onComplete();
                }
            }
        };
        final View outgoing = source == destination ? null : source;
        if (destination != null && destination.getParent() != container) {
            if (destination.getParent() instanceof ViewGroup) {
                ((ViewGroup) destination.getParent()).removeView(destination);
            }
            if (direction == Direction.BACKWARD) {
                // The earlier page goes under the page that drops away.
                container.addView(destination, 0);
            } else {
                container.addView(destination);
            }
        }
        float height = container.getHeight();
        if (direction == Direction.NONE || height == 0) {
            if (outgoing != null) {
                container.removeView(outgoing);
            }
            done.onComplete();
            return;
        }
        if (direction == Direction.FORWARD && destination != null) {
            destination.setTranslationY(height);
            destination.animate().translationY(0f).setDuration(SLIDE_DURATION_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (outgoing != null) {
                        container.removeView(outgoing);
                    }
                    done.onComplete();
                }
            });
        } else if (outgoing != null) {
            outgoing.animate().translationY(height).setDuration(SLIDE_DURATION_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    container.removeView(outgoing);
                    outgoing.setTranslationY(0f);
                    done.onComplete();
                }
            });
        } else {
            done.onComplete();
        }
    }
}
