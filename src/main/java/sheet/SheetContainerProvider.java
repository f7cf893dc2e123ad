package sheet;

import android.view.View;
import android.view.ViewGroup;

import ui.transition.TransitionHelper;

/**
 * Transition that shows a presenter's view inside one container (the sheet) of the host view:
 * the incoming view replaces the outgoing one there, sliding in from the side it comes from
 * (the right when going forward, the left when going back; no slide for NONE). The container is
 * what the subclass returns; with none, the views are swapped without a container.
 */
public abstract class SheetContainerProvider extends TransitionHelper {

    /**
     * Time a slide takes.
     */
    public static final long SLIDE_DURATION_MILLIS = 250L;

    public abstract ViewGroup getContainer();

    @Override
    public void performTransition(View source, View destination, Direction direction, final Callback listener) {
        final ViewGroup container = getContainer();
        if (container == null) {
            if (destination != null && source != null && source != destination && source.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) source.getParent();
                if (destination.getParent() instanceof ViewGroup) {
                    ((ViewGroup) destination.getParent()).removeView(destination);
                }
                int index = parent.indexOfChild(source);
                parent.removeView(source);
                parent.addView(destination, index);
            }
            listener.onComplete();
            return;
        }
        if (destination != null && destination.getParent() != container) {
            if (destination.getParent() instanceof ViewGroup) {
                ((ViewGroup) destination.getParent()).removeView(destination);
            }
            container.addView(destination);
        }
        final View outgoing = source == destination ? null : source;
        if (destination == null || direction == Direction.NONE || container.getWidth() == 0) {
            if (outgoing != null) {
                container.removeView(outgoing);
            }
            listener.onComplete();
            return;
        }
        float width = container.getWidth();
        float offset = direction == Direction.FORWARD ? width : -width;
        destination.setTranslationX(offset);
        if (outgoing != null) {
            outgoing.animate().translationX(-offset).setDuration(SLIDE_DURATION_MILLIS);
        }
        destination.animate().translationX(0f).setDuration(SLIDE_DURATION_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (outgoing != null) {
                    container.removeView(outgoing);
                    outgoing.setTranslationX(0f);
                }
                listener.onComplete();
            }
        });
    }
}
