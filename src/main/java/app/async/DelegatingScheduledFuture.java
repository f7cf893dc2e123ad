/*
 * Bridges a callback-driven scheduled task to a resolvable future: the constructor gives a
 * CompletionListener to the FutureStarter, which starts the work and returns the ScheduledFuture
 * kept as delegate. The listener's set and onFailure calls resolve this future through the static
 * helpers. Delay and ordering queries are answered by the delegate. Once this future finishes in
 * any way, afterDone cancels the delegate, asking for interruption only when this future was
 * itself cancelled with interruption.
 */
package app.async;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.concurrent.futures.AbstractResolvableFuture;

@SuppressLint("RestrictedApi")
public class DelegatingScheduledFuture<V>
        extends AbstractResolvableFuture<V>
        implements ScheduledFuture<V> {

    public final ScheduledFuture<?> delegate;

    public interface FutureStarter<T> {
        ScheduledFuture<?> start(CompletionListener<T> completionListener);
    }

    public DelegatingScheduledFuture(FutureStarter<V> futureStarter) {
        delegate = futureStarter.start(
            new CompletionListener<V>() {
                @Override
                public void set(V value) {
                    completeWithValue(
                            DelegatingScheduledFuture.this, value);
                }
                @Override
                public void onFailure(Throwable throwable) {
                    completeWithException(
                            DelegatingScheduledFuture.this, throwable);
                }
            });
    }

    /**
     * The anonymous listener completes the enclosing future through these helpers; set and
     * setException return false once the future is done, so only the first outcome sticks.
     */
    public static boolean completeWithValue(DelegatingScheduledFuture future, Object value) {
        return future.set(value);
    }
    public static boolean completeWithException(DelegatingScheduledFuture future, Throwable throwable) {
        return future.setException(throwable);
    }

    public interface CompletionListener<T> {
        void set(T value);
        void onFailure(Throwable error);
    }

    // Propagates cancellation of this future to the scheduled delegate.
    @Override
    public void afterDone() {
        // If the listener completes this future synchronously inside start, afterDone runs before
        // delegate is assigned; the null check keeps that case from throwing, and the delegate is
        // then left uncancelled.
        if (delegate != null) {
            delegate.cancel(wasInterrupted());
        }
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        // Like compareTo, this reads delegate without a null check, so start must have returned a
        // non-null future.
        return delegate.getDelay(timeUnit);
    }

    @Override
    public int compareTo(Delayed other) {
        return delegate.compareTo(other);
    }
}
