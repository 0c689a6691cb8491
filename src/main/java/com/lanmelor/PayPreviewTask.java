package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

public class PayPreviewTask implements Runnable
{
    public final PayPreviewTimer holder;

    public PayPreviewTask(PayPreviewTimer holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        // When the countdown ends: clear its text, hide the buy-more views, refresh the view.
        PayPreviewManager.refreshCountDownText(holder.manager);
        PayPreviewManager.hideBuyMoreViews(holder.manager);
        PayPreviewManager.postRefresh(holder.manager);
    }
}
