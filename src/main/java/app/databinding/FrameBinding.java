/*
 * Wraps a layout whose only bound view is its root FrameLayout, so a binding pass has nothing to
 * apply and just clears its dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameBinding extends EmptyBindingBase  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;
	// views
	public final FrameLayout mRoot;

	public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// sViewsWithIds is null, so no view is looked up by ID, and the single slot 0 holds the
		// root.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.mRoot = (FrameLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void executeBindings() {
		// Clearing the flags is the whole pass, and it makes hasPendingBindings return false until
		// invalidateAll sets bit 0x1 again.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

}
