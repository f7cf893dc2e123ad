/*
 * Binds a collapsible choice-group row. setChoiceGroup and setExpandedState store their value in
 * the base class, OR a dirty bit under the lock and request a rebind, and executeBindings later
 * turns a snapshot of those bits into view updates. The group's translated name plus a fixed
 * accessibility suffix becomes the container's content description, and the expanded flag decides
 * whether the container is reported to accessibility services. A full rebind also applies fonts to
 * four text views. Every block tests a mask that contains the 0x20 everything bit, so
 * invalidateAll reruns all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;

import app.util.FontUtils;

public class ChoiceGroupBinding extends ChoiceGroupItemBinding {
    public String subtitleValue;
    public String titleValue;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_layout, 6);
        sViewsWithIds.put(R.id.product_header, 7);
        sViewsWithIds.put(R.id.flavor_recyclers, 8);
    }

    public ChoiceGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The nine-slot array holds the tagged views at 0 to 5 and the views found by id through
        // sViewsWithIds at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ChoiceGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.actionText.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 still triggers every block in executeBindings, because the
                // masks 0x22, 0x28 and 0x20 all contain it.
                mDirtyFlags = 0x20L;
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
    public void setTitle(String Title) {
        this.titleValue = Title;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitleValue = Subtitle;
    }

    @Override
    public void setChoiceGroup(ChoiceGroup ChoiceGroup) {
        this.choiceGroup = ChoiceGroup;
        // The bit is ORed under the same lock that executeBindings uses to snapshot and clear the
        // flags, so a change arriving mid-rebind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setExpandedState(boolean ExpandedState) {
        this.expanded = ExpandedState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing mDirtyFlags in one locked step means each pending bit is handled by
        // exactly one executeBindings run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        ChoiceGroup choiceGroup = this.choiceGroup;
        boolean expandedState = this.expanded;
        int expandedStateEnableOrDisabled = 0;

        // This block runs when choiceGroup changed or on a full rebind. If choiceGroup is null,
        // title stays null and Java string concatenation yields the text null followed by the
        // suffix.
        if ((dirtyFlags & 0x22L) != 0) {
                if (choiceGroup != null) {
                    // read choiceGroup.translatedName
                    title = choiceGroup.getTranslatedName();
                }


                // read choiceGroup.translatedName + @string/accessibility_sides_flavour
                title = title + this.container.getResources().getString(R.string.accessibility_sides_flavour);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Bits 0x80 and 0x40 record the chosen branch on the local copy only, and no later
                // test reads them.
                if((dirtyFlags & 0x28L) != 0) {
                    if(expandedState) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // an expanded group is hidden from accessibility services
                expandedStateEnableOrDisabled = ((expandedState) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 16

            if (ViewDataBinding.getBuildSdkInt() >= 16) {

                // setImportantForAccessibility exists only from API level 16, hence the guard; on
                // lower levels the call is skipped.
                this.container.setImportantForAccessibility(expandedStateEnableOrDisabled);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 4

            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.container.setContentDescription(title);
            }
        }
        // Fonts are applied only on a full rebind, since neither bound variable affects them.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.countText, this.countText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.actionText, this.actionText.getResources().getString(R.string.graphik_medium));
        }
    }
    // dirty flags: 0x2 choiceGroup, 0x8 expanded, 0x20 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
