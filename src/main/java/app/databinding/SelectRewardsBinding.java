/*
 * Binds a rewards-selection screen that embeds an included error layout as a child binding.
 * setPage stores a page index, sets bit 0x2 and requests a rebind; executeBindings formats the
 * title from that index. On a full refresh (bit 0x4) executeBindings also sets the fonts and the
 * titleLabel text. Each invalidate, pending check and binding pass also reaches footerBinding,
 * which keeps the child in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

//======================================================================
public class SelectRewardsBinding extends ToolbarListBinding2 {
    /**
     * Set through setPage; a direct write marks nothing dirty, so the title changes only on a
     * later pass with 0x2 or 0x4 set.
     */
    public int pageIndex;
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = 0xffffffffffffffffL ;
	public final RelativeLayout mRoot;

//======================================================================
	static {
		// 16 is the slot count, the same count given to mapBindings.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts (16);
		// Declares that the view at slot 2 includes the loyalty_rewards_error layout, whose
		// binding is placed at slot 6 and cast to LinearTextBinding2 in the constructor.
		sIncludes.setIncludes (2

							  ,new String[] {"loyalty_rewards_error"}
							  ,new int[] {6}
							  ,new int[] {
								R.layout.loyalty_rewards_error}
							  );

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appbarlayout, 7);
		sViewsWithIds.put(R.id.toolbar, 8);
		sViewsWithIds.put(R.id.logo_myway_btn, 9);
		sViewsWithIds.put(R.id.select_rewards_image_close, 10);
		sViewsWithIds.put(R.id.space, 11);
		sViewsWithIds.put(R.id.rewards_available_container, 12);
		sViewsWithIds.put(R.id.select_rewards_recyclerView, 13);
		sViewsWithIds.put(R.id.rlDone_selected_rewards, 14);
		sViewsWithIds.put(R.id.done_overlay, 15);
		} /*static*/
//======================================================================
public SelectRewardsBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     16, sIncludes, sViewsWithIds));
	} /*constructor*/
public SelectRewardsBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
	super (bindingComponent, root, 1

		  ,(AppBarLayout) bindings[7]

		  ,(TextView) bindings[3]

		  ,(Button) bindings[5]

		  ,(Button) bindings[15]

		  ,(LinearTextBinding2) bindings[6]

		  ,(ImageView) bindings[9]

		  ,(TextView) bindings[4]

		  ,(TextView) bindings[1]

		  ,(LinearLayout) bindings[2]

		  ,(LinearLayout) bindings[12]

		  ,(RelativeLayout) bindings[14]

		  ,(ImageView) bindings[10]

		  ,(RecyclerView) bindings[13]

		  ,(Space) bindings[11]

		  ,(Toolbar) bindings[8]
		  );


	this.title.setTag (null);
	this.primaryButton.setTag (null);
	// Links the included binding to this one, so that a rebind the child requests is routed
	// through this binding.
	this.setContainedBinding (this.footerBinding);
	this.mRoot = (RelativeLayout) bindings[0];
	this.mRoot.setTag (null);

	this.titleLabel.setTag (null);
	this.subtitle.setTag (null);
	this.leftPanel.setTag (null);
	this.setRootTag (root);

	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// Sets only 0x4, which matches both mask 6 and mask 4, and then invalidates the child as
		// well.
		this.mDirtyFlags = 0x4L;
		}
	this.footerBinding.invalidateAll();
	this.requestRebind();
	}
@Override
public boolean hasPendingBindings() {
	synchronized(this) {
		if (this.mDirtyFlags != 0) {
			return true;
			}
		}
	// Pending work in the included layout counts as pending here, even when this binding's own
	// bits are clear.
	if (this.footerBinding.hasPendingBindings()) {
		return true;
		}
	return false;
	}
//======================================================================
@Override
public void executeBindings() {
	long dirtyFlags = 0L;
	int pageIndex = 0;
	String titleCoReValuePageRewards_applied = null;
	synchronized(this) {
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
		}

	// The index is read on every pass but used only when mask 6 (0x2 or 0x4) is set. Example:
	// after setPage(3), the title becomes manage_rewards_applied formatted with the integer 3.
	pageIndex = this.pageIndex;
	if ((dirtyFlags & 6) != 0) {
		titleCoReValuePageRewards_applied = this.title.getResources().getString(R.string.manage_rewards_applied, Integer.valueOf(pageIndex));
		}

	if ((dirtyFlags & 6) != 0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText (this.title, titleCoReValuePageRewards_applied);
		}
	if ((dirtyFlags & 4) != 0) {
		FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_bold));
		FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
		// titleLabel's text depends on no property, so it is set only on a full refresh, together
		// with the fonts.
		androidx.databinding.adapters.TextViewBindingAdapter.setText (this.titleLabel, this.titleLabel.getResources().getString(R.string.scantopay_manage_rewards_more));
		FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.subtitle, this.subtitle.getResources().getString(R.string.graphik_cond_medium));
		}
	// Runs the child's pending bindings after this binding's own views are updated, on every pass
	// regardless of the bits.
	androidx.databinding.ViewDataBinding.executeBindingsOn (this.footerBinding);
	}

@Override
public void setPage (int pageIndex) {
	this.pageIndex = pageIndex;
	synchronized (this) {
		this.mDirtyFlags |= 0x2L;
		}
	this.notifyPropertyChanged (35);
	super.requestRebind();
	}

}
