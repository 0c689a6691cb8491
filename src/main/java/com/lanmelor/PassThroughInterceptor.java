/*
 * Forwards each request unchanged to the next link in the chain and returns that response as is.
 */
package com.lanmelor;

import com.lanmelor.Interceptor;
import com.baidu.searchbox.novel.okhttp3.Response;

import java.io.IOException;

public class PassThroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
