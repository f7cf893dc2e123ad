/*
 * A single-method callback that receives one value and returns nothing.
 */
package app.util2;

public interface Consumer<T> {
  void invoke(T t);
}
