/*
 * Binds a screen of 31 view slots, including a StoreFinderMapView, RecyclerViews and a
 * LottieAnimationView. It applies fonts to its texts and buttons and shows a search query string.
 * Sixteen of the slots are filled through sViewsWithIds, and the constructor passes most views to
 * the base class while keeping nine text views as fields here. setHeaderText stores the query and
 * raises bit 0x2, and invalidateAll sets bit 0x10. executeBindings applies every font only for
 * 0x10 and writes the query text for either bit, so a new query alone never reapplies fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;

import app.util.FontUtils;

public class StoreFinderBinding extends StoreFinderBindingBase  {
    public boolean isLoadingMore;
    public boolean isRefreshing;
    public String searchQuery;

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Slots 15 to 30 come from these IDs. The constructor's casts must match the view types at
		// those IDs, for example slot 16 as StoreFinderMapView and slot 24 as LottieAnimationView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.mainBlock, 15);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.mapView, 16);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.noMapView, 17);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.search_mylocation_layout, 18);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.chips, 19);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.location_filter, 20);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.vertical_divider, 21);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.my_location, 22);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.storefinder_no_storeresult_promo, 23);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.custom_spinner, 24);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deliveryWoltBlock, 25);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.wolt_header, 26);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.woltLinkLayout, 27);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tuki_delivery_Block, 28);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tuki_wolt_header, 29);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deliveryProviderRecyclerView, 30);
	}
	// views
	public final RelativeLayout mRoot;
	public final TextView storeAddressText;
	public final TextView storeHoursText;
	public final TextView storeDistanceText;
	public final TextView storePhoneText;
	public final TextView deliveryTitleText;
	public final TextView woltTitleText;
	public final TextView woltDescriptionText;
	public final TextView deliveryProviderText;

	public StoreFinderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
	}

	public StoreFinderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must follow the base class constructor's parameters. A swapped slot fails
		// with a ClassCastException when the view types differ, or binds the wrong view when they
		// do not.
		super(bindingComponent, root, 0, 				(RecyclerView) bindings[19], 				(Button) bindings[3], 				(LottieAnimationView) bindings[24], 				(RecyclerView) bindings[30], 				(RelativeLayout) bindings[25], 				(TextView) bindings[5], 				(ImageView) bindings[20], 				(RelativeLayout) bindings[15], 				(StoreFinderMapView) bindings[16], 				(ImageView) bindings[22], 				(View) bindings[17], 				(TextView) bindings[1], 				(Button) bindings[6], 				(RelativeLayout) bindings[18], 				(TextView) bindings[2], 				(TextView) bindings[4], 				(LinearLayout) bindings[23], 				(RelativeLayout) bindings[28], 				(LinearLayout) bindings[29], 				(View) bindings[21], 				(LinearLayout) bindings[26], 				(LinearLayout) bindings[27]);
		this.button.setTag(null);
		this.textView.setTag(null);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		// Slots 7 to 14 become fields of this class instead of base-class arguments, and
		// executeBindings styles each of them.
		this.storeAddressText = (TextView) bindings[10];
		this.storeAddressText.setTag(null);
		this.storeHoursText = (TextView) bindings[11];
		this.storeHoursText.setTag(null);
		this.storeDistanceText = (TextView) bindings[12];
		this.storeDistanceText.setTag(null);
		this.storePhoneText = (TextView) bindings[13];
		this.storePhoneText.setTag(null);
		this.deliveryTitleText = (TextView) bindings[14];
		this.deliveryTitleText.setTag(null);
		this.woltTitleText = (TextView) bindings[7];
		this.woltTitleText.setTag(null);
		this.woltDescriptionText = (TextView) bindings[8];
		this.woltDescriptionText.setTag(null);
		this.deliveryProviderText = (TextView) bindings[9];
		this.deliveryProviderText.setTag(null);
		this.textView2.setTag(null);
		this.button2.setTag(null);
		this.textView3.setTag(null);
		this.textView4.setTag(null);
		setRootTag(root);
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setHeaderText(String headerText) { 
		// The parameter is stored as searchQuery, the value executeBindings writes into textView2.
		this.searchQuery = headerText;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// 537 is the property id reported to observers. The rebind request is what updates the
		// view.
		notifyPropertyChanged(537);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String searchQueryJavaLangStringNull = null;

		// searchQuery is read on every pass, but it is written to the view only when the 0x12 mask
		// matches.
		searchQueryJavaLangStringNull = searchQuery;

		// Only invalidateAll sets 0x10 in this class, so fonts are applied on the pass it
		// schedules at construction and on later full invalidations.
		if ((dirtyFlags & 0x10L) != 0) {
			FontUtils.applyFont(this.button,this.button.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
			FontUtils.applyFont(this.textView,this.textView.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.normal));
			FontUtils.applyFont(this.storeAddressText,this.storeAddressText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
			FontUtils.applyFont(this.storeHoursText,this.storeHoursText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.storeDistanceText,this.storeDistanceText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
			FontUtils.applyFont(this.storePhoneText,this.storePhoneText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.deliveryTitleText,this.deliveryTitleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.woltTitleText,this.woltTitleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
			FontUtils.applyFont(this.woltDescriptionText,this.woltDescriptionText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.deliveryProviderText,this.deliveryProviderText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.textView2,this.textView2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.button2,this.button2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
			FontUtils.applyFont(this.textView3,this.textView3.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
			FontUtils.applyFont(this.textView4,this.textView4.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
		}
		// Worked case: after setHeaderText alone the flags are 0x2. 0x2 & 0x10 is zero, so fonts
		// are skipped. 0x2 & 0x12 is nonzero, so textView2 gets the new query, or null if the
		// query was null.
		if ((dirtyFlags & 0x12L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, searchQueryJavaLangStringNull);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, because executeBindings clears the whole word at
			// once.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setDeliveryEnabled(boolean DeliveryEnabled) {
		// Only stores the flag. Unlike setHeaderText, it raises no dirty bit and requests no
		// rebind.
		this.isLoadingMore = DeliveryEnabled;
	}
	@Override
	public void setWoltEnabled(boolean WoltEnabled) {
		// Stores into isRefreshing the same way, with no dirty bit or rebind.
		this.isRefreshing = WoltEnabled;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning 0x10 also drops a pending 0x2. That does no harm because 0x10 is part of
			// the 0x12 mask and rewrites the query text too.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}
}
