/*
 * Callbacks a presenter uses to report SMS code, phone validation, unbinding, account info and
 * unregister outcomes back to the account security screen.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;

public interface AccountSecurityView extends BaseView {

    void getSmsCodeSuccess();

    void onPhoneValidFail(String msg);

    void onPhoneValidSuccess();

    void unbindSuccess();

    void onMineInfoResult(MineInfo mineInfoResponse);

    void onUnregisterResult(boolean success, String msg);
}
