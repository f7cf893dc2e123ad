/*
 * Drives a settings section of links. It applies fonts to a section title and six link texts, and
 * shows or hides one row according to an expanded flag. setExpanded stores the flag, raises dirty
 * bit 0x1 and requests a rebind, while invalidateAll replaces all pending bits with 0x2.
 * executeBindings takes and clears the bits under the lock, applies fonts only for 0x2, and
 * updates the row's visibility for either bit. The short constructor maps the layout into a
 * 29-slot array that the long constructor distributes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class SettingsLinksBinding extends BaseSectionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 9 to 28 of the bindings array. The long constructor reads slots 0 to 8
     * directly.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_legal, 9);
        sViewsWithIds.put(R.id.rl_background_loyalty, 10);
        sViewsWithIds.put(R.id.rl_background, 11);
        sViewsWithIds.put(R.id.rl_subway_rewards, 12);
        sViewsWithIds.put(R.id.forward_icon_subway_rewards, 13);
        sViewsWithIds.put(R.id.view_subway_rewards, 14);
        sViewsWithIds.put(R.id.rl_mobile_order, 15);
        sViewsWithIds.put(R.id.forward_icon_mobile_order, 16);
        sViewsWithIds.put(R.id.view_mobile_order, 17);
        sViewsWithIds.put(R.id.rl_app_and_website, 18);
        sViewsWithIds.put(R.id.forward_icon_app_and_website, 19);
        sViewsWithIds.put(R.id.view_app_and_website, 20);
        sViewsWithIds.put(R.id.rl_privacy_statement, 21);
        sViewsWithIds.put(R.id.forward_icon_privacy_statement, 22);
        sViewsWithIds.put(R.id.view_privacy_statement, 23);
        sViewsWithIds.put(R.id.rl_accessibility, 24);
        sViewsWithIds.put(R.id.forward_icon_accessibility, 25);
        sViewsWithIds.put(R.id.view_accessibility, 26);
        sViewsWithIds.put(R.id.forward_icon_impressum, 27);
        sViewsWithIds.put(R.id.view_impressum, 28);
    }

    public final FrameLayout footerLayout;
    public final TextView mobileOrderText;
    public final TextView legalText;
    public final TextView privacyText;
    public final TextView accessibilityText;
    public final TextView rewardsText;
    public final TextView appAndWebsiteText;

    /**
     * Bit 0x1 marks a changed expanded flag and bit 0x2 a full rebind. executeBindings clears both
     * together.
     */
    public long mDirtyFlags;

    public SettingsLinksBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // This uses the same lock that executeBindings uses to take the bits, so a bit raised from
        // another thread survives until the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // ANDing with zero clears every bit, which is the same as assigning zero.
            mDirtyFlags = mDirtyFlags & 0x0L;
        }

        boolean expanded = mExpanded;
        int viewVisibility = 0;

        // Mask 0x3 matches either the flag bit or the full-rebind bit. For example,
        // setExpanded(true) gives bits 0x1, so viewVisibility becomes View.VISIBLE. With false it
        // becomes View.GONE, which also frees the row's layout space, unlike INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= expanded ? 0x8L : 0x4L;
            }
            viewVisibility = expanded ? View.VISIBLE : View.GONE;
        }

        // 0x2 is only set by invalidateAll(), so fonts are applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // These calls run on the first pass and after invalidateAll, but not after setExpanded
            // alone. Six link texts share one font name, and the title uses another.
            FontUtils.applyFont(sectionTitle, sectionTitle.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(legalText, legalText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(rewardsText, rewardsText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(mobileOrderText, mobileOrderText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(appAndWebsiteText, appAndWebsiteText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(privacyText, privacyText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(accessibilityText, accessibilityText.getResources().getString(R.string.graphik_cond_medium));
        }

        // This is guarded by the same 0x3 mask, so a full rebind also re-applies the current
        // expanded state.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            rowLayout5.setVisibility(viewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0x0L;
        }
    }

    /**
     * This replaces any pending bits rather than adding to them, so a pending 0x1 is dropped. The
     * row's visibility is still refreshed because 0x2 falls inside the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public SettingsLinksBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class receives every id-mapped view from slots 9 to 28, plus slots 1 and 7.
        // Slots 0, 2 to 6 and 8 become this class's own fields below.
        super(dataBindingComponent, view, 0, (ImageView) bindings[25], (ImageView) bindings[19],
                (ImageView) bindings[27], (ImageView) bindings[16], (ImageView) bindings[22],
                (ImageView) bindings[13], (TextView) bindings[1], (LinearLayout) bindings[9],
                (RelativeLayout) bindings[24], (RelativeLayout) bindings[18], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[7], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[21], (RelativeLayout) bindings[12], (View) bindings[26],
                (View) bindings[20], (View) bindings[28], (View) bindings[17], (View) bindings[23],
                (View) bindings[14]);
        // The invalidateAll call at the end replaces this with 0x2, so the first executeBindings
        // applies the fonts and sets the row visibility from the current flag.
        this.mDirtyFlags = -1L;
        this.sectionTitle.setTag(null);
        this.footerLayout = (FrameLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.legalText = (TextView) bindings[2];
        this.legalText.setTag(null);
        this.rewardsText = (TextView) bindings[3];
        this.rewardsText.setTag(null);
        this.mobileOrderText = (TextView) bindings[4];
        this.mobileOrderText.setTag(null);
        this.appAndWebsiteText = (TextView) bindings[5];
        this.appAndWebsiteText.setTag(null);
        this.privacyText = (TextView) bindings[6];
        this.privacyText.setTag(null);
        this.accessibilityText = (TextView) bindings[8];
        this.accessibilityText.setTag(null);
        this.rowLayout5.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
