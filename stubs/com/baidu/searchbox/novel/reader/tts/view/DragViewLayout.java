package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the SDK's pull-down-to-close panel: its content follows a downward drag (not above
 * the top minimum); the listener hears the drag distance, and the release when the panel was pulled
 * down far enough (a quarter of its height) to close; otherwise it springs back.
 */
public class DragViewLayout extends FrameLayout {
    /** Told of the drag of the panel. */
    public interface OnCloseListener {
        void onDragChanged(int dragProgress);

        void onDragEnd(int currentY, boolean dragDirection);

        boolean canDrag();
    }

    public int topMinValue;
    public OnCloseListener listener;
    public float downY;
    public int offset;

    public DragViewLayout(Context context) {
        super(context);
    }

    public void setTopMinValue(int topMinValue) {
        this.topMinValue = topMinValue;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void show() {
        offset = 0;
        setTranslationY(0);
        setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getRawY() - downY > 0
                && listener != null && listener.canDrag();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(topMinValue, (int) (ev.getRawY() - downY));
                setTranslationY(offset);
                listener.onDragChanged(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset > getHeight() / 4) {
                    listener.onDragEnd(offset, true);
                } else {
                    setTranslationY(0);
                    listener.onDragChanged(0);
                }
                offset = 0;
                return true;
            default:
                return true;
        }
    }
}
