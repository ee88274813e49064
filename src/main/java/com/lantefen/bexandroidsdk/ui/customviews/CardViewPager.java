/*
 * Card carousel pager that adds no behaviour of its own, so it pages exactly like the AndroidX
 * ViewPager.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the card carousel.
 */
public class CardViewPager extends ViewPager {

    /**
     * This is the only constructor declared, and it is the one layout inflation calls when
     * building the view from XML.
     */
    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
