/*
 * View callbacks for SMS code requests, loaded user info, and modify results.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;

public interface UserInfoCallback extends BaseView {
    void getSmsCodeFail(String failMsg);

    void getSmsCodeSuccess();

    void onMineInfoResult(MineInfo bean);

    void onModifyResult(boolean isSave, String msg);
}
