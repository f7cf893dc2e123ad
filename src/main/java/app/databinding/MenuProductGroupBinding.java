/*
 * Binds a menu layout that holds five product group cards, each with an image, a header and a
 * subheader, plus a content container and two list containers. It has no bindable properties. The
 * constructor maps the views and hands them to the base class. The only dirty bit is the one
 * invalidateAll sets, and executeBindings simply clears it, so a rebind is reported as pending
 * only until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuProductGroupBinding extends MenuGridBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is located by id; each value is the view's slot in the 24-entry
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_content, 1);
        sViewsWithIds.put(R.id.product_group_layout, 2);
        sViewsWithIds.put(R.id.product_group_image, 3);
        sViewsWithIds.put(R.id.product_group_header, 4);
        sViewsWithIds.put(R.id.product_group_subheader, 5);
        sViewsWithIds.put(R.id.menu_list1, 6);
        sViewsWithIds.put(R.id.product_group_layout2, 7);
        sViewsWithIds.put(R.id.product_group_image2, 8);
        sViewsWithIds.put(R.id.product_group_header2, 9);
        sViewsWithIds.put(R.id.product_group_subheader2, 10);
        sViewsWithIds.put(R.id.product_group_layout3, 11);
        sViewsWithIds.put(R.id.product_group_image3, 12);
        sViewsWithIds.put(R.id.product_group_header3, 13);
        sViewsWithIds.put(R.id.product_group_subheader3, 14);
        sViewsWithIds.put(R.id.menu_list2, 15);
        sViewsWithIds.put(R.id.product_group_layout4, 16);
        sViewsWithIds.put(R.id.product_group_image4, 17);
        sViewsWithIds.put(R.id.product_group_header4, 18);
        sViewsWithIds.put(R.id.product_group_subheader4, 19);
        sViewsWithIds.put(R.id.product_group_layout5, 20);
        sViewsWithIds.put(R.id.product_group_image5, 21);
        sViewsWithIds.put(R.id.product_group_header5, 22);
        sViewsWithIds.put(R.id.product_group_subheader5, 23);
    }

    // views
    public final RelativeLayout mRoot;

    public MenuProductGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 24 slots: slot 0 is the root and slots 1 to 23 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MenuProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views grouped by kind, so slots are picked out of order. They
        // are: content 1, lists 6 and 15, headers 4, 9, 13, 18 and 22, images 3, 8, 12, 17 and 21,
        // cards 2, 7, 11, 16 and 20, and subheaders 5, 10, 14, 19 and 23. Each group follows card
        // order one to five.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Only the root was located through a tag, so it is the only view whose tag is reset here.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, which hasPendingBindings reports as pending until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // No view depends on data here, so a pass only zeroes the flags. Without this,
        // hasPendingBindings would stay true after the first rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
