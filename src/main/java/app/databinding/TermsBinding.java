/*
 * Binds a three-slot layout in which one text view shows a LegalCopy's text and is shown or hidden
 * by a boolean. setTermsVisible raises bit 0x1, setLegalCopy raises 0x2, and invalidateAll sets
 * 0x4, and each setter also notifies its property and requests a rebind. executeBindings updates
 * visibility when 0x1 or 0x4 is set and the text when 0x2 or 0x4 is set, so each setter touches
 * only its own part of the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;

public class TermsBinding extends LegalCopyBindingBase  {
    public boolean isExpanded;

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The view with this ID fills slot 2 of three, and the constructor casts it to TextView.
		sViewsWithIds.put(R.id.termAndConditionTextView, 2);
	}

	public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 				(ConstraintLayout) bindings[0], 				(TextView) bindings[1], 				(TextView) bindings[2]);
		this.constraintLayout.setTag(null);
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll(); 
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void setTermsVisible(boolean termsVisible) { 
		this.isExpanded = termsVisible;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(250);
		super.requestRebind();
	}
	@Override
	public void setLegalCopy(LegalCopy legalCopy) { 
		this.legalCopy = legalCopy;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(414);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int termsVisibilityGoneShowVisible0 = 0;
		boolean termsVisibleBoolean0 = false;
		java.lang.String legalCopyLegalCopyTextJavaLangString = null;
		com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy legalCopy = null;

		termsVisibleBoolean0 = isExpanded;
		legalCopy = this.legalCopy;
		// Worked case: after setLegalCopy alone the flags are 0x2, so 0x2 & 0x5 is zero and
		// visibility is left as it was, while the text branch below runs.
		if ((dirtyFlags & 0x5L) != 0) {
			if(termsVisibleBoolean0) {
					// These bits lie outside the 0x5 and 0x6 masks, so they change no later
					// branch.
					dirtyFlags |= 0x10L;
			}
			else {
					dirtyFlags |= 0x8L;
			}
			if(termsVisibleBoolean0) {
					termsVisibilityGoneShowVisible0 = android.view.View.VISIBLE;
			}
			else {
					termsVisibilityGoneShowVisible0 = android.view.View.GONE;
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			if ((legalCopy) != (null)) {
				// A null legalCopy leaves the text null, and that null is still passed to setText
				// below.
				legalCopyLegalCopyTextJavaLangString = legalCopy.getLegalCopyText();
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, legalCopyLegalCopyTextJavaLangString);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.textView.setVisibility(termsVisibilityGoneShowVisible0);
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
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

}
