package com.lanmelor;

import java.util.List;

/**
 * Evaluates integer keyframes. A value from valueCallback takes priority over the built-in
 * interpolation.
 */
public class IntegerKeyframeEvaluator2 extends CombinedSource {
   public IntegerKeyframeEvaluator2(List list) {
      super(list);
   }

   @Override
   public Object getValueAt(Keyframe2 keyframe, float progress) {
      // Both endpoints must be set, or an IllegalStateException is thrown.
      if (keyframe.startValue != null && keyframe.endValue != null) {
         int startValue = ((Integer)keyframe.startValue).intValue();
         int endValue = ((Integer)keyframe.endValue).intValue();
         if (this.valueCallback != null) {
            Integer value = (Integer) this.valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress, this.getLinearCurrentKeyframeProgress(), this.progress);
            // A null result from valueCallback falls back to StatsReporter2.interpolateColor.
            if (value != null) {
               return value;
            }
         }

         return StatsReporter2.interpolateColor(progress, startValue, endValue);
      } else {
         throw new IllegalStateException("Missing values for keyframe.");
      }
   }
}
