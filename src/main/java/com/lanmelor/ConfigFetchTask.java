/*
 * Runnable that requests the customer-service config for one type from WzApi, sending a map
 * holding only "type" as the body. It passes the reply to a ConfigFetchObserver bound to this
 * task, so the result lands in this task's manager cache.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class ConfigFetchTask implements Runnable{
    public final int type;
    public final ContactServiceManager manager;

    public ConfigFetchTask(ContactServiceManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        HzLogger.error2(ContactServiceManager.getTag(), "拉取客服配置 ---- " + " " + type);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        HttpClient.INSTANCE.execute(
                HttpClient.INSTANCE.getService(WzApi.class).customerServiceConfig(RequestBodyFactory.buildParams(params)),
                new ConfigFetchObserver(this)
        );
    }
}
