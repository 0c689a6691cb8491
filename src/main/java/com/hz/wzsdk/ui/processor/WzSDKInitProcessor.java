/*
 * Registers this SDK's quick processor with the shared QuickManager during app start-up and makes
 * WzFullActivity the default base activity; onAppAttach does nothing.
 */
package com.hz.wzsdk.ui.processor;

import android.app.Application;

import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.ui.ui.activitys.WzFullActivity;
import com.lanmelor.HzLogger;
import com.lanmelor.SdkInitProcessor;

public class WzSDKInitProcessor extends SdkInitProcessor {

    @Override
    public void onAppAttach(Application application) {
    }

    @Override
    public void initQuickManager(Application application) {
        HzLogger.debug2("xiaoming", "WzSDKInitProcessor init");
        QuickManager.INSTANCE.init(new WzQuickProcessor());
        QuickManager.INSTANCE.setDefaultBaseActivity(WzFullActivity.class);
    }
}
