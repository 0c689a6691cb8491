/*
 * Sets a view's Z translation from a float property value, after mapValue converts it.
 */
package com.lanmelor;

import android.view.View;

public class ElevationApplier extends FloatProperty {

        @Override
        public void setValue(final View view, float value) {
                view.setTranslationZ(mapValue(value));
        }
}
