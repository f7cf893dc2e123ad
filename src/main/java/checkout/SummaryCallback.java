package checkout;

/**
 * What a store finder order summary reports back to (StoreFinderPresenter.StoreFinderView's
 * showOrderSummary takes it); no code in the tree calls a member of it.
 */
public interface SummaryCallback {
}
