/*
 * Keeps the range of visible adapter positions and, when scrolling settles, compares the new range
 * with the stored one to report the positions that entered or left view through onItemViewShow and
 * onItemViewHide. onScrollStateChanged runs the comparison on SCROLL_STATE_IDLE, and onScrolled
 * runs it once when pendingDispatch is set. visibleRange is the only state carried between calls.
 * The constructor seeds it from the layout manager, so the first comparison is made against what
 * was on screen at creation.
 */
package app.reader.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.ReaderHelper2;
import com.lanmelor.ReaderLog;

/**
 * 列表项showOrHide统一处理容器
 * 事件信号：列表项滚动停止
 * <p>
 * small tips: 这里没有维护两个java.lang.ref.WeakReference对应visible/invisible
 */
public abstract class ItemViewVisibleListener extends RecyclerView.OnScrollListener {
    /**
     * First and last visible position as of the last dispatch; both stay 0 if the constructor got
     * no RecyclerView or no layout manager.
     */
    public int[] visibleRange = new int[2];
    /**
     * When set, the next onScrolled call runs one dispatch and clears the flag; nothing in this
     * class sets it.
     */
    public boolean pendingDispatch;

    /**
     * 示例:( start: [ ~ ] :end) 滚动前：[ ---------- ) 滚动后（wipe up/wipe down）：( [ ----- ] )
     * visibleRange[start, end]
     *
     * @param rv: RecyclerView
     */
    public ItemViewVisibleListener(RecyclerView rv) {
        if(null != rv && null != rv.getLayoutManager()){
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            visibleRange[0] = ReaderHelper2.getFirstVisiblePosition(lm);
            visibleRange[1] = ReaderHelper2.getLastVisiblePosition(lm);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchVisibilityChange(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(pendingDispatch){
            pendingDispatch = false;
            dispatchVisibilityChange(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    public final void dispatchVisibilityChange(RecyclerView recyclerView, int newState) {
        ReaderLog.d("ItemViewVisibleChangeListener", "dispatchShowOrHideEvent");
        if(null != recyclerView && null != recyclerView.getLayoutManager()) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            int startShouldVisible = ReaderHelper2.getFirstVisiblePosition(lm);
            int endShouldVisible = ReaderHelper2.getLastVisiblePosition(lm);

            int startOldVisible = visibleRange[0];
            int endOldVisible = visibleRange[1];

            // The new range is stored before any callback runs, so a dispatch started from a
            // callback compares against the new range.
            visibleRange[0] = startShouldVisible;
            visibleRange[1] = endShouldVisible;

            int startDelta = startShouldVisible - startOldVisible;
            int endDelta = endShouldVisible - endOldVisible;
            int pos;
            // Example: old [2,5], new [4,7] hides 2 and 3 here and shows 6 and 7 below, while 4
            // and 5 get no event. The min and max bounds keep ranges that do not overlap from
            // reporting a position twice. Old [0,2] and new [5,7] hide 0 to 2 and show 5 to 7.
            if (startDelta > 0) {
                // wipe up, ( [ ----- ] )-> [ ( ----- ) ]
                for (pos = Math.max(0, startOldVisible); pos < Math.min(startShouldVisible, endOldVisible + 1); pos++) {
                    ReaderLog.d("ItemViewVisibleChangeListener", "wipe up, visible region moves from top to bottom, view hide pos:" + pos);
                    // findViewByPosition returns null for a position that is no longer laid out,
                    // so subclasses must accept a null itemView.
                    onItemViewHide(pos, lm.findViewByPosition(pos), newState);
                }
            }
            if (endDelta > 0) {
                for (pos = Math.max(0, Math.max(endOldVisible, startShouldVisible - 1) + 1); pos <= endShouldVisible; pos++) {
                    ReaderLog.d("ItemViewVisibleChangeListener", "wipe up, visible region moves from top to bottom, view show pos:" + pos);
                    onItemViewShow(pos, lm.findViewByPosition(pos), newState);
                }
            }

            // Example: old [4,7], new [2,5] shows 2 and 3 here and hides 6 and 7 below. The max
            // with 0 keeps a negative bound from producing negative positions.
            if (startDelta < 0) {
                // wipe down, ( [ ----- ] )-> [ --- ( - ) ]
                for (pos = Math.max(0, startShouldVisible); pos < Math.min(startOldVisible, endShouldVisible + 1); pos++) {
                    ReaderLog.d("ItemViewVisibleChangeListener", "wipe down, visible region moves from bottom to top,view show pos:" + pos);
                    onItemViewShow(pos, lm.findViewByPosition(pos), newState);
                }
            }
            if (endDelta < 0) {
                for (pos = Math.max(0, Math.max(endShouldVisible, startOldVisible - 1) + 1); pos <= endOldVisible; pos++) {
                    ReaderLog.d("ItemViewVisibleChangeListener", "wipe down, visible region moves from bottom to top, view hide pos:" + pos);
                    onItemViewHide(pos, lm.findViewByPosition(pos), newState);
                }
            }
        }
    }

    /**
     * 列表项hide：滚动停止后，此前可见的列表项变为不可见时触发
     */
    public abstract void onItemViewHide(int position, View itemView, int newState);

    /**
     * 列表项show：滚动停止后，此前不可见的列表项变为可见时触发
     */
    public abstract void onItemViewShow(int position, View itemView, int newState);

}
