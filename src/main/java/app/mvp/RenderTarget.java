package app.mvp;

/**
 * What a presenter draws into: the view object that owns the Android view shown for the
 * presenter, and receives the presenter's lifecycle and events.
 */
public interface RenderTarget<T> {
    /**
     * The Android view of this target, built on first use.
     */
    T getView();

    void onActivate();

    void onDeactivate();

    void onResume();

    void onPause();

    void onEvent(Object event);

    void onInput(Object event);

    /**
     * Returns whether the event was consumed.
     */
    boolean handleEvent(Object event);
}
