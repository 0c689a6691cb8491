package com.lanmelor;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

/**
 * Handles the read-time sync answer. Only status "1" updates and reloads the shelf. Null data or
 * any other status clears the in-flight flag.
 */
public class CouponGuideCallback implements Callback6 {
    public final BookShelfManager shelfManager;

    public CouponGuideCallback(BookShelfManager bookShelfManager) {
        this.shelfManager = bookShelfManager;
    }

    @Override
    public void onSuccess(Object data) {
        ItemInfo2 itemInfo = (ItemInfo2) data;
        if (itemInfo != null && TextUtils.equals(itemInfo.status, "1")) {
            BookShelfManager.setReadFlowConfig(this.shelfManager, itemInfo);
            BookShelfManager.setSessionId(this.shelfManager, itemInfo.lastUpdateTime);
            this.shelfManager.onSyncFinished();
            ReadDurationDbHelper.getInstance().flush();
            BookShelfManager.postRefreshTask();
            this.shelfManager.getReadFlowData();
            // The weekend flag is consumed once. It is reset before launching, so one signal opens
            // the guide only once.
            if (BookShelfManager.weekendNoonReached) {
                BookShelfManager.weekendNoonReached = false;
                Intent intent = new Intent(BookShelfManager.getAppContext(this.shelfManager), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "coupon_reminder");
                // The "extra" entry is added only when both the read-flow data and its activities are
                // present.
                if (!(BookShelfManager.readFlowDataOf(this.shelfManager) == null || BookShelfManager.readFlowDataOf(this.shelfManager).acts == null)) {
                    intent.putExtra("extra", BookShelfManager.readFlowDataOf(this.shelfManager).acts.toString());
                }
                // FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BookShelfManager.getAppContext(this.shelfManager).startActivity(intent);
                return;
            }
            return;
        }
        // Reached for null data or a status other than "1", and has the same effect as onFailure.
        BookShelfManager.requestInFlight = false;
    }

    @Override
    public void onFailure() {
        BookShelfManager.requestInFlight = false;
    }
}
