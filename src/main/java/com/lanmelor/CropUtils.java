package com.lanmelor;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.hz.lib.xui.widget.imageview.crop.CropOverlayView;
import com.hz.lib.xui.widget.imageview.crop.Handle;

public final class CropUtils {
    //触摸后扩展边距
    public static final int TOUCH_RADIUS_DP = 24;

    public CropUtils() {
        // Every call throws, so the class only serves its static helpers.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 触摸点是否在竖直边附近
     *
     * @param touchX  触摸点x
     * @param touchY  触摸点y
     * @param edgeX   边的x
     * @param edgeTop 顶部
     * @param edgeY   底部
     * @param dx      允许误差 dx
     * @return 触摸点是否在竖直边附近
     */
    public static boolean isOnVerticalEdge(float touchX, float touchY,
                                           float edgeX, float edgeTop, float edgeY,
                                           float dx) {
        // Distance to the edge is inclusive, but the span is strict: a touch level with edgeTop or
        // edgeY does not count. Those points belong to the corners in getHandleAt.
        if (Math.abs(edgeX - touchX) <= dx) {
            if (edgeTop < touchY && edgeY > touchY) {
                return true;
            }
        }
        return false;
    }

    /**
     * 触摸点是否在水平边附近
     *
     * @param touchX   触摸点x
     * @param touchY   触摸点y
     * @param edgeLeft left
     * @param edgeX    right
     * @param edgeY    边的y
     * @param dy       允许误差 dy
     * @return 触摸点是否在水平边附近
     */
    public static boolean isOnHorizontalEdge(float touchX, float touchY,
                                             float edgeLeft, float edgeX, float edgeY,
                                             float dy) {
        if (Math.abs(edgeY - touchY) <= dy) {
            if (edgeLeft < touchX && edgeX > touchX) {
                return true;
            }
        }
        return false;
    }

    /**
     * 触摸点是否在角点附近
     *
     * @param touchX 触摸点x
     * @param touchY 触摸点y
     * @param edgeX  x
     * @param edgeY  y
     * @param dy     允许误差 dy
     * @return 触摸点是否在角点附近
     */
    public static boolean isNearPoint(float touchX, float touchY,
                                      float edgeX, float edgeY,
                                      float dy) {
        // The tolerance forms a square, not a circle. With dy 10, an offset of (10, 10) still
        // counts.
        return Math.abs(edgeX - touchX) <= dy && Math.abs(edgeY - touchY) <= dy;
    }

    /**
     * 触摸点是否在图片区域内
     *
     * @param touchX 触摸点x
     * @param touchY 触摸点y
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @return 触摸点是否在图片区域内
     */
    public static boolean isInside(float touchX, float touchY, float left, float top, float right, float bottom) {
        // Bounds are strict, so a point exactly on the border is not inside.
        if (touchX > left && touchX < right && touchY > top && touchY < bottom) {
            return true;
        }
        return false;
    }

    public static boolean isCenterEnabled() {
        // Center wins over the edges unless the overlay prefers edges.
        if (!CropOverlayView.isEdgePreferred()) {
            return true;
        }
        return false;
    }

    /**
     * 获取触摸点所在边位置
     *
     * @param touchX 触摸点x
     * @param touchY 触摸点y
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @param dy     允许误差 dy
     * @return 获取触摸点所在边位置
     */
    public static Handle getHandleAt(float touchX, float touchY, float left, float top, float right, float bottom, float dy) {
        // Order decides overlaps: corners beat edges and the center. The center is tried before
        // the edges only when isCenterEnabled; otherwise it is the last fallback. Returns null
        // when the touch is near nothing.
        if (isNearPoint(touchX, touchY, left, top, dy)) {
            return Handle.TOP_LEFT;
        } else if (isNearPoint(touchX, touchY, right, top, dy)) {
            return Handle.TOP_RIGHT;
        } else if (isNearPoint(touchX, touchY, left, bottom, dy)) {
            return Handle.BOTTOM_LEFT;
        } else if (isNearPoint(touchX, touchY, right, bottom, dy)) {
            return Handle.BOTTOM_RIGHT;
        } else if (isInside(touchX, touchY, left, top, right, bottom) && isCenterEnabled()) {
            return Handle.CENTER;
        } else if (isOnHorizontalEdge(touchX, touchY, left, right, top, dy)) {
            return Handle.TOP;
        } else if (isOnHorizontalEdge(touchX, touchY, left, right, bottom, dy)) {
            return Handle.BOTTOM;
        } else if (isOnVerticalEdge(touchX, touchY, left, top, bottom, dy)) {
            return Handle.LEFT;
        } else if (isOnVerticalEdge(touchX, touchY, right, top, bottom, dy)) {
            return Handle.RIGHT;
        } else if (isInside(touchX, touchY, left, top, right, bottom) && !isCenterEnabled()) {
            return Handle.CENTER;
        }
        return null;
    }

    //--------------------------------扩展区域--------------------------------//
    public static float getTouchRadiusPx(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                TOUCH_RADIUS_DP, context.getResources().getDisplayMetrics());
    }

    /**
     * @param handle 边位置
     * @param touchX 触摸点x
     * @param touchY 触摸点y
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @return 触摸点到该边位置的偏移量
     */
    public static Pair<Float, Float> getHandleOffset(Handle handle,
                                                     float touchX, float touchY,
                                                     float left, float top, float right, float bottom) {
        // With no handle there is no offset, so null is returned rather than (0, 0).
        if (null == handle) {
            return null;
        }
        float translateX = 0f;
        float translateY = 0f;
        // The offset is the handle position minus the touch. For example, LEFT with left 100 and
        // touch x 90 gives (10, 0). Edge handles leave the other axis at 0.
        switch (handle) {
            case TOP_LEFT:
                translateX = left - touchX;
                translateY = top - touchY;
                break;
            case TOP_RIGHT:
                translateX = right - touchX;
                translateY = top - touchY;
                break;
            case BOTTOM_LEFT:
                translateX = left - touchX;
                translateY = bottom - touchY;
                break;
            case BOTTOM_RIGHT:
                translateX = right - touchX;
                translateY = bottom - touchY;
                break;
            case LEFT:
                translateX = left - touchX;
                translateY = 0f;
                break;
            case TOP:
                translateX = 0f;
                translateY = top - touchY;
                break;
            case RIGHT:
                translateX = right - touchX;
                translateY = 0f;
                break;
            case BOTTOM:
                translateX = 0f;
                translateY = bottom - touchY;
                break;
            case CENTER:
                // Measured from the rectangle's center. For example, left 0, right 200, top 0,
                // bottom 100 and touch (120, 40) give (-20, 10).
                float centerX = (left + right) / 2f;
                float centerY = (top + bottom) / 2f;
                translateX = centerX - touchX;
                translateY = centerY - touchY;
                break;
        }
        return new Pair<>(translateX, translateY);
    }
}
