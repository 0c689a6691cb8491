/*
 * Static helpers for shape drawing and animation math: buildPath turns a start point plus a list
 * of segment triples into an android Path, and the rest interpolate, clamp, range-check, add
 * points, take a floor modulo or filter key paths. buildPath keeps the previous segment end in the
 * shared static scratchPoint, so it must not run on several threads at once.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * 路径数学工具类 - 提供路径绘制、线性插值、钳位及键路径匹配等数学运算。
 */
public abstract class PathMath {

    /**
     * Mutable point reused by buildPath to hold the end of the previous segment; it keeps its last
     * value between calls.
     */
    public static PointF scratchPoint = new PointF();

    /**
     * 将[ShapeData]转换为Android [Path]。
     */
    public static void buildPath(ShapeData data, Path path) {
        path.reset();
        PointF start = data.start;
        path.moveTo(start.x, start.y);
        scratchPoint.set(start.x, start.y);
        for (int i = 0; i < data.curves.size(); i++) {
            PointFTriple segment = data.curves.get(i);
            PointF control1 = segment.first;
            PointF control2 = segment.second;
            PointF end = segment.third;
            // A segment whose first control point equals the previous end and whose second equals
            // its own end is straight, so it is drawn with lineTo; e.g. from (0,0) with controls
            // (0,0) and (5,5) and end (5,5).
            if (control1.equals(scratchPoint) && control2.equals(end)) {
                path.lineTo(end.x, end.y);
            } else {
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
            }
            scratchPoint.set(end.x, end.y);
        }
        if (data.closed) {
            path.close();
        }
    }

    /**
     * 线性插值（Double）。
     */
    public static double lerp(double a, double b, double t) {
        return ((b - a) * t) + a;
    }

    /**
     * 范围判断。
     */
    public static boolean inRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    /**
     * 整数钳位。
     */
    public static int clamp(int value, int min, int max) {
        // If min exceeds max, the result is always min; e.g. clamp(12, 0, 10) gives min(10, 12) =
        // 10, then max(0, 10) = 10.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 过滤匹配的子元素，解析相对键路径并添加。
     */
    public static void addIfMatches(KeyPath2 keyPath, int depth, List<KeyPath2> matches, KeyPath2 convertedChild, KeyElement element) {
        if (keyPath.matches(element.getName(), depth)) {
            // The element's name is appended to the converted child path, which is then resolved
            // against the element; nothing is added unless keyPath matches that name at this
            // depth.
            matches.add(convertedChild.addKey(element.getName()).resolve(element));
        }
    }

    /**
     * 浮点数钳位。
     */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * PointF 加法。
     */
    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /**
     * 线性插值（Float）。
     */
    public static float lerpFloat(float a, float b, float t) {
        // Delegates with the arguments in the order b, a, t, a.
        return StringUtils3.interpolate(b, a, t, a);
    }

    /**
     * 整数取模（考虑负数）。
     */
    public static int floorMod(float a, float b) {
        // Both inputs are truncated to int first, and a b that truncates to 0 throws
        // ArithmeticException; e.g. a = -7.9, b = 3: -7 / 3 = -2, the signs differ and -7 % 3 =
        // -1, so the quotient becomes -3 and the result is -7 - 3 * (-3) = 2.
        int result = (int) a;
        int otherInt = (int) b;
        int r = result / otherInt;
        boolean sameSignFlag = (result ^ otherInt) >= 0;
        boolean rBy2NotEqualN = result % otherInt != 0;
        return result - (otherInt * ((sameSignFlag || !rBy2NotEqualN) ? r : r - 1));
    }

    /**
     * 整数线性插值。
     */
    public static int lerpInt(int start, int stop, float fraction) {
        // The cast truncates toward zero; e.g. lerpInt(0, 10, 0.25f) gives 2.5, which becomes 2.
        return (int) ((fraction * (stop - start)) + start);
    }

}
