/*
 * A list view for the continuous-scroll reader that ignores touches while voice playback runs or
 * when the controller has no list view, and otherwise inspects the gesture before handing it to
 * the base list view. On press it passes the Y position to setMenuOffset and marks the list idle.
 * On release it shows the menu if hidden, sets friction by the last visible item's view type, and
 * sorts the gesture by vertical distance from the touch-start Y: more than 20 px down, more than
 * 20 px up, or a tap. Shared state lives in the ShiftPageViewController and is reached through its
 * static accessors.
 */
package app.reader.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.lanmelor.AppState;
import com.lanmelor.DelayedScrollRunnable;
import com.lanmelor.GestureTracker2;
import com.lanmelor.ShiftPageViewController;

import org.geometerplus.zlibrary.ui.android.view.ShiftPageListView;

import app.reader.presenter.ReaderPresenter;

/**
 * List view that handles touch gestures for the reader's page list.
 */
public class ScrollTouchListView extends ShiftPageListView {

    public final boolean enabled;
    public final int layoutMode;
    public final int pageIndex;
    public final ShiftPageViewController reader;

    public ScrollTouchListView(ShiftPageViewController pageViewController, Context context, int pageIndex, boolean enabled, int layoutMode) {
        super(context);
        this.reader = pageViewController;
        this.pageIndex = pageIndex;
        this.enabled = enabled;
        this.layoutMode = layoutMode;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ReaderPresenter presenter = (ReaderPresenter) AppState.current;
        // Returning false here also skips the base list view, so the list does not scroll at all
        // during voice playback.
        if ((presenter != null && presenter.isVoicePlaying()) || ShiftPageViewController.getListView(reader) == null) {
            return false;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ShiftPageViewController.setMenuOffset(reader, motionEvent.getY());
                ShiftPageViewController.getListView(reader).setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                break;
            case MotionEvent.ACTION_UP:
                // Hiện menu nếu đang ẩn
                if (!ShiftPageViewController.isMenuOpen(reader)) {
                    ShiftPageViewController.invokeShowMenu(reader);
                }

                // Determine current page type
                int lastVisibleItemType = ShiftPageViewController.getAdapter(reader).getItemViewType(ShiftPageViewController.getListView(reader).getLastVisiblePosition());
                boolean isFullPage = reader.isFullPageViewType(lastVisibleItemType);
                // Friction is multiplied by 20 when the last visible item is a full-page view type
                // and by 4 otherwise, so flings stop sooner over full pages.
                ShiftPageViewController.getListView(reader).setFriction(ViewConfiguration.getScrollFriction() * (isFullPage ? 20f : 4f));

                float upY = motionEvent.getY();
                // A finger moving down more than 20 px marks a touch scroll; at the first item
                // with a chapter index above 0, preloadAdjacent is called with false.
                if (upY - ShiftPageViewController.getTouchStartY(reader) > 20f) {
                    ShiftPageViewController.getListView(reader).setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                    // Cuộn lên - preload trước
                    if (ShiftPageViewController.getListView(reader).getFirstVisiblePosition() == 0 && reader.getCurrentChapterIndex() > 0) {
                        reader.preloadAdjacent(false);
                    }
                } else if (ShiftPageViewController.getTouchStartY(reader) - upY > 20f) {
                    ShiftPageViewController.getListView(reader).setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    // Cuộn xuống - kiểm tra nếu ở edge thì preload
                    if (reader.isAtEdge(ShiftPageViewController.getListView(reader))) {
                        reader.preloadAdjacent(true);
                        reader.scheduleEdgeEffect();
                    }
                } else {
                    // Short tap - handle tap navigation (xử lý cử chỉ tap ngắn)
                    if (ShiftPageViewController.getLoadState(reader) == null) {
                        ShiftPageViewController.setLoadState(reader, new GestureTracker2());
                    }
                    int state = ShiftPageViewController.getLoadState(reader).height;
                    // Height 0 means the list is not measured yet. The scroll is posted so it runs after
                    // the list finishes handling this up event.
                    if (state == 0) {
                        // Chưa có bước cuộn trước đó
                        ListView listView = ShiftPageViewController.getListView(reader);
                        listView.post(new DelayedScrollRunnable(this, upY));
                    } else if (state != 0) {
                        // Có bước cuộn trước - thực hiện edge scroll
                        ShiftPageViewController.handleEdgeScroll(reader, upY, state);
                    }
                }
                break;
        }

        // Every handled event still reaches the base list view, so normal scrolling and flinging
        // keep working.
        return super.onTouchEvent(motionEvent);
    }

}
