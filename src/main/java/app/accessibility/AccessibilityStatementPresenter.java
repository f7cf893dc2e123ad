/*
 * Presenter for the accessibility statement view; it passes the view to the base presenter, uses
 * Object as its navigator type and adds no logic of its own.
 */
package app.accessibility;

import app.mvp.BasePresenter;

public class AccessibilityStatementPresenter extends BasePresenter<AccessibilityStatementPresenter.AccessibilityStatementView, Object> {

    public AccessibilityStatementPresenter(AccessibilityStatementView view) {
        super(view);
    }

    public interface AccessibilityStatementView extends BasePresenter.PresenterView {
    }
}
