/*
 * Binds one store row from an ROStore. It shows the store's formatted address in nameView, shows
 * rowD only for German-country stores, enables the button only for an open, online store whose
 * location features report isROEnabled, and applies fonts. setStore sets bit 1 and invalidateAll
 * sets bit 2, and executeBindings tests both through mask 0x3. It adds bits 4 to 128 to a local
 * copy to decide which store properties to read. A null store clears the address text, hides rowD
 * and disables the button.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import app.util.FontUtils;

public class StoreItemBinding extends StoreDetailsBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public long mDirtyFlags;

	/**
	 * Maps eight view ids that carry no binding expression to slots 14 to 21 of the 22-slot array.
	 */
	public static final SparseIntArray sViewsWithIds;

	public StoreItemBinding(DataBindingComponent dataBindingComponent, View viewRoot) {
		// mapBindings fills 22 slots, and the next constructor casts each one to the type the
		// parent expects.
		this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 22, sIncludes, sViewsWithIds));
	}

	static {
		SparseIntArray sparseintarray = new SparseIntArray();
		sViewsWithIds = sparseintarray;
		sparseintarray.put(R.id.ll_store_search_inside, 14);
		sViewsWithIds.put(R.id.item_store_radio_img, 15);
		sViewsWithIds.put(R.id.item_store_details_layout, 16);
		sViewsWithIds.put(R.id.item_store_info_img, 17);
		sViewsWithIds.put(R.id.features_collapsed, 18);
		sViewsWithIds.put(R.id.ll_item_store_distance, 19);
		sViewsWithIds.put(R.id.ll_storeDetails, 20);
		sViewsWithIds.put(R.id.ll_storeDetail, 21);
	}

	public StoreItemBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] objBindings) {
		super(dataBindingComponent, viewRoot, 0, (Button) objBindings[5], (LinearLayout) objBindings[18], (TextView) objBindings[4], (LinearLayout) objBindings[16], (TextView) objBindings[9], (ImageView) objBindings[17], (TextView) objBindings[1], (ImageView) objBindings[15], (TextView) objBindings[7], (TextView) objBindings[3], (TextView) objBindings[2], (TextView) objBindings[6], (TextView) objBindings[10], (TextView) objBindings[12], (LinearLayout) objBindings[19], (RelativeLayout) objBindings[21], (LinearLayout) objBindings[20], (LinearLayout) objBindings[11], (LinearLayout) objBindings[0], (LinearLayout) objBindings[14], (TextView) objBindings[13], (TextView) objBindings[8]);
		this.mDirtyFlags = -1L;
		this.button.setTag(null);
		this.nameView.setTag(null);
		this.addressView.setTag(null);
		this.hoursView.setTag(null);
		this.phoneView.setTag(null);
		this.distanceView.setTag(null);
		this.priceView.setTag(null);
		this.etaView.setTag(null);
		this.statusView.setTag(null);
		this.noteView.setTag(null);
		this.rowD.setTag(null);
		this.rowE.setTag(null);
		this.labelView.setTag(null);
		this.detailView.setTag(null);
		setRootTag(viewRoot);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assignment drops a pending bit 1, but mask 0x3 also matches bit 2, so the store
			// is still bound.
			this.mDirtyFlags = 2L;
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
	public void setStore(ROStore store) {
		// Bit 1 triggers the full store pass through mask 0x3.
		this.store = store;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(586);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		boolean isGerman;
		boolean roEnabled;
		boolean openAndOnline;
		int rowDVisibility;
		String fullAddress;
		boolean isOnline;
		boolean isOpen;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		openAndOnline = false;
		rowDVisibility = 0;
		isOpen = false;
		fullAddress = null;
		isOnline = false;
		ROStore store = this.store;
		isGerman = false;
		// isGermanCountry, the address and isOnline are each read once per pass. With a null store
		// they stay false and null.
		if ((dirtyFlags & 0x3) != 0) {
			Address address = null;
			if (store != null) {
				isGerman = store.isGermanCountry();
				address = store.getAddress();
				isOnline = store.isOnline();
			}

			if ((dirtyFlags & 0x3) != 0)
				if (isGerman)
					dirtyFlags |= 128;
				else dirtyFlags |= 64;
			// Bit 8, set here only for an online store, is what permits the isOpen read below.
			if ((dirtyFlags & 0x3) != 0)
				if (isOnline)
					dirtyFlags |= 8;
				else dirtyFlags |= 4;
			// A German-country store gives 0 (View.VISIBLE), and any other gives 8 (View.GONE).
			rowDVisibility = (isGerman ? 0 : 8);
			// A null address leaves fullAddress null, which clears nameView's text.
			if (address != null)
				fullAddress = address.getFormattedAddressLine1AndLine2();
		}
		// opening state is only read for an online store
		if ((dirtyFlags & 0x8) != 0 && store != null) {
			isOpen = store.isOpen();
		}
		if ((dirtyFlags & 0x3) != 0) {
			// For example, online and open gives openAndOnline true. An offline store never has
			// isOpen read, so openAndOnline stays false.
			if (isOpen) openAndOnline = isOnline;
				// openAndOnline is true only for a store that is both open and online; bit 32 then enables
				// the feature lookup below.
				if ((dirtyFlags & 0x3) != 0) if (openAndOnline) dirtyFlags |= 32;
					else dirtyFlags |= 16;
		}
		roEnabled = false;
		// getLocationFeatures is only read when openAndOnline is set. A null feature object leaves the
		// button disabled.
		if ((dirtyFlags & 0x20) != 0) {
			roEnabled = false;
			LocationFeatures locationFeatures = null;
			if (store != null)
				locationFeatures = store.getLocationFeatures();

			if (locationFeatures != null)
				roEnabled = locationFeatures.isROEnabled();
		}
		if ((dirtyFlags & 0x3) != 0) {
			// The button is enabled only when openAndOnline is true and roEnabled is also true.
			this.button.setEnabled(openAndOnline ? roEnabled : false);
			TextViewBindingAdapter.setText(this.nameView, fullAddress);
			this.rowD.setVisibility(rowDVisibility);
		}
		// Bit 2 comes only from invalidateAll, so the fonts apply on the first bind and after each
		// full invalidation.
		if ((dirtyFlags & 0x2) != 0) {
			FontUtils.applyFont(this.nameView, this.nameView.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.addressView, this.addressView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.hoursView, this.hoursView.getResources().getString(R.string.normal));
			FontUtils.applyFont(this.phoneView, this.phoneView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.distanceView, this.distanceView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.etaView, this.etaView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.statusView, this.statusView.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.noteView, this.noteView.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.detailView, this.detailView.getResources().getString(R.string.graphik_regular));
		}

	}
}
