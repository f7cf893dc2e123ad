/*
 * Source of a single untyped value, held by nodes as their parent.
 */
package app.hierarchy;

public interface ValueProvider {
    Object getValue();
}
