package app.handler;

/**
 * The checkout handler that the checkout screen and its presenter each keep a field of; neither
 * uses anything else of it.
 */
public class CheckoutHandler {
}
