/*
 * Binds a delivery-details checkout form to four bound values and two included layouts. Each
 * setter stores a value, ORs one bit into mDirtyFlags under the object lock, notifies listeners
 * and requests a rebind. executeBindings later takes a snapshot of the flags, clears them, and
 * updates only the views whose bits are set. Bit 128 comes from invalidateAll and drives the
 * one-time font setup. Bits 8, 16, 32 and 64 track the rememberMe, password, emailValid and email
 * fields. The toolbar and map-view bindings included at slots 18 and 19 are invalidated, checked
 * and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class DeliveryDetailsBinding extends CheckoutFormBinding {
	/**
	 * This is the pending-change bit mask. It is read and cleared in one step inside synchronized
	 * blocks, so a setter that races with executeBindings either lands before the snapshot or
	 * stays set for the next pass.
	 */
	public long mDirtyFlags;

	/**
	 * The toolbar layout is included as binding slot 18 inside the view at slot 1, and the
	 * map-view layout as slot 19 inside the view at slot 2.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids that carry no binding expression to slots 20 to 38 of the array that
	 * mapBindings fills.
	 */
	public static final SparseIntArray sViewsWithIds;

	public final RelativeLayout deliveryLayout;

	public final LinearLayout headerLayout;

	static {
		// 39 is the total slot count and must match the size passed to mapBindings in the
		// constructor.
		sIncludes = new ViewDataBinding.IncludedLayouts(39);
		sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{18}, new int[]{R.layout.toolbar_layout});
		sIncludes.setIncludes(2, new String[]{"deliverydetail_mapview"}, new int[]{19}, new int[]{R.layout.deliverydetail_mapview});
		SparseIntArray sparseintarray = new SparseIntArray();
		sViewsWithIds = sparseintarray;
		sparseintarray.put(R.id.seprator, 20);
		sViewsWithIds.put(R.id.delivery_details_scrollView, 21);
		sViewsWithIds.put(R.id.fields, 22);
		sViewsWithIds.put(R.id.address1_rl, 23);
		sViewsWithIds.put(R.id.address1_text_input_layout, 24);
		sViewsWithIds.put(R.id.checkmark_Add, 25);
		sViewsWithIds.put(R.id.places_suggestion_recycler, 26);
		sViewsWithIds.put(R.id.address1_rl2, 27);
		sViewsWithIds.put(R.id.address2_text_input_layout, 28);
		sViewsWithIds.put(R.id.checkmark_Add2, 29);
		sViewsWithIds.put(R.id.address1_rl3, 30);
		sViewsWithIds.put(R.id.city_text_input_layout, 31);
		sViewsWithIds.put(R.id.checkmark_city, 32);
		sViewsWithIds.put(R.id.state_zip_layout, 33);
		sViewsWithIds.put(R.id.state_text_input_layout, 34);
		sViewsWithIds.put(R.id.checkmark_state_code, 35);
		sViewsWithIds.put(R.id.zipcode_text_input_layout, 36);
		sViewsWithIds.put(R.id.checkmark_zipcode, 37);
		sViewsWithIds.put(R.id.delivery_bottom_layout, 38);
	}

	public DeliveryDetailsBinding(DataBindingComponent dataBindingComponent, View viewRoot) {
		// mapBindings walks the view tree once and returns the 39-slot array. The next constructor
		// casts each slot to the type its parent constructor expects, so a layout change that
		// alters a view's type fails there with a ClassCastException.
		this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 39, sIncludes, sViewsWithIds));
	}

	public DeliveryDetailsBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] objBindings) {
		// Passes 2 as the local field count. The order of the slot arguments must match the parent
		// constructor's parameters one for one.
		super(dataBindingComponent, viewRoot, 2, (RelativeLayout) objBindings[23], (RelativeLayout) objBindings[27], (RelativeLayout) objBindings[30], (TextInputLayout) objBindings[24], (TextInputLayout) objBindings[28], (ImageView) objBindings[25], (ImageView) objBindings[29], (ImageView) objBindings[32], (ImageView) objBindings[35], (ImageView) objBindings[37], (TextInputLayout) objBindings[31], (RelativeLayout) objBindings[38], (EditText) objBindings[8], (FrameLayout) objBindings[0], (NestedScrollView) objBindings[21], (EditText) objBindings[9], (EditText) objBindings[10], (RelativeLayout) objBindings[15], (AppCompatTextView) objBindings[16], (EditText) objBindings[13], (TextView) objBindings[12], (TextView) objBindings[14], (RelativeLayout) objBindings[11], (TextView) objBindings[5], (TextView) objBindings[3], (RelativeLayout) objBindings[22], (Button) objBindings[17], (StoreFinderBinding2) objBindings[19], (RelativeLayout) objBindings[6], (RecyclerView) objBindings[26], (View) objBindings[20], (TextInputLayout) objBindings[34], (LinearLayout) objBindings[33], (EditText) objBindings[4], (EditText) objBindings[7], (ToolbarBinding2) objBindings[18], (TextInputLayout) objBindings[36]);
		// -1 marks every bit dirty until invalidateAll below narrows the mask to bit 128.
		this.mDirtyFlags = -1L;
		this.emailInput.setTag(null);
		this.phoneRow.setTag(null);
		this.phoneInput.setTag(null);
		this.zipInput.setTag(null);
		this.zipRow.setTag(null);
		this.titleView.setTag(null);
		this.codeInput.setTag(null);
		this.hintView.setTag(null);
		this.helperView.setTag(null);
		this.buttonRow.setTag(null);
		this.labelView.setTag(null);
		this.captionView.setTag(null);
		this.submitButton.setTag(null);
		// Registers the map-view binding as a child of this binding.
		setContainedBinding(this.picker);
		this.deliveryLayout = (RelativeLayout) objBindings[1];
		this.deliveryLayout.setTag(null);
		this.headerLayout = (LinearLayout) objBindings[2];
		this.headerLayout.setTag(null);
		this.listRow.setTag(null);
		this.confirmInput.setTag(null);
		this.nameInput.setTag(null);
		setContainedBinding(this.nestedHeader);

		// Ties this binding to the root view so it can later be looked up from that view.
		setRootTag(viewRoot);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns the mask rather than ORing it, so pending setter bits are dropped.
			// Every value is still applied, because each mask that executeBindings tests includes
			// bit 128.
			this.mDirtyFlags = 128;
		}
		// The included bindings are invalidated as well, so a full rebind also refreshes the
		// toolbar and map view.
		this.nestedHeader.invalidateAll();
		this.picker.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending work exists if this binding or either included binding has dirty bits.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.nestedHeader.hasPendingBindings()) {
			return true;
		}
		if (this.picker.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setPassword(String password) {
		// Bit 16 feeds captionView's text through mask 0x90.
		this.password = password;
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		notifyPropertyChanged(134);
		super.requestRebind();
	}

	@Override
	public void setRememberMe(boolean emailValid) {
		// Stores into the emailValid field and sets bit 32, which controls listRow's visibility in
		// executeBindings.
		this.emailValid = emailValid;
		synchronized (this) {
			this.mDirtyFlags |= 32;
		}
		notifyPropertyChanged(568);
		super.requestRebind();
	}

	@Override
	public void setEmailValid(boolean rememberMe) {
		// Stores into the rememberMe field and sets bit 8, which switches the visibility of zipRow
		// and buttonRow.
		this.rememberMe = rememberMe;
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		notifyPropertyChanged(225);
		super.requestRebind();
	}

	@Override
	public void setEmail(String email) {
		// Bit 64 feeds titleView's text through mask 0xC0.
		this.email = email;
		synchronized (this) {
			this.mDirtyFlags |= 64;
		}
		notifyPropertyChanged(110);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		int zipRowVisibility;
		int buttonRowVisibility;
		int listRowVisibility;
		String email;
		String password;
		boolean rememberMe;
		boolean emailValid;
		synchronized (this) {
			// Takes the snapshot and clears the flags under the lock. A setter that runs after
			// this point re-dirties the binding for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		rememberMe = this.rememberMe;
		password = this.password;
		emailValid = this.emailValid;
		email = this.email;
		zipRowVisibility = 0;
		buttonRowVisibility = 0;
		listRowVisibility = 0;
		if ((dirtyFlags & 0x88) != 0) {
			if ((dirtyFlags & 0x88) != 0) {
				if (rememberMe) {
					dirtyFlags |= 512;
					dirtyFlags |= 8192;
				} else {
					dirtyFlags |= 256;
					dirtyFlags |= 4096;
				}
			}
			// For example, rememberMe true gives zipRow 0 (View.VISIBLE) and buttonRow 8
			// (View.GONE), and false gives the reverse, so exactly one of the two rows shows.
			zipRowVisibility = rememberMe ? 0 : 8;
			buttonRowVisibility = rememberMe ? 8 : 0;
		}
		if ((dirtyFlags & 0xA0) != 0) {
			if ((dirtyFlags & 0xA0) != 0) {
				if (emailValid) dirtyFlags |= 2048;
					else dirtyFlags |= 1024;
			}
			// emailValid true shows listRow, and false sets it to View.GONE.
			listRowVisibility = (emailValid ? 0 : 8);

		}
		// Only invalidateAll sets bit 128, so fonts are applied on the first bind and after each
		// full invalidation, not on ordinary setter changes.
		if ((dirtyFlags & 0x80) != 0) {
			FontUtils.applyFont(this.emailInput, this.emailInput.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.zipInput, this.zipInput.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.codeInput, this.codeInput.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.hintView, this.hintView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.helperView, this.helperView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.captionView, this.captionView.getResources().getString(R.string.graphik_medium));
			FontUtils.applyFont(this.submitButton, this.submitButton.getResources().getString(R.string.graphik_cond_medium));
			FontUtils.applyFont(this.confirmInput, this.confirmInput.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.nameInput, this.nameInput.getResources().getString(R.string.graphik_regular));
		}
		if ((dirtyFlags & 0x88) != 0) {

			this.zipRow.setVisibility(zipRowVisibility);
			this.buttonRow.setVisibility(buttonRowVisibility);

		}
		if ((dirtyFlags & 0xC0) != 0) {
			TextViewBindingAdapter.setText(this.titleView, email);
		}
		if ((dirtyFlags & 0x90) != 0) {
			TextViewBindingAdapter.setText(this.captionView, password);
		}
		if ((dirtyFlags & 0xA0) != 0) {
			this.listRow.setVisibility(listRowVisibility);
		}
		// The included bindings execute their pending bindings after this layout's own views have
		// been updated.
		ViewDataBinding.executeBindingsOn(this.nestedHeader);
		ViewDataBinding.executeBindingsOn(this.picker);

	}

	@Override
	public void setLoading(boolean loading) {
		// This only stores the value. It sets no dirty bit and requests no rebind, and
		// executeBindings here never reads it.
		this.loading = loading;
	}
}
