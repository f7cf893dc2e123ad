package app.orderflow;

/**
 * Declares an empty final class with no members.
 */
public final class OrderFlowStubTwo {
}
