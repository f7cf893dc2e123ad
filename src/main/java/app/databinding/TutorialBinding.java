/*
 * Binds a tutorial pager screen that has no bound values, so executeBindings only clears the dirty
 * flags. invalidateAll sets bit 0x1 and requests a rebind, and that bit keeps hasPendingBindings
 * true until the next pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.gallavex.mobile.emea.tuki.R;

//======================================================================
public class TutorialBinding extends ViewPagerButtonsBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = 0xffffffffffffffffL ;

//======================================================================
	static {
		sViewsWithIds = new SparseIntArray();
		// Four views are found by id at slots 1 to 4; slot 0 is the only other slot of the 5.
		sViewsWithIds.put(R.id.view_pager_tutorial, 1);
		sViewsWithIds.put(R.id.SliderDots, 2);
		sViewsWithIds.put(R.id.dismiss_text, 3);
		sViewsWithIds.put(R.id.getStarted_text, 4);
		} /*static*/
//======================================================================
public TutorialBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     5, sIncludes, sViewsWithIds));
	} /*constructor*/
public TutorialBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
	super (bindingComponent, root, 0

		  ,(LinearLayout) bindings[2]

		  ,(Button) bindings[3]

		  ,(Button) bindings[4]

		  ,(LinearLayout) bindings[0]

		  ,(ViewPager) bindings[1]
		  );


	// Clears the tag that mapBindings used to locate this view.
	this.footer.setTag (null);
	this.setRootTag (root);

	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// 0x1 is the only bit this class sets, and nothing in executeBindings tests it.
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
	// No view depends on the flags, so clearing them is the entire pass.
	synchronized(this) {
		this.mDirtyFlags = 0L;
		}

	}

}
