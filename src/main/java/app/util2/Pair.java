/*
 * Holds two values of possibly different types in final public fields, set once by the
 * constructor.
 */
package app.util2;

public class Pair<A, B> {
  public final A first;
  public final B second;

  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }
}
