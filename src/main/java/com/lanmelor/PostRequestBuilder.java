/*
 * Builds a POST request by setting the given body on the request builder held by
 * BaseRequestBuilder, then building it. The constructor hands the HandleFactory to the base class.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequestBuilder extends BaseRequestBuilder<HandleFactory> {

    public PostRequestBuilder(HandleFactory requestBody) {
        super(requestBody);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return super.requestBuilder.post(requestBody).build();
    }
    public static Object requestBuilder;
}
