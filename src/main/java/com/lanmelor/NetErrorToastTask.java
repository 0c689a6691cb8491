/*
 * Runnable that shows the common network-error toast from the novel runtime's app context.
 */
package com.lanmelor;

import com.example.novelaarmerge.R;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public class NetErrorToastTask implements Runnable{
    public NetErrorToastTask(NovelRedirectTask novelRedirectTask) {
    }

    @Override
    public void run() {
        ToastHelper.makeText(NovelRuntime.getAppContext(), R.string.novel_common_net_error)
                .show(true);
    }
}
