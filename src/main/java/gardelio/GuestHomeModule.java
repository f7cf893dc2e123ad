package gardelio;

/**
 * Empty marker type: the generated guest dashboard component takes it only to tell one of its
 * constructors apart from another; callers pass null.
 */
public final class GuestHomeModule {
}
