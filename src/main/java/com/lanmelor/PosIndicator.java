/*
 * Tracks a position inside a startPos to endPos range together with the state of one touch
 * gesture. onPressed records the down point and pressed position. onTouchMove starts a drag once
 * movement on one axis passes moveThreshold, then records per-move deltas. updatePos keeps the
 * previous position so the was and is predicates can detect arriving at or leaving either end.
 * savePosOnConfigurationChanged and restorePosition carry the position across a range change as a
 * ratio.
 */
package com.lanmelor;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * 位置指示器，处理滑动过程各种坐标计算
 */
public class PosIndicator {
    public static final String TAG = "PosIndicator";

    // 起始位置
    public int startPos = 0;
    // 结束位置
    public int endPos = 0;

    // 当前进度
    public int currentPos;
    // 保存按下时的进度
    public int pressedPos;
    // 上一次的位置
    public int lastPos;

    // touch 点
    public PointF touchPoint = new PointF();
    // touch down的点
    public PointF downPoint = new PointF();
    // 按压的点
    public PointF pressedPoint = new PointF();

    // 是否按压
    public boolean pressed;
    // 是否处于按住拖动过程中
    public boolean dragStarted;
    // last touch x
    public float lastTouchX;
    // last touch y
    public float lastTouchY;

    // 保存恢复pos的比例
    public float savedRatio;
    /**
     * Gate for restorePosition; only when true is currentPos rebuilt from savedRatio.
     */
    public boolean restorePending;

    // 手指移动距离超过这个值时才开始拖动
    public int moveThreshold;

    public static int NO_DIRECTION = -1;
    public static int DIRECTION_PREV = 0;
    public static int DIRECTION_NEXT = 1;

    // -1 初始, 0 按下, 1 onDragStart 之后, 2 拖动中
    public int gestureState = -1;
    /**
     * Set to DIRECTION_PREV when the vertical threshold is crossed first and DIRECTION_NEXT when
     * the horizontal one is; onDragStart resets it to NO_DIRECTION.
     */
    public int moveDirection = NO_DIRECTION;

    /**
     * Total displacement from downPoint, unlike lastTouchX and lastTouchY, which hold only the
     * delta since the previous accepted move.
     */
    public float dragDeltaX;
    public float dragDeltaY;

    /**
     * Applies the lower bound first, then the upper: with range 0 to 100, -5 gives 0 and 130 gives
     * 100; if startPos exceeds endPos the result is always endPos.
     */
    public int clampPos(int position) {
        return Math.min(Math.max(position, startPos), endPos);
    }

    // ================================================Action response===============================================
    public void onDragStart(float v, float v2) {
        // Clears the press and drag flags so the next onTouchMove must cross moveThreshold again
        // before it counts as a drag.
        pressed = false;
        dragStarted = false;
        pressedPoint.set(v, v2);
        gestureState = 1; // set state
        moveDirection = NO_DIRECTION;
    }

    public final void setLastTouchCoords(float x, float y) {
        lastTouchX = x;
        lastTouchY = y;
    }

    /**
     * @param touchX touchx pos
     * @param touchY touchy pos
     */
    public void onTouchMove(float touchX, float touchY) {
        // Until a drag starts, touchPoint is not advanced, so these deltas measure from the press
        // point; after that, touchPoint moves on each call and they become per-event deltas.
        float diffY = touchY - touchPoint.y;
        float diffX = touchX - touchPoint.x;

        // Vertical is checked first, so if both axes pass in one event the drag is vertical and
        // the horizontal check is skipped. The threshold is removed from the first delta to avoid
        // a jump: threshold 10, touchPoint.y 100, touchY 125 gives diffY 15.
        if (!dragStarted && Math.abs(diffY) > moveThreshold) {
            dragStarted = true;
            if (diffY < 0) {
                diffY += moveThreshold;
            } else {
                diffY -= moveThreshold;
            }

            moveDirection = DIRECTION_PREV;
        }

        if (!dragStarted && Math.abs(diffX) > moveThreshold) {
            dragStarted = true;
            if (diffX < 0) {
                diffX += moveThreshold;
            } else {
                diffX -= moveThreshold;
            }

            moveDirection = DIRECTION_NEXT;
        }

        // Moves below the threshold leave touchPoint, the deltas and gestureState untouched.
        if (dragStarted) {
            setLastTouchCoords(diffX, diffY);
            updateDragDelta(touchX, touchY);
            touchPoint.set(touchX, touchY);
            gestureState = 2; // set state
        }

    }

    // 保存手指按下时候的位
    public void onPressed(float touchX, float touchY) {
        pressed = true;
        // Baseline for isPosChanged, which tells whether the gesture moved the position at all.
        pressedPos = currentPos; // 保存点击时的pos
        touchPoint.set(touchX, touchY);
        downPoint.set(touchX, touchY);
        gestureState = 0;
    }

