/*
 * Interpolates a point along a quadratic Bezier curve that runs from the start value, bent by the
 * fixed control point, to the end value, for PointF animations.
 */
package com.lanmelor;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator<PointF> {

    /**
     * 二阶贝塞尔公式计算函数
     */
    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {
        // Each call writes into and returns this same object, so a returned point changes on the
        // next evaluation.
        PointF poit = result;
        //二阶贝塞尔公式也可以写成下面这样
        //B(t) =  (1 - t) * [ (1 - t) * P0 + t * P1 ] + t * [ (1 - t) * P1 + t * P2 ] , t ∈ [0,1]
        poit.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controlPoint.x + t * t * endValue.x;
        poit.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controlPoint.y + t * t * endValue.y;
        return poit;
    }


    /**
     * 贝塞尔曲线控制点
     */
    public PointF controlPoint;
    public PointF result;

    public BezierPointEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
        this.result = new PointF();
    }
}
