/*
 * Binds a layout with one heading and six favorite-product groups, each a card holding an image, a
 * header and two sub-header texts, and hands the located views to SummaryGridBinding. The short
 * constructor has ViewDataBinding.mapBindings fill a 32-slot array using the id table, and the
 * long constructor unpacks that array by index. No values are bound, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class FavoriteProductsBinding extends SummaryGridBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 the
     * heading. Each group then takes five consecutive slots in the order card, image, header,
     * subbheader, subheader, so group n starts at slot 5n-3 (group 1 at 2, group 6 at 27).
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, and the constructor narrows it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.heading, 1);
        viewsWithIds.put(R.id.fav_product_group_layout1, 2);
        viewsWithIds.put(R.id.fav_product_group_image1, 3);
        viewsWithIds.put(R.id.fav_product_group_header1, 4);
        viewsWithIds.put(R.id.fav_product_group_subbheader1, 5);
        viewsWithIds.put(R.id.fav_product_group_subheader1, 6);
        viewsWithIds.put(R.id.fav_product_group_layout2, 7);
        viewsWithIds.put(R.id.fav_product_group_image2, 8);
        viewsWithIds.put(R.id.fav_product_group_header2, 9);
        viewsWithIds.put(R.id.fav_product_group_subbheader2, 10);
        viewsWithIds.put(R.id.fav_product_group_subheader2, 11);
        viewsWithIds.put(R.id.fav_product_group_layout3, 12);
        viewsWithIds.put(R.id.fav_product_group_image3, 13);
        viewsWithIds.put(R.id.fav_product_group_header3, 14);
        viewsWithIds.put(R.id.fav_product_group_subbheader3, 15);
        viewsWithIds.put(R.id.fav_product_group_subheader3, 16);
        viewsWithIds.put(R.id.fav_product_group_layout4, 17);
        viewsWithIds.put(R.id.fav_product_group_image4, 18);
        viewsWithIds.put(R.id.fav_product_group_header4, 19);
        viewsWithIds.put(R.id.fav_product_group_subbheader4, 20);
        viewsWithIds.put(R.id.fav_product_group_subheader4, 21);
        viewsWithIds.put(R.id.fav_product_group_layout5, 22);
        viewsWithIds.put(R.id.fav_product_group_image5, 23);
        viewsWithIds.put(R.id.fav_product_group_header5, 24);
        viewsWithIds.put(R.id.fav_product_group_subbheader5, 25);
        viewsWithIds.put(R.id.fav_product_group_subheader5, 26);
        viewsWithIds.put(R.id.fav_product_group_layout6, 27);
        viewsWithIds.put(R.id.fav_product_group_image6, 28);
        viewsWithIds.put(R.id.fav_product_group_header6, 29);
        viewsWithIds.put(R.id.fav_product_group_subbheader6, 30);
        viewsWithIds.put(R.id.fav_product_group_subheader6, 31);
    }

    public FavoriteProductsBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 32 must exceed the highest slot in viewsWithIds, which is 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds));
    }

    public FavoriteProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views grouped by kind, not by group: the six headers (slots 4,
        // 9, 14, 19, 24, 29), then the six images, six cards, six subbheaders and six subheaders,
        // then the heading in slot 1. An index out of step with viewsWithIds would fail its cast
        // or hand over the wrong view.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[19], (TextView) bindings[24], (TextView) bindings[29], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[13], (ImageView) bindings[18], (ImageView) bindings[23], (ImageView) bindings[28], (CardView) bindings[2], (CardView) bindings[7], (CardView) bindings[12], (CardView) bindings[17], (CardView) bindings[22], (CardView) bindings[27], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[20], (TextView) bindings[25], (TextView) bindings[30], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[26], (TextView) bindings[31], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first executeBindings is scheduled
        // against a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the binding so that this write and the read-and-clear in executeBindings cannot
        // interleave when called from different threads.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // This layout has no bound variables, so only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
