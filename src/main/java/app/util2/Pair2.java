package app.util2;

/**
 * Immutable holder of two values; either may be null.
 */
public class Pair2<A, B> {
  public final A first;
  public final B second;

  public Pair2(A first, B second) {
    this.first = first;
    this.second = second;
  }
}
