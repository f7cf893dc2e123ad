/*
 * Presenter that owns an array of child presenters and passes its lifecycle, update-end and event
 * calls on to them, running its own handling first except in handleEvent, where children go first.
 * Subclasses build the array in createChildren and keep it in step in refreshChildren. The array
 * is created lazily by getChildCount, getChild or resume, and until then most of the relaying
 * methods skip the children.
 */
package app.hierarchy;

import app.mvp.BasePresenter;
import ui.transition.TransitionHelper;

public abstract class CompositeNode<
        ViewType extends CompositeNode.ViewHost,
        SupportType extends CompositeNode.SupportHost>
        extends BasePresenter<ViewType, SupportType> {
    /**
     * The child nodes of this node.
     */
    public BasePresenter[] children = null;

    public CompositeNode(ViewType view) { super(view); }

    @Override
    public boolean isReady() {
        // Any child that is not ready makes the whole node not ready; the parent's own readiness
        // decides only when every child is ready.
        for (final BasePresenter child : getChildrenSnapshot()) if (!child.isReady())
            return false;
        return super.isReady();
    }

    public abstract void refreshChildren();

    public int getChildCount() {
        // Lazy creation goes through initChildren, so refreshChildren also runs once the array
        // exists.
        if (children == null) initChildren();
        return children.length;
    }

    public BasePresenter getChild(int index) {
        if (children == null) initChildren();
        // An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
        return children[index];
    }

    @Override
    public void attachSupport(SupportType newSupport) {
        super.attachSupport(newSupport);
        // refreshChildren runs here even while children is still null, so implementations must
        // handle an array that has not been created yet.
        refreshChildren();
    }

    public final void initChildren() {
        children = createChildren();
        refreshChildren();
    }

    @Override
    public void activate() {
        super.activate();
        if (children != null) for (LifecycleNode child : children)
            if (child.isActive()) child.activate();
    }

    @Override
    public void deactivate() {
        super.deactivate();
        if (children != null) for (LifecycleNode child : children)
            if (!child.isActive()) child.deactivate();
    }

    @Override
    public void resume() {
        super.resume();
        // Unlike initChildren, this path creates the array without calling refreshChildren.
        if (children == null) children = createChildren();
        for (final LifecycleNode chld : children) if (chld.isActive()) chld.resume();
    }

    @Override
    public void pause() {
        super.pause();
        if (children != null) for (final LifecycleNode chld : children)
            if (chld.isActive()) chld.pause();
    }

    @Override
    public void dispatchEvent(final Object event) {
        super.dispatchEvent(event);
        // Every child receives the event, active or not, after this node's own renderer has
        // received it.
        if (children != null) for (final BasePresenter child : children) child.dispatchEvent(event);
    }

    @Override
    public void dispatchInput(final Object event) {
        super.dispatchInput(event);
        if (children != null) {
            for (final BasePresenter child : getChildrenForUpdate()) {
                // Only active children receive input.
                if (child.isActive()) child.dispatchInput(event);
            }
        }
    }

    @Override
    public boolean handleEvent(final Object event) {
        // Children get the first chance; the first active child that returns true ends the search,
        // and this node's own handler is then skipped.
        if (children != null) for (final BasePresenter child : getChildrenForUpdate()) {
            if (child.isActive() && child.handleEvent(event)) return true;
        }
        return super.handleEvent(event);
    }

    /**
     * Both accessors return the live array; subclasses can override them to give the loops a
     * different set of children.
     */
    public BasePresenter[] getChildrenForUpdate() {
        return children;
    }

    public BasePresenter[] getChildrenSnapshot() {
        return children;
    }

    @Override
    public void endUpdate() {
        super.endUpdate();
        // Only children still flagged as updating are ended.
        if (children != null) for (LifecycleNode child : children)
            if (child.isUpdating()) child.endUpdate();
    }

    public abstract BasePresenter[] createChildren();

    public void transition(
            BasePresenter  current,
            BasePresenter     target,
            TransitionHelper.Direction direction,
            TransitionHelper.Callback callback
    ) {
        // The node keeps no transition state and passes the whole transition to the view's
        // navigator.
        getView().getNavigator().runTransition(current, target, direction, callback);
    }

    public interface SupportHost extends BasePresenter.BaseView {}

    public interface ViewHost extends BasePresenter.PresenterView {
        TransitionHelper getNavigator();
    }
}
