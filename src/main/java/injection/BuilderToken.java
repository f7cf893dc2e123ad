package injection;

/**
 * Empty marker type passed to the generated component builders' second constructor; it only tells
 * that constructor apart from the public one.
 */
public final class BuilderToken {
}
