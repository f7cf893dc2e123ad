package injection;

/**
 * Empty marker type passed to the generated component implementations' second constructor; it
 * only tells that constructor apart from the one that takes the dependencies alone.
 */
public final class InjectorToken {
}
