/*
 * Connects the card-payment form's views to three variables, rowCount, enabled and expanded, and
 * turns them into view visibilities, a button caption and fonts. Each setter stores its value, ORs
 * one bit into dirtyFlags under the object lock and asks for a rebind. invalidateAll sets only the
 * full-rebind bit. executeBindings takes a snapshot of the flags, clears them, derives booleans
 * from the variables and writes only to views whose inputs changed. The constructor resolves every
 * view through mapBindings before passing them to the CheckoutFormBinding3 constructor, and its
 * final invalidateAll makes the first pass apply everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.ui.common.NoMenuEditText;

import app.util.FontUtils;

public class CartPaymentBinding extends CheckoutFormBinding3 {
    /**
     * These are the values executeBindings reads. rowCount, enabled and expanded each have a
     * setter that marks a dirty bit; label does not.
     */
    public boolean enabled;
    public boolean expanded;
    public String label;
    public int rowCount;

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view IDs to slots 22 to 45 of the 46-entry array built by mapBindings. The lower slots
     * are filled from the layout's binding tags, as with rootLayout at 0 and containerLayout at
     * 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_action_button_container, 22);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.scrollview, 23);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.product_group_layout, 24);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_view_fi, 25);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_input_rl, 26);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_input, 27);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_icon_image, 28);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_number_error_text, 29);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_expiry, 30);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.expiry_error_text, 31);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_cvv, 32);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cvv_error_text, 33);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_first_name, 34);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_name_error_text, 35);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_lastname, 36);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.lastname_error_text, 37);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_billing_street, 38);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.street_error_text, 39);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_zip, 40);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.zip_error_text, 41);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_city, 42);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.city_error_text, 43);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_state, 44);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.state_error_text, 45);
    }
    /**
     * These are the only two views this class keeps itself; the superclass holds all the others.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout containerLayout;
    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x20
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public CartPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the slot array for 46 views and delegates, so both constructors share one path.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    public CartPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, and the order must match the superclass
        // constructor. Several slots, such as 10, 9, 4 and 19, are passed a second time under a
        // wider type.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[15], (TextInputLayout) bindings[14], (LinearLayout) bindings[22], (ImageView) bindings[28], (TextInputLayout) bindings[27], (RelativeLayout) bindings[26], (TextInputEditText) bindings[3], (TextView) bindings[29], (LinearLayout) bindings[25], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (ImageView) bindings[38], (ImageView) bindings[42], (ImageView) bindings[32], (ImageView) bindings[30], (ImageView) bindings[34], (ImageView) bindings[36], (ImageView) bindings[44], (ImageView) bindings[40], (AppCompatEditText) bindings[19], (TextView) bindings[43], (TextInputLayout) bindings[18], (TextView) bindings[33], (NoMenuEditText) bindings[5], (TextInputLayout) bindings[4], (TextView) bindings[31], (TextView) bindings[2], (TextView) bindings[35], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (TextInputEditText) bindings[12], (TextView) bindings[37], (TextInputLayout) bindings[11], (CardView) bindings[24], (ScrollView) bindings[23], (AppCompatEditText) bindings[21], (TextView) bindings[45], (TextInputLayout) bindings[20], (TextView) bindings[39], (CheckBox) bindings[8], (Button) bindings[1], (TextInputEditText) bindings[17], (TextView) bindings[41], (TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[17]
            );
        // The tags only served mapBindings in locating these views; after lookup they are set to
        // null.
        this.inputEditText1.setTag(null);
        this.inputLayout1.setTag(null);
        this.inputEditText2.setTag(null);
        this.inputEditText3.setTag(null);
        this.inputLayout3.setTag(null);
        this.appCompatEditText1.setTag(null);
        this.inputLayout4.setTag(null);
        this.cardInput.setTag(null);
        this.inputLayout5.setTag(null);
        this.textView5.setTag(null);
        this.inputEditText4.setTag(null);
        this.inputLayout6.setTag(null);
        this.inputEditText5.setTag(null);
        this.inputLayout7.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[13];
        this.containerLayout.setTag(null);
        this.appCompatEditText2.setTag(null);
        this.inputLayout8.setTag(null);
        this.contactSaveCheck.setTag(null);
        this.primaryButton.setTag(null);
        this.inputEditText6.setTag(null);
        this.inputLayout9.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // This call must come last. It sets the full-rebind bit, so the first executeBindings
        // applies the fonts, every visibility and the button caption.
        invalidateAll();
    }

    /**
     * Uses bit 0x4. Only the caption and the save checkbox depend on expanded, so changing it
     * alone skips the row-driven visibility writes.
     */
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    /**
     * Uses bit 0x2, which lies inside the 0x23 mask. A change therefore re-evaluates every
     * row-driven visibility and the save checkbox, but not the caption.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    /**
     * Uses bit 0x1. Like enabled, it triggers the full visibility recomputation and leaves the
     * caption alone.
     */
    @Override
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(630);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The snapshot and the reset happen under one lock. A setter that runs during this pass
        // therefore lands its bit in the next pass instead of losing it.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Local copies keep one pass consistent even if a setter changes a field midway.
        int rowCount = this.rowCount;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        // Bits 0x1, 0x2 and 0x4 mark changed variables, 0x20 a full rebind; higher bits track derived conditions.
        boolean moreThanTwoRows;
        boolean moreThanOneRow;
        // The row thresholds are computed only when rowCount, enabled or a full rebind is pending.
        // Otherwise both stay false, and the row visibility writes below are skipped anyway.
        if ((dirtyFlags & 0x23L) != 0L) {
            moreThanTwoRows = rowCount > 2;
            moreThanOneRow = rowCount > 1;
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= moreThanTwoRows ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                // Bit 0x2000000 records rowCount > 2 and later lets notEnabled be re-derived for
                // the extra fields.
                dirtyFlags |= moreThanTwoRows ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                // Bit 0x800000 records rowCount > 1; it later gates the first notEnabled
                // calculation.
                dirtyFlags |= moreThanOneRow ? (0x80000L | 0x800000L) : (0x40000L | 0x400000L);
            }
        } else {
            moreThanTwoRows = false;
            moreThanOneRow = false;
        }
        String buttonText = null;
        // Bits 0x8000 and 0x4000 record expanded and collapsed. The collapsed bit gates the
        // save-option calculation further down.
        if ((dirtyFlags & 0x27L) != 0L) {
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= expanded ? 512L : 256L;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                dirtyFlags |= expanded ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                // The caption depends only on expanded: it takes one string resource when expanded
                // and the other when collapsed, both read through the button's resources.
                buttonText = expanded ? this.primaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.send_cydero_card_use_this_payment_method) : this.primaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.finland_save_card);
            }
        }
        long collapsedFlag = dirtyFlags & 0x4000L;
        // When collapsed, rowCount > 2 is recomputed here because the first block may have been
        // skipped, for example when only expanded changed, which would leave moreThanTwoRows
        // false.
        if (collapsedFlag != 0L) {
            moreThanTwoRows = rowCount > 2;
            if (collapsedFlag != 0L) {
                dirtyFlags |= moreThanTwoRows ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                dirtyFlags |= moreThanTwoRows ? 0x2000000L : 0x1000000L;
            }
        }
        boolean notEnabled;
        // notEnabled becomes !enabled only when rowCount > 1 was recorded; with rowCount 1 it
        // stays false.
        if ((0x840000L & dirtyFlags) != 0L && (dirtyFlags & 0x800000L) != 0L) {
            notEnabled = !enabled;
        } else {
            notEnabled = false;
        }
        long rowFlags = dirtyFlags & 0x23L;
        int rowFieldsVisibility;
        int disabledRowFieldsVisibility;
        if (rowFlags != 0L) {
            // For example, rowCount 2 with enabled false makes both showRowFields and
            // showDisabledRowFields true. rowCount 1 with enabled false makes both false.
            boolean showRowFields = moreThanOneRow ? true : enabled;
            boolean showDisabledRowFields = moreThanOneRow ? notEnabled : false;
            if (rowFlags != 0L) {
                dirtyFlags |= showRowFields ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                dirtyFlags |= showDisabledRowFields ? 131072L : 65536L;
            }
            rowFieldsVisibility = showRowFields ? View.VISIBLE : View.GONE;
            disabledRowFieldsVisibility = showDisabledRowFields ? View.VISIBLE : View.GONE;
        } else {
            // These fallbacks never reach a view, because the visibility block below also requires
            // a 0x23 bit.
            disabledRowFieldsVisibility = View.VISIBLE;
            rowFieldsVisibility = View.VISIBLE;
        }
        // Re-derives notEnabled for the extra fields when rowCount > 2 was recorded.
        if ((0x2100000L & dirtyFlags) != 0L && (dirtyFlags & 0x2000000L) != 0L) {
            notEnabled = !enabled;
        }
        long collapsedFlag2 = dirtyFlags & 0x4000L;
        int saveOptionVisibility;
        if (collapsedFlag2 != 0L) {
            // The save option shows when enabled is true or when rowCount exceeds 2. It is
            // computed only in the collapsed state.
            boolean showSaveOption = enabled;
            if (moreThanTwoRows) {
                showSaveOption = true;
            }
            if (collapsedFlag2 != 0L) {
                dirtyFlags |= showSaveOption ? 2048L : 1024L;
            }
            saveOptionVisibility = showSaveOption ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE. When expanded, the checkbox takes GONE instead, so this value
            // is not shown.
            saveOptionVisibility = 0;
        }
        long extraRowFlags = dirtyFlags & 0x23L;
        int disabledExtraFieldsVisibility;
        if (extraRowFlags != 0L) {
            // Limits the extra fields to rowCount > 2. With rowCount 2 and enabled false,
            // notEnabled was true above but is reset here, which hides them; with rowCount 3 and
            // enabled false they show.
            if (!moreThanTwoRows) {
                notEnabled = false;
            }
            if (extraRowFlags != 0L) {
                dirtyFlags |= notEnabled ? 128L : 64L;
            }
            disabledExtraFieldsVisibility = notEnabled ? View.VISIBLE : View.GONE;
        } else {
            disabledExtraFieldsVisibility = View.VISIBLE;
        }
        long checkBoxFlags = dirtyFlags & 0x27L;
        // An expanded form hides the checkbox. A collapsed form uses the save-option result: with
        // enabled false, rowCount 3 shows the checkbox and rowCount 2 hides it.
        int saveCheckBoxVisibility = checkBoxFlags != 0L ? (expanded ? View.GONE : saveOptionVisibility) : 0;

        // Fonts are applied only on a full rebind, since no variable affects them. The primary
        // button receives a different font name resource from the other views.
        if ((0x20L & dirtyFlags) != 0L) {
            FontUtils.applyFont(this.inputEditText1, this.inputEditText1.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.inputEditText2, this.inputEditText2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.inputEditText3, this.inputEditText3.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.appCompatEditText1, this.appCompatEditText1.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.cardInput, this.cardInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.textView5, this.textView5.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.inputEditText4, this.inputEditText4.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.inputEditText5, this.inputEditText5.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.appCompatEditText2, this.appCompatEditText2.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.contactSaveCheck, this.contactSaveCheck.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.inputEditText6, this.inputEditText6.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
        }
        // Views fall into three groups. rowFieldsVisibility shows a view when rowCount > 1 or
        // enabled is true. disabledRowFieldsVisibility requires rowCount > 1 with enabled false.
        // disabledExtraFieldsVisibility requires rowCount > 2 with enabled false.
        if ((0x23L & dirtyFlags) != 0L) {
            this.inputLayout1.setVisibility(disabledExtraFieldsVisibility);
            this.inputLayout3.setVisibility(rowFieldsVisibility);
            this.inputLayout4.setVisibility(disabledExtraFieldsVisibility);
            this.inputLayout5.setVisibility(rowFieldsVisibility);
            this.inputLayout6.setVisibility(disabledRowFieldsVisibility);
            this.inputLayout7.setVisibility(disabledRowFieldsVisibility);
            this.containerLayout.setVisibility(disabledExtraFieldsVisibility);
            this.inputLayout8.setVisibility(disabledExtraFieldsVisibility);
            this.inputLayout9.setVisibility(disabledExtraFieldsVisibility);
        }
        if (checkBoxFlags != 0L) {
            this.contactSaveCheck.setVisibility(saveCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // View.setContentDescription exists from API level 4, hence the check. The caption
            // also serves as the button's content description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.primaryButton.setContentDescription(buttonText);
            }
            // buttonText is set here, because this test uses the same 0x24 mask as the branch that
            // assigned it.
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
        }
    }

    /**
     * Any set bit counts as pending, including the full-rebind bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags rather than ORing into them. 0x20 alone falls inside the 0x23, 0x24 and
     * 0x27 masks, so every group of views is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads label.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
    }
}
