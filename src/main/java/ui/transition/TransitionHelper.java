/*
 * Switches from one presenter to another and leaves the visual animation to subclasses through
 * performTransition. runTransition pauses the outgoing presenter and its renderer, resumes the
 * incoming ones, and then starts the animation. When the animation completes, the incoming side is
 * activated, then the outgoing side is deactivated, then the caller's callback runs. Either
 * presenter may be null, in which case its view is passed as null.
 */
package ui.transition;

import android.app.Activity;
import android.view.View;

import app.mvp.BasePresenter;
import app.mvp.RenderTarget;

public abstract class TransitionHelper {

    /**
     * Implementations must call listener.onComplete when they finish; otherwise neither presenter
     * is activated or deactivated and the caller's callback never runs.
     */
    public abstract void performTransition(View source, View destination, Direction direction, Callback listener);

    public void runTransition(
            final BasePresenter from,
            final BasePresenter to,
            Direction direction,
            final Callback callback
    ) {
        View sourceView = null;
        View destView = null;
        Activity activity = null;

        if (from != null) {
            RenderTarget<?> sourceRenderer = from.getRenderer();
            sourceView = (View) sourceRenderer.getView();

            from.pause();
            sourceRenderer.onPause();

            // The outgoing presenter's parent supplies the activity whose options menu is
            // refreshed.
            activity = (Activity) from.getParent().getValue();
        }

        if (to != null) {
            RenderTarget<?> destRenderer = to.getRenderer();
            destView = (View) destRenderer.getView();

            to.resume();
            destRenderer.onResume();

            // make sure we have the inbound activity so we can invalidate its option menu
            if (activity == null) {
                // Used only when there is no outgoing presenter.
                activity = (Activity) to.getParent().getValue();
            }
        }

        // Activation waits for onComplete. The options-menu refresh below runs as soon as
        // performTransition returns, which may be before onComplete has fired.
        performTransition(sourceView, destView, direction, new Callback() {

            @Override
            public void onComplete() {
                if (to != null) {
                    to.getRenderer().onActivate();
                    to.activate();
                }

                if (from != null) {
                    from.getRenderer().onDeactivate();
                    from.deactivate();
                }

                if (callback != null) {
                    callback.onComplete();
                }
            }
        });

        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public enum Direction {
        NONE, FORWARD, BACKWARD
    }

    public interface Callback {
        void onComplete();
    }
}
