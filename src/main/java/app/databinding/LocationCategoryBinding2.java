/*
 * Binds a menu category's name and a click handler to a card with a title through a dirty-bit
 * mask. invalidateAll is called from the constructor and sets bit 4. executeBindings snapshots and
 * clears the bits under the lock, sets the title text when bit 1 or 4 is set, attaches the handler
 * when bit 2 or 4 is set, and applies the font only on bit 4. category is declared here, while
 * mClickHandler comes from the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

import app.util.FontUtils;

public class LocationCategoryBinding2 extends LocationMenuCategoryBinding2 {
    public LocationMenuCategoryDefinition category;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIndexes = null;
    public final CardView cardView;
    public final RelativeLayout clickableLayout;
    public final TextView titleText;
    // Bit 1: category changed, bit 2: click listener changed, bit 4: full rebind pending.
    public long dirtyFlags = -1;

    public LocationCategoryBinding2(DataBindingComponent dataBindingComponent, View root) {
        // viewIndexes is null, so all three slots come from binding tags in the layout.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includes, viewIndexes));
    }

    public LocationCategoryBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0);

        CardView cardView2 = (CardView) objArr[0];
        cardView = cardView2;
        cardView2.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        clickableLayout = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) objArr[2];
        titleText = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String name;
        long flags;
        View.OnClickListener onClickListener;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LocationMenuCategoryDefinition locationMenuCategoryDefinition = this.category;
        onClickListener = this.mClickHandler;
        long nameChanged = flags & 5;
        // The name is read only under mask 5 and only from a non-null category. On a full rebind
        // with category still null, the title is set to null and shows nothing.
        name = nameChanged != 0 && locationMenuCategoryDefinition != null ? locationMenuCategoryDefinition.getName() : null;
        if ((flags & 6) != 0) {
            // The same handler goes on both the card and the inner layout, so a tap on either one
            // reaches it.
            cardView.setOnClickListener(onClickListener);
            clickableLayout.setOnClickListener(onClickListener);
        }
        if (nameChanged != 0) {
            TextViewBindingAdapter.setText(titleText, name);
        }
        if ((flags & 4) != 0) {
            TextView textView = titleText;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_cond_medium));
        }
    }
}
