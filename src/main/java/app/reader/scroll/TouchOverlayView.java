/*
 * A full-screen view used during auto scrolling that forwards drags and taps to AutoScroll and,
 * while AutoScroll is active, draws the split pages on every frame. Press stores the touch
 * position in the controller, move reports the page offset and finger Y, and release reports the
 * view width, the start Y and the release point. Touches are refused while voice playback runs.
 */
package app.reader.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.lanmelor.AppState;
import com.lanmelor.AutoScroll;
import com.lanmelor.ShiftPageViewController;

import app.reader.presenter.ReaderPresenter;

/**
 * Touch handling overlay that forwards gestures to AutoScroll
 * and draws the split pages while auto scrolling is active.
 */
public class TouchOverlayView extends View {

    public final ShiftPageViewController reader;

    public TouchOverlayView(ShiftPageViewController pageViewController, Context context) {
        super(context);
        this.reader = pageViewController;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ReaderPresenter presenter = (ReaderPresenter) AppState.current;

        if (presenter != null && presenter.isVoicePlaying()) {
            return false;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ShiftPageViewController.setMenuOffset(reader, motionEvent.getY());
                ShiftPageViewController.setScrollDistance(reader, motionEvent.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                AutoScroll.onDrag(
                        (int) ShiftPageViewController.getPageOffset(reader),
                        (int) motionEvent.getY()
                );
                break;
            case MotionEvent.ACTION_UP:
                AutoScroll.onTouch(
                        ShiftPageViewController.getViewWidth(reader),
                        ShiftPageViewController.getTouchStartY(reader),
                        (int) motionEvent.getX(),
                        (int) motionEvent.getY()
                );
                // Release and any action other than down or move return early, so updateTouchY
                // runs only after down and move.
                return true;
            default:
                return true;
        }

        ShiftPageViewController.updateTouchY(reader, motionEvent.getY());
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (AutoScroll.active) {
            ShiftPageViewController.drawSplitPages(reader, canvas);
            // Invalidating from onDraw requests another frame at once, keeping the split pages
            // redrawn until AutoScroll.active turns false.
            invalidate();
        }
    }
}
