package com.lanmelor;

import com.hz.wzsdk.ui.entity.fdd.FddSignUrlBean;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface SignView {
    void fddSignUrl(FddSignUrlBean fddSignUrlBean);

    void fddSignUrlFail(String msg);

    void getSmsCodeFail(String msg);

    void getSmsCodeSuccess();
}
