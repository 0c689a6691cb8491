/*
 * Base RxJava Observer for HTTP calls that turns stream events into ResultCallback19 callbacks.
 * onSubscribe stores the Disposable. onNext checks the response's string form for code 100001;
 * when it finds it, it re-registers the user on a background thread, then hands the response to
 * onSuccess. onError maps the throwable to an ExceptionReason, and onException turns that into a
 * message for onFail. onComplete and onError both dispose the stored subscription. Subclasses
 * override onSuccess and onFail, which do nothing here.
 */
package com.hz.wzsdk.common.http;

import com.google.gson.JsonParseException;
import com.hz.wzsdk.common.utils.UrlReportUtils;
import com.lanmelor.StatManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.HzLogger;
import com.lanmelor.ResultCallback19;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class CommonObserver<T> implements Observer<T> ,ResultCallback19<T> {
    private static final String TAG = "CommonObserver";
    /**
     * Kept per instance, so the throttle only covers repeat codes seen by the same observer.
     */
    private long lastRefreshTime = 0;
    public Disposable disposable;

    private void refreshToken() {
        // Example: codes at t and t+2500 ms trigger one re-registration. A code at t+3000 ms
        // triggers another, because 3000 is not below 3000.
        if(System.currentTimeMillis() - lastRefreshTime < 3000){
            return;
        }

        lastRefreshTime = System.currentTimeMillis();
        // registerUser runs on the single IO executor, away from the main thread that delivers
        // onNext.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                StatManager.getInstance().registerUser(null);
            }
        });
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        HzLogger.info2(TAG, "onCompleted被调用了");
    }

    @Override
    public void onError(Throwable e) {
        HzLogger.info2(TAG, "HTTP onError1 ==>" + e.getMessage());
        try {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                httpException.response().errorBody();
                onException(ExceptionReason.BAD_NETWORK);
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                onException(ExceptionReason.CONNECT_ERROR);
            } else if (e instanceof InterruptedIOException) {
                onException(ExceptionReason.CONNECT_TIMEOUT);
            } else if (e instanceof JsonParseException || e instanceof JSONException
                    || e instanceof ParseException) {
                onException(ExceptionReason.PARSE_ERROR);
            } else {
                onException(ExceptionReason.UNKNOWN_ERROR);
            }
        } catch (Exception e1) {
            // An exception thrown by a subclass's onFail is caught here, so the disposal below
            // still runs.
            e1.printStackTrace();
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 请求异常
     *
     * @param reason
     */
    public void onException(ExceptionReason reason) {
        // CONNECT_ERROR and BAD_NETWORK show the same message. Any other value falls to the
        // unknown-error text.
        switch (reason) {
            case CONNECT_ERROR:
                onFail("无法连接网络，请检查网络");
                break;

            case CONNECT_TIMEOUT:
                onFail("连接超时");
                break;

            case BAD_NETWORK:
                onFail("无法连接网络，请检查网络");
                break;

            case PARSE_ERROR:
                onFail("解析数据失败");
                break;

            case UNKNOWN_ERROR:
            default:
                onFail("未知错误");
                break;
        }
    }

    @Override
    public void onNext(T response) {
        try {
            UrlReportUtils.reportError();
            // Expects response.toString() to be JSON, such as BaseResultBean's form with a code
            // key. Any other text throws JSONException, which is only printed, and onSuccess still
            // runs.
            JSONObject js = new JSONObject(response.toString());
            // 如果data里面有code，并且code等于 100001 需要重新注册用户。
            if (js.has("code")) {
                // optString also turns a numeric code into text, so both 100001 and "100001"
                // match. A missing code is never checked, because of the has() guard.
                String code = js.optString("code","0000");
                if(String.valueOf(100001).equals(code)){
                    refreshToken();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Exceptions from onSuccess are logged and swallowed here, so they never reach onError
            // or onFail.
            onSuccess(response);
        } catch (Throwable e) {
            HzLogger.error2(TAG, "HTTP Exception ==>" + e.getMessage());
        }
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onSuccess(T response) {

    }

    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
