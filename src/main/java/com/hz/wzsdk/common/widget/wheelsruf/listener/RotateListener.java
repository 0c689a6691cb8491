package com.hz.wzsdk.common.widget.wheelsruf.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;
/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface RotateListener {
    void rotateBefore(ImageView go);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String rewardType, long prepareRewardId);
}
