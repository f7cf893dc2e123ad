/*
 * Provider whose real source is attached later. get fails with IllegalStateException until
 * setDelegate is called, and setDelegate succeeds only once per instance.
 */
package app.playcore;

public final class DelegatingProvider implements Provider {
  public Provider delegate;

  @Override
  public final Object get() {
    if (this.delegate != null) {
      return this.delegate.get();
    }

    throw new IllegalStateException();
  }

  public static void setDelegate(Provider provider, Provider delegate) {
    // The provider argument must be a DelegatingProvider, or this cast throws ClassCastException.
    DelegatingProvider delegatingProvider = (DelegatingProvider) provider;

    if (delegatingProvider.delegate == null) {
      delegatingProvider.delegate = delegate;
    } else {
      throw new IllegalStateException();
    }
  }
}
