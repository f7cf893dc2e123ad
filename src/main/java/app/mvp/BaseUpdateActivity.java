package app.mvp;

import android.os.Bundle;
import android.view.View;

/**
 * Activity that hosts one presenter: it asks the subclass for the presenter and its navigator,
 * shows the presenter's view as its content and runs the lifecycle of the presenter and of its
 * view with its own, as a transition does for a presenter it shows.
 */
public abstract class BaseUpdateActivity<PresenterType extends BasePresenter<?, SupportType>, SupportType>
        extends BaseLocalizedActivity {

    private PresenterType presenter;

    protected abstract PresenterType createPresenter();

    protected abstract SupportType createSupport();

    public PresenterType getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachSupport(createSupport());
        setContentView((View) presenter.getRenderer().getView());
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.getRenderer().onActivate();
        presenter.activate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        presenter.getRenderer().onResume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        presenter.getRenderer().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.getRenderer().onDeactivate();
        presenter.deactivate();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
