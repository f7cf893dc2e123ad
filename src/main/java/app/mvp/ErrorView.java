package app.mvp;

/**
 * A presenter's view that can show an error.
 */
public interface ErrorView extends BasePresenter.PresenterView {
    void showError(String title, String message);
}
