/*
 * A ViewPager page transformer whose transformPage leaves each page view unchanged at every scroll
 * position.
 */
package com.lanmelor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BlankPageTransformer extends FloatProperty implements ViewPager.PageTransformer {
    public BlankPageTransformer() {
    }

    @Override
    public void transformPage(View view, float position) {

    }
}
