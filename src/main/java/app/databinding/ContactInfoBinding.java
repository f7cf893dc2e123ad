/*
 * Binds a contact-details form: four boolean flags set the visibility of four labels and the
 * background drawable of four input rows, and a full refresh also applies fonts to the labels and
 * inputs. Each setter stores its flag, ORs one bit into mDirtyFlags under the object lock and asks
 * for a rebind. executeBindings then takes a snapshot of those bits and clears them, computes
 * values only for flags whose bit (or the full-refresh bit 0x20) is set, and pushes those values
 * onto the views. The constructor maps the views and clears their tags before its invalidateAll
 * call schedules the first pass with 0x20.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

//======================================================================
public class ContactInfoBinding extends FormFieldsBinding {
    /**
     * These public flags are normally written by their setters; assigning one directly sets no
     * dirty bit, so the views show the new value only on a later pass whose bits include that
     * flag's bit or 0x20.
     */
    public boolean isEmailValid;
    public boolean isPasswordVisible;
    public boolean isPhoneValid;
    public boolean isTermsChecked;
	/**
	 * The layout includes no other layouts, so mapBindings receives null here.
	 */
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout view ids to fixed slots 16 to 35 in the bindings array; slots below 16 are
	 * filled by mapBindings from tags in the inflated layout.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * The constructor's invalidateAll call replaces this all-ones start value with 0x20 before the
	 * constructor returns.
	 */
	public long mDirtyFlags = 0xffffffffffffffffL ;
	public final RelativeLayout mRoot;

//======================================================================
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.contactInfoLayoutAll, 16);
		sViewsWithIds.put(R.id.name_layout, 17);
		sViewsWithIds.put(R.id.first_name_layout, 18);
		sViewsWithIds.put(R.id.checkmark_first_name, 19);
		sViewsWithIds.put(R.id.last_name_layout, 20);
		sViewsWithIds.put(R.id.checkmark_lastname, 21);
		sViewsWithIds.put(R.id.email_layout, 22);
		sViewsWithIds.put(R.id.checkmark_email, 23);
		sViewsWithIds.put(R.id.phone_layout, 24);
		sViewsWithIds.put(R.id.checkmark_phone, 25);
		sViewsWithIds.put(R.id.emailSwitch, 26);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.email_error, 27);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.email_opt_in_row, 28);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.email_opt_in_text, 29);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.email_opt_toggle, 30);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_name_error, 31);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.footer_content, 32);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.last_name_error, 33);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.marketing_row, 34);
		sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.phone_error, 35);
		} /*static*/
//======================================================================
public ContactInfoBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
	// 36 is the size of the bindings array, one more than the highest slot (35) in sViewsWithIds.
	this (bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent, root,
	                                                     36, sIncludes, sViewsWithIds));
	} /*constructor*/
/**
 * Each slot is cast to the view type the superclass constructor expects at that position, so a
 * view of any other type fails here with ClassCastException.
 */
public ContactInfoBinding (final androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
	super (bindingComponent, root, 0

		  ,(ImageView) bindings[23]

		  ,(ImageView) bindings[19]

		  ,(ImageView) bindings[21]

		  ,(ImageView) bindings[25]

		  ,(LinearLayout) bindings[16]

		  ,(TextView) bindings[1]

		  ,(TextInputEditText) bindings[9]

		  ,(TextInputLayout) bindings[22]

		  ,(RelativeLayout) bindings[8]

		  ,(CheckBox) bindings[26]

		  ,(TextView) bindings[10]

		  ,(TextView) bindings[4]

		  ,(TextView) bindings[7]

		  ,(TextView) bindings[13]

		  ,(TextInputEditText) bindings[3]

		  ,(TextInputLayout) bindings[18]

		  ,(RelativeLayout) bindings[2]

		  ,(TextInputEditText) bindings[6]

		  ,(TextInputLayout) bindings[20]

		  ,(RelativeLayout) bindings[5]

		  ,(LinearLayout) bindings[17]

		  ,(TextView) bindings[14]

		  ,(TextInputEditText) bindings[12]

		  ,(TextInputLayout) bindings[24]

		  ,(RelativeLayout) bindings[11]

		  ,(TextView) bindings[15]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            );


	// Clears the tag that mapBindings used to find each view taken from a tagged slot.
	this.firstLabel.setTag (null);
	this.emailInput.setTag (null);
	this.firstRow.setTag (null);
	this.secondLabel.setTag (null);
	this.thirdLabel.setTag (null);
	this.fourthLabel.setTag (null);
	this.fifthLabel.setTag (null);
	this.firstNameInput.setTag (null);
	this.secondRow.setTag (null);
	this.lastNameInput.setTag (null);
	this.thirdRow.setTag (null);
	this.mRoot = (RelativeLayout) bindings[0];
	this.mRoot.setTag (null);

	this.sixthLabel.setTag (null);
	this.phoneInput.setTag (null);
	this.phoneRow.setTag (null);
	this.seventhLabel.setTag (null);
	// Stores this binding on the root view so it can later be looked up from that view.
	this.setRootTag (root);

	// Runs last so that the first pass, with bit 0x20, finds every view field already assigned.
	invalidateAll();
	} /*constructor*/
