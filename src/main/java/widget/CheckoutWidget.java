package widget;

/**
 * The checkout widget the checkout screen keeps a field of; the screen uses nothing else of it.
 */
public class CheckoutWidget {
}
