package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.core.entity.ResultBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the steps of an app upgrade (shown, download started, failed, installed...) to the
 * upgrade statistics.
 */
public class DownloadStatusReporter {

    public void report(int versionId, int versionCode, int status) {
        reportWithMessage(versionId, versionCode, status, null);
    }

    public void reportWithMessage(int versionId, int versionCode, int status, String message) {
        final Map<String, Object> params = new HashMap<>();
        params.put("versionId", versionId);
        params.put("versionCode", versionCode);
        params.put("status", status);
        if (message != null) {
            params.put("errorMsg", message);
        }
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class)
                        .reportUpgrade(RequestBodyFactory.buildParams(params)), new CommonObserver<ResultBean>() {
                });
            }
        });
    }
}
