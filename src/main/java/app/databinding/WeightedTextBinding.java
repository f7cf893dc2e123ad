/*
 * Shows a label and a subtitle in two TextViews inside a RelativeLayout and picks their typeface
 * from a count: medium when the count is zero or null, regular otherwise. Each setter stores its
 * value, sets its own dirty bit (count 0x1, label 0x2, subtitle 0x4), notifies observers and
 * requests a rebind. invalidateAll sets 0x8, which matches every mask in executeBindings, so the
 * first pass after construction writes both the text and the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WeightedTextBinding extends TwoTextBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout titleLayout;

    // bit set of bound values that still need to be applied to the views
    public long dirtyFlags = -1;

    public WeightedTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WeightedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        // The rebind runs later, so several setters called in a row share one executeBindings
        // pass.
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(486);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(602);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String labelVal = this.label;
        boolean countBeZero = false;
        java.lang.String subtitle = this.subtitle;
        // These stay null unless the count mask matches, and they are used only under that same
        // mask, so applyFont never receives them as null.
        java.lang.String firstTextFont = null;
        java.lang.String secondTextFont = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns a null Integer into 0, so a missing count is treated as zero.
                // Example: a count of null or 0 gives graphik_medium, and a count of 3 gives
                // graphik_regular.
                countBeZero = (safeUnbox(count)) == (0);
                if((dirtyFlags & 0x9L) != 0) {
                    if(countBeZero) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

            firstTextFont = ((countBeZero) ? (firstText.getResources().getString(R.string.graphik_medium)) : (firstText.getResources().getString(R.string.graphik_regular)));
            secondTextFont = ((countBeZero) ? (this.secondText.getResources().getString(R.string.graphik_medium)) : (this.secondText.getResources().getString(R.string.graphik_regular)));
        }

        // Mask 0xa fires on a label change or a full refresh; a subtitle or count change alone
        // leaves the first text's content untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.firstText, labelVal);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.secondText, subtitle);
        }
        // Example: setCount(0) sets flags to 0x1, so this pass applies medium fonts to both texts
        // without touching their text.
        if ((dirtyFlags & 0x9L) != 0) {

            FontUtils.applyFont(this.firstText, firstTextFont);
            FontUtils.applyFont(this.secondText, secondTextFont);
        }
    }
}
