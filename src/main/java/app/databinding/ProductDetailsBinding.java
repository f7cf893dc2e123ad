/*
 * Binds the header texts and fonts of a product list screen along with its included add-to-cart
 * bar. Setters store their value in the superclass, set a dirty bit (0x4 for setHeaderTitle, 0x2
 * for setHeaderSubtitle, 0x8 for setShowHeaderLayout) and request a rebind. executeBindings
 * updates only the matching views, then runs the included binding. invalidateAll sets 0x20, which
 * refreshes everything and applies the fonts and fixed texts. The public showSubtitle field has no
 * setter or dirty bit here; it is read only when bit 0x20 or 0x10 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the layout that includes the drink_sticky_add_to_cart bar.
 */
public class ProductDetailsBinding extends ProductListBinding2{
    public boolean showHeader;
    /**
     * Read only in executeBindings, to pick the content description of countText; assigning it
     * does not request a rebind.
     */
    public boolean showSubtitle;

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 2 holds the drink_sticky_add_to_cart layout, whose binding goes to slot 7; the
        // table covers 18 slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(2,
                new String[] {"drink_sticky_add_to_cart"},
                new int[] {7},
                new int[] { R.layout.drink_sticky_add_to_cart});

        // These ten views are located by id into slots 8 to 17.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.carousel_container, 8);
        VIEW_IDS.put(R.id.category_description_container, 9);
        VIEW_IDS.put(R.id.toolbar_close, 10);
        VIEW_IDS.put(R.id.toolbar_cross, 11);
        VIEW_IDS.put(R.id.order_info_layout, 12);
        VIEW_IDS.put(R.id.mealRecyclerView, 13);
        VIEW_IDS.put(R.id.background, 14);
        VIEW_IDS.put(R.id.bottom_sheet, 15);
        VIEW_IDS.put(R.id.flavor_selector_layout, 16);
        VIEW_IDS.put(R.id.flavor_recycler, 17);
    }

    public ProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    /**
     * The value is stored in mHeaderSubtitle, which executeBindings shows in titleText under mask
     * 0x24.
     */
    @Override
    public void setHeaderTitle(String headerTitle) {
        super.mHeaderSubtitle = headerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bit 0x8 makes executeBindings forward the value to toolbarInclude.setConfirmed.
     */
    @Override
    public void setShowHeaderLayout(boolean showHeaderLayout) {
        super.mShowHeaderLayout = showHeaderLayout;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    /**
     * The value is stored in mHeaderTitle, which executeBindings shows in errorText under mask
     * 0x22.
     */
    @Override
    public void setHeaderSubtitle(String headerSubtitle) {
        super.mHeaderTitle = headerSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(604);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean showHeaderLayout = super.mShowHeaderLayout;
        String headerTitle = super.mHeaderTitle;
        String headerTitle1 = super.mHeaderSubtitle;
        boolean nextMeal = showSubtitle; // selects the kids meal title over "make it a meal"

        String contentDescription = null;

        // Mask 0x30 is bit 0x10 or a full rebind. The chosen string is applied to countText
        // further down, after the fixed text has been set.
        long contentDescriptionFlags = dirtyFlags & 0x30L;
        if (contentDescriptionFlags != 0) {
            if (contentDescriptionFlags != 0) {
                if (nextMeal) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: with showSubtitle true, the content description becomes kids_meal_title
            // while the visible text set on a full rebind stays make_it_a_meal.
            if (nextMeal) {
                contentDescription = countText.getResources().getString(R.string.kids_meal_title);
            } else {
                contentDescription = countText.getResources().getString(R.string.make_it_a_meal);
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(titleText, headerTitle1);
        }

        // Fonts and fixed texts, applied once after invalidation
        if ((dirtyFlags & 0x20L) != 0) {
            TextView textView = titleText;
            String string = textView.getResources().getString(R.string.graphik_regular);
            FontUtils.applyFont(textView, string);

            textView = subtitleText;
            string = textView.getResources().getString(R.string.graphik_medium);
            FontUtils.applyFont(textView, string);

            textView = emptyText;
            string = textView.getResources().getString(R.string.medium);
            FontUtils.applyFont(textView, string);

            textView = errorText;
            string = textView.getResources().getString(R.string.graphik_bold);
            FontUtils.applyFont(textView, string);

            textView = countText;
            string = textView.getResources().getString(R.string.make_it_a_meal);
            TextViewBindingAdapter.setText(textView, string);

            textView = countText;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_cond_medium));
        }

        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(errorText, headerTitle);
        }

        // Passed to the included bar only when its own bit or a full rebind is pending.
        if ((dirtyFlags & 0x28L) != 0) {
            toolbarInclude.setConfirmed(showHeaderLayout);
        }

        // Content Description for accessibility
        if (((dirtyFlags & 0x30L) != 0) && ViewDataBinding.getBuildSdkInt() >= 4) {
            // The content description is only applied when ViewDataBinding.getBuildSdkInt() returns 4 or more. The text
            // above is set either way.
            countText.setContentDescription(contentDescription);
        }

        // Runs the included bar's pending bindings, including the setConfirmed value set just
        // above.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    /**
     * Also returns true when the included bar still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x20 and invalidates the included bar, so both refresh fully in
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 0 and 2 are kept in this class as mRoot and headerBar; the remaining views and the
     * included binding go to the superclass.
     */
    public ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (View) bindings[14],// ViewId = background
                (LinearLayout) bindings[15],// ViewId = bottom_sheet
                (LinearLayout) bindings[8], // ViewId = carousel_container
                (AppBarLayout) bindings[9], // ViewId = category_description_container
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (RecyclerView) bindings[17],  // ViewId = flavor_recycler
                (LinearLayout) bindings[16], //ViewId = flavor_selector_layout
                (RecyclerView) bindings[13], // ViewId = mealRecyclerView
                (LinearLayout) bindings[12], //ViewId = order_info_layout
                (TextView) bindings[4],
                (ButtonPairBinding) bindings[7],
                (TextView) bindings[1],
                (ImageView) bindings[10], // ViewId = toolbar_close
                (ImageView) bindings[11]); // ViewId = toolbar_cross

        // Clears the tags of the tag-located views; the id-mapped views are left as they are.
        this.titleText.setTag( null);
        this.subtitleText.setTag( null);
        this.emptyText.setTag( null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag( null);
        this.headerBar = (RelativeLayout) bindings[2];
        this.headerBar.setTag( null);
        this.errorText.setTag(null);

        // Registers the included bar as contained by this binding before the first full rebind.
        setContainedBinding(this.toolbarInclude);
        this.countText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    public final CoordinatorLayout mRoot;
    public final RelativeLayout headerBar;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1L;
}
