package com.lanmelor;

import android.view.View;

public class BlankPageTransformer extends FloatProperty {
    public BlankPageTransformer() {
    }

    /**
     * Every page is left unchanged at any scroll position.
     */
    @Override
    public void transformPage(View view, float position) {

    }
}
