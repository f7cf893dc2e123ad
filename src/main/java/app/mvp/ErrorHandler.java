package app.mvp;

import app.hierarchy.CompositeNode;

/**
 * View of a presenter that hosts child presenters: it shows errors and hands the transition that
 * swaps the children's views.
 */
public interface ErrorHandler extends ErrorView, CompositeNode.ViewHost {
}
