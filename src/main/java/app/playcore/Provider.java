/*
 * Source of objects obtained through a single get method.
 */
package app.playcore;

public interface Provider {
  Object get();
}
