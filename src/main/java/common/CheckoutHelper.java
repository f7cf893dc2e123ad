package common;

/**
 * The checkout helper the checkout screen keeps a field of; the screen uses nothing else of it.
 */
public class CheckoutHelper {
}
