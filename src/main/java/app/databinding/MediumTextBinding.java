/*
 * Binds a layout whose single bound view is a label and sets that label's font once per full
 * refresh. invalidateAll sets bit 0x1 and requests a rebind; executeBindings clears the flags and
 * applies graphik_medium only when that bit was set. No setter adds any other bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

////======================================================================
public class MediumTextBinding extends SingleTextBinding6 {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
	= null;
	public static final SparseIntArray sViewsWithIds
	= null;
	public long mDirtyFlags = 0xffffffffffffffffL;
//======================================================================
public MediumTextBinding (
	final androidx.databinding.DataBindingComponent bindingComponent,
	final View root
	) {
	// The array has a single slot and neither an id map nor includes; the label comes from slot 0.
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     1, sIncludes, sViewsWithIds));
	} /*constructor*/
public MediumTextBinding (
	final androidx.databinding.DataBindingComponent bindingComponent,
	final View root,
	Object[] bindings
	) {
	super (bindingComponent, root, 0

		  ,(TextView) bindings[0]
		  );
	this.label.setTag (null);
	this.setRootTag (root);
	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// Bit 0x1 is the only bit this class uses, so hasPendingBindings stays true from here
		// until executeBindings clears it.
		mDirtyFlags = 0x1L;
		}
	this.requestRebind();

	} /*t()*/
@Override
public boolean hasPendingBindings() {
	synchronized(this) {
		if	(mDirtyFlags != 0) {
			return true;
			}
		}
	return false;
	} /*s()*/
//======================================================================
@Override
public void executeBindings() {
	long dirtyFlags = 0L;
	synchronized(this) {
		dirtyFlags = mDirtyFlags;
		mDirtyFlags = 0L;
		} /*synchronized*/
	// After the first pass this block runs again only when invalidateAll sets the bit again.
	if ((dirtyFlags & 1) != 0) {
		FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.graphik_medium));
		}
	} /*i()*/
//======================================================================
} /*MediumTextBinding*/
