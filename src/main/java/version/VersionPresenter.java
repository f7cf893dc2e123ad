package version;

import app.mvp.BasePresenter;

/**
 * The account's version page: the app's version and build; a link on the page opens through the
 * account screen.
 */
public class VersionPresenter extends BasePresenter<VersionPresenter.CallbackView, VersionPresenter.PasswordView> {

    public VersionPresenter(CallbackView view) {
        super(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showVersion();
    }

    public void openLink(String url) {
        getNavigator().onPasswordInvalid(url);
    }

    public interface CallbackView extends BasePresenter.BaseView2 {
        void showVersion();
    }

    /** What the version page opens, implemented by the account screen. */
    public interface PasswordView extends BasePresenter.BaseView {
        void onPasswordInvalid(String url);
    }
}
