package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The shelf header's welfare request (sign-in state, activity and book of the day): answers a WelfareInfo. */
public class WelfareRequest extends NetworkTask<WelfareInfo> implements ApiRequest {

    public WelfareRequest() {
        super("welfare", DialogIds.timeoutStatusCode);
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> paramList = new ArrayList<>(1);
        paramList.add(new KeyValuePair<Object>("data", new JSONObject().toString()));
        return paramList;
    }

    @Override
    public ApiRequest<WelfareInfo> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo context) {
        if (response == null || context == null || context.dataList == null || context.dataList.isEmpty()) {
            return null;
        }
        JSONObject ret = context.dataList.get(0);
        return ret != null ? WelfareInfo.fromJson(ret) : null;
    }
}
