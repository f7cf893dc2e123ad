package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

/**
 * Binds a layout of six repeated cards, each built from a card, an image, a header and two
 * sub-header texts. No variables are bound, so the dirty flag only records that a rebind is
 * pending.
 */
public class FavProductGroupBinding extends OrderSummaryBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final LinearLayout rootLayout;

    // status
    public long dirtyFlags = -1L;

    static {
        // Binding slots run in groups of five per card (card, image, header, two sub-headers):
        // card n lives at 1+5(n-1), so card 6 is slot 26. Slot 0 is the root, which has no id
        // entry.
        sViewsWithIds.put(R.id.fav_product_group_layout1, 1);
        sViewsWithIds.put(R.id.fav_product_group_image1, 2);
        sViewsWithIds.put(R.id.fav_product_group_header1, 3);
        sViewsWithIds.put(R.id.fav_product_group_subbheader1, 4);
        sViewsWithIds.put(R.id.fav_product_group_subheader1, 5);
        sViewsWithIds.put(R.id.fav_product_group_layout2, 6);
        sViewsWithIds.put(R.id.fav_product_group_image2, 7);
        sViewsWithIds.put(R.id.fav_product_group_header2, 8);
        sViewsWithIds.put(R.id.fav_product_group_subbheader2, 9);
        sViewsWithIds.put(R.id.fav_product_group_subheader2, 10);
        sViewsWithIds.put(R.id.fav_product_group_layout3, 11);
        sViewsWithIds.put(R.id.fav_product_group_image3, 12);
        sViewsWithIds.put(R.id.fav_product_group_header3, 13);
        sViewsWithIds.put(R.id.fav_product_group_subbheader3, 14);
        sViewsWithIds.put(R.id.fav_product_group_subheader3, 15);
        sViewsWithIds.put(R.id.fav_product_group_layout4, 16);
        sViewsWithIds.put(R.id.fav_product_group_image4, 17);
        sViewsWithIds.put(R.id.fav_product_group_header4, 18);
        sViewsWithIds.put(R.id.fav_product_group_subbheader4, 19);
        sViewsWithIds.put(R.id.fav_product_group_subheader4, 20);
        sViewsWithIds.put(R.id.fav_product_group_layout5, 21);
        sViewsWithIds.put(R.id.fav_product_group_image5, 22);
        sViewsWithIds.put(R.id.fav_product_group_header5, 23);
        sViewsWithIds.put(R.id.fav_product_group_subbheader5, 24);
        sViewsWithIds.put(R.id.fav_product_group_subheader5, 25);
        sViewsWithIds.put(R.id.fav_product_group_layout6, 26);
        sViewsWithIds.put(R.id.fav_product_group_image6, 27);
        sViewsWithIds.put(R.id.fav_product_group_header6, 28);
        sViewsWithIds.put(R.id.fav_product_group_subbheader6, 29);
        sViewsWithIds.put(R.id.fav_product_group_subheader6, 30);
    }

    public FavProductGroupBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 31 slots are the root plus 30 id'd views. Adding a view to the layout means raising
        // this count and the highest index in the map together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public FavProductGroupBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument order must match the superclass constructor: all six headers, then images,
        // cards, subbheaders and subheaders. Each group is offset by one within every block of
        // five.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[28]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[12]
                , (ImageView) bindings[17]
                , (ImageView) bindings[22]
                , (ImageView) bindings[27]
                , (CardView) bindings[1]
                , (CardView) bindings[6]
                , (CardView) bindings[11]
                , (CardView) bindings[16]
                , (CardView) bindings[21]
                , (CardView) bindings[26]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[24]
                , (TextView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[25]
                , (TextView) bindings[30]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag keeps a leftover binding tag from being read as layout metadata later.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; it marks that a full rebind is pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // this layout binds no variables, so only the pending state is cleared
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
