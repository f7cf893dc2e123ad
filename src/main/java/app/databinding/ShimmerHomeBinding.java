/*
 * Holds the views of a screen with content, error, empty and loading states (a list, retry and
 * secondary buttons, messages, an overlay, a shimmer container with nine shimmer frames, and a
 * summary bar) plus three boolean state fields. The view references are final and set once in the
 * constructor. The booleans are public, mutable and start as false, and setShowLoading is the
 * single abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerHomeBinding extends androidx.databinding.ViewDataBinding {

  /**
   * setShowLoading is the only setter declared here; emptyState and errorState have none, so they
   * change only through direct writes or subclass code.
   */
  public boolean loading;

  public boolean emptyState;

  public boolean errorState;

  public final LinearLayout container;

  public final LinearLayout contentLayout;

  public final NestedScrollView errorContainer;

  public final TextView titleView;

  public final TextView messageView;

  public final TextView subtitleView;

  public final LinearLayout emptyContainer;

  public final RecyclerView recyclerView;

  public final Button retryButton;

  public final TextView emptyMessage;

  /**
   * shimmerContainer is a separate LinearLayout field; this class does not link it to the nine
   * ShimmerFrameLayout fields below.
   */
  public final LinearLayout shimmerContainer;

  public final RelativeLayout overlay;

  public final TextView overlayMessage;

  public final LinearLayout actionContainer;

  /**
   * Nine separate shimmer frame fields rather than a collection, so code that starts or stops the
   * shimmer on all of them has to address each field in turn.
   */
  public final ShimmerFrameLayout shimmerItem1;

  public final ShimmerFrameLayout shimmerItem2;

  public final ShimmerFrameLayout shimmerItem3;

  public final ShimmerFrameLayout shimmerItem4;

  public final ShimmerFrameLayout shimmerItem5;

  public final ShimmerFrameLayout shimmerItem6;

  public final ShimmerFrameLayout shimmerItem7;

  public final ShimmerFrameLayout shimmerItem8;

  public final ShimmerFrameLayout shimmerItem9;

  public final Button secondaryButton;

  public final TextView footerTitle;

  public final TextView footerMessage;

    /**
     * emptyView and summaryBar are typed as plain View, so widget methods on them need a cast,
     * while loadMoreButton, missingTokensLink and pointsTotal are TextViews.
     */
    public final android.view.View emptyView;

    public final android.widget.TextView loadMoreButton;

    public final android.widget.TextView missingTokensLink;

    public final android.widget.TextView pointsTotal;

    public final android.view.View summaryBar;

  public ShimmerHomeBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout contentLayout,
      NestedScrollView errorContainer, TextView titleView, TextView messageView,
      TextView subtitleView, LinearLayout emptyContainer, RecyclerView recyclerView,
      Button retryButton, TextView emptyMessage, LinearLayout shimmerContainer,
      RelativeLayout overlay, TextView overlayMessage, LinearLayout actionContainer,
      ShimmerFrameLayout shimmerItem1, ShimmerFrameLayout shimmerItem2,
      ShimmerFrameLayout shimmerItem3, ShimmerFrameLayout shimmerItem4,
      ShimmerFrameLayout shimmerItem5, ShimmerFrameLayout shimmerItem6,
      ShimmerFrameLayout shimmerItem7, ShimmerFrameLayout shimmerItem8,
      ShimmerFrameLayout shimmerItem9, Button secondaryButton, TextView footerTitle,
      TextView footerMessage, android.view.View emptyView, android.widget.TextView loadMoreButton, android.widget.TextView missingTokensLink, android.widget.TextView pointsTotal, android.view.View summaryBar) {
    // Thirty-one view arguments follow the three ViewDataBinding ones, many of the same type, so
    // they must stay in field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.errorContainer = errorContainer;
    this.titleView = titleView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.emptyMessage = emptyMessage;
    this.shimmerContainer = shimmerContainer;
    this.overlay = overlay;
    this.overlayMessage = overlayMessage;
    this.actionContainer = actionContainer;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
    this.shimmerItem6 = shimmerItem6;
    this.shimmerItem7 = shimmerItem7;
    this.shimmerItem8 = shimmerItem8;
    this.shimmerItem9 = shimmerItem9;
    this.secondaryButton = secondaryButton;
    this.footerTitle = footerTitle;
    this.footerMessage = footerMessage;
        this.emptyView = emptyView;
        this.loadMoreButton = loadMoreButton;
        this.missingTokensLink = missingTokensLink;
        this.pointsTotal = pointsTotal;
        this.summaryBar = summaryBar;
  }

  public abstract void setShowLoading(boolean shown);
}
