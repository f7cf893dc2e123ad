/*
 * Binds a logout screen made of a toolbar and a web view. The only bound behavior is a font
 * applied to the caption view. mapBindings resolves nine slots, and the constructor passes them to
 * the parent and keeps the root LinearLayout. invalidateAll sets the single dirty bit that
 * executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import app.util.FontUtils;

public class LogoutBinding extends WebViewBinding2 {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;


	/**
	 * This is the layout root, taken from slot 0.
	 */
	public final LinearLayout rootLayout;

	public long mDirtyFlags;

	public static final SparseIntArray sViewsWithIds;

	public LogoutBinding(DataBindingComponent dataBindingComponent, View viewRoot) {
		// This relies on sViewsWithIds from the static block below. Static initializers run before
		// any constructor, so the array is already filled when this runs.
		this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 9, sIncludes, sViewsWithIds));
	}

	static {
		SparseIntArray sparseintarray = new SparseIntArray();
		sViewsWithIds = sparseintarray;
		sparseintarray.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.x_icon, 3);
		sViewsWithIds.put(R.id.back_icon, 4);
		sViewsWithIds.put(R.id.centeredLogo, 5);
		sViewsWithIds.put(R.id.info_icon, 6);
		sViewsWithIds.put(R.id.frameLayout, 7);
		sViewsWithIds.put(R.id.logout_webview, 8);
	}

	public LogoutBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] objBindings) {
		// Passes 0 as the local field count. Each slot is cast to the view type the parent
		// constructor expects, in its parameter order.
		super(dataBindingComponent, viewRoot, 0, (ImageView) objBindings[4], (ImageView) objBindings[5], (FrameLayout) objBindings[7], (ImageView) objBindings[6], (WebView) objBindings[8], (Toolbar) objBindings[2], (TextView) objBindings[1], (ImageView) objBindings[3]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (LinearLayout) objBindings[0];
		this.rootLayout.setTag(null);
		this.captionView.setTag(null);
		setRootTag(viewRoot);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This is the only place bit 1 is set, so executeBindings applies the font only after
			// a full invalidation.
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
		if ((dirtyFlags & 1) != 0) {
			FontUtils.applyFont(this.captionView, this.captionView.getResources().getString(R.string.graphik_cond_medium));
		}

	}
}
