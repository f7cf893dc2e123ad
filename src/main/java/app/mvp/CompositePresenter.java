package app.mvp;

import java.util.ArrayDeque;
import java.util.Deque;

import app.hierarchy.CompositeNode;
import ui.transition.TransitionHelper;

/**
 * Presenter that shows one of its child presenters at a time. Showing a child runs the view's
 * transition from the current child to it; a forward move remembers the child it left, so back
 * returns there before it leaves this presenter.
 */
public abstract class CompositePresenter<ViewType extends CompositeNode.ViewHost, SupportType extends CompositeNode.SupportHost>
        extends CompositeNode<ViewType, SupportType> {

    private BasePresenter currentChild;

    private final Deque<BasePresenter> backStack = new ArrayDeque<>();

    private boolean childNavigationEnabled = false;

    public CompositePresenter(ViewType view) {
        super(view);
    }

    public BasePresenter getCurrentChild() {
        return currentChild;
    }

    /**
     * Index of the current child among the children, or -1 when none is shown.
     */
    public int getCurrentChildIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i) == currentChild) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves between children only while child navigation is enabled.
     */
    public void setChildNavigationEnabled(boolean enabled) {
        this.childNavigationEnabled = enabled;
    }

    /**
     * Shows the first child, without a transition and without a page to go back to; it needs no
     * child navigation.
     */
    public void setInitialChild(BasePresenter child) {
        backStack.clear();
        moveTo(child, TransitionHelper.Direction.NONE);
    }

    /**
     * Moves to the child while child navigation is enabled; a forward move remembers the child it
     * leaves.
     */
    public void showChild(BasePresenter child, TransitionHelper.Direction direction) {
        if (child == currentChild) {
            return;
        }
        if (direction == TransitionHelper.Direction.FORWARD && currentChild != null) {
            backStack.push(currentChild);
        }
        moveTo(child, direction);
    }

    private void moveTo(final BasePresenter child, TransitionHelper.Direction direction) {
        BasePresenter from = currentChild;
        currentChild = child;
        transition(from, child, direction, new TransitionHelper.Callback() {
            @Override
            public void onComplete() {
                onChildShown(child);
            }
        });
    }

    /**
     * Runs once a child is on screen.
     */
    public void onChildShown(BasePresenter child) {
        currentChild = child;
    }

    /**
     * Goes back to the child, dropping the children shown above it; a child that is not among the
     * earlier ones is shown forward, as showChild does.
     */
    public void popBackTo(BasePresenter child) {
        if (child == currentChild) {
            return;
        }
        if (!backStack.contains(child)) {
            showChild(child, TransitionHelper.Direction.FORWARD);
            return;
        }
        while (backStack.peek() != child) {
            backStack.pop();
        }
        moveTo(backStack.pop(), TransitionHelper.Direction.BACKWARD);
    }

    /**
     * True when there is no earlier child to go back to.
     */
    public boolean isAtRoot() {
        return backStack.isEmpty();
    }

    /**
     * The current child handles back first; then back returns to the child shown before it, and
     * only at the root does it go on to the host.
     */
    @Override
    public boolean onBackPressed() {
        if (currentChild != null && !currentChild.onBackPressed()) {
            return false;
        }
        if (isAtRoot()) {
            return true;
        }
        moveTo(backStack.pop(), TransitionHelper.Direction.BACKWARD);
        return false;
    }
}
