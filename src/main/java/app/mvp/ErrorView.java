package app.mvp;

/**
 * A presenter's view that can show an error.
 */
public interface ErrorView {
    void showError(String title, String message);
}
