package com.lanmelor;

import com.hz.wzsdk.core.entity.MatrixBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;

/** The look-around page: the recommended-app matrix and the achievement tasks. */
public interface LookAroundView extends BaseView {
    void onRecAppMatrixSuccess(MatrixBean bean);

    void onRecAppMatrixFail(String msg);

    void onAchieveTaskSuccess(AchieveTaskListBean bean);

    void onAchieveTaskFailed(String error);
}
