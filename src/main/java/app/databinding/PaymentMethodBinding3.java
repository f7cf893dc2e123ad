/*
 * Binds one payment method row: the method chooses the icon, the selected flag switches which of
 * two views is shown, and a full refresh sets the fonts. setPaymentMethod sets bit 0x1,
 * setSelected sets bit 0x2, and invalidateAll sets 0x4 alone. executeBindings takes a snapshot of
 * these bits and clears them, derives the payment type only when the method or a full refresh is
 * pending, and applies each result under the same mask that computed it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.payment.PaymentHelper;
import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

//======================================================================
public class PaymentMethodBinding3 extends PaymentMethodBinding2 {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = 0xffffffffffffffffL ;
	public final RelativeLayout mRoot;

	/**
	 * Slots 1 and 5 are not passed to the superclass constructor; they are kept in these two
	 * fields instead.
	 */
	public final RelativeLayout mPaymentContainer;
	public final TextView mDetailsView;

//======================================================================
	static {
		sViewsWithIds = new SparseIntArray();
		// The separator is the only view found by id, at slot 6; the 7 slots cover indices 0 to 6.
		sViewsWithIds.put(R.id.separator, 6);
		} /*static*/
//======================================================================
public PaymentMethodBinding3 (final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     7, sIncludes, sViewsWithIds));
	} /*constructor*/
public PaymentMethodBinding3 (final androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
	super (bindingComponent, root, 0

		  ,(TextView) bindings[3]

		  ,(ImageView) bindings[4]

		  ,(TextView) bindings[2]

		  ,(View) bindings[6]
		  );


	this.nameText.setTag (null);
	this.mRoot = (RelativeLayout) bindings[0];
	this.mRoot.setTag (null);

	this.mPaymentContainer = (RelativeLayout) bindings[1];
	this.mPaymentContainer.setTag (null);

	this.mDetailsView = (TextView) bindings[5];
	this.mDetailsView.setTag (null);

	this.iconImage.setTag (null);
	this.detailText.setTag (null);
	this.setRootTag (root);

	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// 0x4 matches masks 5, 6 and 4, so the next pass recomputes the icon, the visibility
		// switch and the fonts.
		this.mDirtyFlags = 0x4L;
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
	PaymentType paymentMethodType = null;
	synchronized(this) {
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
		}

	final PaymentMethod paymentMethod = this.paymentMethod;
	final boolean selected = this.selected;

	// Mask 5 is 0x1 or 0x4. The type goes into a local that only the icon step uses, under the
	// same mask, so the local is never passed on while it is still null from a skipped block.
	if ((dirtyFlags & 5) != 0) {
		paymentMethodType = PaymentHelper.getPaymentType (paymentMethod);
		}
	if ((dirtyFlags & 6) != 0) {
		if ((dirtyFlags & 6) != 0) {
			// This OR changes only the local copy; the masks tested below involve only bits 0x1,
			// 0x2 and 0x4.
			dirtyFlags |= selected ? 0x10L | 0x40L : 0x8L | 0x20L;
			}
		// The two views are exclusive: when selected is true, mPaymentContainer is hidden and
		// mDetailsView is shown, and when it is false the reverse holds.
		this.mPaymentContainer.setVisibility (selected ? View.GONE : View.VISIBLE);
		this.mDetailsView.setVisibility (selected ? View.VISIBLE : View.GONE);
		}

	// The fonts depend on neither property, so they are set only on a full refresh.
	if ((dirtyFlags & 4) != 0) {
		FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.book));
		FontUtils.applyFont(this.mDetailsView, this.mDetailsView.getResources().getString(R.string.bold));
		FontUtils.applyFont(this.detailText, this.detailText.getResources().getString(R.string.bold));
		}
	if ((dirtyFlags & 5) != 0) {
		PaymentHelper.setPaymentIcon (this.iconImage, paymentMethodType);
		}
	}

@Override
public void setPaymentMethod (PaymentMethod paymentMethod) {
	this.paymentMethod = paymentMethod;
	synchronized (this) {
		this.mDirtyFlags |= 0x1L;
		}
	this.notifyPropertyChanged (463);
	super.requestRebind();
	}
@Override
public void setSelected (boolean selected) {
	this.selected = selected;
	synchronized (this) {
		// Bit 0x2 triggers only the visibility switch and not the icon lookup.
		this.mDirtyFlags |= 0x2L;
		}
	this.notifyPropertyChanged (216);
	super.requestRebind();
	}

}
