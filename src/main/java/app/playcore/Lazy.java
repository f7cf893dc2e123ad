/*
 * Interface for a value obtained through get; DoubleCheckProvider implements it for memoized
 * values.
 */
package app.playcore;

public interface Lazy {
  Object get();
}
