package callbacks;

/**
 * Runs once a dialog has gone away.
 */
public interface DismissCallback {
    void onDismiss();
}
