/*
 * Memoizing Provider. The first get calls the wrapped factory under a lock and stores the result
 * in a volatile field; later calls return that result without locking. The static helpers wrap a
 * provider only when it is not already memoizing.
 */
package app.playcore;

import java.util.Objects;

public final class DoubleCheckProvider implements Provider, Lazy {
  public static final Object UNINITIALIZED = new Object();
  public volatile Provider factory;
  /**
   * UNINITIALIZED marks a value that has not been computed yet, so a factory that returns null
   * still has that null cached.
   */
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(Provider delegate) {
    this.factory = delegate;
  }

  public static Lazy asLazy(Provider provider) {
    if (provider instanceof Lazy) {
      return (Lazy) provider;
    } else {
      return new DoubleCheckProvider(Objects.requireNonNull(provider));
    }
  }

  public static Provider asDoubleCheck(Provider delegate) {
    // A null delegate throws NullPointerException; an existing DoubleCheckProvider is returned as
    // it is, so it is never wrapped twice.
    delegate.getClass();
    return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
  }

  @Override
  public final Object get() {
    Object result = this.instance;

    // Double-checked locking: the factory runs at most once.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = this.instance;

        if (result == UNINITIALIZED) {
          result = this.factory.get();
          // Re-read because the factory may have called get on this same provider; the lock is
          // reentrant, so that inner call can already have stored a value.
          Object currentInstance = this.instance;

          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            String valueOne = String.valueOf(currentInstance);
            String valueTwo = String.valueOf(result);
            StringBuilder builder = new StringBuilder(valueOne.length() + 118 + valueTwo.length());
            builder.append("Scoped provider was invoked recursively returning different results: ")
                    .append(valueOne)
                    .append(" & ")
                    .append(valueTwo)
                    .append(". ")
                    .append("This is likely due to a circular dependency.");
            throw new IllegalStateException(builder.toString());
          } else {
            this.instance = result;
            // The factory is never called again, so its reference is released.
            this.factory = null;
          }
        }
      }
    }

    return result;
  }
}
