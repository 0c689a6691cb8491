/*
 * Requests banner ad data: the session token is sent as the single "data" parameter, and the first
 * item of the response's data list is the result. The request serves as its own parser through
 * createParser.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 横幅广告请求类
 * 继承自NetworkTask<JSONObject>，实现ApiRequest接口
 * 用于请求获取横幅广告数据
 */
public class BannerRequest extends NetworkTask<JSONObject> implements ApiRequest {

    /**
     * Computed once, when the instance is created, so a later change of session id does not reach
     * this request.
     */
    public String sessionToken = AdPolicy.buildAdRequest(NovelUtility.getSessionId() + "");

    public BannerRequest() {
        super("baradbanner", DialogIds.dialogRootId);
    }

    @Override
    public Object parseResponse(HttpResponse4 httpResponse4, SignInInfo signInInfo) {
        // A missing argument gives null rather than an exception, and a null or empty dataList
        // also gives null, so callers must treat null as no banner.
        if (httpResponse4 == null || signInInfo == null) {
            return null;
        }

        List<JSONObject> dataList = signInInfo.dataList;
        if (dataList != null && dataList.size() > 0) {
            return dataList.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> list = new ArrayList<KeyValuePair<?>>(1);
        list.add(new KeyValuePair<String>("data", sessionToken));
        return list;
    }

    @Override
    public ApiRequest<JSONObject> createParser() {
        return this;
    }
}
