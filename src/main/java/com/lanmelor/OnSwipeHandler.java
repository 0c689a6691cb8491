/*
 * Drives a MotionLayout's progress from swipe gestures, using settings read from OnSwipe XML
 * attributes. The constructor reads the attributes, which pick an anchor point and a drag unit
 * vector from the two static tables. onTouchEvent projects each finger move onto that vector and
 * turns pixels into progress by dividing by dragSize. On release it uses the tracked velocity to
 * animate toward progress 0 or 1. isDragging and touchDownX and touchDownY carry state between
 * events, so DOWN must come before MOVE and UP.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.novel.constraintlayout.motion.widget.MotionLayout;

import org.xmlpull.v1.XmlPullParser;

public class OnSwipeHandler {

    //                                  top, left, right, bottom, middle, start, end
    public static final float[][] anchorSideVectors = {{0.5f, 0.0f}, {0.0f, 0.5f}, {1.0f, 0.5f}, {0.5f, 1.0f}, {0.5f, 0.5f}, {0.0f, 0.5f}, {1.0f, 0.5f}};

    //                                                                 "up" ,         "down",        "left",       "right",       "start",       "end"
    public static final float[][] dragDirectionVectors = {{0.0f, -1.0f}, {0.0f, 1.0f}, {-1.0f, 0.0f}, {1.0f, 0.0f}, {-1.0f, 0.0f}, {1.0f, 0.0f}};

    public final MotionLayout motionLayout;

    // 拖动方向向量的x分量
    public float dragX = 0.0f;

    // 拖动方向向量的y分量
    public float dragY = 1.0f;
    /**
     * Becomes true once movement along the drag axis passes dragThreshold, so later small moves
     * keep driving progress; DOWN and UP reset it.
     */
    public boolean isDragging = false;
    public int touchAnchorSide = 0;

    public int dragDirection = 0;
    public float touchDownY;
    public float touchDownX;
    /**
     * Passed to touchAnimateTo on release; the value 3 skips that animation entirely.
     */
    public int onTouchUp = 0;
    /**
     * A value of -1 means no anchor view, so dragSize is taken from the layout's own size.
     */
    public int touchAnchorId = -1;
    /**
     * A value of -1 makes getTouchRegion return null.
     */
    public int touchRegionId = -1;
    public int limitBoundsTo = -1;
    public float touchAnchorY = 0.5f;
    public float touchAnchorX = 0.5f;

    public float maxVelocity = 4.0f;
    public float maxAcceleration = 1.2f;

    /**
     * Used here only in the check that keeps dragSize from being near zero.
     */
    public float dragScale = 1;
    public boolean moveWhenScrollAtTop = true;
    public int nestedScrollFlags = 0;
    /**
     * Distance in raw pixels along the drag vector that a move must exceed before dragging starts.
     */
    public float dragThreshold = 10f;
    /**
     * Scratch holding the x and y pixel span for a full change in progress, refilled on each MOVE
     * and UP.
     */
    public float[] dragSize = new float[2];


    public OnSwipeHandler(Context context, MotionLayout motionLayout, XmlPullParser parser) {
        this.motionLayout = motionLayout;
        readAttributes(context, Xml.asAttributeSet(parser));
    }

    /**
     * Fills and returns the caller's rect with the region view's bounds in the parent's
     * coordinates, or returns null when no region id is set or the view is not found.
     */
    public RectF getTouchRegion(ViewGroup parent, RectF rect) {
        if (touchRegionId == -1) {
            return null;
        }
        View view = parent.findViewById(touchRegionId);
        if (view == null) {
            return null;
        }
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * With rtl true, start maps to the right vector (1, 0) and end to the left vector (-1, 0), and
     * the start anchor moves to the right side (1, 0.5). The anchor and drag fields are then
     * re-read because they hold copies of the old rows.
     */
    public void flipForRtl(boolean rtl) {
        if (rtl) {
            dragDirectionVectors[4] = dragDirectionVectors[3];
            dragDirectionVectors[5] = dragDirectionVectors[2];
            anchorSideVectors[5] = anchorSideVectors[2];
            anchorSideVectors[6] = anchorSideVectors[1];
        } else {
            dragDirectionVectors[4] = dragDirectionVectors[2];
            dragDirectionVectors[5] = dragDirectionVectors[3];
            anchorSideVectors[5] = anchorSideVectors[1];
            anchorSideVectors[6] = anchorSideVectors[2];
        }
        touchAnchorX = anchorSideVectors[touchAnchorSide][0];
        touchAnchorY = anchorSideVectors[touchAnchorSide][1];

        dragX = dragDirectionVectors[dragDirection][0];
        dragY = dragDirectionVectors[dragDirection][1];
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // applyAttributes must run before recycle, because the TypedArray cannot be read after it
        // is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, com.example.novelaarmerge.R.styleable.OnSwipe);
        applyAttributes(array);
        array.recycle();
    }

    @Override
    public String toString() {
        return dragX + " , " + dragY;
    }

    /**
     * Only DOWN, MOVE and UP change state; every other action is just fed to the velocity tracker.
     */
    public void onTouchEvent(MotionEvent event, MotionLayout.MotionTracker touchState, int currentProgressId, ge1 scene) {
        MotionLayout.MyTracker mtouchState = (MotionLayout.MyTracker) touchState;
        VelocityTracker tracker = mtouchState.tracker;
        if (tracker != null) {
            tracker.addMovement(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置，等move事件计算偏移量
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_UP: {
                isDragging = false;
                // Units of 1000 give velocities in pixels per second.
                mtouchState.tracker.computeCurrentVelocity(1000);
                float velocityX = mtouchState.tracker.getXVelocity();
                float velocityY = mtouchState.tracker.getYVelocity();

                float progress = motionLayout.getProgress();
                if (touchAnchorId != -1) {
                    motionLayout.getAnchorDpDt(touchAnchorId, progress, touchAnchorX, touchAnchorY, dragSize);
                } else {
                    // Fallback: the drag vector scaled by the layout's shorter side. A 1080x1920
                    // layout dragged down (0, 1) gives a dragSize of (0, 1080).
                    float arg_length = Math.min(motionLayout.getWidth(), motionLayout.getHeight());
                    dragSize[1] = dragY * arg_length;
                    dragSize[0] = dragX * arg_length;
                }

                // Converts to progress per second on the axis that dragX selects. A velocityY of
                // 2160 over 1080 gives 2.0.
                float velocity = dragX != 0 ? velocityX / dragSize[0] : velocityY / dragSize[1];

                float oldProgress;
                if (Float.isNaN(velocity)) {
                    oldProgress = progress;
                } else {
                    // Projects about a third of a second ahead: progress 0.4 with velocity 2.0
                    // gives about 1.07. A NaN velocity (from 0/0) falls back to the current
                    // progress.
                    oldProgress = progress + velocity / 3f;
                }
                // 如果正好是起止在一段过渡动画的中间，直接回弹
                if (oldProgress != 0 && oldProgress != 1 && onTouchUp != 3) {
                    // The target is 1 when the projection is at or past the halfway point and 0
                    // otherwise, so 1.07 animates to 1 and 0.3 animates to 0.
                    motionLayout.touchAnimateTo(onTouchUp, ((oldProgress < .5)) ? 0f : 1f, velocity);
                    if (0 >= progress || 1 <= progress) {
                        motionLayout.setState(MotionLayout.TransitionState.FINISHED);
                    }
                    return;
                }
                // Reached when the projection lands exactly on 0 or 1, or when onTouchUp is 3.
                if (0f >= oldProgress || 1f <= oldProgress) {
                    motionLayout.setState(MotionLayout.TransitionState.FINISHED);
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // Offsets are measured from the last processed move, not from the original DOWN,
                // because the baseline is reset below.
                float pos_x = event.getRawX() - touchDownX;
                float pos_y = event.getRawY() - touchDownY;

                // Dot product with the drag vector. Dragging up (0, -1) with the finger 15 px
                // higher gives pos_y -15 and a projection of 15, which is above the default
                // threshold of 10.
                if (Math.abs(pos_x * dragX + pos_y * dragY) > dragThreshold || isDragging) {
                    float p = motionLayout.getProgress();
                    if (!isDragging) {
                        isDragging = true;
                        motionLayout.setProgress(p);
                    }
                    // 根据 touchAnchorId 计算 dragSize
                    if (touchAnchorId != -1) {
                        motionLayout.getAnchorDpDt(touchAnchorId, p, touchAnchorX, touchAnchorY, dragSize);
                    } else {
                        float min = Math.min(motionLayout.getWidth(), motionLayout.getHeight());
                        dragSize[1] = dragY * min;
                        dragSize[0] = dragX * min;
                    }
                    // 避免后面除以接近0的值
                    if (Math.abs((dragX * dragSize[0] + dragY * dragSize[1]) * dragScale) < 0.01) {
                        dragSize[0] = 0.01f;
                        dragSize[1] = 0.01f;
                    }
                    // The pixel step divided by the signed dragSize, clamped to the range 0 to 1.
                    // Dragging up, dragSize[1] is -1080, so pos_y -108 from p 0.3 gives 0.4.
                    float dp = Math.max(Math.min((p + (dragX != 0 ? pos_x / dragSize[0] : pos_y / dragSize[1])), 1), 0);

                    if (dp != motionLayout.getProgress()) {
                        motionLayout.setProgress(dp);
                        mtouchState.tracker.computeCurrentVelocity(1000);
                        float xV = mtouchState.tracker.getXVelocity();
                        float yV = mtouchState.tracker.getYVelocity();
                        // Stored in progress per second; it stays 0 when clamping leaves progress
                        // unchanged.
                        motionLayout.mLastVelocity = dragX != 0 ? xV / dragSize[0] : yV / dragSize[1];
                    } else {
                        motionLayout.mLastVelocity = 0;
                    }

                    // The next MOVE therefore measures only its own increment, which is added to
                    // the progress already applied.
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                }
            }
            break;
        }
    }

    /**
     * Visits only the attributes present, and the rest keep their field defaults. touchAnchorSide
     * must be 0 to 6 and dragDirection 0 to 5, since both index the tables.
     */
    public final void applyAttributes(TypedArray a) {
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_touchAnchorId) {
                touchAnchorId = a.getResourceId(attr, touchAnchorId);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_touchAnchorSide) {
                // 根据touchAnchorSide表示的数学上的二维数组的x, y将touchAnchorX 和 touchAnchorY赋值
                touchAnchorSide = a.getInt(attr, touchAnchorSide);
                touchAnchorX = anchorSideVectors[touchAnchorSide][0];
                touchAnchorY = anchorSideVectors[touchAnchorSide][1];
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_dragDirection) {
                // 这三个赋值操作方向相关的变量
                dragDirection = a.getInt(attr, dragDirection);
                dragX = dragDirectionVectors[dragDirection][0];
                dragY = dragDirectionVectors[dragDirection][1];
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_maxVelocity) {
                maxVelocity = a.getFloat(attr, maxVelocity);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_maxAcceleration) {
                maxAcceleration = a.getFloat(attr, maxAcceleration);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_moveWhenScrollAtTop) {
                moveWhenScrollAtTop = a.getBoolean(attr, moveWhenScrollAtTop);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_dragScale) {
                dragScale = a.getFloat(attr, dragScale);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_dragThreshold) {
                dragThreshold = a.getFloat(attr, dragThreshold);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_touchRegionId) {
                touchRegionId = a.getResourceId(attr, touchRegionId);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_onTouchUp) {
                onTouchUp = a.getInt(attr, onTouchUp);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_nestedScrollFlags) {
                nestedScrollFlags = a.getInteger(attr, 0);
            } else if (attr == com.example.novelaarmerge.R.styleable.OnSwipe_limitBoundsTo) {
                limitBoundsTo = a.getResourceId(attr, 0);
            }
        }
    }
}
