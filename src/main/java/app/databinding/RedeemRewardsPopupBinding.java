/*
 * Maps eight views of a popup card and applies fixed fonts to its buttons, check box and text
 * views; it binds no data values. Six views come from binding tags (slots 0 to 5) and two from ids
 * (slots 6 and 7), and all eight go to ChoiceBindingBase, which exposes them as fields. The
 * constructor's invalidateAll sets 0x4, and executeBindings applies the fonts only when that bit
 * is in the mask it takes and clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class RedeemRewardsPopupBinding extends ChoiceBindingBase  {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.redeem_rewards_popup_image_close, 6);
        VIEWS_WITH_IDS.put(R.id.buttons_layout, 7);
    }

    public long dirtyFlags = -1L;
    public RedeemRewardsPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    public RedeemRewardsPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 3 comes
        // first and the root card view in slot 0 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Only the six tag-mapped views get their tags cleared; the id-mapped image and layout in
        // slots 6 and 7 are left as they are.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.checkBox.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fonts are set once per full invalidation, not on every pass.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.applyFont(this.button, this.button.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.button2, this.button2.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.checkBox, this.checkBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textView, this.textView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.textView2, this.textView2.getResources().getString(R.string.graphik_regular));
        }
    }
}
