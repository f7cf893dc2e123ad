/*
 * Abstract binding base for a loading screen made of header, section, footer and list views plus
 * six ShimmerFrameLayout placeholders from the Facebook shimmer library. It only stores the views
 * the subclass passes in and declares a single title variable, whose setter a subclass implements.
 * Nothing here starts or stops the shimmer or binds any text.
 */
package app.databinding;

import android.view.View;

public abstract class ShimmerLoadingBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout mFooter;
    public final android.widget.LinearLayout mHeader;
    public final android.widget.LinearLayout mHeaderRow;
    public final android.widget.TextView mHeaderText;
    public final android.widget.TextView mHeaderTitle;
    /**
     * The six shimmer containers are separate fields, so code that shows or hides placeholders has
     * to address each one.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout mShimmerFive;
    public final com.facebook.shimmer.ShimmerFrameLayout mShimmerFour;
    public final com.facebook.shimmer.ShimmerFrameLayout mShimmerOne;
    public final com.facebook.shimmer.ShimmerFrameLayout mShimmerSix;
    public final com.facebook.shimmer.ShimmerFrameLayout mShimmerThree;
    public final com.facebook.shimmer.ShimmerFrameLayout mShimmerTwo;
    public final android.widget.TextView mEmptyText;
    public final android.widget.LinearLayout mSectionOne;
    public final android.widget.LinearLayout mSectionTwo;
    public final android.widget.TextView mSectionFourText;
    public final android.widget.TextView mSectionOneText;
    public final android.widget.TextView mSectionOneTitle;
    public final android.widget.TextView mSectionThreeText;
    public final android.widget.TextView mSectionTwoText;
    public final android.widget.TextView mSectionTwoTitle;
    public final android.widget.TextView mLabelOne;
    public final androidx.recyclerview.widget.RecyclerView mList;
    public final android.widget.TextView mLabelTwo;
    // variables
    public String mTitle;

    /**
     * The 23 views arrive in the parameter order below, which is not the order the fields are
     * declared in. A subclass must pass them in parameter order, since each argument is stored by
     * parameter name.
     */
    public ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout header
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView headerText
        , android.widget.LinearLayout headerRow
        , android.widget.TextView headerTitle
        , android.widget.LinearLayout sectionOne
        , android.widget.TextView sectionOneTitle
        , android.widget.TextView sectionOneText
        , android.widget.LinearLayout sectionTwo
        , android.widget.TextView sectionTwoTitle
        , android.widget.TextView sectionTwoText
        , android.widget.TextView sectionThreeText
        , android.widget.TextView sectionFourText
        , android.widget.LinearLayout footer
        , com.facebook.shimmer.ShimmerFrameLayout shimmerOne
        , com.facebook.shimmer.ShimmerFrameLayout shimmerTwo
        , com.facebook.shimmer.ShimmerFrameLayout shimmerThree
        , com.facebook.shimmer.ShimmerFrameLayout shimmerFour
        , com.facebook.shimmer.ShimmerFrameLayout shimmerFive
        , com.facebook.shimmer.ShimmerFrameLayout shimmerSix
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        ) {
        // The local field count goes to ViewDataBinding unchanged; the views are stored only after
        // super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.mHeader = header;
        this.mEmptyText = emptyText;
        this.mList = list;
        this.mHeaderText = headerText;
        this.mHeaderRow = headerRow;
        this.mHeaderTitle = headerTitle;
        this.mSectionOne = sectionOne;
        this.mSectionOneTitle = sectionOneTitle;
        this.mSectionOneText = sectionOneText;
        this.mSectionTwo = sectionTwo;
        this.mSectionTwoTitle = sectionTwoTitle;
        this.mSectionTwoText = sectionTwoText;
        this.mSectionThreeText = sectionThreeText;
        this.mSectionFourText = sectionFourText;
        this.mFooter = footer;
        this.mShimmerOne = shimmerOne;
        this.mShimmerTwo = shimmerTwo;
        this.mShimmerThree = shimmerThree;
        this.mShimmerFour = shimmerFour;
        this.mShimmerFive = shimmerFive;
        this.mShimmerSix = shimmerSix;
        this.mLabelOne = labelOne;
        this.mLabelTwo = labelTwo;
    }
    public abstract void setTitle(String Title);
}
