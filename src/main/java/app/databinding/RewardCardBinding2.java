/*
 * Binds a reward card layout to six values: a count, a summary, a title and three Boolean flags.
 * On each executeBindings pass it turns only the changed values into view state. Each setter
 * stores its value, ORs one bit into dirtyFlags, notifies property listeners and requests a
 * rebind. executeBindings snapshots and clears the flags and uses the low bits to decide which
 * results to recompute. It also sets higher bits in its local copy to record which branch each
 * flag took, so that only the strings on the chosen branch are built. The results drive the card
 * visibility, the column backgrounds and padding, the title and description text, the
 * pending-rewards text and, on a full rebind, the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class RewardCardBinding2 extends PaymentOptionBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the IDs of untagged views to slots 14 through 19 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // Bits 0x1-0x20 mark changed variables, 0x40 requests a full rebind
    public long dirtyFlags = -1L;
    public final FrameLayout root;
    public final TextView titleText;
    static {
        viewIdToIndex.put(R.id.rewards_dollar_image_back, 14);
        viewIdToIndex.put(R.id.rewards_dollar_image, 15);
        viewIdToIndex.put(R.id.reward_count_linear, 16);
        viewIdToIndex.put(R.id.checkBoxRewards, 17);
        viewIdToIndex.put(R.id.pending_rewards_layout, 18);
        viewIdToIndex.put(R.id.img_pending_reward_icon, 19);
    }
    public RewardCardBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 20, includes, viewIdToIndex));
    }


    @Override
    public void setTitle(String value) {
        this.mTitle = value;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setFlagA(Boolean value) {
        this.mFlagB = value;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    public void setFlagB(Boolean value) {
        this.mFlagA = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

    @Override
    public void setLabelText(String value) {
        this.mSummary = value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(471);
        super.requestRebind();
    }

    @Override
    public void setCount(int value) {
        this.mCount = value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(472);
        super.requestRebind();
    }

    @Override
    public void setFlagC(Boolean value) {
        this.mFlagC = value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared flags; from here on, the local copy decides every step,
        // and the branch bits added below never reach the field.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each field once into a local, so later steps in this pass all work from the same
        // values.
        int j_count = mCount;
        Boolean j_selected = mFlagA;
        Boolean j_promotional = mFlagC;
        String j_summary = mSummary;
        Boolean j_promoReward = mFlagB;
        String j_title = mTitle;
        java.lang.String rewardSummary = null;
        android.graphics.drawable.Drawable j_selectedBG = null;
        int count2Visible = 0;
        boolean countIsGreaterZero = false;
        int count3Visible = 0;
        android.graphics.drawable.Drawable j_promotionalBG = null;
        java.lang.String countColumnDescription = null;
        java.lang.String count2Description = null;
        boolean selectedIsTrue = false;
        android.content.res.Resources mCardviewTwoColumnThree_getResourcesCardview_two_column_three = null;
        android.content.res.Resources mCardviewTwoColumnTwo_getResourcesCardview_two_column_two = null;
        java.lang.String countColumnTitle = null;
        float cardViewTwoColumnThree = 0;
        float cardViewTwoColumnTwo = 0;
        java.lang.String count2Title = null;
        java.lang.String count3Title = null;
        java.lang.String count3Description = null;
        boolean promotionalRegularSelected = false;
        java.lang.String rewardcount = null;
        boolean promotionalRegular_Selected = false;
        // Mask 0x49 is the full-rebind, summary and count bits. The visibility depends only on the
        // count, so it is guarded by 0x41, while the text also needs the summary.
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                // Zero and negative counts are both treated as empty. For example, count 3 makes
                // mCardOne VISIBLE and mCardTwo and mCardThree GONE, and count 0 does the reverse.
                countIsGreaterZero = (j_count) > (0);
                if ((dirtyFlags & 0x41L) != 0) {
                    if (countIsGreaterZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                count2Visible = ((countIsGreaterZero) ? (View.VISIBLE) : (View.GONE));
                count3Visible = ((countIsGreaterZero) ? (View.GONE) : (View.VISIBLE));
            }
            // Formats the pending_rewards string with the count and the summary as its two
            // arguments.
            rewardcount = mTextOne.getResources().getString(R.string.pending_rewards, j_count, j_summary);
        }
        // Mask 0x72 covers the full-rebind, title, mFlagB and mFlagA bits, and any of them can
        // change which string ends up in the title and description views.
        if ((dirtyFlags & 0x72L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as not selected.
            selectedIsTrue = androidx.databinding.ViewDataBinding.safeUnbox(j_selected);
            if ((dirtyFlags & 0x72L) != 0) {
                // Selected sets 0x4000 and 0x10000, which later enable the offer-string branch;
                // not selected sets 0x2000 and 0x8000, which enable the expiry-date branch.
                if (selectedIsTrue) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (selectedIsTrue) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                mCardviewTwoColumnThree_getResourcesCardview_two_column_three = mColumnThree.getResources();
                // When selected, both columns get offer_card_margin. Otherwise column three gets
                // reward_card_margin and column two gets reward_card_margin_selected, as pixel
                // values from getDimension.
                cardViewTwoColumnThree = ((selectedIsTrue) ? (mCardviewTwoColumnThree_getResourcesCardview_two_column_three.getDimension(R.dimen.offer_card_margin)) : (mCardviewTwoColumnThree_getResourcesCardview_two_column_three.getDimension(R.dimen.reward_card_margin)));
                mCardviewTwoColumnTwo_getResourcesCardview_two_column_two = mColumnTwo.getResources();
                cardViewTwoColumnTwo = (mCardviewTwoColumnTwo_getResourcesCardview_two_column_two.getDimension(((selectedIsTrue) ? (R.dimen.offer_card_margin) : (R.dimen.reward_card_margin_selected))));
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A true mFlagC gives both columns the solid selection drawable; false or null leaves
            // them with a null background.
            promotionalRegular_Selected = androidx.databinding.ViewDataBinding.safeUnbox(j_promotional);
            if ((dirtyFlags & 0x44L) != 0) {
                if (promotionalRegular_Selected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
                }
            }
            j_promotionalBG = ((promotionalRegular_Selected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mColumnThree.getContext(), R.drawable.bg_select_value_solid)) : (null));
            j_selectedBG = ((promotionalRegular_Selected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mColumnTwo.getContext(), R.drawable.bg_select_value_solid)) : (null));
        }
        // This runs only when the selected branch was taken. mFlagB then chooses free-sub (0x100
        // for the description, 0x1000000 for the title) or free-chips (0x80 and 0x800000).
        if ((dirtyFlags & 0x14000L) != 0) {
            promotionalRegularSelected = androidx.databinding.ViewDataBinding.safeUnbox(j_promoReward);
            if ((dirtyFlags & 0x10000L) != 0) {
                if (promotionalRegularSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (promotionalRegularSelected) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // When not selected, both views get the expiry-date string formatted with the title.
        if ((dirtyFlags & 0xa000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                countColumnDescription = mDescView.getResources().getString(R.string.myway_rewards_expiry_date, j_title);
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                countColumnTitle = mTitleView.getResources().getString(R.string.myway_rewards_expiry_date, j_title);
            }
        }
        if ((dirtyFlags & 0x1800180L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                count2Description = mDescView.getResources().getString(R.string.offer_disclaimer_free_sub, j_title);
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                count2Title = mTitleView.getResources().getString(R.string.offer_disclaimer_free_sub, j_title);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                count3Description = mDescView.getResources().getString(R.string.offer_disclaimer_free_chips, j_title);
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                count3Title = mTitleView.getResources().getString(R.string.offer_disclaimer_free_chips, j_title);
            }
        }
        // With mFlagB true, the free-sub strings overwrite the free-chips variables that the final
        // choice reads. For example, mFlagA true, mFlagB false and title T set 0x80 and 0x800000,
        // so both views show the free-chips string formatted with T.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (promotionalRegularSelected) {
                count3Description = count2Description;
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (promotionalRegularSelected) {
                count3Title = count2Title;
            }
        }
        // Picks the final pair: the expiry-date strings when not selected, otherwise the offer
        // strings chosen above.
        if ((dirtyFlags & 0x72L) != 0) {
            rewardSummary = ((!selectedIsTrue) ? (countColumnDescription) : (count3Description));
            countColumnTitle = ((selectedIsTrue) ? (count3Title) : (countColumnTitle));
        }
        if ((dirtyFlags & 0x72L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, countColumnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescView, rewardSummary);
        }
        // The fonts depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.applyFont(mTitleView, mTitleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(mDescView, mDescView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(mTextOne, mTextOne.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(mTextTwo, mTextTwo.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(mTextThree, mTextThree.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(mTextFour, mTextFour.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(mTextFive, mTextFive.getResources().getString(R.string.graphik_medium));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Only mCardOne uses the count-above-zero visibility; the other two cards share the
            // inverse.
            this.mCardOne.setVisibility(count2Visible);
            this.mCardTwo.setVisibility(count3Visible);
            this.mCardThree.setVisibility(count3Visible);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mColumnTwo, j_selectedBG);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mColumnThree, j_promotionalBG);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Each column gets the same value at top and bottom, and its left and right padding
            // are left unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mColumnTwo, cardViewTwoColumnTwo);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mColumnTwo, cardViewTwoColumnTwo);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mColumnThree, cardViewTwoColumnThree);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mColumnThree, cardViewTwoColumnThree);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextOne, rewardcount);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit; every
            // mask tested in executeBindings includes 0x40, so the next pass recomputes every
            // value.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public RewardCardBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Passes the mapped slots to the superclass in its parameter order; slot 0 (the root) and
        // slot 13 (titleText) stay in this class.
        super(component, view, 0, (CheckBox) bindings[17], (TextView) bindings[9], (TextView) bindings[4], (ImageView) bindings[19], (CardView) bindings[11],
                (RelativeLayout) bindings[18], (LinearLayout) bindings[16], (CardView) bindings[6], (CardView) bindings[1], (ImageView) bindings[15],
                (ImageView) bindings[14], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[12], (TextView) bindings[8],
                (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[5]);
        // Clears the tags of the bound views before setRootTag tags the root, and invalidateAll
        // then schedules the first full pass.
        mTitleView.setTag(null);
        mDescView.setTag(null);
        root = (FrameLayout) bindings[0];
        root.setTag(null);
        titleText = (TextView) bindings[13];
        titleText.setTag(null);
        mCardOne.setTag(null);
        mCardTwo.setTag(null);
        mCardThree.setTag(null);
        mColumnTwo.setTag(null);
        mColumnThree.setTag(null);
        mTextOne.setTag(null);
        mTextTwo.setTag(null);
        mTextThree.setTag(null);
        mTextFour.setTag(null);
        mTextFive.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
