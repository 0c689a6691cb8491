/*
 * OkHttp interceptor that encrypts outgoing request bodies. The body is read as UTF-8 text, passed
 * through RequestBodyFactory.encryptBody, URL-encoded and sent as JSON. Requests without a body
 * pass through unchanged. So do requests with a non-empty value under the header name that
 * ContentConfig gives for skipping encryption.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.wzsdk.common.hzfinal.ContentConfig;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Encrypts request bodies unless the request carries the no-encryption header.
 */
public class DataEncryptInterceptor implements Interceptor {
    public static final String TAG = "DataEncryptInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
         Request.Builder mRequestBuilder = chain.request().newBuilder();
        // A non-empty value under that header name exempts the request, and the header is left on
        // it.
        if(!TextUtils.isEmpty(mRequestBuilder.build().header(ContentConfig.mBaseFinalBean.getRequest_not_need_encrypt()))){
            //有添加实体注解的不需要body加密处理
            return chain.proceed(mRequestBuilder.build());
        }
        // 不带有body 不处理
        RequestBody requestBody = mRequestBuilder.build().body();
        if (requestBody == null) {
            return chain.proceed(mRequestBuilder.build());
        }

        //以下是body加密
        Buffer buffer = new Buffer();
        // The body is written into an okio Buffer so its bytes can be read back as one string, and
        // the buffer is closed once read.
        requestBody.writeTo(buffer);
        String encryptData = buffer.readUtf8();
        buffer.close();

        // The media type is always JSON, whatever content type the original body declared.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        HzLogger.error2(TAG, "intercept: "+ encryptData.length());
        // The encrypted text is percent-encoded with UTF-8, so the body sent is the URL-encoded
        // ciphertext string.
        encryptData = URLEncoder.encode(RequestBodyFactory.encryptBody(encryptData), "utf-8");
        RequestBody body = RequestBody.create(mediaType, encryptData);
        // The rebuilt request keeps the original method and other headers but drops any header
        // under the no-encryption name.
        return chain.proceed(mRequestBuilder.build().newBuilder()
                .method(mRequestBuilder.build().method(), body).removeHeader(ContentConfig.mBaseFinalBean.getRequest_not_need_encrypt()).build());
    }

}
