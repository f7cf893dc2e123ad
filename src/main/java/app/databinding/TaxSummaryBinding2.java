/*
 * Shows one tax line. setTax and setShowTax store values and set bits 0x1 and 0x2, and
 * invalidateAll sets 0x4. executeBindings writes the tax name to taxLabel and an amount string to
 * taxValue. showTax decides whether that amount first goes through
 * CurrencyFormatter.formatPriceString or is shown exactly as the tax object returns it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import app.util.CurrencyFormatter;
import app.util.FontUtils;

public class TaxSummaryBinding2 extends TaxBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no extra ids, mapBindings only needs slots for the root and the two
     * text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public TaxSummaryBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates after mapBindings fills a 3-element array from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TaxSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to locate each bound view.
        this.taxLabel.setTag(null);
        this.taxValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is contained in masks 0x5 and 0x7, so a full invalidation reruns every
            // block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTax(@Nullable OrderFreshCartSummaryResponse.Tax Tax) {

        // Bit 0x1 refreshes both the name and the amount.
        this.tax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(593);
        super.requestRebind();
    }
    @Override
    public void setShowTax(boolean ShowTax) {

        // Bit 0x2 refreshes only the amount; taxLabel is not rewritten for a showTax change.
        this.showTax = ShowTax;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears in one locked step so a setter racing with this pass leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        OrderFreshCartSummaryResponse.Tax tax = this.tax;
        boolean showTax = this.showTax;
        String taxGetFormattedTaxAmount = null;
        String taxGetName = null;
        String tax2 = null;
        String androidStringTaxShowTaxTaxGetNameShowTaxJavaLangStringTaxPriceTaxValueAndroidStringTaxPriceTaxLabelAndroidJavaLangStringTax = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null tax leaves the name null, which is then bound to taxLabel as is.
                if (tax != null) {
                    taxGetName = tax.getName();

                }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                    // One of 0x10 or 0x8 is always set here, so the amount block below runs
                    // whenever this one does.
                    if(showTax) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if(tax != null) {
                    // The amount is fetched in both cases; a null tax leaves it null.
                    taxGetFormattedTaxAmount = tax.getFormattedTaxAmount();
                }



                    if((dirtyFlags & 0x10L) != 0) {
                        // Example: with a formatted amount of "1.20", showTax true passes "1.20"
                        // through formatPriceString, while false shows "1.20" unchanged.
                        androidStringTaxShowTaxTaxGetNameShowTaxJavaLangStringTaxPriceTaxValueAndroidStringTaxPriceTaxLabelAndroidJavaLangStringTax= CurrencyFormatter.formatPriceString(taxGetFormattedTaxAmount);
                    }
                    else {
                        androidStringTaxShowTaxTaxGetNameShowTaxJavaLangStringTaxPriceTaxValueAndroidStringTaxPriceTaxLabelAndroidJavaLangStringTax = null;
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (showTax) {
                    tax2 = androidStringTaxShowTaxTaxGetNameShowTaxJavaLangStringTaxPriceTaxValueAndroidStringTaxPriceTaxLabelAndroidJavaLangStringTax;
                }
                else {
                    tax2 = taxGetFormattedTaxAmount;
                }

                // taxValue receives the amount text and taxLabel receives the name, as written
                // here and below.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxValue, tax2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fonts depend on no bound value, so they are applied only on a full rebind.
            FontUtils.applyFont(this.taxLabel, this.taxLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.taxValue, this.taxValue.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x5L) != 0) {




                // Runs only for a full rebind or a new tax object, the two cases in which the name
                // can change.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, taxGetName);
        }

    }

}
