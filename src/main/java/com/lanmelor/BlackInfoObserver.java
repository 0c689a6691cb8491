/*
 * Handles the reply to a blacklist fetch. On a non-error result it stores the decoded BlackInfo on
 * the task's manager, logs it and passes its login-ban value to the task's callback, or 0 when
 * nothing was decoded. Error results and transport failures both reach the callback's onFail.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.blackuser.BlackInfo;

public class BlackInfoObserver extends CommonObserver<ResultBean> {
    public final FetchBlackInfoTask task;

    public BlackInfoObserver(FetchBlackInfoTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(ResultBean result) {
        super.onSuccess(result);
        // The value is read back through the manager, so the callback sees exactly what was
        // stored. A null bean still overwrites any earlier info.
        if (!result.getError()) {
            BlackUserManager.setBlackInfo(task.manager, result.getJavaBean(BlackInfo.class));
            HzLogger.infoDefault("获取黑名单数据：" + GsonUtils.toJson(BlackUserManager.getBlackInfoOf(task.manager)));
            if (BlackUserManager.getBlackInfoOf(task.manager) != null) {
                if (null != task.callback)
                    task.callback.onResult(BlackUserManager.getBlackInfoOf(task.manager).getBanLogin());
            } else {
                if (null != task.callback)
                    task.callback.onResult(0);
            }
        } else {
            if (null != task.callback)
                task.callback.onFail(result.getMsg());
        }
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
        if (null != task.callback)
            task.callback.onFail(error);
    }
}
