/*
 * A ViewPager subclass with no added behaviour; layout inflation uses the two-argument
 * constructor.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The editor's tab pager, declared in activity_edit by this name.
 */
public class MyViewPaper extends ViewPager {

    public MyViewPaper(Context context) {
        super(context);
    }

    public MyViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
