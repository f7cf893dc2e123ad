/*
 * Data binding class for a form with five entry fields: store number, transaction date, terminal
 * id, transaction number and subtotal. The constructors collect the layout's views into an indexed
 * array and pass them to the parent class. Setters store a value and set one bit in mDirtyFlags.
 * executeBindings later reads and clears those bits and updates only the views they cover. For
 * each field, the error flag picks the container's border drawable and shows or hides the error
 * text. The message setters fill in that error text. The shared flags are read and written only
 * inside synchronized(this), and the first full bind is started by invalidateAll at the end of the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Holds the concrete wiring for fields inherited from RegistrationFormBinding: which view sits at
 * which array slot, and how each inherited value is pushed into its views.
 */
public class VerificationFormBinding extends RegistrationFormBinding {

    /**
     * Always null here; it is passed unchanged into the androidx.databinding.ViewDataBinding.w call in the two-argument
     * constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices 20 to 48 belong to views found by their resource id. Slots 0 to 19 of the
        // 49-slot array are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading_layout, 20);
        sViewsWithIds.put(R.id.close, 21);
        sViewsWithIds.put(R.id.divider_view, 22);
        sViewsWithIds.put(R.id.secondary_text_layout, 23);
        sViewsWithIds.put(R.id.secondary_text_submit, 24);
        sViewsWithIds.put(R.id.nested_scrollview_container, 25);
        sViewsWithIds.put(R.id.secondary_text, 26);
        sViewsWithIds.put(R.id.store_no_layout, 27);
        sViewsWithIds.put(R.id.store_no_input, 28);
        sViewsWithIds.put(R.id.storeno_checkmark, 29);
        sViewsWithIds.put(R.id.birthdate_layout, 30);
        sViewsWithIds.put(R.id.transaction_date_input_layout, 31);
        sViewsWithIds.put(R.id.transaction_date_checkmark, 32);
        sViewsWithIds.put(R.id.terminal_id_layout, 33);
        sViewsWithIds.put(R.id.terminal_id_input, 34);
        sViewsWithIds.put(R.id.terminal_id_checkmark_expiry, 35);
        sViewsWithIds.put(R.id.transaction_number_layout, 36);
        sViewsWithIds.put(R.id.transaction_number_input, 37);
        sViewsWithIds.put(R.id.transaction_number_checkmark, 38);
        sViewsWithIds.put(R.id.subtotal_layout, 39);
        sViewsWithIds.put(R.id.subtotal_input, 40);
        sViewsWithIds.put(R.id.subtotal_checkmark, 41);
        sViewsWithIds.put(R.id.bottom_layout, 42);
        sViewsWithIds.put(R.id.buttons_layout, 43);
        sViewsWithIds.put(R.id.bottom_disclaimer, 44);
        sViewsWithIds.put(R.id.label_text, 45);
        sViewsWithIds.put(R.id.password_layout, 46);
        sViewsWithIds.put(R.id.password_row_alt, 47);
        sViewsWithIds.put(R.id.sub_header, 48);
    }

    /**
     * Lets mapBindings walk the view tree under root into a 49-slot array, then delegates. The
     * count must be larger than the highest index read below (48), or the casts in the next
     * constructor would read past the end of the array.
     */
    public VerificationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Expects bindings laid out with the same indices that the two-argument constructor produces.
     * Each slot is cast to the type the parent constructor expects.
     */
    public VerificationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments must match the parent constructor's parameters exactly. A slot
        // holding a different view class fails here with ClassCastException. Two views of the same
        // class in swapped slots would bind silently to the wrong widgets.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ImageView) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[48]
            );
        // Clears the tags on the bound views so the layout tags that mapBindings matched are not
        // left on them once the lookup is done.
        this.continueButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout.setTag(null);
        this.storeNoContainer.setTag(null);
        this.storeNoEditText.setTag(null);
        this.storeNoErrorText.setTag(null);
        this.subtotalEditText.setTag(null);
        this.subtotalErrorText.setTag(null);
        this.subtotalContainer.setTag(null);
        this.terminalIdEditText.setTag(null);
        this.terminalIdContainer.setTag(null);
        this.titleText.setTag(null);
        this.transactionDateEditText.setTag(null);
        this.transactionDateErrorText.setTag(null);
        this.transactionDateContainer.setTag(null);
        this.terminalIdErrorText.setTag(null);
        this.transactionNumberEditText.setTag(null);
        this.transactionNumberErrorText.setTag(null);
        this.transactionNumberContainer.setTag(null);
        // Attaches this binding object to the root view, so the binding can later be retrieved
        // from the view alone.
        setRootTag(root);
        // Must run after all views are assigned. It sets the full-refresh bit 0x1000 and schedules
        // the first executeBindings, which is also when the fonts are applied.
        invalidateAll();
    }

    /**
     * Every setter follows the same steps: store the value, set its own dirty bit under the lock
     * that executeBindings uses, notify observers with a property id, and schedule a rebind. Here
     * the bit is 0x100, which executeBindings tests with mask 0x1100.
     */
    @Override
    public void setStoreNoError(boolean storeNoError) {
        this.storeNoError = storeNoError;
        synchronized(this) {
            // Example: with nothing else pending, mDirtyFlags becomes 0x100. On the next pass only
            // the 0x1100 checks match, so the store number border and error visibility are
            // refreshed while the message text (mask 0x1080) is left alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds mask 0x1008, which covers the terminal id container border and the visibility
     * of its error text.
     */
    @Override
    public void setTerminalIdError(boolean terminalIdError) {
        this.terminalIdError = terminalIdError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds mask 0x1400, which covers the subtotal border and the visibility of its
     * error text.
     */
    @Override
    public void setSubtotalError(boolean subtotalError) {
        this.subtotalError = subtotalError;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    /**
     * Bit 0x1 feeds mask 0x1001, which covers the transaction number border and the visibility of
     * its error text.
     */
    @Override
    public void setTransactionNumberError(boolean transactionNumberError) {
        this.transactionNumberError = transactionNumberError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    /**
     * Only bit 0x80 is set, so only the store number error text is rewritten (mask 0x1080).
     * Whether that text is shown still depends on storeNoError.
     */
    @Override
    public void setStoreNoErrorMessage(String storeNoErrorMessage) {
        this.storeNoErrorMessage = storeNoErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds mask 0x1004, which rewrites only the terminal id error text.
     */
    @Override
    public void setTerminalIdErrorMessage(String terminalIdErrorMessage) {
        this.terminalIdErrorMessage = terminalIdErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(594);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds mask 0x1200, which rewrites only the subtotal error text.
     */
    @Override
    public void setSubtotalErrorMessage(String subtotalErrorMessage) {
        this.subtotalErrorMessage = subtotalErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(614);
        super.requestRebind();
    }
    /**
     * Bit 0x800 feeds mask 0x1800, which writes this value into the subtotal edit field itself on
     * the next pass.
     */
    @Override
    public void setSubtotalValue(String subtotalValue) {
        this.subtotalValue = subtotalValue;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(615);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds mask 0x1002, which rewrites only the transaction number error text.
     */
    @Override
    public void setTransactionNumberErrorMessage(String transactionNumberErrorMessage) {
        this.transactionNumberErrorMessage = transactionNumberErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(618);
        super.requestRebind();
    }

    /**
     * Runs in two phases. First it computes, for each field whose bits are set, the visibility,
     * drawable id and background. Then it writes those results and any changed texts to the views.
     * Each check uses a mask of the field's own bit OR 0x1000, so a full refresh updates
     * everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // sets its bit again for the next pass, instead of having it wiped out unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once into a local, so every block below works from one consistent
        // snapshot even if a setter changes a field during the pass.
        boolean transactionNumberError = this.transactionNumberError;
        java.lang.String transactionNumberErrorMessage = this.transactionNumberErrorMessage;
        java.lang.String terminalIdErrorMessage = this.terminalIdErrorMessage;
        boolean terminalIdError = this.terminalIdError;
        boolean transactionDateError = this.transactionDateError;
        java.lang.String transactionDateErrorMessage = this.transactionDateErrorMessage;
        java.lang.String storeNoErrorMessage = this.storeNoErrorMessage;
        boolean storeNoError = this.storeNoError;
        java.lang.String subtotalErrorMessage = this.subtotalErrorMessage;
        boolean subtotalError = this.subtotalError;
        java.lang.String subtotalValue = this.subtotalValue;

        // These zero and null defaults never reach a view. Each value is written only under the
        // same mask that computed it.
        int transactionNumberErrorViewVISIBLEViewGONE = 0;
        int transactionNumberErrorDrawableId = 0;
        android.graphics.drawable.Drawable transactionNumberErrorBackground = null;
        int terminalIdErrorViewVISIBLEViewGONE = 0;
        int terminalIdErrorDrawableId = 0;
        android.graphics.drawable.Drawable terminalIdErrorBackground = null;
        int transactionDateErrorViewVISIBLEViewGONE = 0;
        int transactionDateErrorDrawableId = 0;
        android.graphics.drawable.Drawable transactionDateErrorBackground = null;
        int storeNoErrorViewVISIBLEViewGONE = 0;
        int storeNoErrorDrawableId = 0;
        android.graphics.drawable.Drawable storeNoErrorBackground = null;
        int subtotalErrorViewVISIBLEViewGONE = 0;
        int subtotalErrorDrawableId = 0;
        android.graphics.drawable.Drawable subtotalErrorBackground = null;

        // Transaction number rule: when the error flag is true, the border is
        // error_editview_border and the text is VISIBLE. When it is false, the border is
        // submit_missing_editview_border and the text is GONE.
        if ((dirtyFlags & 0x1001) != 0) {
            if((dirtyFlags & 0x1001) != 0) {
                if(transactionNumberError) {
                        dirtyFlags |= 0x10000;
                        dirtyFlags |= 0x1000000;
                }
                else {
                        dirtyFlags |= 0x8000;
                        dirtyFlags |= 0x800000;
                }
            }

                // read transactionNumberError ? View.VISIBLE : View.GONE
                transactionNumberErrorViewVISIBLEViewGONE = ((transactionNumberError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read transactionNumberError ? @drawable/error_editview_border : @drawable/submit_missing_editview_border
                transactionNumberErrorDrawableId = ((transactionNumberError) ? (R.drawable.error_editview_border) : (R.drawable.submit_missing_editview_border));

            // The drawable is resolved through the container's own context, so it is loaded with
            // that view's theme. AppCompatResources also handles vector drawables on older
            // platform versions.
            transactionNumberErrorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.transactionNumberContainer.getContext(), transactionNumberErrorDrawableId);
        }
        // Same rule for terminal id, driven by terminalIdError. It runs when bit 0x8 or 0x1000 is
        // set.
        if ((dirtyFlags & 0x1008) != 0) {

                if((dirtyFlags & 0x1008) != 0) {
                    if(terminalIdError) {
                            dirtyFlags |= 0x40000;
                            dirtyFlags |= 0x10000000;
                    }
                    else {
                            dirtyFlags |= 0x20000;
                            dirtyFlags |= 0x8000000;
                    }
                }

                    // read terminalIdError ? View.VISIBLE : View.GONE
                    terminalIdErrorViewVISIBLEViewGONE = ((terminalIdError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read terminalIdError ? @drawable/error_editview_border : @drawable/submit_missing_editview_border
                    terminalIdErrorDrawableId = ((terminalIdError) ? (R.drawable.error_editview_border) : (R.drawable.submit_missing_editview_border));

                terminalIdErrorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.terminalIdContainer.getContext(), terminalIdErrorDrawableId);
        }
        // Same rule for transaction date, driven by the inherited transactionDateError field. It
        // runs when bit 0x10 or 0x1000 is set.
        if ((dirtyFlags & 0x1010) != 0) {

                if((dirtyFlags & 0x1010) != 0) {
                    if(transactionDateError) {
                            dirtyFlags |= 0x100000;
                            dirtyFlags |= 0x40000000;
                    }
                    else {
                            dirtyFlags |= 0x80000;
                            dirtyFlags |= 0x20000000;
                    }
                }

                    // read transactionDateError ? View.VISIBLE : View.GONE
                    transactionDateErrorViewVISIBLEViewGONE = ((transactionDateError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read transactionDateError ? @drawable/error_editview_border : @drawable/submit_missing_editview_border
                    transactionDateErrorDrawableId = ((transactionDateError) ? (R.drawable.error_editview_border) : (R.drawable.submit_missing_editview_border));

                transactionDateErrorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.transactionDateContainer.getContext(), transactionDateErrorDrawableId);
        }
        // Same rule for store number, driven by storeNoError. It runs when bit 0x100 or 0x1000 is
        // set.
        if ((dirtyFlags & 0x1100) != 0) {

                if((dirtyFlags & 0x1100) != 0) {
                    if(storeNoError) {
                            dirtyFlags |= 0x4000;
                            dirtyFlags |= 0x400000;
                    }
                    else {
                            dirtyFlags |= 0x2000;
                            dirtyFlags |= 0x200000;
                    }
                }

                    // read storeNoError ? @drawable/error_editview_border : @drawable/submit_missing_editview_border
                    storeNoErrorDrawableId = ((storeNoError) ? (R.drawable.error_editview_border) : (R.drawable.submit_missing_editview_border));
                    // read storeNoError ? View.VISIBLE : View.GONE
                    storeNoErrorViewVISIBLEViewGONE = ((storeNoError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                storeNoErrorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.storeNoContainer.getContext(), storeNoErrorDrawableId);
        }
        // Same rule for subtotal, driven by subtotalError. For example, subtotalError true gives
        // error_editview_border and VISIBLE.
        if ((dirtyFlags & 0x1400) != 0) {

                if((dirtyFlags & 0x1400) != 0) {
                    if(subtotalError) {
                            dirtyFlags |= 0x4000000;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // read subtotalError ? @drawable/error_editview_border : @drawable/submit_missing_editview_border
                    subtotalErrorDrawableId = ((subtotalError) ? (R.drawable.error_editview_border) : (R.drawable.submit_missing_editview_border));
                    // read subtotalError ? View.VISIBLE : View.GONE
                    subtotalErrorViewVISIBLEViewGONE = ((subtotalError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                subtotalErrorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.subtotalContainer.getContext(), subtotalErrorDrawableId);
        }
        // Fonts are applied only on a full refresh (bit 0x1000 from invalidateAll), not on
        // single-field changes. Each typeface name is read from a string resource through that
        // view's own resources.
        if ((dirtyFlags & 0x1000) != 0) {
            FontUtils.applyFont(this.continueButton, this.continueButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryText, this.secondaryText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.storeNoEditText, this.storeNoEditText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.storeNoErrorText, this.storeNoErrorText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtotalEditText, this.subtotalEditText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtotalErrorText, this.subtotalErrorText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.terminalIdEditText, this.terminalIdEditText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.transactionDateEditText, this.transactionDateEditText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.transactionDateErrorText, this.transactionDateErrorText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.terminalIdErrorText, this.terminalIdErrorText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.transactionNumberEditText, this.transactionNumberEditText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.transactionNumberErrorText, this.transactionNumberErrorText.getResources().getString(R.string.graphik_regular));
        }
        // Apply phase. A view is touched only when one of its inputs changed or on a full refresh.
        // For example, bit 0x100 alone updates only the store number container and error
        // visibility.
        if ((dirtyFlags & 0x1100) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.storeNoContainer, storeNoErrorBackground);
            this.storeNoErrorText.setVisibility(storeNoErrorViewVISIBLEViewGONE);
        }
        // The message text is updated separately from its visibility. A message set while
        // storeNoError is false is stored in the view but stays hidden until the flag turns true.
        if ((dirtyFlags & 0x1080) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNoErrorText, storeNoErrorMessage);
        }
        // Only changes to subtotalValue (bit 0x800) or a full refresh overwrite what the subtotal
        // field shows.
        if ((dirtyFlags & 0x1800) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalEditText, subtotalValue);
        }
        if ((dirtyFlags & 0x1200) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalErrorText, subtotalErrorMessage);
        }
        // Subtotal error visibility and border change together. Both come from subtotalError under
        // mask 0x1400.
        if ((dirtyFlags & 0x1400) != 0) {
            this.subtotalErrorText.setVisibility(subtotalErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtotalContainer, subtotalErrorBackground);
        }
        // Terminal id border and error visibility change together under mask 0x1008.
        if ((dirtyFlags & 0x1008) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.terminalIdContainer, terminalIdErrorBackground);
            this.terminalIdErrorText.setVisibility(terminalIdErrorViewVISIBLEViewGONE);
        }
        // Transaction date message text, covered by bit 0x40 or a full refresh.
        if ((dirtyFlags & 0x1040) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionDateErrorText, transactionDateErrorMessage);
        }
        // Transaction date visibility and border come from transactionDateError, computed above
        // under the same mask 0x1010.
        if ((dirtyFlags & 0x1010) != 0) {
            this.transactionDateErrorText.setVisibility(transactionDateErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.transactionDateContainer, transactionDateErrorBackground);
        }
        // Terminal id message text is rewritten only when bit 0x4 or 0x1000 is set.
        if ((dirtyFlags & 0x1004) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.terminalIdErrorText, terminalIdErrorMessage);
        }
        // Transaction number message text is rewritten only when bit 0x2 or 0x1000 is set.
        if ((dirtyFlags & 0x1002) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionNumberErrorText, transactionNumberErrorMessage);
        }
        // Transaction number visibility and border, computed above under the same mask 0x1001.
        if ((dirtyFlags & 0x1001) != 0) {
            this.transactionNumberErrorText.setVisibility(transactionNumberErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.transactionNumberContainer, transactionNumberErrorBackground);
        }
    }

    /**
     * True while any bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 0x1000 instead of OR-ing it in. Any pending per-field bits are
     * dropped, but 0x1000 alone matches every mask in executeBindings, so no update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    // dirty flag; bit 0x1000 marks every binding dirty
    public long mDirtyFlags = -1L;

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, and executeBindings
     * here never reads mPasswordError, so calling this changes no view.
     */
    @Override
    public void setPasswordError(String passwordError) {
        this.mPasswordError = passwordError;
    }
}
