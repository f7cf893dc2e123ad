/*
 * Drives a CompositePresenter with two child Page presenters inside a real activity. The host view
 * swaps the shown child's view into a FrameLayout and completes synchronously, so every assertion
 * can follow its call directly. In refreshChildren the host hands each child a ForwardingWrapper
 * over its own navigator, which lets a child reach the activity that the test attaches to the
 * host. The test order is: attach the host's support, set the content view, show the first child,
 * enable child navigation, show the second child, then press back twice.
 */
package app.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.hierarchy.CompositeNode;
import app.hierarchy.ForwardingWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.transition.TransitionHelper;

/**
 * A host presenter shows its child pages through its view's transition, and each child reaches the
 * host activity through the navigation handed on to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositePresenterTest {

    static class Page extends BasePresenter<PageView, BasePresenter.BaseView> {
        /**
         * The count of onStart calls reaches 2 after the back press, which shows the first page is
         * started again when it is shown again.
         */
        int starts;

        Page(PageView view) {
            super(view);
        }

        @Override
        public void onStart() {
            starts++;
        }
    }

    static class PageView extends BaseDialogView<Page> implements BasePresenter.PresenterView {
        PageView(Activity activity) {
            super(activity);
        }

        @Override
        protected View createView() {
            return new View(getActivity());
        }
    }

    interface HostView extends ErrorHandler {
    }

    interface HostNavigator extends CompositeNode.SupportHost {
    }

    static class HostScreen extends BaseDialogView<Host> implements HostView {
        FrameLayout container;

        HostScreen(Activity activity) {
            super(activity);
        }

        @Override
        protected View createView() {
            container = new FrameLayout(getActivity());
            return container;
        }

        @Override
        public TransitionHelper getNavigator() {
            // A new helper is returned on each call, and it ignores the source and the direction:
            // the container ends up holding only the destination view.
            return new TransitionHelper() {
                @Override
                public void performTransition(View source, View destination, Direction direction, Callback listener) {
                    container.removeAllViews();
                    container.addView(destination);
                    // The callback runs before performTransition returns, so the container can be
                    // checked right after showChild.
                    listener.onComplete();
                }
            };
        }
    }

    static class Host extends CompositePresenter<HostView, HostNavigator> {
        final Page first;
        final Page second;

        Host(HostView view, Page first, Page second) {
            super(view);
            this.first = first;
            this.second = second;
        }

        @Override
        public BasePresenter[] createChildren() {
            // This array order sets the indices: first is 0 and second is 1, which
            // getCurrentChildIndex reports.
            return new BasePresenter[]{first, second};
        }

        @Override
        public void refreshChildren() {
            // Each child gets its own anonymous wrapper over the host's navigator; the test's
            // check that first.getNavigator().getActivity() returns the activity rests on this
            // forwarding.
            first.attachSupport(new ForwardingWrapper(getNavigator()) {
            });
            second.attachSupport(new ForwardingWrapper(getNavigator()) {
            });
        }
    }

    @Test
    public void childPagesAreShownAndReachTheHostActivity() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostScreen screen = new HostScreen(activity);
        Page first = new Page(new PageView(activity));
        Page second = new Page(new PageView(activity));
        Host host = new Host(screen, first, second);
        // This support supplies the activity that the children reach through their wrappers.
        host.attachSupport(new HostNavigator() {
            @Override
            public Object getActivity() {
                return activity;
            }
        });
        // The host screen's view becomes the activity's content, so the container that the
        // transitions fill is on screen.
        activity.setContentView(screen.getView());

        host.setInitialChild(first);
        assertSame(first, host.getCurrentChild());
        assertTrue(first.isActive());
        assertEquals(1, first.starts);
        assertSame(first.getView().getView(), screen.container.getChildAt(0));
        assertSame(activity, first.getNavigator().getActivity());
        assertSame(activity, first.getParent().getValue());

        // Child navigation is switched on before the host is asked to show the second child.
        host.setChildNavigationEnabled(true);
        host.showChild(second, TransitionHelper.Direction.FORWARD);
        assertSame(second, host.getCurrentChild());
        assertEquals(1, host.getCurrentChildIndex());
        assertTrue(second.isActive());
        assertFalse(first.isActive());
        assertSame(second.getView().getView(), screen.container.getChildAt(0));
        assertSame(second, second.getView().getPresenter());

        // From the second child, back returns false and shows the first page again, whose onStart
        // then runs a second time; at the first child, back returns true.
        assertFalse(host.onBackPressed());
        assertSame(first, host.getCurrentChild());
        assertEquals(2, first.starts);
        assertTrue(host.onBackPressed());
    }
}
