package session;

/**
 * The in-memory side of the cart session, cleared with the bag from the guest home. No class of
 * the tree keeps anything in it (the stored cart session is cleared through Storage), so clearing
 * it drops nothing more.
 */
public final class CartSessionCache {

    private CartSessionCache() {
    }

    public static void clear() {
    }
}
