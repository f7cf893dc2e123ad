/*
 * Binds one choice row. setChoice stores the choice and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings writes the choice's translated name into the text view when either bit is set,
 * and applies the medium font only on bit 2. A null choice still runs the text step, writing null
 * rather than leaving the old text in place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;

import app.util.FontUtils;

public class ChoiceItemBinding2 extends ChoiceItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id; both slots come from tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ChoiceItemBinding2(DataBindingComponent component, View root) {
        // Two slots: the root layout at 0 and the choice text at 1.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    public ChoiceItemBinding2(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView)objects[1]);
        this.choiceText.setTag((Object)null);
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        String titleText;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Choice choice = super.choice;
        // With bit 1 set and choice null, titleText is null and the next block writes null to the
        // text view; a non-null choice supplies getTranslatedName.
        if ((dirtyFlags & 3L) != 0L && choice != null) {
            titleText = choice.getTranslatedName();
        } else {
            titleText = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.choiceText, titleText);
        }
        // The font is applied only on the full-refresh bit, not on a choice change.
        if ((dirtyFlags & 2) != 0) {
            FontUtils.applyFont(super.choiceText, super.choiceText.getResources().getString(R.string.medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone still passes the 3 mask, so a full refresh rewrites the text as well as
            // the font.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setChoice(Choice choice) {
        this.choice = choice;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Announces the change by property id, then schedules the rebind that picks up bit 1.
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
}
