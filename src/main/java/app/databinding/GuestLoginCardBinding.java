/*
 * Binds a guest login card whose only bound behavior is applying fonts to two titles and two
 * buttons. There are no includes and no settable values. invalidateAll sets the single dirty bit 1
 * and executeBindings clears it, so the fonts apply on the first bind and after each full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import app.util.FontUtils;

public class GuestLoginCardBinding extends ButtonBarBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public long mDirtyFlags;

	/**
	 * Maps four view ids that carry no binding expression to slots 5 to 8 of the nine-slot array.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		SparseIntArray sparseintarray = new SparseIntArray();
		sViewsWithIds = sparseintarray;
		sparseintarray.put(R.id.guest_user_login_card_image, 5);
		sViewsWithIds.put(R.id.guest_user_login_card_bg, 6);
		sViewsWithIds.put(R.id.guest_user_login_card_close, 7);
		sViewsWithIds.put(R.id.cta_container, 8);
	}

	public GuestLoginCardBinding(DataBindingComponent dataBindingComponent, View viewRoot) {
		// mapBindings fills nine slots, and the next constructor casts each one to the view type
		// the parent expects.
		this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 9, sIncludes, sViewsWithIds));
	}

	public GuestLoginCardBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] objBindings) {
		// Passes 0 as the local field count because no observable values are bound.
		super(dataBindingComponent, viewRoot, 0, (LinearLayout) objBindings[8], (RelativeLayout) objBindings[6], (ImageView) objBindings[7],  (TextView) objBindings[2], (ImageView) objBindings[5], (TextView) objBindings[1], (RelativeLayout) objBindings[0], (Button) objBindings[4], (Button) objBindings[3]);
		// -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
		this.mDirtyFlags = -1L;
		this.titleA.setTag(null);
		this.titleB.setTag(null);
		this.row2.setTag(null);
		this.buttonA.setTag(null);
		this.buttonB.setTag(null);
		setRootTag(viewRoot);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Bit 1 comes only from invalidateAll, so the fonts are set once per full invalidation.
		if ((dirtyFlags & 1) != 0) {
			FontUtils.applyFont(this.titleA, this.titleA.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.titleB, this.titleB.getResources().getString(R.string.graphik_bold));
			FontUtils.applyFont(this.buttonA, this.buttonA.getResources().getString(R.string.graphik_cond_medium));
			FontUtils.applyFont(this.buttonB, this.buttonB.getResources().getString(R.string.graphik_cond_medium));
		}

	}
}
