/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.checkout;

public final class PlaceholderConstantsB {
}
