/*
 * Sets up a promo banner with two buttons and two icons. Work happens only when bit 0x10 is set by
 * invalidateAll: it applies the button fonts and sets both icons' visibility from mDummy. Within
 * this class only invalidateAll sets a bit that reaches the visibility block, so a changed mDummy
 * shows after the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class PromoBannerBinding extends ButtonsBinding  {
    /**
     * Read once at the start of each pass; its default of 0 hides both icons.
     */
    public int mDummy;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound expressions are mapped to slots 5 to 7 of the 8-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_container, 5);
        sViewsWithIds.put(R.id.promo_image_background, 6);
        sViewsWithIds.put(R.id.promo_image, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public PromoBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates after mapBindings fills an 8-element array from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PromoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (View) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 selects both the visibility block and the font block.
            mDirtyFlags = 0x10L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dummyCount = mDummy;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;

        if ((dirtyFlags & 0x14L) != 0) {



                    // Example: mDummy 2 gives VISIBLE; 1 or 0 gives GONE.
                    if(dummyCount > 1)
                        secondButtonVisibility = View.VISIBLE;
                    else
                        secondButtonVisibility = View.GONE;


         if((dirtyFlags & 0x14L) != 0) {

             if(secondButtonVisibility == 0) {
                 dirtyFlags |= 0x40L;
             }
             else {
                 dirtyFlags |= 0x20L;
             }
         }

         // The comparison with 0 works because View.VISIBLE is 0, so firstIcon copies secondIcon:
         // both are shown when mDummy exceeds 1 and both are GONE otherwise.
         firstButtonVisibility = (secondButtonVisibility == 0) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.firstIcon.setVisibility(firstButtonVisibility);
            this.secondIcon.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both buttons get the same font resource, applied only on a full rebind.
            FontUtils.applyFont(this.firstButton, this.firstButton.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.secondButton, this.secondButton.getResources().getString(R.string.medium));
        }

    }

}
