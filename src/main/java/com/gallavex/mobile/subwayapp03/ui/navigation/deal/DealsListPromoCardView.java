/*
 * Card view that sizes its height from its measured width.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation.deal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;

public class DealsListPromoCardView extends CardView {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // height follows the width at a 1.35 ratio, plus the carousel height
        double height = widthSize/1.35 + getResources().getDimension(R.dimen.top_carousel_height);
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, a width of 270 px
        // gives 200 plus the dimension. EXACTLY makes the parent's height spec irrelevant.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height + 0.5), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public DealsListPromoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
