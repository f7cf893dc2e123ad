package app.mvp;

/**
 * A screen view; showError comes from ErrorView.
 */
public interface BaseScreenView extends ErrorView {
}
