/*
 * Binds a size-choice section: expanded controls whether footerText is visible, checked controls
 * whether titleText is visible, and a full refresh applies fonts to three labels. setExpanded sets
 * bit 0x1, setChecked sets 0x2, and invalidateAll sets 0x4 alone. executeBindings takes a snapshot
 * of these bits, clears them under the lock, and acts on masks 5, 6 and 4, each of which combines
 * one setter's bit with the full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

//======================================================================
public class ProductChooseSizeBinding extends SectionBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = 0xffffffffffffffffL ;
	public final LinearLayout mRoot;

//======================================================================
	static {
		sViewsWithIds = new SparseIntArray();
		// These two views are found by id at slots 4 and 5; the other slots of the 6 come from
		// tags in the layout.
		sViewsWithIds.put(R.id.product_title_container, 4);
		sViewsWithIds.put(R.id.product_chooseSize_recyclerView, 5);
		} /*static*/
//======================================================================
public ProductChooseSizeBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     6, sIncludes, sViewsWithIds));
	} /*constructor*/
public ProductChooseSizeBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
	super (bindingComponent, root, 0

		  ,(TextView) bindings[3]

		  ,(RecyclerView) bindings[5]

		  ,(TextView) bindings[2]

		  ,(RelativeLayout) bindings[4]

		  ,(TextView) bindings[1]
		  );


	this.titleText.setTag (null);
	this.mRoot = (LinearLayout) bindings[0];
	this.mRoot.setTag (null);

	this.subtitleText.setTag (null);
	this.footerText.setTag (null);
	this.setRootTag (root);

	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// This assigns only 0x4, which matches all three masks, so the next pass refreshes both
		// visibilities and the fonts.
		this.mDirtyFlags = 0x4L;
		}
	this.requestRebind();
	}
@Override
public boolean hasPendingBindings() {
	synchronized(this) {
		if (this.mDirtyFlags != 0) {
			return true;
			}
		}
	return false;
	}
//======================================================================
@Override
public void executeBindings() {
	long dirtyFlags = 0L;
	synchronized(this) {
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
		}

	final boolean expanded = this.expanded;
	final boolean checked = this.checked;

	// Example: setExpanded(true) sets 0x1, and 0x1 & 5 is non-zero, so footerText becomes VISIBLE;
	// on that pass the titleText block (mask 6) is skipped.
	if ((dirtyFlags & 5) != 0) {
		if ((dirtyFlags & 5) != 0) {
			dirtyFlags |= expanded ? 0x10L : 0x8L;
			}
		this.footerText.setVisibility (expanded ? View.VISIBLE : View.GONE);
		}
	if ((dirtyFlags & 6) != 0) {
		if ((dirtyFlags & 6) != 0) {
			dirtyFlags |= checked ? 0x40L : 0x20L;
			}
		// titleText is shown only while checked is true and is GONE otherwise.
		this.titleText.setVisibility (checked ? View.VISIBLE : View.GONE);
		}

	// Only the full-refresh bit reaches this block, because 4 shares no bit with 0x1 or 0x2.
	if ((dirtyFlags & 4) != 0) {
		FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_medium));
		FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_bold));
		FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
		}
	}

@Override
public void setExpanded (boolean expanded) {
	this.expanded = expanded;
	synchronized (this) {
		this.mDirtyFlags |= 0x1L;
		}
	this.notifyPropertyChanged (575);
	super.requestRebind();
	}
@Override
public void setChecked (boolean checked) {
	this.checked = checked;
	synchronized (this) {
		this.mDirtyFlags |= 0x2L;
		}
	this.notifyPropertyChanged (224);
	super.requestRebind();
	}

}
