/*
 * Binds a settings screen with toggle sections, a panel and an included notification setting
 * layout, whose own binding is held as switchBar. Three setters store a click listener, an
 * expanded flag and an enabled flag, each marking its own bit. executeBindings turns these into
 * the panel's visibility and the button's listener. The included binding follows the parent:
 * invalidateAll and hasPendingBindings pass through to it, and every pass ends by running its
 * bindings. Fonts for the text views and button are applied only on a full pass after
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class SettingsBinding3 extends SettingsBinding2 {
    /**
     * Holds include info for 20 slots; the static block registers one include.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The notification_setting layout is included inside slot 1, the container, and its
        // binding goes to slot 11.
        sIncludes.setIncludes(1, new String[]{"notification_setting"}, new int[]{11},
                new int[]{R.layout.notification_setting});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id at slots 12 to 19.
        sViewsWithIds.put(R.id.language_layout_text_input, 12);
        sViewsWithIds.put(R.id.spinner_language_list, 13);
        sViewsWithIds.put(R.id.biometric_switch_container, 14);
        sViewsWithIds.put(R.id.biometric_toggle_button, 15);
        sViewsWithIds.put(R.id.location_switch_container, 16);
        sViewsWithIds.put(R.id.location_toggle_button, 17);
        sViewsWithIds.put(R.id.notification_switch_container, 18);
        sViewsWithIds.put(R.id.pushNotification_toggle_button, 19);
    }

    public final LinearLayout mContainer;

    public SettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,
                20, sIncludes, sViewsWithIds));

    }
    public SettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // switchBar is taken from slot 11, the included layout's binding.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ToggleButton) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (ToggleSwitchBinding) bindings[11]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ToggleButton) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ToggleButton) bindings[19]
                , (android.widget.Button) bindings[10]
                , (android.widget.Spinner) bindings[13]
        );
        this.title.setTag(null);
        this.labelA.setTag(null);
        // Registers switchBar as contained, so its rebind requests go through this binding.
        setContainedBinding(switchBar);
        this.scrollView.setTag(null);
        this.panel.setTag(null);
        this.labelC.setTag(null);
        // mContainer is slot 1, the same slot the include was registered under.
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.labelD.setTag(null);
        this.labelE.setTag(null);
        this.labelF.setTag(null);
        this.labelG.setTag(null);
        this.button.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit. The included binding is invalidated too, so both
                // redraw together.
                mDirtyFlags = 0x20L;
        }
        switchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in switchBar also counts, so a caller waiting on this binding also waits
        // for the include.
        if (switchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x10 drives only the button's listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Bits 0x8 and 0x2 both feed the panel mask 0x2a, together with the full-pass bit.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass gets its
            // own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataClassEnabled = enabled;
        boolean dataClassExpanded = expanded;
        android.view.View.OnClickListener dataClassClickListener = clickListener;
        long expandedFlags = dirtyFlags & 0x2aL;
        if (expandedFlags != 0L && expandedFlags != 0L) {
            dirtyFlags |= dataClassExpanded ? 0x80L : 0x40L;
        }
        // the panel is shown when the setting is enabled or expanded
        int panelVisibility = 0;
        long panelFlags = dirtyFlags & 0x2aL;
        if (panelFlags != 0L) {
            // Example: enabled false with expanded true gives VISIBLE; both false gives GONE.
            if (dataClassExpanded) {
                dataClassEnabled = true;
            }
            if (panelFlags != 0L) {
                dirtyFlags |= dataClassEnabled ? 0x200L : 0x100L;
            }
            // panelVisibility starts at 0 (View.VISIBLE), so only the disabled case changes it.
            if (!dataClassEnabled) {
                panelVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyFont(title, title.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(labelA, labelA.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(labelC, labelC.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(labelD, labelD.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(labelE, labelE.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(labelF, labelF.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(labelG, labelG.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(button, button.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            panel.setVisibility(panelVisibility);
        }
        // The listener is set again when it changes or on a full pass; a null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            button.setOnClickListener(dataClassClickListener);
        }
        // Runs the included binding last, on every pass, whether or not any bit here was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(switchBar);
    }
    // one bit per binding that still has to be applied
    public long mDirtyFlags = -1L;
}