@Override
public void invalidateAll() {
	synchronized(this) {
		// This assigns rather than ORs, because 0x20 alone matches every mask in executeBindings
		// (33, 34, 36, 48 and 32), so any flag bits still pending are covered by the full refresh.
		this.mDirtyFlags = 0x20L;
		}
	this.requestRebind();
	}
@Override
public boolean hasPendingBindings() {
	synchronized(this) {
		// Any set bit, including one left by a setter since the last pass, means a rebind is still
		// owed.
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
	Drawable dirtyFlags0p20 = null;
	int dirtyFlags5 = 0;
	Drawable dirtyFlags0p30 = null;
	int dirtyFlags6 = 0;
	Drawable dirtyFlags0p24 = null;
	Drawable dirtyFlags0p22 = null;
	int dirtyFlags7 = 0;
	int dirtyFlags8 = 0;
	// The snapshot and clear happen together under the lock, so a setter that runs after this
	// block sets its bit again and triggers another pass, and no change is lost.
	synchronized(this) {
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
		}

	// The flags are copied after the snapshot, so a value written between the two steps is shown
	// now and drawn again on the pass its bit requests.
	final boolean isPhoneValid = this.isPhoneValid;
	final boolean isEmailValid = this.isEmailValid;
	final boolean isPasswordVisible = this.isPasswordVisible;
	final boolean isTermsChecked = this.isTermsChecked;

	// Mask 33 is 0x1 (setIsPhoneValid) or 0x20 (full refresh). Example: when isPhoneValid is true,
	// fifthLabel gets VISIBLE and phoneRow gets error_editview_border; when it is false,
	// fifthLabel gets GONE and phoneRow gets delivery_details_editview_border.
	if ((dirtyFlags & 33) != 0) {
		if ((dirtyFlags & 33) != 0) {
			dirtyFlags |= isPhoneValid ? 0x2000L : 0x1000L;
			dirtyFlags |= isPhoneValid ? 0x200000L : 0x100000L;
			}
		dirtyFlags8 = isPhoneValid ? View.VISIBLE : View.GONE;
		// Each drawable is loaded through AppCompatResources with the row's own context, so the
		// row's theme is used to resolve it.
		dirtyFlags0p20 = isPhoneValid ? androidx.appcompat.content.res.AppCompatResources.getDrawable (this.phoneRow.getContext(), R.drawable.error_editview_border) : androidx.appcompat.content.res.AppCompatResources.getDrawable (this.phoneRow.getContext(), R.drawable.delivery_details_editview_border);
		}
	// Mask 34 is 0x2 (setIsEmailValid) or 0x20; the results go to fourthLabel's visibility and
	// thirdRow's background.
	if ((dirtyFlags & 34) != 0) {
		if ((dirtyFlags & 34) != 0) {
			dirtyFlags |= isEmailValid ? 0x200L : 0x100L;
			dirtyFlags |= isEmailValid ? 0x800L : 0x400L;
			}
		dirtyFlags5 = isEmailValid ? View.VISIBLE : View.GONE;
		dirtyFlags0p22 = isEmailValid ? androidx.appcompat.content.res.AppCompatResources.getDrawable (this.thirdRow.getContext(), R.drawable.error_editview_border) : androidx.appcompat.content.res.AppCompatResources.getDrawable (this.thirdRow.getContext(), R.drawable.delivery_details_editview_border);
		}
	// Mask 36 is 0x4 (setIsPasswordVisible) or 0x20; the results go to thirdLabel's visibility and
	// secondRow's background.
	if ((dirtyFlags & 36) != 0) {
		if ((dirtyFlags & 36) != 0) {
			dirtyFlags |= isPasswordVisible ? 0x80L : 0x40L;
			dirtyFlags |= isPasswordVisible ? 0x8000L : 0x4000L;
			}
		dirtyFlags6 = isPasswordVisible ? View.VISIBLE : View.GONE;
		dirtyFlags0p24 = isPasswordVisible ? androidx.appcompat.content.res.AppCompatResources.getDrawable (this.secondRow.getContext(), R.drawable.error_editview_border) : androidx.appcompat.content.res.AppCompatResources.getDrawable (this.secondRow.getContext(), R.drawable.delivery_details_editview_border);
		}
	// Mask 48 is 0x10 (setIsTermsChecked) or 0x20; the results go to secondLabel's visibility and
	// firstRow's background.
	if ((dirtyFlags & 48) != 0) {
		if ((dirtyFlags & 48) != 0) {
			dirtyFlags |= isTermsChecked ? 0x20000L : 0x10000L;
			dirtyFlags |= isTermsChecked ? 0x80000L : 0x40000L;
			}
		dirtyFlags7 = isTermsChecked ? View.VISIBLE : View.GONE;
		dirtyFlags0p30 = isTermsChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable (this.firstRow.getContext(), R.drawable.error_editview_border) : androidx.appcompat.content.res.AppCompatResources.getDrawable (this.firstRow.getContext(), R.drawable.delivery_details_editview_border);
		}

	// The fonts depend on no flag, so they are applied only on a full refresh and not on the pass
	// a single setter requests.
	if ((dirtyFlags & 32) != 0) {
		FontUtils.applyFont(this.firstLabel, this.firstLabel.getResources().getString(R.string.graphik_cond_medium));
		FontUtils.applyFont(this.emailInput, this.emailInput.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.secondLabel, this.secondLabel.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.thirdLabel, this.thirdLabel.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.fourthLabel, this.fourthLabel.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.fifthLabel, this.fifthLabel.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.firstNameInput, this.firstNameInput.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.lastNameInput, this.lastNameInput.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.sixthLabel, this.sixthLabel.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(R.string.graphik_regular));
		FontUtils.applyFont(this.seventhLabel, this.seventhLabel.getResources().getString(R.string.graphik_regular));
		}
	// Values are applied only after all of them are computed, and each block reuses the mask that
	// filled its locals, so the null and zero defaults are never pushed onto a view.
	if ((dirtyFlags & 48) != 0) {
		androidx.databinding.adapters.ViewBindingAdapter.setBackground (this.firstRow, dirtyFlags0p30);
		this.secondLabel.setVisibility (dirtyFlags7);
		}
	if ((dirtyFlags & 36) != 0) {
		this.thirdLabel.setVisibility (dirtyFlags6);
		androidx.databinding.adapters.ViewBindingAdapter.setBackground (this.secondRow, dirtyFlags0p24);
		}
	if ((dirtyFlags & 34) != 0) {
		this.fourthLabel.setVisibility (dirtyFlags5);
		androidx.databinding.adapters.ViewBindingAdapter.setBackground (this.thirdRow, dirtyFlags0p22);
		}
	if ((dirtyFlags & 33) != 0) {
		this.fifthLabel.setVisibility (dirtyFlags8);
		androidx.databinding.adapters.ViewBindingAdapter.setBackground (this.phoneRow, dirtyFlags0p20);
		}
	}

@Override
public void setIsPhoneValid (boolean isPhoneValid) {
	// This setter stores isPhoneValid and sets bit 0x1, which drives phoneRow and fifthLabel; the
	// setter name and the field differ.
	this.isPhoneValid = isPhoneValid;
	synchronized (this) {
		this.mDirtyFlags |= 0x1L;
		}
	this.notifyPropertyChanged (365);
	super.requestRebind();
	}
@Override
public void setIsTermsChecked (boolean isTermsChecked) {
	// Bit 0x10 falls under mask 48, which updates firstRow and secondLabel.
	this.isTermsChecked = isTermsChecked;
	synchronized (this) {
		this.mDirtyFlags |= 0x10L;
		}
	this.notifyPropertyChanged (362);
	super.requestRebind();
	}
@Override
public void setIsPasswordVisible (boolean isPasswordVisible) {
	// Bit 0x4 drives secondRow's background and thirdLabel's visibility.
	this.isPasswordVisible = isPasswordVisible;
	synchronized (this) {
		this.mDirtyFlags |= 0x4L;
		}
	this.notifyPropertyChanged (363);
	super.requestRebind();
	}
@Override
public void setIsEmailValid (boolean isEmailValid) {
	// Bit 0x2 drives thirdRow's background and fourthLabel's visibility.
	this.isEmailValid = isEmailValid;
	synchronized (this) {
		this.mDirtyFlags |= 0x2L;
		}
	this.notifyPropertyChanged (364);
	super.requestRebind();
	}

    @Override
    public void setFirstError(boolean firstError) {
        // The setter only stores the value: it sets no dirty bit, requests no rebind, and
        // executeBindings reads none of these error fields.
        this.firstError = firstError;
    }

    @Override
    public void setSecondError(boolean secondError) {
        this.secondError = secondError;
    }

    @Override
    public void setThirdError(boolean thirdError) {
        this.thirdError = thirdError;
    }
}
