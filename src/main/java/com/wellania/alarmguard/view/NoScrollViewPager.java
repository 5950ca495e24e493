/*
 * A ViewPager whose pages change only through code and never animate. Both setCurrentItem
 * overloads jump with smoothScroll false, and touch handling is declined so swipes never move
 * pages.
 */
package com.wellania.alarmguard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {


    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item){
        super.setCurrentItem(item, false);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    /**
     * Returning false leaves touches to the child pages.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
