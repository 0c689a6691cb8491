package com.lanmelor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every SDK request carries: the app id, the channel, the package name and the
 * device id the server gave this device, next to the same values inside the signed body.
 */
public class CommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("platform", "android");
        putIfPresent(builder, "appId", SdkInitializer3.getAppId());
        putIfPresent(builder, "channel", SdkInitializer3.getChannelCode());
        putIfPresent(builder, "deviceId", DeviceIdHelper.loadDeviceId());
        if (SdkInitializer3.getContext() != null) {
            builder.header("packageName", SdkInitializer3.getContext().getPackageName());
        }
        return chain.proceed(builder.build());
    }

    private static void putIfPresent(Request.Builder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            builder.header(name, value);
        }
    }
}
