package com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the gift card faceplates on the send-gift-card screen.
 */
public class CydeRoFaceplatesViewPager extends ViewPager {

    public CydeRoFaceplatesViewPager(Context context) {
        super(context);
    }

    public CydeRoFaceplatesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
