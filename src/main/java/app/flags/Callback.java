/*
 * Delivers an operation's outcome as a typed result or a failure.
 */
package app.flags;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
