/*
 * Tracks one selected list item in a RecyclerView, choosing either the first item that is visible
 * enough or the one whose center lies nearest a reference line at screen height / 2.3.
 * findCenterItem walks the range from firstVisible to lastVisible given by the layout manager. It
 * keeps only holders that are SelectableItem and whose view is at least visibilityThreshold
 * percent visible. It calls onItemDeselected on the old currentItem before onItemSelected on the
 * new one. The rest callback runs that selection, while the scroll callback only deselects the
 * current item once it drops below the threshold, leaving currentItem set.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.lanmelor.ViewUtils2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 中心item追踪器
 * 页面可见item中距离屏幕中心最近的那一个
 */
public class CenterItemTracker extends com.bytedance.adsdk.ugeno.dq.dq.a {

    /**
     * These are mode values compared against mode in findCenterItem; they are mutable statics, so
     * reassigning one changes how every tracker reads its mode.
     */
    public static int SELECT_MODE = 0;
    public static int DEFAULT_MODE = 1;

    // 判定item是否可见的比例（百分比，可设置）
    public int visibilityThreshold = 60;

    // 中心item
    public ComponentAdapter.SelectableItem currentItem;

    // item中心到屏幕参考线（屏幕高度 / 2.3）的距离（像素）
    public final int distanceFromCenter(View item) {
        // The cast truncates: a 2300 px screen gives a line at 1000, and an item with its top at
        // 900 and height 300 has its center at 1050, so the distance is 50.
        int screenCenterY = (int) (ViewUtils2.getScreenHeight(item.getContext()) / 2.3);
        int[] itemPos = new int[2];
        item.getLocationOnScreen(itemPos);
        int itemCenterY = itemPos[1] + item.getHeight() / 2;
        return Math.abs(itemCenterY - screenCenterY);
    }

    public final boolean isVisibleEnough(View view, int thresholdPercent) {
        // The view needs both a non-empty visible rect and View.VISIBLE, so an off-screen or
        // hidden view fails whatever the threshold.
        if (!(view.getLocalVisibleRect(new Rect()) && view.getVisibility() == View.VISIBLE)) {
            return false;
        }
        int percent = visibilityPercent(view);
        return percent >= thresholdPercent;
    }

    // 计算view可见高度占自身比例
    public final int visibilityPercent(View view) {
        Rect rect = new Rect();
        // -1 marks a view that cannot be measured; it also avoids dividing by a zero measured
        // height before layout.
        if (!view.getLocalVisibleRect(rect) || view.getMeasuredHeight() <= 0) {
            return -1;
        }
        // Integer percentage: 120 visible pixels of a 200 px view gives 60, which just meets the
        // default threshold.
        return rect.height() * 100 / view.getMeasuredHeight();
    }

    // 获取中心item索引
    public int mode = DEFAULT_MODE;

    public int findCenterItem(RecyclerView recyclerView) {
        com.bytedance.sdk.component.widget.recycler.s layoutManager =
                recyclerView.getLayoutManager() instanceof com.bytedance.sdk.component.widget.recycler.s
                        ? (com.bytedance.sdk.component.widget.recycler.s) recyclerView.getLayoutManager() : null;
        // Only this layout manager type is handled; any other, or none, returns -1 and leaves
        // currentItem untouched.
        if (layoutManager == null) return -1;

        int firstVisible = layoutManager.o();
        int lastVisible = layoutManager.ig();

        int closestItemIndex = -1;
        int minDistance = Integer.MAX_VALUE;

        ComponentAdapter.SelectableItem nextSelectedItem = null;

        Map<Integer, ComponentAdapter.SelectableItem> visibleItems = new LinkedHashMap<>();
        // Both ends are inclusive; holders that are not SelectableItem, such as placeholders, are
        // skipped.
        for (int i = firstVisible; i <= lastVisible; i++) {
            RecyclerView.k item = recyclerView.p(i);
            if (!(item instanceof ComponentAdapter.SelectableItem)) {
                continue;
            }
            ComponentAdapter.SelectableItem selectableItem = (ComponentAdapter.SelectableItem) item;
            View itemView = selectableItem.getItemView();
            if (itemView != null && isVisibleEnough(itemView, visibilityThreshold)) {
                // 选择模式下直接选中第一个足够可见的item
                if (mode == SELECT_MODE) {
                    // In SELECT_MODE a different previous currentItem gets onItemDeselected before
                    // it is replaced.
                    if (currentItem != null && currentItem != selectableItem) {
                        currentItem.onItemDeselected();
                    }
                    selectableItem.onItemSelected();
                    currentItem = selectableItem;
                    return i;
                }

                // LinkedHashMap keeps index order, so on equal distances the strict comparison
                // below keeps the lower index.
                visibleItems.put(i, selectableItem);
            }
        }


        for (Map.Entry<Integer, ComponentAdapter.SelectableItem> entry : visibleItems.entrySet()) {
            int distance = distanceFromCenter(entry.getValue().getItemView());
            if (distance < minDistance) {
                minDistance = distance;
                nextSelectedItem = entry.getValue();
                closestItemIndex = entry.getKey();
            }
        }

        // 中心item发生变化
        if (currentItem != nextSelectedItem) {
            // 取消上一个中心item
            if (currentItem != null) {
                currentItem.onItemDeselected();
            }
            // If nothing qualified, nextSelectedItem is null, so the old item is deselected,
            // currentItem becomes null and the method returns -1.
            currentItem = nextSelectedItem;
        }

        if (currentItem != null) {
            // onItemSelected runs on every pass, even when the same item stays selected, so
            // listeners can see repeated selections.
            currentItem.onItemSelected();
            return closestItemIndex;
        }

        return -1;
    }

    /** The list came to rest: selects the item nearest the reference line. */
    @Override
    public void wouaoząwouaozౖą(RecyclerView recyclerView) {
        findCenterItem(recyclerView);
    }

    /** The list scrolled: the selected item is released once it is no longer visible enough. */
    @Override
    public void ymGUnwĆymGUnwОĆ() {
        releaseIfHidden();
    }

    /**
     * Deselects without clearing currentItem, so a later findCenterItem that picks the same item
     * only calls onItemSelected, and one that picks another deselects it again.
     */
    public void releaseIfHidden() {
        if (currentItem != null && currentItem.getItemView() != null) {
            if (!isVisibleEnough(currentItem.getItemView(), visibilityThreshold)) {
                currentItem.onItemDeselected();
            }
        }
    }
}
