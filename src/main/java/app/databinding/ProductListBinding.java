/*
 * Binds a list screen with a toolbar, where the only bound work is setting the font of the message
 * text. There are no setters: invalidateAll, called from the constructor, sets bit 0x1 and
 * requests a rebind. executeBindings then clears the flags and applies the font only if that bit
 * was set, so later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

//======================================================================
public class ProductListBinding extends ListToolbarBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = 0xffffffffffffffffL ;
	public final LinearLayout mRoot;

//======================================================================
	static {
		sViewsWithIds = new SparseIntArray();
		// The toolbar views and the list are found by id at slots 2 to 5; slots 0 and 1 are filled
		// by mapBindings from the layout itself.
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.toolbar_layout, 3);
		sViewsWithIds.put(R.id.toolbar_close, 4);
		sViewsWithIds.put(R.id.product_list, 5);
		} /*static*/
//======================================================================
public ProductListBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     6, sIncludes, sViewsWithIds));
	} /*constructor*/
public ProductListBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
	super (bindingComponent, root, 0

		  ,(ListView) bindings[5]

		  ,(Toolbar) bindings[2]

		  ,(ImageView) bindings[4]

		  ,(LinearLayout) bindings[3]

		  ,(TextView) bindings[1]
		  );


	this.mRoot = (LinearLayout) bindings[0];
	this.mRoot.setTag (null);

	this.message.setTag (null);
	this.setRootTag (root);

	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// 0x1 is the only bit in use, and this assignment is the only place that sets it.
		this.mDirtyFlags = 0x1L;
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
		// Clearing the flags under the lock makes hasPendingBindings return false until
		// invalidateAll sets the bit again.
		this.mDirtyFlags = 0L;
		}

	if ((dirtyFlags & 1) != 0) {
		FontUtils.applyFont(this.message, this.message.getResources().getString(R.string.medium));
		}
	}

}
