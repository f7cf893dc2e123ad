/*
 * Drives three TextViews under a LinearLayout. The first two are shown or hidden by two boolean
 * flags; the third shows a subtitle and reuses it as its content description; all three get fixed
 * typefaces. Each setter stores its value, sets its own dirty bit, notifies observers of the
 * property and requests a rebind. executeBindings takes the accumulated bits and updates only the
 * views whose masks match, and bit 0x8 stands for a full refresh that matches every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FontLabelsBinding extends TextTripleBinding {
    /**
     * setLoading writes flagA, which controls secondText; flagB controls firstText and has no
     * setter in this class.
     */
    public boolean flagA;
    public boolean flagB;

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;

    // bit set of bound values that still need to be applied to the views
    public long dirtyFlags = -1;

    public FontLabelsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FontLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the parent in reverse slot order: bindings[3] becomes the first text and
        // bindings[1] the third.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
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
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 belongs only to mask 0xc, so a subtitle change redoes just the third text's
            // content and description.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.flagA = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flagAValue = this.flagB;
        // The names cross over: the local flagAValue reads flagB, and loading reads flagA.
        boolean loading = this.flagA;
        java.lang.String subtitle = this.subtitle;
        int loadingViewGoneVisibleViewGone = 0;
        int flagBViewGoneVisibleViewGone = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {
                    if(flagAValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

            // Example: flagB set to true gives View.VISIBLE; false gives View.GONE, which removes
            // the view from layout rather than leaving a blank gap.
            flagBViewGoneVisibleViewGone = ((flagAValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if ((dirtyFlags & 0xaL) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

            loadingViewGoneVisibleViewGone = ((loading) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.firstText.setVisibility(flagBViewGoneVisibleViewGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.secondText.setVisibility(loadingViewGoneVisibleViewGone);
        }
        // Fonts are applied only on a full refresh, since no setter here touches bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            FontUtils.applyFont(this.firstText, this.firstText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.secondText, this.secondText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.thirdText, this.thirdText.getResources().getString(R.string.graphik_bold));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setContentDescription exists from API level 4, so the call is skipped on builds
            // below that; the text itself is set on every build.
            if (getBuildSdkInt() >= 4) {
                this.thirdText.setContentDescription(subtitle);
            }
            TextViewBindingAdapter.setText(this.thirdText, subtitle);
        }
    }
}
