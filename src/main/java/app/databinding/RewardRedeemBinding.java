/*
 * Binds a reward redeem screen that contains an included quantity-picker layout bound as
 * footerSection. The outer binding formats a points line from addressLine and cityLine into
 * titleText and applies fonts on a full rebind. Every pending check, invalidation and bind pass is
 * forwarded to footerSection so the two stay in step. Bit 2 is cityLine, bit 4 is addressLine, and
 * bit 8 is the full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.utils.CustomScrollView;

public class RewardRedeemBinding extends ScrollableDetailBinding {
    public final TextView pointsTitleText;

    public RewardRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: ids map to 9 to 15, and the included layout's binding fills slot 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public RewardRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 holds the included layout's binding rather than a view, hence the SeekBarBinding2
        // cast.
        super(bindingComponent, root, 1,
                (TextView) bindings[4],
                (ImageView) bindings[11],
                (View) bindings[12],
                (RelativeLayout) bindings[10],
                (TextView) bindings[3],
                (SeekBarBinding2) bindings[8],
                (RelativeLayout) bindings[9],
                (Button) bindings[7],
                (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[2],
                (CustomScrollView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[6],
                (TextView) bindings[1]);
        titleText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        pointsTitleText = (TextView) bindings[5];
        pointsTitleText.setTag(null);
        descriptionText.setTag(null);
        // Registers footerSection as a binding contained in this one, so it is tied to this
        // binding as its parent.
        setContainedBinding(footerSection);
        actionButton.setTag(null);
        topLayout.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding pending too, even when its own bits are
        // clear.
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The child is invalidated along with this binding, so a full rebind also rebinds the
        // picker.
        footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setCityLine(String cityLine) {
        // Bit 2 joins bit 4 under mask 14, so either line changing reformats the whole title.
        this.cityLine = cityLine;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(616);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String addressLine = null;
        String cityLine = null;
        String titleTextAvailablePoints = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        addressLine = this.addressLine;
        cityLine = this.cityLine;
        // Mask 14 covers bits 2, 4 and 8 but not bit 1. addressLine fills the first argument of
        // R.string.available_points_text and cityLine the second, in that order.
        if ((dirtyFlags & 14) != 0) {

            titleTextAvailablePoints = titleText.getResources().getString(R.string.available_points_text, addressLine, cityLine);
        }
        if ((dirtyFlags & 8) != 0) {
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(pointsTitleText, pointsTitleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(descriptionText, descriptionText.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(actionButton, actionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(secondText, secondText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(thirdText, thirdText.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 14) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAvailablePoints);
        }
        // Runs the child's pending bindings after this binding's own views are written, on every
        // pass whatever the flags were.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerSection);
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The layout included inside the view at index 2 has its binding stored at index 8.
        sIncludes.setIncludes(2, new String[]{"reward_points_quantity_picker"}, new int[]{8}, new int[]{R.layout.reward_points_quantity_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_cardView, 9);
        sViewsWithIds.put(R.id.heading_layout, 10);
        sViewsWithIds.put(R.id.back_icon, 11);
        sViewsWithIds.put(R.id.divider_view, 12);
        sViewsWithIds.put(R.id.scrollview_container, 13);
        sViewsWithIds.put(R.id.reward_redeem_points, 14);
        sViewsWithIds.put(R.id.text1, 15);
    }

    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 8.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
}
