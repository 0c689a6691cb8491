/*
 * Adapts a loader callback to a StatusCallback: the success response is read as a HijackInfoHolder
 * and its hijack gid is passed on, or a failure message is sent when the gid is empty.
 */
package com.lanmelor;

import android.text.TextUtils;

public class ReaderHijackGidLoader implements Callback2 {

    public final StatusCallback callback;

    public ReaderHijackGidLoader(ReaderDataRepository repository, StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object rawResponse) {
        HijackInfoHolder hijackModel = (HijackInfoHolder) rawResponse;
        LogUtil.debug("ReaderDataRepository", "LoadHijackGid:invoke success");
        if (!TextUtils.isEmpty(hijackModel.getHijackGid())) {
            // The mapping from gid to hijackId is stored before the callback fires and only when
            // the id is non-empty; a gid without an id still counts as success.
            if (!TextUtils.isEmpty(hijackModel.novelInfo.hijackId)) {
                HijackManager.setHijackId(hijackModel.getHijackGid(), hijackModel.novelInfo.hijackId);
            }
            LogUtil.debug("ReaderDataRepository", "load server hijackgid success");
            callback.onSuccess(hijackModel.getHijackGid());
        } else {
            callback.onFailure("load server hijackgid fail");
        }
    }
}