    public boolean isAboveStart() {
        // Projects the next position by subtracting the last vertical delta: startPos 0,
        // currentPos 5, lastTouchY 8 gives -3, which is below start, so true. The float is
        // truncated toward zero before comparing.
        return (int) (currentPos - lastTouchY) < startPos;
    }

    public void updatePos(int pos) {
        // Keeps the previous value for the arrival and departure predicates below; assigning
        // currentPos directly would leave them comparing against a stale lastPos.
        lastPos = currentPos;
        currentPos = pos;
    }

    public boolean isBeforeEnd() {
        return currentPos < endPos;
    }

    public boolean isAfterStart() {
        return currentPos > startPos;
    }

    public void setRange(int start, int end) {
        this.startPos = start;
        this.endPos = end;
    }

    public final void updateDragDelta(float x, float y) {
        dragDeltaX = x - downPoint.x;
        dragDeltaY = y - downPoint.y;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    /**
     * 恢复 current pos
     */
    public final void restorePosition() {
        if (restorePending) {
            // 如果需要恢复current pos，根据之前保存的比例，恢复
            currentPos = (int) (startPos + (endPos - startPos) * savedRatio);

            LogUtil.debug(TAG,
                    "Need restore current pos, mCurrentPos: " + currentPos);
        }
    }

    /**
     * 辅助进行横竖屏幕切换，根据currentPos计算百分比，
     * 存储在savedRatio中
     */
    public void savePosOnConfigurationChanged() {
        // 横竖屏进度比例
        savedRatio = (currentPos - startPos) * 1.0f / (endPos - startPos);

        // keep one digit precision 小数点保留1个
        savedRatio = Math.round(savedRatio * 10) * 1.0f / 10;
        LogUtil.debug(TAG,
                "savePosOnConfigurationChanged, mSaveCurrentPosRation: "
                        + savedRatio);
    }

    public boolean isAtStart() {
        return currentPos == startPos;
    }

    public boolean isBeyondEnd() {
        // Mirror of isAboveStart: true when the last vertical delta would carry the position past
        // endPos.
        return (int) (currentPos - lastTouchY) > endPos;
    }

    public boolean isAtEnd() {
        return currentPos == endPos;
    }

    public boolean wasNotAtEnd() {
        // True only on the update that arrives at endPos: the previous position differed and the
        // current one equals it.
        return lastPos != endPos && isAtEnd();
    }

    public boolean wasAtEnd() {
        // True on the update that leaves endPos toward the start.
        return lastPos == endPos && isBeforeEnd();
    }

    public boolean isReturnedToStart() {
        // True only on the update that arrives at startPos.
        return lastPos != startPos && isAtStart();
    }

    public boolean wasAtStart() {
        // True on the update that leaves startPos toward the end.
        return lastPos == startPos && isAfterStart();
    }

    @Override
    @NonNull
    public String toString() {
        return "mCurrentPos: " + currentPos + ", mLastPos: " + lastPos
                + ", mPressedPos: " + pressedPos + ", isInStartPos: "
                + isAtStart() + ", isInEndPos: " + isAtEnd();
    }

    /**
     * ********************************
     * 接下来属于状态解释接口
     *
     * ********************************
     */

    public int getLastPos() {
        return lastPos;
    }

    public int getPosDelta() {
        return currentPos - lastPos;
    }

    public boolean isPosChanged() {
        return currentPos != pressedPos;
    }

    public boolean isDraggedPositive() {
        // Uses the sign of the last per-move vertical delta, not the total displacement from the
        // press point.
        return getOffsetY() > 0.0f;
    }

    public boolean isDraggedNegative() {
        return getOffsetY() < 0.0f;
    }

    public float getOffsetY() {
        return lastTouchY;
    }

    public boolean isDragStarted() {
        return dragStarted;
    }

    public void setMoveThreshold(int moveThreshold) {
        this.moveThreshold = moveThreshold;
    }

    public float getDragDeltaX() {
        return dragDeltaX;
    }

    public float getDragDeltaY() {
        return dragDeltaY;
    }

    public boolean isPressed() {
        return pressed;
    }

    public int getGestureState() {
        return gestureState;
    }

    public PointF getDownPoint() {
        return downPoint;
    }

    public boolean isDirectionNext() {
        return moveDirection == DIRECTION_NEXT;
    }

    public boolean isDirectionPrev() {
        return moveDirection == DIRECTION_PREV;
    }

    public int getOffsetFromStart() {
        return currentPos - startPos;
    }

    public PointF getPressedPoint() {
        return pressedPoint;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setLastTouch(float x, float y) {
        this.touchPoint.set(x, y);
    }

    public float getLastTouchX() {
        return lastTouchX;
    }

    public int getMoveThreshold() {
        return moveThreshold;
    }

    public PointF getTouchPoint() {
        return touchPoint;
    }

    public void setTouchPoint(float x, float y) {
        touchPoint.set(x, y);
    }
}
