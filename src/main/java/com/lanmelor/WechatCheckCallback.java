/*
 * View callbacks that report an account registration check, with a bean on success or a code and
 * message on failure, plus profile info.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.ui.entity.mine.WechatPhoneBean;

/**
 * 回调
 */
public interface WechatCheckCallback extends BaseView {

    void onCheckWechatResult(boolean registered, WechatPhoneBean bean);

    void onCheckWechatResultFail(String code, String message);

    void onMineInfoResult(MineInfo result);

}
