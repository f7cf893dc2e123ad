/*
 * Keeps three label texts in step with stored strings for a row built on OptionListBinding. Each
 * setter stores a string, sets one dirty bit and requests a rebind. executeBindings later copies
 * the pending strings into the labels' text and content description. All pending work lives in the
 * mDirtyFlags bit set, which is read and written only while synchronized on the binding. The
 * constructor ends with invalidateAll, so the first pass also applies the label fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class BenefitsBinding extends OptionListBinding {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;

    public static final IncludedLayouts sIncludes;
    /**
     * Maps five layout ids to slots 5 through 9 of the bindings array. Slots 0 to 4 hold the root
     * layout and the labels handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefitLayout, 5);
        sViewsWithIds.put(R.id.benefitOptions, 6);
        sViewsWithIds.put(R.id.recruitChecked, 7);
        sViewsWithIds.put(R.id.captainChecked, 8);
        sViewsWithIds.put(R.id.allStarChecked, 9);
    }
    public final RelativeLayout rootLayout;

    public BenefitsBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the highest slot index, 9, plus one; mapBindings fills it by
        // walking the views under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BenefitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must follow the OptionListBinding constructor's parameter order. Two
        // views of the same type given in the wrong order would compile and bind to the wrong
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags are cleared on the views this binding writes to. setRootTag then attaches the
        // binding to the root view.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.detailLabel.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeLabel.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // start value with the single full-pass bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x8, so a full pass sets all three
                // texts and applies all four fonts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        this.tertiaryText = PrimaryText;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh titleLabel's text and content description from
            // the value stored above.
            mDirtyFlags |= 0x2L;
        }
        // Observers get this property's id first. requestRebind then schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(598);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh detailLabel only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(599);
        super.requestRebind();
    }
    @Override
    public void setTertiaryText(String TertiaryText) {
        this.primaryText = TertiaryText;
        synchronized(this) {
            // Bit 0x4 makes the next pass refresh badgeLabel only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(600);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during the
        // pass sets its bit again and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String tertiaryText = this.tertiaryText;
        java.lang.String primaryText = this.primaryText;
        // 0xa is 0x2 | 0x8. With flags 0x1, for example, this block is skipped and titleLabel
        // keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {
            // Content description is set only when the build SDK is at least 4; the text is set
            // either way.
            if (getBuildSdkInt() >= 4) {
                this.titleLabel.setContentDescription(tertiaryText);
            }
            TextViewBindingAdapter.setText(this.titleLabel, tertiaryText);
        }
        // Fonts depend on no setter, so they are applied only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.subtitleLabel, this.subtitleLabel.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.detailLabel, this.detailLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.badgeLabel, this.badgeLabel.getResources().getString(R.string.graphik_medium));
        }
        // 0x9 is 0x1 | 0x8: a detail text change or a full pass.
        if ((dirtyFlags & 0x9L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.detailLabel.setContentDescription(secondaryText);
            }
            TextViewBindingAdapter.setText(this.detailLabel, secondaryText);
        }
        // 0xc is 0x4 | 0x8: a badge text change or a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.badgeLabel.setContentDescription(primaryText);
            }
            TextViewBindingAdapter.setText(this.badgeLabel, primaryText);
        }
    }
    /**
     * The all-ones value exists only until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
