/*
 * Binds a tip-entry form layout to two observed inputs, isEditable and selectedIndex. Each setter
 * records a bit in dirtyFlags (16 and 8), and invalidateAll records bit 32. executeBindings
 * snapshots and clears that mask under the object lock, then updates only the views whose test
 * mask overlaps it. Bit 32 reapplies fonts and every binding, bit 16 swaps three texts between two
 * resource choices and hides or shows three views, and bit 8 sets the first input's maximum
 * length. The constructor calls invalidateAll, so the first executeBindings pass applies all of
 * them.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;

public class DriverTipBinding extends FormBinding {
    public boolean agreed;

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // VIEW_IDS gives slots 14 to 22 of the 23-slot bindings array to views found by id; slots
        // 0 to 13 are the views the constructor casts and whose tags it clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_special_instructions, 14);
        VIEW_IDS.put(R.id.driver_tip_layout, 15);
        VIEW_IDS.put(R.id.driver_tip_recyclerView, 16);
        VIEW_IDS.put(R.id.rl_driver_tip, 17);
        VIEW_IDS.put(R.id.driver_tip_text_input_rl, 18);
        VIEW_IDS.put(R.id.driver_tip_text_input_layout, 19);
        VIEW_IDS.put(R.id.ll_update_tip, 20);
        VIEW_IDS.put(R.id.iv_update_tip_done, 21);
        VIEW_IDS.put(com.gallavex.mobile.emea.tuki.R.id.contactless_switch, 22);
    }

    public final RelativeLayout rootLayout;
    public final TextView tipTitleView;
    /**
     * Bit mask of pending work: 8 for selectedIndex, 16 for isEditable, 32 for a full rebind.
     * Every method here reads or writes it inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public DriverTipBinding(DataBindingComponent bindingComponent, View root) {
        // The array is sized 23 so that indexes 0 to 22, all used by the other constructor, exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }

    public DriverTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to FormBinding in the order of its constructor's parameters. The
        // agreeCheckBox, titleText and other inherited fields used below are filled from these
        // arguments.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[7],
                (TextView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[8],
                (LinearLayout) bindings[15],
                (RecyclerView) bindings[16],
                (TextInputLayout) bindings[19],
                (RelativeLayout) bindings[18],
                (EditText) bindings[5],
                (EditText) bindings[11],
                (AppCompatImageView) bindings[21],
                (LinearLayout) bindings[20],
                (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[14],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            );
        // Clears the tag of each bound view once it sits in its field. rootLayout and tipTitleView
        // are held in this class's own fields and the rest in FormBinding's.
        this.agreeCheckBox.setTag(null);
        this.titleText.setTag(null);
        this.formLayout.setTag(null);
        this.labelText.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipTitleView = (TextView) bindings[9];
        this.tipTitleView.setTag(null);
        this.actionText.setTag(null);
        this.helperText.setTag(null);
        this.errorText.setTag(null);
        this.valueText.setTag(null);
        this.subValueText.setTag(null);
        this.footerText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets bit 32, so the
        // first executeBindings sets fonts, texts, visibility and the input length.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    @Override
    public void setSubmitting(boolean submitting) {
        this.isAgreed = submitting;
    }

    @Override
    public void executeBindings() {
        String tipText;
        long dirtyFlags;
        // Taking and clearing the mask in one locked step means a setter that runs during the rest
        // of this pass sets its bit again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int position = this.selectedIndex;
        boolean rewardsEnabled = this.isEditable;
        int tipVisibility = 0;
        // 48 is bit 16 (isEditable) plus bit 32 (full rebind), so the three texts and
        // tipVisibility are recomputed on either.
        long editableDirty = dirtyFlags & 48L;
        String dialogTitle;
        String dialogDescription;
        if (editableDirty != 0) {
            if (editableDirty != 0) {
                long textFlags;
                long visibilityFlag;
                // The high bits added here only record which branch was taken. No test later in
                // this method reads them.
                if (rewardsEnabled) {
                    textFlags = dirtyFlags | 0x80L | 0x200L | 0x800L;
                    visibilityFlag = 8192L;
                } else {
                    textFlags = dirtyFlags | 0x40L | 0x100L | 0x400L;
                    visibilityFlag = 4096L;
                }
                dirtyFlags = textFlags | visibilityFlag;
            }
            // Example: isEditable true picks the first resource of each pair and sets
            // tipVisibility to View.GONE. False picks the second and leaves tipVisibility at 0,
            // which is View.VISIBLE.
            dialogTitle = this.helperText.getResources().getString(rewardsEnabled ? R.string.err_please_enter_a_tip_for_your_sandwich_artist : R.string.err_please_enter_a_tip_for_your_driver);
            if (rewardsEnabled) {
                tipVisibility = View.GONE;
            }
            dialogDescription = this.labelText.getResources().getString(rewardsEnabled ? R.string.tip_your_sandwich_artist : R.string.tip_your_driver);
            Resources resources;
            int messageId;
            if (rewardsEnabled) {
                resources = this.tipTitleView.getResources();
                messageId = R.string.tips_for_pickup_orders_msg;
            } else {
                resources = this.tipTitleView.getResources();
                messageId = R.string.tips_for_delivery_orders_msg;
            }
            tipText = resources.getString(messageId);
        } else {
            // These nulls are never applied, because the text block below tests the same mask that
            // chose this branch.
            dialogTitle = null;
            tipText = null;
            dialogDescription = null;
        }
        // Bit 32 comes only from invalidateAll, so fonts are applied on the first pass and after
        // each full invalidation, not on ordinary setter changes.
        if ((32 & dirtyFlags) != 0) {
            FontUtils.applyFont(this.agreeCheckBox, this.agreeCheckBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.firstInput, this.firstInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.secondInput, this.secondInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.tipTitleView, this.tipTitleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.actionText, this.actionText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.helperText, this.helperText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.errorText, this.errorText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.valueText, this.valueText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subValueText, this.subValueText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_cond_medium));
        }
        // agreeCheckBox, formLayout and errorText share tipVisibility, so all three hide together
        // whenever isEditable is true.
        if ((48 & dirtyFlags) != 0) {
            this.agreeCheckBox.setVisibility(tipVisibility);
            this.formLayout.setVisibility(tipVisibility);
            TextViewBindingAdapter.setText(this.labelText, dialogDescription);
            TextViewBindingAdapter.setText(this.tipTitleView, tipText);
            TextViewBindingAdapter.setText(this.helperText, dialogTitle);
            this.errorText.setVisibility(tipVisibility);
        }
        // 40 is bit 8 plus bit 32. selectedIndex passes straight through as firstInput's maximum
        // length, so setSelectedIndex(4) limits it to 4 characters. An isEditable change alone (16
        // & 40 == 0) leaves the limit untouched.
        if ((40 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setMaxLength(this.firstInput, position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public void setPaymentsLoading(boolean paymentsLoading) {
        this.paymentsLoading = paymentsLoading;
    }

    @Override
    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }
}
