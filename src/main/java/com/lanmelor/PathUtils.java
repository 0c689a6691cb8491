/*
 * Numeric helpers for animation: floor division and modulus, clamping, linear interpolation, and
 * conversion of ShapeData curves into an android Path. appendCurveToPath keeps the previous vertex
 * in the shared static lastPoint and overwrites it on every call.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class PathUtils {

    public static PointF lastPoint = new PointF();

    /**
     * Integer division that rounds towards negative infinity.
     */
    public static int floorDiv(int x, int y) {
        int r = x / y;        // if the signs differ and modulo not zero, round down
        // (x ^ y) < 0 is true when the signs differ. For floorDiv(-7, 2), -7/2 truncates to -3,
        // and -3*2 is not -7, so r becomes -4.
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    /**
     * Integer modulus consistent with {@link #floorDiv}.
     */
    public static int floorMod(int x, int y) {
        // The result has the sign of y: floorMod(-7, 2) = -7 - 2*(-4) = 1.
        return x - y * floorDiv(x, y);
    }

    public static float clampFloat(float v, float min, float max) {
        // If min exceeds max, the result is min, because Math.max is applied last.
        return Math.max(min, Math.min(max, v));
    }



    public static int clampInt(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }



    public static double lerpDouble(double a, double b, @FloatRange(from = 0.0, to = 1.0) double percentage) {
        // A percentage of 0 gives a and 1 gives b; values outside that range extrapolate.
        return a + percentage * (b - a);
    }

    public static void collectChangedItem(KeyPath2 baseLayer, int frameNum, List<KeyPath2> resultModels, KeyPath2 compLayer, DualListener resultTransform) {
        // resultModels grows only when baseLayer matches resultTransform's name at frameNum;
        // otherwise the list is left unchanged.
        boolean containsParentName = baseLayer.matches(resultTransform.getName(), frameNum);
        // Add the extended node bound to the matching target.
        if (containsParentName) {
            resultModels.add(compLayer.addKey(resultTransform.getName()).resolve(resultTransform));
        }
    }

    public static void appendCurveToPath(ShapeData pathCurve, Path path){
        // The reset discards the path's earlier contents, so the path holds only this shape
        // afterwards.
        path.reset();
        PointF initialPoint=pathCurve.start;
        path.moveTo(initialPoint.x, initialPoint.y);
        lastPoint.set(initialPoint.x, initialPoint.y);
        for(int i = 0; i<pathCurve.curves.size(); i++){
            PointFTriple curveData= pathCurve.curves.get(i);
            PointF cp1 = curveData.first;
            PointF cp2 = curveData.second;
            PointF vertex=curveData.third;
            // A segment whose first control point equals the previous vertex and whose second
            // equals its own end vertex is straight, so it is emitted with lineTo; every other
            // segment uses cubicTo.
            if(cp1.equals(lastPoint) && cp2.equals(vertex)){
                path.lineTo(vertex.x, vertex.y);
            }else
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            lastPoint.set(vertex.x, vertex.y);
        }
        // close joins the last vertex back to the start point after all curves are drawn.
        if(pathCurve.closed){
            path.close();
        }
    }



    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static boolean isInRange(float value, float min, float max){
        return value>=min && value<=max;
    }


    public static int floorModOfFloats(float x, float y) {
        // The casts truncate toward zero before the floor modulus: floorModOfFloats(-7.9f, 2f)
        // uses -7 and 2 and gives 1.
        return floorMod((int) x, (int) y);
    }

    public static int lerpInt(int v0, int v1, @FloatRange(from = 0f, to = 1f) float progress){
        // The cast truncates toward zero: lerpInt(0, 10, 0.55f) yields 5 from 5.5.
        return (int) (v0 + progress * (v1 - v0));
    }

    public static float lerpFloat(float v0, float v1, @FloatRange(from = 0f, to = 1f) float progress){
        return v0 + progress * (v1 - v0);
    }
}
