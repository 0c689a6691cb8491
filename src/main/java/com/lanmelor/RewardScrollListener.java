package com.lanmelor;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.novel.share.RewardDialog;

/**
 * Shows the reward list's top fade while rows are hidden above, and its bottom fade while rows
 * are hidden below.
 */
public class RewardScrollListener implements AbsListView.OnScrollListener {
    public final RewardDialog dialog;

    public RewardScrollListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView list = RewardDialog.getRewardList(dialog);
        if (list == null || RewardDialog.getAdapter(dialog) == null) {
            return;
        }
        boolean hiddenAbove = list.canScrollVertically(-1);
        boolean hiddenBelow = list.canScrollVertically(1);
        View top = RewardDialog.getListGradientTop(dialog);
        if (top != null) {
            top.setVisibility(hiddenAbove ? View.VISIBLE : View.GONE);
        }
        View bottom = RewardDialog.getListGradientBottom(dialog);
        if (bottom != null) {
            bottom.setVisibility(hiddenBelow ? View.VISIBLE : View.GONE);
        }
    }
}
