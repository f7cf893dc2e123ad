// Stand-in for Dagger 2.0.x's dagger.internal.ScopedProvider (later releases replaced it with DoubleCheck; 2.52 has no such class).
package dagger.internal;

import javax.inject.Provider;

/**
 * Calls its factory once, on the first get(), and returns that same instance from then on.
 */
public final class ScopedProvider<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  private final Factory<T> factory;
  private volatile Object instance = UNINITIALIZED;

  private ScopedProvider(Factory<T> factory) {
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          instance = result;
        }
      }
    }
    return (T) result;
  }

  public static <T> Provider<T> create(Factory<T> factory) {
    if (factory == null) {
      throw new NullPointerException("factory");
    }
    return new ScopedProvider<T>(factory);
  }
}
