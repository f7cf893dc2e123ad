/*
 * Describes a screen layout with an app bar and toolbar, a nested scroll view, two RecyclerViews,
 * and banner, empty, error and footer areas. Four members are typed as other binding classes. Five
 * abstract setters cover loading and the banner, empty, error and footer flags, and isLoading is
 * the only concrete accessor, reading its field directly. The constructor forwards to
 * ViewDataBinding and then stores every argument in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding9 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.RelativeLayout hideTokensButton;
	public final android.widget.TextView chevronExpand;
	public final com.google.android.material.appbar.AppBarLayout appBarLayout;
	public final android.widget.LinearLayout bannerContainer;
	/**
	 * Typed as LinearTextBinding2 rather than a view class, like listFooter, actionSection and
	 * infoSection below. These four are stored as given, with no casts.
	 */
	public final LinearTextBinding2 headerSection;
	public final androidx.core.widget.NestedScrollView scrollView;
	public final android.widget.Button viewCartButton;
	public final android.widget.ImageView profileImage;
	public final android.widget.TextView closeButton;
	public final android.widget.TextView editButton;
	public final android.widget.LinearLayout bottomRow;
	/**
	 * One of two RecyclerViews here, alongside offersRecycler. This class only keeps the
	 * references and sets no adapter or layout manager on either.
	 */
	public final androidx.recyclerview.widget.RecyclerView cartItemsRecyclerView;
	public final SeekBarCardBinding listFooter;
	public final android.widget.Button scanButton;
	public final DashboardBinding actionSection;
	public final android.widget.RelativeLayout emptyState;
	public final android.widget.TextView footerTotal;
	public final android.widget.LinearLayout footerPrice;
	public final android.widget.LinearLayout summaryRow;
	public final android.widget.RelativeLayout errorState;
	public final ShimmerHomeBinding infoSection;
	public final android.widget.ImageView bannerImage;
	public final androidx.recyclerview.widget.RecyclerView offersRecycler;
	public final android.widget.RelativeLayout showTokensButton;
	public final android.widget.Button retryButton;
	public final android.widget.TextView logoutButton;
	public final android.widget.TextView userLocationText;
	public final androidx.appcompat.widget.Toolbar toolbar;
	public final android.widget.ImageView toolbarIcon;
	public final android.widget.TextView userNameText;
	public final android.widget.TextView titleText;
	public final android.widget.TextView missingTokensLabel;
	public final android.widget.LinearLayout offersPanel;
	public final android.widget.LinearLayout headerView;

	// Getters for Boolean fields
	public boolean isLoading() {
		// Returns loading, which is false until assigned. It reflects setLoading only if the
		// subclass writes that field.
		return loading;
	}

	/**
	 * Abstract, as are the four show-flag setters below. None of them touches a view in this
	 * class, so what they hide or reveal is up to the subclass.
	 */
	public abstract void setLoading(boolean value);

	public abstract void setShowBanner(boolean value);

	public abstract void setShowEmpty(boolean value);

	public abstract void setShowError(boolean value);

	public abstract void setShowFooter(boolean value);

	/**
	 * This takes 34 views after localFieldCount, mixing plain views with nested bindings. The
	 * argument order has to match this signature exactly, and it is not the order in which the
	 * fields are declared.
	 */
	public ToolbarBinding9(Object bindingComponent, View root, int localFieldCount, RelativeLayout hideTokensButton,
			TextView chevronExpand, AppBarLayout appBarLayout, LinearLayout bannerContainer,
			LinearTextBinding2 headerSection, NestedScrollView scrollView, Button viewCartButton,
			ImageView profileImage, TextView closeButton, TextView editButton, LinearLayout bottomRow,
			RecyclerView cartItemsRecyclerView, SeekBarCardBinding listFooter, Button scanButton,
			DashboardBinding actionSection, RelativeLayout emptyState, TextView footerTotal,
			LinearLayout footerPrice, LinearLayout summaryRow, RelativeLayout errorState,
			ShimmerHomeBinding infoSection, ImageView bannerImage, RecyclerView offersRecycler,
			RelativeLayout showTokensButton, Button retryButton, TextView logoutButton, TextView userLocationText,
			Toolbar toolbar, ImageView toolbarIcon, TextView userNameText,
			TextView titleText, TextView missingTokensLabel, LinearLayout offersPanel, LinearLayout headerView) {
		// The super call must come before the assignments. The assignments below run in parameter
		// order, from hideTokensButton to headerView, which is also the order of the field
		// declarations above, with the four binding-typed arguments interleaved among the views.
		super(bindingComponent, root, localFieldCount);
		this.hideTokensButton = hideTokensButton;
		this.chevronExpand = chevronExpand;
		this.appBarLayout = appBarLayout;
		this.bannerContainer = bannerContainer;
		// The nested binding objects are kept exactly as passed, and this class makes no calls
		// into them.
		this.headerSection = headerSection;
		this.scrollView = scrollView;
		this.viewCartButton = viewCartButton;
		this.profileImage = profileImage;
		this.closeButton = closeButton;
		this.editButton = editButton;
		this.bottomRow = bottomRow;
		this.cartItemsRecyclerView = cartItemsRecyclerView;
		this.listFooter = listFooter;
		this.scanButton = scanButton;
		this.actionSection = actionSection;
		this.emptyState = emptyState;
		this.footerTotal = footerTotal;
		this.footerPrice = footerPrice;
		this.summaryRow = summaryRow;
		this.errorState = errorState;
		this.infoSection = infoSection;
		this.bannerImage = bannerImage;
		this.offersRecycler = offersRecycler;
		this.showTokensButton = showTokensButton;
		this.retryButton = retryButton;
		this.logoutButton = logoutButton;
		this.userLocationText = userLocationText;
		this.toolbar = toolbar;
		this.toolbarIcon = toolbarIcon;
		this.userNameText = userNameText;
		this.titleText = titleText;
		this.missingTokensLabel = missingTokensLabel;
		this.offersPanel = offersPanel;
		this.headerView = headerView;
	}

	// Bound variables
	public android.view.View.OnClickListener onClickListener;
	/**
	 * onClickListener has no setter in this class and starts null. The five flags start false and
	 * change only if the subclass's setters assign them.
	 */
	public boolean loading;
	public boolean showBanner;
	public boolean showEmpty;
	public boolean showError;
	public boolean showFooter;
}
