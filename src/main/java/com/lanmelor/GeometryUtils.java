/*
 * Static geometry helpers over PointF for points around a center: picking a quadrant, turning a
 * quadrant-local angle into a full angle, converting radians to degrees, measuring distance and
 * placing two points along a slope. All members are static and keep no state.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {

    public static final double TWO_PI = Math.PI * 2;

    public GeometryUtils(){
        // Any attempt to create an instance fails, so the class is used only through its static
        // members.
        throw new UnsupportedOperationException("u can't instantiate me...");

    }

    /**
     * 根据相对于中心点的坐标判断象限
     *
     * @param point
     * @return 象限位置 [1,2,3,4]，无法判断时为-1
     */
    public static int quadrantOf(PointF point, PointF center) {
        // A point on either axis through the center, with equal x or equal y, matches no branch
        // and stays -1.
        int quadrant = -1;
        // Quadrant 1 is larger x with smaller y and 4 is larger x with larger y; with y growing
        // downward, as in view coordinates, this is the usual counter-clockwise order.
        if (point.x > center.x && point.y > center.y) {
            quadrant = 4;
        } else if (point.x > center.x && point.y < center.y) {
            quadrant = 1;
        } else if (point.x < center.x && point.y > center.y) {
            quadrant = 3;
        } else if (point.x < center.x && point.y < center.y) {
            quadrant = 2;
        }
        return quadrant;
    }


    /**
     * 角度换算
     * @param radians in radians
     */
    public static double radiansToDegrees(double radians) {
        // Example: π gives π / 2π × 360 = 180.
        return radians / TWO_PI * 360;
    }

    /**
     * 获取两个点之间的距离
     */
    public static float distance(PointF source, PointF target) {
        // Example: (0,0) to (3,4) sums 9 + 16 = 25 before the root, giving 5.
        double distance = Math.pow(source.x - target.x, 2) + Math.pow(source.y - target.y, 2);
        return (float) Math.sqrt(distance);
    }

    /**
     * Adds a quarter turn per quadrant past the first, so quadrant 1 adds 0 and quadrant 4 adds
     * 3π/2; a negative angle is first shifted by π/2, so -π/6 in quadrant 2 becomes π/3, then
     * 5π/6.
     */
    public static double adjustAngleByQuadrant(double angle, int quadrant) {
        if (angle < 0) {
            angle += Math.PI / 2;
        }
        angle += (quadrant - 1) * ((Math.PI / 2));
        return angle;
    }

    /**
     * 沿斜率方向在中点两侧各取一个点，加入holder。
     *
     * @param midpoint 中间点
     * @param interval 端点和中点的距离
     * @param slope    被测曲线在该点上的斜率，为null时沿水平方向
     * @param holder   接收两个点的列表
     */
    public static void addParallelLinePoints(final PointF midpoint, final float interval,
                                             final Double slope, List<PointF> holder) {
        float deltaY = 0;
        float deltaX = interval;
        if (slope != null) {
            // atan gives the line's angle in radians, and its cos and sin scale interval into
            // offsets of total length interval; slope 1 with interval 10 gives about 7.07 on each
            // axis.
            float degrees = (float) Math.atan(slope);
            deltaX = (float) (interval * Math.cos(degrees));
            deltaY = (float) (interval * Math.sin(degrees));
        }
        // The two points mirror each other through the midpoint, and since cos of an atan result
        // is never negative, the first one added never lies left of the midpoint.
        holder.add(new PointF(midpoint.x + deltaX, midpoint.y + deltaY));
        holder.add(new PointF(midpoint.x - deltaX, midpoint.y - deltaY));
    }
}
