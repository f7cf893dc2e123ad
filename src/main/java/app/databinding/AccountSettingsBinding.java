/*
 * Binds the account settings screen to two inputs, an enabled flag and a click listener, on top of
 * a base row binding that holds the shared containers. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose bits are set. Bit 1 is enabled, bit 2 the
 * listener and bit 4 a full refresh from invalidateAll, so masks 5 and 6 also run on every full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class AccountSettingsBinding extends ToggleRowBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps the eight forward-icon view ids to slots 20 to 27 of the array that mapBindings fills;
     * those slots reach the base constructor as ImageViews.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ScrollView scrollView;
    public final TextView nameText;
    public final TextView postalLabelText;
    public final TextView passwordText;
    public final TextView phoneText;
    public final View divider;
    public final TextView birthdayText;
    public final TextView notificationText;
    public final TextView languageText;
    public final TextView rewardsText;
    public final TextView zipText;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.forward_icon_name, 20);
        VIEWS_WITH_IDS.put(R.id.forward_icon_password, 21);
        VIEWS_WITH_IDS.put(R.id.forward_icon_phone, 22);
        VIEWS_WITH_IDS.put(R.id.forward_icon_zip, 23);
        VIEWS_WITH_IDS.put(R.id.forward_icon_birthday, 24);
        VIEWS_WITH_IDS.put(R.id.forward_icon_notification, 25);
        VIEWS_WITH_IDS.put(R.id.forward_icon_language, 26);
        VIEWS_WITH_IDS.put(R.id.forward_icon_rewards, 27);
    }

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 28 slots, covering every index from 0 to 27 that the other constructor reads;
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the view type at that slot in the layout, or the cast throws
        // ClassCastException. The 0 is the count of local observed fields the base class tracks.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[11], (ImageView) bindings[24], (ImageView) bindings[26], (ImageView) bindings[20], (ImageView) bindings[25], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[27], (ImageView) bindings[23], (RelativeLayout) bindings[3], (RelativeLayout) bindings[13], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (RelativeLayout) bindings[18], (TextView) bindings[2], (RelativeLayout) bindings[16], (RelativeLayout) bindings[9]);
        // All bits stay set only until invalidateAll at the end of the constructor replaces them
        // with 4.
        this.mDirtyFlags = -1;
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.actionContainer.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.postalLabelText = (TextView) bindings[10];
        this.postalLabelText.setTag(null);
        this.passwordText = (TextView) bindings[12];
        this.passwordText.setTag(null);
        this.phoneText = (TextView) bindings[14];
        this.phoneText.setTag(null);
        this.divider = (View) bindings[15];
        this.divider.setTag(null);
        this.birthdayText = (TextView) bindings[17];
        this.birthdayText.setTag(null);
        this.notificationText = (TextView) bindings[19];
        this.notificationText.setTag(null);
        this.languageText = (TextView) bindings[4];
        this.languageText.setTag(null);
        this.rewardsText = (TextView) bindings[6];
        this.rewardsText.setTag(null);
        this.zipText = (TextView) bindings[8];
        this.zipText.setTag(null);
        this.checkContainer.setTag(null);
        this.chevronContainer.setTag(null);
        this.infoContainer.setTag(null);
        this.leadingContainer.setTag(null);
        this.rootContainer.setTag(null);
        this.labelText.setTag(null);
        this.statusContainer.setTag(null);
        this.trailingContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 4 and requests a rebind, so the first pass applies fonts, listeners, label text
        // and visibility.
        invalidateAll();
    }

    /**
     * Bit 1 is set under the same lock that executeBindings uses when it clears the bits, so a
     * call made during a pass marks work for the next pass instead of being lost.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }

    /**
     * Marks bit 2, so the next pass assigns this listener to all eight containers; a null listener
     * is assigned to each of them the same way.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int toggleVisibility = 0;
        boolean enabled = this.enabled;
        View.OnClickListener mOnClickListener = this.onClickListener;
        String toggleZipCode = null;
        // 5 is 1 | 4: this runs after setEnabled or a full refresh.
        if ((5 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if (enabled) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // The divider and language row are hidden while disabled.
            if (!enabled) {
                // When enabled, toggleVisibility keeps its initial 0, which is View.VISIBLE.
                toggleVisibility = View.GONE;
            }
            // Example: enabled true picks the contact_info_postal_code string, false picks
            // contact_info_zip_code, both read through the label's own resources.
            if (enabled) {
                toggleZipCode = this.postalLabelText.getResources().getString(R.string.contact_info_postal_code);
            } else {
                toggleZipCode = this.postalLabelText.getResources().getString(R.string.contact_info_zip_code);
            }
        }
        // 6 is 2 | 4: the listener is applied after setOnClickListener or a full refresh.
        if ((6 & dirtyFlags) != 0) {
            this.actionContainer.setOnClickListener(mOnClickListener);
            this.checkContainer.setOnClickListener(mOnClickListener);
            this.chevronContainer.setOnClickListener(mOnClickListener);
            this.infoContainer.setOnClickListener(mOnClickListener);
            this.leadingContainer.setOnClickListener(mOnClickListener);
            this.rootContainer.setOnClickListener(mOnClickListener);
            this.statusContainer.setOnClickListener(mOnClickListener);
            this.trailingContainer.setOnClickListener(mOnClickListener);
        }
        // Fonts are applied only when bit 4 is set, that is after invalidateAll; the two setters
        // never reapply them.
        if ((4 & dirtyFlags) != 0) {
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.postalLabelText, this.postalLabelText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.passwordText, this.passwordText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.phoneText, this.phoneText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.birthdayText, this.birthdayText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.notificationText, this.notificationText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.languageText, this.languageText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.rewardsText, this.rewardsText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.zipText, this.zipText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_regular));
        }
        // Outside mask 5, toggleZipCode is still null and toggleVisibility 0, so they are applied
        // only under the mask that computed them.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.postalLabelText, toggleZipCode);
            this.divider.setVisibility(toggleVisibility);
            this.statusContainer.setVisibility(toggleVisibility);
        }
    }

    /**
     * Any set bit counts as pending work; the check holds the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 4 instead of ORing it, which drops bits 1 and 2; masks 5 and 6 both contain 4, so
     * the next pass still applies enabled and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }
}
