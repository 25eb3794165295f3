/*
 * Gives empty bodies for all three ViewPager page-change callbacks, so a subclass can override
 * only the one it needs, such as onPageSelected.
 */
package com.zenrovio.pay.listener;

import androidx.viewpager.widget.ViewPager;

public class BasePageChangeListener implements ViewPager.OnPageChangeListener{
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
