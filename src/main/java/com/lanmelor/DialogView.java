package com.lanmelor;

import com.hz.wzsdk.core.entity.upgrade.VersionBean;

/**
 * The update dialog as a view: the version check's answer, messages and request errors.
 */
public interface DialogView {
    void onVersionLoaded(VersionBean versionBean);

    void showMessage(String message);

    void onError(String msg);

    void onRequestError(String msg);
}
