package app.choice;

/**
 * What a list screen's component holder is; the screen keeps one and asks nothing of it.
 */
public interface ComponentProvider {
}
