package flow;

/**
 * The order flow whose mode the checkout screen keeps a field of; the screen uses nothing else of it.
 */
public class OrderFlow {

    /**
     * The mode of the order flow; no caller reads a value of it.
     */
    public enum Mode {
    }
}
