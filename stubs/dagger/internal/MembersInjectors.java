// Stand-in for Dagger 2.0.x's dagger.internal.MembersInjectors: noOp() as in the dagger jar, plus delegatingTo(), which 2.0-era generated code calls and later releases dropped.
package dagger.internal;

import dagger.MembersInjector;

/**
 * Members injectors for types that have no injected members of their own.
 */
public final class MembersInjectors {
  private MembersInjectors() {
  }

  /** An injector that injects nothing; it only rejects null. */
  @SuppressWarnings("unchecked")
  public static <T> MembersInjector<T> noOp() {
    return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
  }

  /** The injector of a supertype, used as is for a subtype that adds no injected members. */
  @SuppressWarnings("unchecked")
  public static <T> MembersInjector<T> delegatingTo(MembersInjector<? super T> delegate) {
    if (delegate == null) {
      throw new NullPointerException("delegate");
    }
    return (MembersInjector<T>) delegate;
  }

  private enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
    }
  }
}
