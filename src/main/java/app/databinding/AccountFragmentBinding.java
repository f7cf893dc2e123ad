/*
 * Binds the account screen's views to six inputs (four visibility booleans, a title string and a
 * click listener) using a dirty-bit scheme. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, notifies observers and asks for a rebind. executeBindings
 * later takes and clears the bits and touches only the views whose bits are set. Bit 0x40 is part
 * of every mask, so invalidateAll, which the constructor calls last, makes every block run once.
 * The view array built by the first constructor feeds the second, whose casts follow the slot
 * numbers in sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

/**
 * Extends ScreenBaseBinding, which supplies most view fields plus pageTitle and onClickListener,
 * since those are used here but not declared; this class adds four booleans, eight font-styled
 * text views and the root.
 */
public class AccountFragmentBinding extends ScreenBaseBinding  {
    /**
     * Each visibility input has its own dirty bit: showDivider 0x1, showBackArrow 0x2,
     * showProgress 0x4, showBackCross 0x10; pageTitle uses 0x8 and the listener 0x20.
     */
    public boolean showBackArrow;
    public boolean showBackCross;
    public boolean showDivider;
    public boolean showProgress;

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout id to its slot in the bindings array, for views that have an id but no binding
     * expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids-only views take slots 29 to 51. The constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.app_bar_layout, 29);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 30);
        sViewsWithIds.put(R.id.find_restaurant_button, 31);
        sViewsWithIds.put(R.id.pickup_warning_text_layout, 32);
        sViewsWithIds.put(R.id.warning_banner_close, 33);
        sViewsWithIds.put(R.id.rl_background_loyalty, 34);
        sViewsWithIds.put(R.id.rl_background, 35);
        sViewsWithIds.put(R.id.forward_icon_profile, 36);
        sViewsWithIds.put(R.id.view_profile, 37);
        sViewsWithIds.put(R.id.forward_icon_payment, 38);
        sViewsWithIds.put(R.id.view_payment, 39);
        sViewsWithIds.put(R.id.forward_icon_history, 40);
        sViewsWithIds.put(R.id.forward_icon_favorties, 41);
        sViewsWithIds.put(R.id.view_favorties, 42);
        sViewsWithIds.put(R.id.forward_icon_rewards, 43);
        sViewsWithIds.put(R.id.forward_gift_cards, 44);
        sViewsWithIds.put(R.id.forward_icon_catering, 45);
        sViewsWithIds.put(R.id.forward_icon_legal, 46);
        sViewsWithIds.put(R.id.view_legal, 47);
        sViewsWithIds.put(R.id.rl_name, 48);
        sViewsWithIds.put(R.id.loyalty_banner_text, 49);
        sViewsWithIds.put(R.id.sign_out, 50);
        sViewsWithIds.put(R.id.country_option, 51);
    }
    // views
    public final TextView arrowIconOne;
    /**
     * These text views, like arrowIconOne above, get no data; they are touched only on a full
     * rebind, when each gets the condensed medium font.
     */
    public final TextView arrowIconTwo;
    public final TextView crossGroupOne;
    public final TextView crossGroupTwo;
    public final TextView dividerGroupOne;
    public final TextView dividerGroupTwo;
    public final TextView progressGroupOne;
    public final TextView progressGroupTwo;
    // bit 0x40 requests a full rebind, the lower bits track the single variables
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 0 of the bindings array, the layout root.
     */
    public final FrameLayout rootFrameLayout;

    /**
     * Marks bit 0x1, so the next pass reruns only the extraLayoutTwo and dividerEight visibility
     * block.
     */
    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.showDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(309);
        this.requestRebind();
    }

    /**
     * Marks bit 0x4, so the next pass reruns only the outerLayout and dividerFour visibility
     * block.
     */
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(326);
        this.requestRebind();
    }
    /**
     * Marks bit 0x20, so only the listener block reruns; passing null removes the handler from all
     * fourteen views in that block.
     */
    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, so the next pass reruns only the bottomLayout and dividerOne visibility
     * block.
     */
    @Override
    public void setShowBackArrow(boolean ShowBackArrow) {
        this.showBackArrow = ShowBackArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        this.requestRebind();
    }
    /**
     * Marks bit 0x10, so the next pass reruns only the leftLayout and dividerThree visibility
     * block.
     */
    @Override
    public void setShowBackCross(boolean ShowBackCross) {
        this.showBackCross = ShowBackCross;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(286);
        this.requestRebind();
    }
    /**
     * Writes the inherited pageTitle field and marks bit 0x8, which rebuilds the greeting shown on
     * titleText.
     */
    @Override
    public void setTitleText(String TitleText) {
        this.pageTitle = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(621);
        this.requestRebind();
    }
    /**
     * Copies the dirty bits and clears them in one locked step, so a setter that runs during the
     * pass marks work for the next pass instead of being lost. For example, after
     * setShowProgress(true) alone the bits are 0x4, so only the progress value is computed and
     * outerLayout and dividerFour become VISIBLE, while fonts and listeners stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean showDividerJavaLangObjectNull = false;
        int showDividerTextViewGONEViewVISIBLE = 0;
        int showBackArrowViewGONEViewVISIBLE = 0;
        int showProgressViewGONEViewVISIBLE = 0;
        int showBackCrossViewGONEViewVISIBLE = 0;
        String greetingString = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a value set in between may be applied
        // now, and its bit, set after the clear, makes the next pass apply it again.
        boolean showDivider = this.showDivider;
        boolean showBackArrow = this.showBackArrow;
        boolean showProgress = this.showProgress;
        String pageTitle = this.pageTitle;
        boolean showBackCross = this.showBackCross;
        View.OnClickListener onClickListener = this.onClickListener;

        // Example: showDivider false makes showDividerJavaLangObjectNull true, so extraLayoutTwo
        // and dividerEight end up VISIBLE.
        if ((dirtyFlags & 0x41L) != 0) {
            showDividerJavaLangObjectNull = ((showDivider) ? false : true);
            if((dirtyFlags & 0x41L) != 0) {
                if(showDividerJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // unlike the other flags, a set showDivider hides its views
            showDividerTextViewGONEViewVISIBLE = ((showDividerJavaLangObjectNull) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            if((dirtyFlags & 0x42L) != 0) {
                if(showBackArrow) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The back-arrow flag controls bottomLayout and its divider. The other flags map the same
            // way: back-cross to rowSix, progress to outerLayout.
            showBackArrowViewGONEViewVISIBLE = ((showBackArrow) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if((dirtyFlags & 0x44L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            showProgressViewGONEViewVISIBLE = ((showProgress) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null pageTitle is concatenated as the text "null", giving something like
            // "<hi_text>, null".
            greetingString = titleText.getResources().getString(R.string.hi_text) + ", " + pageTitle;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(showBackCross) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            showBackCrossViewGONEViewVISIBLE = ((showBackCross) ? View.VISIBLE : View.GONE);
        }

        // Only a full rebind applies fonts, since none of the six inputs affects them; titleText
        // gets the bold face and the other texts regular, medium or condensed medium.
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.applyFont(arrowIconOne, arrowIconOne.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(arrowIconTwo, arrowIconTwo.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(crossGroupOne, crossGroupOne.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(crossGroupTwo, crossGroupTwo.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(dividerGroupOne, dividerGroupOne.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(dividerGroupTwo, dividerGroupTwo.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(progressGroupOne, progressGroupOne.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(progressGroupTwo, progressGroupTwo.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(actionText, actionText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(labelText, labelText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(valueText, valueText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(detailText, detailText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(footerText, footerText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(captionText, captionText.getResources().getString(R.string.graphik_regular));
        }
        // Uses the same 0x48 mask as the block that builds greetingString, so whenever this runs
        // the string has just been computed.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(titleText, greetingString);
        }
        // The same listener goes to every row and to four of the footer texts. detailText gets
        // none.
        if ((dirtyFlags & 0x60L) != 0) {
            this.subtitleText.setOnClickListener(onClickListener);
            this.bottomLayout.setOnClickListener(onClickListener);
            this.topLayout.setOnClickListener(onClickListener);
            this.centerLayout.setOnClickListener(onClickListener);
            this.leftLayout.setOnClickListener(onClickListener);
            this.rightLayout.setOnClickListener(onClickListener);
            this.outerLayout.setOnClickListener(onClickListener);
            this.extraLayout.setOnClickListener(onClickListener);
            this.extraLayoutTwo.setOnClickListener(onClickListener);
            this.labelText.setOnClickListener(onClickListener);
            this.valueText.setOnClickListener(onClickListener);
            this.footerText.setOnClickListener(onClickListener);
            this.captionText.setOnClickListener(onClickListener);
            this.signOut.setOnClickListener(onClickListener);
        }
        // Visibility values computed above under the same masks are applied here; each flag drives
        // one row together with the divider beside it.
        if ((dirtyFlags & 0x42L) != 0) {
            this.bottomLayout.setVisibility(showBackArrowViewGONEViewVISIBLE);
            this.dividerOne.setVisibility(showBackArrowViewGONEViewVISIBLE);
        }
        // showBackCross drives leftLayout and dividerThree.
        if ((dirtyFlags & 0x50L) != 0) {
            this.leftLayout.setVisibility(showBackCrossViewGONEViewVISIBLE);
            this.dividerThree.setVisibility(showBackCrossViewGONEViewVISIBLE);
        }
        // showProgress drives outerLayout and dividerFour.
        if ((dirtyFlags & 0x44L) != 0) {
            this.outerLayout.setVisibility(showProgressViewGONEViewVISIBLE);
            this.dividerFour.setVisibility(showProgressViewGONEViewVISIBLE);
        }
        // Uses the inverted value, so extraLayoutTwo and dividerEight hide when showDivider is
        // true.
        if ((dirtyFlags & 0x41L) != 0) {
            this.extraLayoutTwo.setVisibility(showDividerTextViewGONEViewVISIBLE);
            this.dividerEight.setVisibility(showDividerTextViewGONEViewVISIBLE);
        }
    }

    /**
     * Walks root to build the view array, then delegates to the array constructor.
     */
    public AccountFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 52 slots: 0 to 28 are tagged views and 29 to 51 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * True while any dirty bit is set, including right after construction, until executeBindings
     * clears them.
     */
    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return false || (mDirtyFlags != 0);
        }
    }

    /**
     * Replaces the flags with 0x40 rather than ORing it in; no pending work is lost, because every
     * mask in executeBindings includes 0x40.
     */
    @java.lang.Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The order matters: super gets the inherited views by slot, then the local fields are
     * assigned, tags are cleared, and invalidateAll runs last so the first pass finds every view
     * in place.
     */
    public AccountFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[29], (Toolbar) bindings[30], (ImageView) bindings[31], (ImageView) bindings[44]
            , (ImageView) bindings[45], (ImageView) bindings[41], (ImageView) bindings[40], (ImageView) bindings[46]
            , (ImageView) bindings[38], (ImageView) bindings[36], (ImageView) bindings[43], (TextView) bindings[22]
            , (TextView) bindings[28], (TextView) bindings[1], (RelativeLayout) bindings[32], (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[34], (RelativeLayout) bindings[17], (RelativeLayout) bindings[2], (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[14], (RelativeLayout) bindings[20], (RelativeLayout) bindings[48], (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4], (RelativeLayout) bindings[11], (TextView) bindings[23], (TextView) bindings[27]
            , (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[25], (View) bindings[19]
            , (View) bindings[42], (View) bindings[16], (View) bindings[8], (View) bindings[47]
            , (View) bindings[39], (View) bindings[37], (View) bindings[13], (ImageView) bindings[33]
            , (TextView) bindings[49], (TextView) bindings[50], (View) bindings[51]
        );
        this.rootFrameLayout = (FrameLayout) bindings[0];
        // Clears the tag the view carried in the inflated layout; from here on the view is reached
        // through its field.
        this.rootFrameLayout.setTag(null);
        this.arrowIconOne = (TextView) bindings[10];
        this.arrowIconOne.setTag(null);
        this.arrowIconTwo = (TextView) bindings[12];
        this.arrowIconTwo.setTag(null);
        this.crossGroupOne = (TextView) bindings[15];
        this.crossGroupOne.setTag(null);
        this.crossGroupTwo = (TextView) bindings[18];
        this.crossGroupTwo.setTag(null);
        this.dividerGroupOne = (TextView) bindings[21];
        this.dividerGroupOne.setTag(null);
        this.dividerGroupTwo = (TextView) bindings[3];
        this.dividerGroupTwo.setTag(null);
        this.progressGroupOne = (TextView) bindings[5];
        this.progressGroupOne.setTag(null);
        this.progressGroupTwo = (TextView) bindings[7];
        this.progressGroupTwo.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        bottomLayout.setTag(null);
        topLayout.setTag(null);
        centerLayout.setTag(null);
        leftLayout.setTag(null);
        rightLayout.setTag(null);
        outerLayout.setTag(null);
        extraLayout.setTag(null);
        extraLayoutTwo.setTag(null);
        labelText.setTag(null);
        valueText.setTag(null);
        detailText.setTag(null);
        footerText.setTag(null);
        captionText.setTag(null);
        dividerOne.setTag(null);
        dividerThree.setTag(null);
        dividerFour.setTag(null);
        dividerEight.setTag(null);
        // Stores this binding on the root view so it can be found from the root.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just 0x40 and schedules the first
        // full bind.
        invalidateAll();
    }

}
