package app.summary;

/**
 * The order summary helper of the checkout presenter. The checkout screen asks the presenter for
 * it and only checks whether there is one.
 */
public class OrderSummaryHelper {
}
