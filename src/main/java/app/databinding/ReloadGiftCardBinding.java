/*
 * Binds four boolean flags and a PaymentMethod onto a layout's views through the Android data
 * binding library, reusing most view fields from PaymentSelectionBinding and adding four of its
 * own. Each setter stores its value in an inherited field, sets its own bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views that depend on the bits that were set. The setters' names do not match
 * the fields they write, so the real mapping is the one traced in executeBindings. Bit 0x20, set
 * by invalidateAll, forces every group to run, including the font setup.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.ui.common.ClearableTextInputEditText;

import app.payment.PaymentHelper;
import app.util.FontUtils;

public class ReloadGiftCardBinding extends PaymentSelectionBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled by the static block below; mapBindings uses it to place each view found by id at the
     * given index in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that have an id but no bound expression, mapped to their index in the bindings array
    static {
        // Indices 18 to 33 follow slots 0 to 17, which the constructor reads as the other views,
        // so the array passed to mapBindings needs 34 slots.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.app_bar_layout, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.toolbar, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.back_arrow, 20);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.card_overview, 21);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.reload_subway_card_info, 22);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.select_currency_card, 23);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rvPredefinedCurrency, 24);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.select_value_card, 25);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rvPredefinedValue, 26);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.otherValueLayout, 27);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tvIncrementHint, 28);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ic_caret_right, 29);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.overlay, 30);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_sheet, 31);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_sheet_header, 32);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_sheet_list, 33);
    }

    /**
     * These four views are held only by this class; every other view is handed to the superclass
     * constructor.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout otherValueLayout;
    public final TextView currencyLabel;
    public final TextView valueLabel;

    /**
     * Holds the pending-change bits, always read and written under synchronized(this). The -1
     * start value is replaced with 0x20 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    public ReloadGiftCardBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree once and fills a 34-slot array, which the other constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, sViewsWithIds));
    }

    public ReloadGiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the PaymentSelectionBinding
        // constructor. A wrong index either throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[15], (AppBarLayout) bindings[18], (ImageView) bindings[20],
                (RelativeLayout) bindings[31], (RelativeLayout) bindings[32], (RecyclerView) bindings[33], (Button) bindings[8],
                (Button) bindings[2], (RelativeLayout) bindings[21], (TextView) bindings[17],
                (ClearableTextInputEditText) bindings[9], (ImageView) bindings[29], (TextView) bindings[14],
                (TextInputLayout) bindings[27], (View) bindings[30], (RelativeLayout) bindings[11], (ImageView) bindings[13],
                (RelativeLayout) bindings[22], (RecyclerView) bindings[24], (RecyclerView) bindings[26],
                (RelativeLayout) bindings[23], (RelativeLayout) bindings[25], (Toolbar) bindings[19], (TextView) bindings[1],
                (TextView) bindings[7], (TextView) bindings[28], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the tags the layout used to mark bound views for mapBindings, so they do not stay
        // on the views.
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.searchInput.setTag(null);
        this.subtitleText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.otherValueLayout = (LinearLayout) bindings[10];
        this.otherValueLayout.setTag(null);
        this.currencyLabel = (TextView) bindings[12];
        this.currencyLabel.setTag(null);
        this.valueLabel = (TextView) bindings[16];
        this.valueLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.headerTitleText.setTag(null);
        this.summaryText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        this.hintText.setTag(null);

        // Links the root view to this binding, then marks everything dirty so that the first
        // executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings (0x21, 0x22, 0x24, 0x28, 0x30) includes it.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Writes isBalanceVisible under bit 0x10. executeBindings reads it as the flag that hides
        // rootLayout and shows footerLayout.
        this.isBalanceVisible = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        // Writes isCardSelected under bit 0x2, which drives the primaryButton style, the
        // searchInput enabled state and the otherValueLayout visibility.
        this.isCardSelected = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean isEditable) {
        // Writes isDeleting under bit 0x1, which executeBindings uses to enable and fade
        // secondaryButton.
        this.isDeleting = isEditable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }

    @Override
    public void setDeleting(boolean isDeleting) {
        // Writes isSaveEnabled under bit 0x8, which picks the searchInput text colour.
        this.isSaveEnabled = isDeleting;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Bit 0x4 makes executeBindings recompute the icon and the last-four text from this
        // method.
        this.selectedPaymentMethod = paymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock. A setter running during a pass either
            // lands in this snapshot or leaves its bit for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The local names do not match the fields: isBalanceVisible here holds isDeleting,
        // isAlphaMax holds isSaveEnabled, and isSaveEnabled holds isBalanceVisible.
        boolean isBalanceVisible = this.isDeleting;
        boolean isCardSelected = this.isCardSelected;
        PaymentMethod selectedPaymentMethod = this.selectedPaymentMethod;
        boolean isAlphaMax = this.isSaveEnabled;
        boolean isSaveEnabled = this.isBalanceVisible;

        float secondaryAlpha = 0.0f;
        Drawable isCardSelectedJavaLangObjectNull = null;
        PaymentType paymentLogoType = null;
        int otherValueVisibility = 0;
        int primaryTextColor = 0;
        boolean strAppNull = false;
        int colorAccentR14 = 0;
        int rootVisibility = 0;
        int footerVisibility = 0;
        int subtitleVisibility = 0;
        String strApp = null;
        String subtitle = null;

        // 0x21 matches either the isDeleting bit or a full invalidate. The alpha is 1.0 when the
        // flag is true and 0.5 when it is false.
        if ((dirtyFlags & 0x21L) != 0) {
            if (isBalanceVisible) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }

            if (isBalanceVisible) {
                dirtyFlags |= 8388608L;
            } else {
                dirtyFlags |= 4194304L;
            }
            secondaryAlpha = isBalanceVisible ? 1.0f : 0.5f;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            if (isCardSelected) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }

            if (isCardSelected) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            if (isCardSelected) {
                dirtyFlags |= 536870912L;
            } else {
                dirtyFlags |= 268435456L;
            }

            if (isCardSelected) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }

            if (isCardSelected) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }

            // For example, setSaveEnabled(true) sets 0x2, so this block picks a solid background,
            // white text, a VISIBLE otherValueLayout and the "selected" accessibility string.
            // False gives the bordered background, dark green text, GONE and the "unselected"
            // string.
            isCardSelectedJavaLangObjectNull = AppCompatResources.getDrawable(this.primaryButton.getContext(), isCardSelected ? com.gallavex.mobile.emea.tuki.R.drawable.bg_select_value_solid : com.gallavex.mobile.emea.tuki.R.drawable.bg_select_value_holo_border);

            otherValueVisibility = isCardSelected ? View.VISIBLE : View.GONE;
            primaryTextColor = ViewDataBinding.getColorFromResource(this.primaryButton, isCardSelected ? com.gallavex.mobile.emea.tuki.R.color.white : com.gallavex.mobile.emea.tuki.R.color.dark_green);

            subtitle = this.searchInput.getResources().getString(isCardSelected ? com.gallavex.mobile.emea.tuki.R.string.accessibility_reload_input_other_selected : com.gallavex.mobile.emea.tuki.R.string.accessibility_reload_input_other_unselected);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // The icon type and the last-four text both come from the selected method. A null text
            // is recorded in strAppNull so the label can be hidden further down.
            paymentLogoType = PaymentHelper.getPaymentType(selectedPaymentMethod);

            strApp = PaymentHelper.getLastFour(selectedPaymentMethod);

            strAppNull = strApp == null;
            if ((dirtyFlags & 0x24) != 0) {
                if (strAppNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            if (isAlphaMax) {
                dirtyFlags |= 524288L;
            } else {
                dirtyFlags |= 262144L;
            }
            // A true isSaveEnabled field (set through setDeleting) gives black text; false gives
            // red.
            colorAccentR14 = ViewDataBinding.getColorFromResource(this.searchInput, isAlphaMax ? com.gallavex.mobile.emea.tuki.R.color.black : com.gallavex.mobile.emea.tuki.R.color.red);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            if (isSaveEnabled) {
                dirtyFlags |= 131072L;
            } else {
                dirtyFlags |= 65536L;
            }

            if (isSaveEnabled) {
                dirtyFlags |= 128L;
            } else {
                dirtyFlags |= 64L;
            }
            // When the flag from setLoading is true, the root layout is removed and the footer is
            // shown; false swaps them. Either way exactly one of the two is visible.
            footerVisibility = isSaveEnabled ? View.VISIBLE : View.GONE;
            rootVisibility = isSaveEnabled ? View.GONE : View.VISIBLE;
        }

        boolean strAppEmpty = false;
        // Bit 0x4000 was set above only when strApp is non-null, so isEmpty is called only then.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (strApp != null) {
                strAppEmpty = strApp.isEmpty();
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Null and empty both count as empty. For example, "1234" gives VISIBLE, while null or
            // "" gives INVISIBLE, which hides the label but keeps its space in the layout.
            if (strAppNull) {
                strAppEmpty = true;
            }

            if ((dirtyFlags & 0x24) != 0) {
                if (strAppEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }

            subtitleVisibility = strAppEmpty ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Applied before the other view updates only because the groups are independent. Each
            // group touches its own views.
            this.rootLayout.setVisibility(rootVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.primaryButton, isCardSelectedJavaLangObjectNull);
            this.primaryButton.setTextColor(primaryTextColor);
            this.searchInput.setEnabled(isCardSelected);
            this.otherValueLayout.setVisibility(otherValueVisibility);
            // The content description is set only behind this SDK level check, while the other
            // updates in this group always run.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.searchInput.setContentDescription(subtitle);
            }
        }

        // No setter sets 0x20, so these fonts are applied only on invalidateAll, not on each
        // change. Each font name is read from a string resource.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyFont(this.primaryButton, primaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.secondaryButton, secondaryButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            FontUtils.applyFont(this.titleText, titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.searchInput, searchInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.book));
            FontUtils.applyFont(this.subtitleText, subtitleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.book));
            FontUtils.applyFont(this.currencyLabel, currencyLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.valueLabel, valueLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.headerTitleText, headerTitleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.summaryText, summaryText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.book));
            FontUtils.applyFont(this.feeText, feeText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.totalText, totalText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.noteText, noteText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.hintText, hintText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // setAlpha is behind an SDK level check, but the enabled state is always set. When the
            // isDeleting flag is false the button is disabled and, on those levels, shown at half
            // alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.secondaryButton.setAlpha(secondaryAlpha);
            }

            this.secondaryButton.setEnabled(isBalanceVisible);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Uses the colour chosen from the isSaveEnabled field in the 0x28 block above.
            this.searchInput.setTextColor(colorAccentR14);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Whenever the payment method bit is set, the text, its visibility and the icon are
            // refreshed together.
            TextViewBindingAdapter.setText(this.subtitleText, strApp);
            this.subtitleText.setVisibility(subtitleVisibility);
            PaymentHelper.setPaymentIcon(iconImage, paymentLogoType);
        }
    }
}
