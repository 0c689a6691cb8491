package com.lanmelor;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
   public final float [] mValues;
   public final float mStep;

   public TableInterpolator(float[] values) {
      mValues = values;
      // Needs at least two values: with one value mStep is infinite and position below becomes -1,
      // so the array read fails.
      mStep = 1.0f / (mValues.length - 1);
   }

   @Override
   public float getInterpolation(float input) {
      if (input >= 1.0f) {
         return 1.0f;
      }
      if (input <= 0.0f) {
         return 0.0f;
      }

      // Calculate index - We use min with valuesCount - 2 so that
      // position + 1 always stays inside the array
      int position = Math.min((int) ((mValues.length - 1) * input), mValues.length - 2);

      // Calculate values to account for small offsets as the lookup table has discrete values
      float quantized = position * mStep;
      // Example with 5 values: mStep is 0.25; input 0.6 gives position 2, quantized 0.5 and weight
      // 0.4.
      float diff = input - quantized;
      float weight = diff / mStep;

      // Linear interpolate between the table values
      return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
   }
}
