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
        // Runs three manager calls on the holder's manager, always in this order.
        PayPreviewManager.JNTrKYĞJNTrKYࣩĞ(holder.manager);
        PayPreviewManager.cEwzĥcEwzࣸĥ(holder.manager);
        PayPreviewManager.RDyN0ĪRDyN0ࠝĪ(holder.manager);
    }
}
