package app.injection;

/**
 * A deferred action, run once the user confirms a prompt (a store-closed or retry dialog).
 */
public interface ConfirmCallback {
    void onConfirm();
}
