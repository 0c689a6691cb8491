/*
 * View callbacks for two requests, contact config and join-group reward, each reporting a failure
 * message or a success bean.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.config.ContactServiceBean;
import com.hz.wzsdk.ui.entity.joingroup.JoinGroupRewardBean;

public interface GroupJoinView extends BaseView {
    void getCustomCfgFailed(String failedMsg);

    void getCustomCfgSuccess(ContactServiceBean bean);

    void getJoinGroupRewardFailed(String failedMsg);

    void getJoinGroupRewardSuccess(JoinGroupRewardBean bean);
}
