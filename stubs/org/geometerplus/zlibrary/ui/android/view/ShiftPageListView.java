package org.geometerplus.zlibrary.ui.android.view;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ShiftPageListView extends android.widget.ListView {
    public ShiftPageListView(android.content.Context arg0) {
        super(arg0);
    }

    public int getTouchStartY(com.lanmelor.ShiftPageViewController arg0) {
        return 0;
    }

    public void setDivider(java.lang.Object arg0) {
    }

    public void setAdapter(com.lanmelor.ShiftPageAdapter arg0) {
    }

    public void setVerticalScrollBarEnabled(boolean arg0) {
    }

    public void setSelector(int arg0) {
    }

    public void setOnScrollListener(com.lanmelor.ShiftPageViewController arg0) {
    }

    public void post(com.lanmelor.MeasureHeightTask arg0) {
    }

    public int getChildCount() {
        return 0;
    }

    public android.view.View getChildAt(int arg0) {
        return null;
    }

    public int getScrollState() {
        return 0;
    }

    public void setScrollState(int arg0) {
    }

    public void BfwkOQĀBfwkOQबĀ() {
    }

    /** Redraws the rows after the adapter dropped pages. */
    public void fjJQ4lĄfjJQ4lৌĄ() {
        invalidateViews();
    }

    public void postDelayed(com.lanmelor.RefreshTask arg0, int arg1) {
    }

}
