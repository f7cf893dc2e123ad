/*
 * Builds the binding for a layout with three product cards, each with an image, a header and a
 * subheader, under a subtitle row. The two-argument constructor has mapBindings fill a 15-slot
 * array using sViewsWithIds. It then casts the slots into ProductCardBinding2's constructor. It
 * binds no variables: invalidateAll marks one dirty bit and requests a rebind, and executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FavoriteProductGroupBinding extends ProductCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts _includes = null;
    public static final SparseIntArray sViewsWithIds;

    // Maps each view id to its index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fav_sub_title_layout, 1);
        sViewsWithIds.put(R.id.fav_sub_title1, 2);
        sViewsWithIds.put(R.id.fav_product_group_layout1, 3);
        sViewsWithIds.put(R.id.fav_product_group_image1, 4);
        sViewsWithIds.put(R.id.fav_product_group_header1, 5);
        sViewsWithIds.put(R.id.fav_product_group_subheader1, 6);
        sViewsWithIds.put(R.id.fav_product_group_layout2, 7);
        sViewsWithIds.put(R.id.fav_product_group_image2, 8);
        sViewsWithIds.put(R.id.fav_product_group_header2, 9);
        sViewsWithIds.put(R.id.fav_product_group_subheader2, 10);
        sViewsWithIds.put(R.id.fav_product_group_layout3, 11);
        sViewsWithIds.put(R.id.fav_product_group_image3, 12);
        sViewsWithIds.put(R.id.fav_product_group_header3, 13);
        sViewsWithIds.put(R.id.fav_product_group_subheader3, 14);
    }

    /**
     * All bits are set at construction. The constructor's invalidateAll then narrows the value to
     * 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FavoriteProductGroupBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest index in sViewsWithIds (14), so every mapped view has a
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, _includes, sViewsWithIds));
    }

    public FavoriteProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: fav_product_group_image2 maps to 8, so bindings[8] is cast to ImageView and
        // passed as the second image. Headers sit at 5, 9 and 13 and subheaders at 6, 10 and 14.
        // The leading 0 is localFieldCount, since no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Clears the view tag on rootLayout, then setRootTag stores this binding on root so the
        // binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
