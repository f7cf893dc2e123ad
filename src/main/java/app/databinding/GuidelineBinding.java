/*
 * Binds a layout made of a ConstraintLayout root, two guidelines and three labels; executeBindings
 * only applies fonts to the three labels. The constructor maps the views into a six-slot array,
 * hands them to the superclass, clears their binding tags and calls invalidateAll, which sets bit
 * 1 and schedules a rebind. executeBindings takes and clears the dirty bits under the object lock
 * and applies the fonts when bit 1 is set, so the fonts are applied once per invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class GuidelineBinding extends GuidelineTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The guidelines carry no binding expressions, so they are found by id at slots 4 and 5,
        // after the root at slot 0 and the labels at slots 1 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_vertical_start, 4);
        viewsWithIds.put(R.id.guideline_vertical_end, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts with every bit set; the constructor's final invalidateAll call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public GuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 is one more than the highest index, 5, used in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under the lock means a bit set by another thread after the reset
        // is kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0) {
            FontUtils.applyFont(this.firstLabel, this.firstLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.secondLabel, this.secondLabel.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.thirdLabel, this.thirdLabel.getResources().getString(R.string.graphik_cond_medium));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor ends with invalidateAll.
            return dirtyFlags != 0;
        }
    }

    public GuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The start guideline at slot 4 comes before the end guideline at slot 5, following the
        // superclass parameter order. The labels are passed as slots 3, 1, 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
