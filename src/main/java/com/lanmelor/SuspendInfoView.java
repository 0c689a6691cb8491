package com.lanmelor;

import com.hz.wzsdk.core.entity.window.SuspendInfo;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface SuspendInfoView {
    void getSuspendInfo(SuspendInfo info);

    void onError(String msg);
}
