/*
 * Base view that sends refresh requests and activity lookups to a delegate view fixed at
 * construction.
 */
package app.hierarchy;

import app.mvp.BasePresenter;

public abstract class ForwardingWrapper implements BasePresenter.BaseView {

    public final BasePresenter.BaseView delegate;

    public ForwardingWrapper(BasePresenter.BaseView delegate) { this.delegate = delegate; }

    @Override
    public void onRefresh() { delegate.onRefresh(); }

    @Override
    public Object getActivity() { return delegate.getActivity(); }
}
