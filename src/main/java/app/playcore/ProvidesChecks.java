/*
 * Null checks for injected values. A null provided value throws NullPointerException, and an unset
 * component throws IllegalStateException that names its class.
 */
package app.playcore;

public final class ProvidesChecks {
  public static Object checkProvided(Object result) {
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
      return result;
    }
  }

  public static void checkInitialized(Object component, Class<?> name) {
    if (component == null) {
      // For a class with no canonical name, such as an anonymous class, the message reads "null
      // must be set".
      throw new IllegalStateException(String.valueOf(name.getCanonicalName()).concat(" must be set"));
    }
  }
}
