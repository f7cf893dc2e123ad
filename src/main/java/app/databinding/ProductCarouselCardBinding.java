/*
 * Binds a product carousel card: a name line, a formatted calories line, a sauce line, an image
 * and the accessibility of one layout are pushed to views from fields on the binding.
 * executeBindings takes and clears mDirtyFlags under the lock, copies the fields into locals,
 * computes derived values only for groups whose bits are set, then writes them to views. Bit 128
 * is the full rebind set by invalidateAll; every group mask includes it, and that bit alone also
 * triggers the font pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;
import app.util.ViewUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.QuantityPicker;

public class ProductCarouselCardBinding extends ProductOptionsBinding2 {
    /**
     * Declared in this class and filled from indices 0, 3 and 7 in the constructor, not by the
     * superclass.
     */
    public final LinearLayout productRoot;
    public final TextView subtitleText;
    public final TextView nutritionText;

    public ProductCarouselCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-three views are mapped; the id table supplies indices 13 to 22.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ProductCarouselCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[14],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (LinearLayout) bindings[21],
                (TextView) bindings[10],
                (Button) bindings[12],
                (RecyclerView) bindings[13],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[19],
                (RelativeLayout) bindings[16],
                (View) bindings[17],
                (LinearLayout) bindings[2],
                (ImageView) bindings[4],
                (LinearLayout) bindings[15],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (QuantityPicker) bindings[22],
                (LinearLayout) bindings[20],
                (TextView) bindings[9]);
        nameText.setTag(null);
        sizeText.setTag(null);
        priceText.setTag(null);
        extraText.setTag(null);
        productRoot = (LinearLayout) bindings[0];
        productRoot.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);
        nutritionText = (TextView) bindings[7];
        nutritionText.setTag(null);
        addButton.setTag(null);
        veggieLayout.setTag(null);
        thumbImage.setTag(null);
        calorieText.setTag(null);
        totalText.setTag(null);
        footerText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough because every group mask below includes it.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String productName = null;
        String productPrice = null;
        String sauceName = null;
        String imageUrl = null;
        String sizeTextCalories = null;
        boolean quantityLocked = false;
        String descriptionText = null;
        int sizeTextVisibility = 0;
        int priceTextVisibility = 0;
        int importantForAccessibilityInt = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each field is read once into a local after the flags are taken, so one pass uses one
        // value per input even if a field is written mid-bind.
        productName = this.productName;
        productPrice = this.priceLabel;
        sauceName = this.sauceName;
        imageUrl = this.imageUrl;
        descriptionText = this.descriptionText;
        quantityLocked = this.quantityLocked;
        // Mask 129 is bit 1 or a full rebind. The R.string.calories format string is filled with
        // productName. The size line and nutritionText are shown only when productName is
        // non-empty; for example, an empty name hides both, though sizeText still receives the
        // formatted text.
        if ((dirtyFlags & 129) != 0) {

            sizeTextCalories = String.format(sizeText.getResources().getString(R.string.calories), productName);
            if ((dirtyFlags & 129) != 0) {
                if (!TextUtils.isEmpty(productName)) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            sizeTextVisibility = ! TextUtils.isEmpty(productName) ? View.VISIBLE : View.GONE;
        }
        // Mask 132 is bit 4 or a full rebind; a null or empty sauceName hides priceText while
        // still setting its text.
        if ((dirtyFlags & 132) != 0) {
            if (!TextUtils.isEmpty(sauceName)) {
                dirtyFlags |= 2048;
            } else {
                dirtyFlags |= 1024;
            }
            priceTextVisibility = ! TextUtils.isEmpty(sauceName) ? View.VISIBLE : View.GONE;
        }
        // Mask 192 is bit 64 or a full rebind; quantityLocked true marks veggieLayout as not
        // important for accessibility so services skip it, and false marks it important.
        if ((dirtyFlags & 192) != 0) {
            if ((dirtyFlags & 192) != 0) {
                if (quantityLocked) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            importantForAccessibilityInt = quantityLocked ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        }
        // Mask 144 is bit 16 or a full rebind and writes descriptionText into nameText.
        if ((dirtyFlags & 144) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, descriptionText);
        }
        if ((dirtyFlags & 128) != 0) {
            FontUtils.applyFont(nameText, nameText.getResources().getString(R.string.bold));
            FontUtils.applyFont(sizeText, sizeText.getResources().getString(R.string.book));
            FontUtils.applyFont(priceText, priceText.getResources().getString(R.string.book));
            FontUtils.applyFont(extraText, extraText.getResources().getString(R.string.medium));
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.bold));
            FontUtils.applyFont(nutritionText, nutritionText.getResources().getString(R.string.book));
            FontUtils.applyFont(addButton, addButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(calorieText, calorieText.getResources().getString(R.string.book));
            FontUtils.applyFont(totalText, totalText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(footerText, footerText.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 129) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, sizeTextCalories);
            this.sizeText.setVisibility(sizeTextVisibility);
            nutritionText.setVisibility(sizeTextVisibility);
        }
        if ((dirtyFlags & 132) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, sauceName);
            priceText.setVisibility(priceTextVisibility);
        }
        if ((dirtyFlags & 192) != 0) {
            // Accessibility importance is applied only on SDK 16 or later; older levels keep the
            // layout's default.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                veggieLayout.setImportantForAccessibility(importantForAccessibilityInt);
            }
        }
        // Mask 138 covers bits 2, 8 and the full rebind; imageUrl and productPrice go to
        // ViewUtils.loadImageWithFlag together with false.
        if ((dirtyFlags & 138) != 0) {
            ViewUtils.loadImageWithFlag(this.thumbImage, imageUrl, productPrice, false);
        }
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_chooseSize_recyclerView, 13);
        sViewsWithIds.put(R.id.carousel_card, 14);
        sViewsWithIds.put(R.id.product_layout, 15);
        sViewsWithIds.put(R.id.product_header, 16);
        sViewsWithIds.put(R.id.product_header_background, 17);
        sViewsWithIds.put(R.id.productContatinerLayout, 18);
        sViewsWithIds.put(R.id.product_description, 19);
        sViewsWithIds.put(R.id.size_selector, 20);
        sViewsWithIds.put(R.id.flavor_selector, 21);
        sViewsWithIds.put(R.id.quantity_picker, 22);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 128.
     */
    public long mDirtyFlags = -1L;
    /**
     * Inputs read by executeBindings; each affects only the view group whose mask it falls under.
     */
    public String sauceName;
    public String imageUrl;
    public String descriptionText;
    public boolean quantityLocked;
}
