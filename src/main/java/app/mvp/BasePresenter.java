package app.mvp;

import app.hierarchy.LifecycleNode;
import app.hierarchy.ValueProvider;

/**
 * Base presenter: holds its view and its navigator (the support the host attaches), runs the
 * screen lifecycle that its host hands on, and reaches the host activity through the navigator.
 * The view is also the presenter's render target.
 */
public abstract class BasePresenter<ViewType extends BasePresenter.BaseView, SupportType> extends LifecycleNode {

    private final ViewType view;

    private SupportType navigator;

    private boolean ready = false;

    public BasePresenter(ViewType view) {
        super((RenderTarget) view);
        this.view = view;
        // The view learns its presenter here, so getPresenter works as soon as it is built.
        if (view instanceof BaseDialogView) {
            ((BaseDialogView) view).attachPresenter(this);
        }
    }

    public ViewType getView() {
        return view;
    }

    public SupportType getNavigator() {
        return navigator;
    }

    /**
     * Attaches the navigator. It also becomes this node's parent, through which the host activity
     * is reached.
     */
    public void attachSupport(SupportType support) {
        this.navigator = support;
        if (support instanceof ValueProvider) {
            setParent((ValueProvider) support);
        }
    }

    /**
     * The host this presenter is installed in (its navigator); tasks compare it to drop results
     * meant for an earlier installation. Pausing or leaving the screen is no reinstall.
     */
    public Object getInstallation() {
        return navigator;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Whether the view can take updates: it is attached and this presenter is ready. */
    public boolean isViewReady() {
        return view != null && isReady();
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Tracks the screen's page view; presenters that report one override it.
     */
    public void trackScreenView() {
    }

    /**
     * Returns true when the back press may go on to the host; false when it was used up here.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onActivate() {
        onStart();
    }

    @Override
    public void onDeactivate() {
        onStop();
    }

    @Override
    public void onFirstUpdate() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onAfterUpdate() {
    }

    @Override
    public void onEndUpdate() {
    }

    /**
     * What a presenter's view and its navigator both are: they reach the host activity. The
     * navigator, as the presenter's parent, gives it as its value.
     */
    public interface BaseView extends ValueProvider {
        Object getActivity();

        @Override
        default Object getValue() {
            return getActivity();
        }

        default void onRefresh() {
        }
    }

    /**
     * View base: what every presenter's view is.
     */
    public interface PresenterView extends BaseView {
    }
}
