package app.mvp;

import android.os.Bundle;
import android.view.View;

/**
 * Activity that hosts one presenter: it asks the subclass for the presenter and its navigator,
 * shows the presenter's view as its content and runs the presenter's lifecycle with its own.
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
        presenter.activate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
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
