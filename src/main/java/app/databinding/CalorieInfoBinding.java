/*
 * Binds a calorie information screen built on AppBarBinding. Four setters each store a value, set
 * one dirty bit and request a rebind. executeBindings later turns the bits that are set into view
 * visibility, title text and fonts. The dirty-flag word is shared by the setters and the binding
 * pass, and both read or change it under the object's lock. The constructor maps the inflated
 * views, passes most of them to the parent, and ends with invalidateAll so the first pass binds
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalorieInfoBinding extends AppBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 10 to 14 of the binding array; mapBindings finds those views by id
     * rather than by layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 10);
        sViewsWithIds.put(R.id.subtitle_calorie, 11);
        sViewsWithIds.put(R.id.calorie_info, 12);
        sViewsWithIds.put(R.id.scrollContainer, 13);
        sViewsWithIds.put(R.id.done_button, 14);
    }

    public final TextView calorieText;
    public final TextView doneText;
    public final TextView subtitleText;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Holds one bit per setter (0x1 to 0x8) and 0x10 for a full rebind; the constructor's
     * invalidateAll replaces this -1 with 0x10.
     */
    public long dirtyFlags = -1L;

    public CalorieInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        // Collects 15 views into an array: slots 0 to 9 come from tagged views, slots 10 to 14
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable final String title) {
        // Bit 0x8 makes the next pass rewrite countView's text with this title.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setExpanded(final boolean expanded) {
        // The argument goes into the enabled field, and bit 0x1 drives the app bar and done text.
        this.enabled = expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        // The argument goes into the expanded field, and bit 0x2 drives the second list and
        // calorie text.
        this.expanded = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The argument goes into the visible field, and bit 0x4 drives the subtitle and third
        // list.
        this.visible = enabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int visibilityCalorieLayout = 0;
        int rootVisibility = 0;
        int subtitleVisibility = 0;
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean enabled = this.enabled;
        final boolean expanded = this.expanded;
        final boolean visible = this.visible;
        final String title = this.title;
        // Each mask pairs one setter's bit with 0x10, so a full rebind recomputes every value.
        // Example: setExpanded(false) sets 0x1, rootVisibility becomes GONE, and both appBar and
        // doneText are hidden.
        if ((dirtyFlags & 0x11L) != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= (enabled) ? 0x100L : 0x80L;
            }
            rootVisibility = (enabled) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= (expanded) ? 0x40L : 0x20L;
            }
            visibilityCalorieLayout = (expanded) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= (visible) ? 0x400L : 0x200L;
            }
            subtitleVisibility = (visible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            this.appBar.setVisibility(rootVisibility);
            this.doneText.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.secondRecyclerView.setVisibility(visibilityCalorieLayout);
            this.calorieText.setVisibility(visibilityCalorieLayout);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(countView, title);
        }
        // Fonts depend only on string resources, so they are applied on a full rebind and not on
        // setter changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            FontUtils.applyFont(countView, countView.getResources().getString(R.string.book));
            FontUtils.applyFont(calorieText, calorieText.getResources().getString(R.string.medium));
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.medium));
            FontUtils.applyFont(doneText, doneText.getResources().getString(R.string.medium));
            FontUtils.applyFont(secondText, secondText.getResources().getString(R.string.medium));
            FontUtils.applyFont(thirdText, thirdText.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            subtitleText.setVisibility(subtitleVisibility);
            thirdRecyclerView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x10 on its own falls inside every mask in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    public CalorieInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast must match the layout's view type and the parent constructor's parameter
        // position, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[10], (RecyclerView) bindings[8], (ImageView) bindings[12],
                (RecyclerView) bindings[4], (TextView) bindings[9], (Button) bindings[14], (RecyclerView) bindings[6],
                (LinearLayout) bindings[13], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the layout tags that mapBindings used to find these views; the views found by id
        // are left as they are.
        this.appBar.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.countView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.calorieText = (TextView) bindings[3];
        this.calorieText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.doneText = (TextView) bindings[7];
        this.doneText.setTag(null);
        this.thirdRecyclerView.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass with only 0x10 set, which binds every value and font.
        this.invalidateAll();
    }
}
