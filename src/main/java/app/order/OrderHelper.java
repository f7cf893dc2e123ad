package app.order;

/**
 * The checkout screen's order helper. The screen keeps a field of this type and uses nothing
 * else of it.
 */
public class OrderHelper {
}
