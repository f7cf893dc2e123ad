/*
 * Turns an evaluation request into a value of the chosen type.
 */
package app.flags;

public interface Transformer<T> {
    T transform(EvaluationRequest request);
}
