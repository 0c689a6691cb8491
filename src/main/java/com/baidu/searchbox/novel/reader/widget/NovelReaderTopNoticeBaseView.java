/*
 * The shared base of the reader's top notice banners: a clickable view that reports taps to one
 * OnNoticeActionListener and treats a mostly upward swipe as a dismissal. Subclasses supply the
 * layout id, look up their children in initViews and recolour them in updateTheme, while this
 * class owns the touch handling. A gesture is judged by comparing the raw screen point of the last
 * ACTION_DOWN with the point at ACTION_UP.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.lanmelor.ShelfTracker;

public class NovelReaderTopNoticeBaseView extends BaseNovelCustomView {
    /**
     * This is the only receiver for taps and may be null, in which case both the click listener
     * and the touch handler skip it.
     */
    public OnNoticeActionListener actionListener;
    /**
     * These hold the raw screen coordinates from the latest ACTION_DOWN and are read back when the
     * matching ACTION_UP arrives.
     */
    public int downX;
    public int downY;

    @Override
    public void onDetach() {

    }

    public interface OnNoticeActionListener {
        void onAction();
    }

    public NovelReaderTopNoticeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Zero here; each concrete banner returns its own layout resource.
        return 0;
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
    }

    @Override
    public void bindListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            }
        });
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // This returns true for every action, so after ACTION_DOWN the view keeps receiving the
        // rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // Adding getLeft and getTop converts the local point to parent coordinates for the
                // getRight and getBottom checks. Example: a down at raw (100, 500) and an up at
                // (130, 420) rise 80 and drift 30, so the gesture dismisses. An up at (200, 420)
                // drifts 100, which is not under 80, so it counts as a tap.
                int childViewX = getLeft() + x;
                int childViewY = getTop() + y;
                // An upward swipe that moved more vertically than horizontally is a dismissal; anything else acts as a tap
                if (childViewX < getRight() && childViewY < getBottom() && rawY < downY
                        && Math.abs(rawX - downX) < (downY - rawY)) {
                    ShelfTracker.trackDismiss();
                } else {
                    if (actionListener != null) {
                        actionListener.onAction();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void updateTheme() {
    }
}
