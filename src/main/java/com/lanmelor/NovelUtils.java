/*
 * Static helpers for the novel reader. The ad-free auth checks and the auth tips read their limits
 * from the shared AdConfig in DefaultsHolder.companion, and a missing config counts as disabled or
 * zero. sendAuthenticatedPost checks the network, builds a form POST and runs it on a worker
 * through NovelShelfUtils.submitTask, then hands the parsed answer or the failure back on the main
 * thread. fetchRangeText and fetchChapterContent run blocking GETs on the calling thread and
 * return an empty string for an empty link, no network or a failed request. showBuyFreeAdAuthTips
 * keeps a weekly show count and a tick counter in preferences from one call to the next.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.common.ui.helper.ActivityTracker;
import app.novel.download.toast.ToastRunnable;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.TimeUnit;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for the ad-free auth tips, novel server requests and text formatting.
 */
public abstract class NovelUtils {

    public static ToastRepeater toast;

    /**
     * Weekly show limit for the auth tips, or 0 when no config is loaded; a 0 keeps
     * showBuyFreeAdAuthTips from showing anything.
     */
    public static int getShowTimes() {
        AdConfig adConfig = DefaultsHolder.companion.adConfig;
        if (adConfig == null) {
            return 0;
        }
        return adConfig.showTimes;
    }

    /**
     * Show Buy Free Ad Auth Dialog
     */
    public static void showBuyFreeAdAuthDialog() {
        // With no tracked activity there is no context to start the guide from, so the call does
        // nothing.
        if (ActivityTracker.getTopActivity() == null) {
            return;
        }
        Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
        // The guide_type extra names the dialog the float guide opens, and is_fullscreen is passed
        // as true.
        intent.putExtra("guide_type", "buy_free_ad_auth_dlg");
        intent.putExtra("is_fullscreen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityTracker.getTopActivity().startActivity(intent);
    }

    /**
     * Posts {@code jsonValue} as the "data" parameter of a request of the given type.
     * Failures are passed to {@code error}.
     *
     * @param type      request type
     * @param retry     the request's retry setting (callers pass DialogIds values; unused)
     * @param jsonValue json data
     * @param clazz     object model
     * @param callback  result callback
     * @param error     error callback
     */
    public static final <T> void sendAuthenticatedPost(final String type,
                                                       final int retry,
                                                       JSONObject jsonValue,
                                                       final Class clazz,
                                                       final RequestCallback callback,
                                                       final RequestCallback error) {
        // Without a network no request is built: error, when given, receives a ConnectException
        // synchronously on the calling thread, and callback is never called.
        if (!NovelUtils3.isNetworkConnected()) {
            if (error != null) {
                error.onError(new ConnectException());
            }
            return;
        }
        // The type is appended to the URL, while the data and trace_log are sent as form
        // parameters.
        String url = NovelUtils3.getBaseUrl() +
                "&type=" +
                type;

        StringBuilder cookie = new StringBuilder().append("BDUSS=");
        AppEnvironment.getContext();
        StatsReporter2.getBduss();
        ServiceConfig serviceConfig = AppEnvironment.createSettings().serviceConfig;
        if (serviceConfig != null) {
            ((ServiceConfigImpl) serviceConfig).prepare(true, true);
        }

        FormBody.Builder form = new FormBody.Builder();
        // The JSON goes out in its string form as the data field. trace_log is added only when
        // non-empty, so an empty log leaves a form with one field.
        form.add("data", jsonValue.toString());
        if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
            form.add("trace_log", NovelUtility.getTraceLog());
        }
        final Request request;
        // Builder failures, such as a base URL that OkHttp cannot parse, go to error and nothing
        // is sent.
        try {
            // the cookie value is always appended as null
            request = new Request.Builder().url(url)
                    .header("Cookie", cookie.append((String) null).toString())
                    .post(form.build()).build();
        } catch (Exception e) {
            if (error != null) {
                error.onError(e);
            }
            return;
        }
        // Sent once on a worker thread (callers pass DialogIds values as retry, so it is not used
        // as a count); the parsed answer (or the failure) is handed over on the main thread.
        NovelShelfUtils.submitTask(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Exception failure = null;
                // try-with-resources closes the response, and with it the body, on every path,
                // including when parsing throws.
                try (Response response = CancelToken.CLIENT.newCall(request).execute()) {
                    // A non-2xx status or a missing body becomes an IOException that carries the
                    // code; a 404 gives "HTTP 404".
                    if (!response.isSuccessful() || response.body() == null) {
                        failure = new IOException("HTTP " + response.code());
                    } else {
                        // A novel API answer holds its parts under "data" ({"errno":0,"data":{"novel":
                        // {TYPE:...}}}); the answer types read their fields under their JSON names.
                        com.google.gson.JsonElement body = com.google.gson.JsonParser.parseString(response.body().string());
                        // Only an object-valued data is unwrapped. If data is a string or array,
                        // or is absent, the whole body is parsed, so {"errno":1,"data":""} reaches
                        // Gson as it is.
                        if (body.isJsonObject() && body.getAsJsonObject().get("data") instanceof com.google.gson.JsonObject) {
                            body = body.getAsJsonObject().get("data");
                        }
                        // A JSON or mapping error from Gson lands in the catch below and is
                        // reported the same way as a network failure.
                        result = new Gson2().fromJson(body.toString(), clazz);
                    }
                } catch (Exception e) {
                    failure = e;
                }
                // The results are copied into finals so that the main-thread runnable can capture
                // them.
                final Object answer = result;
                final Exception fault = failure;
                // Posting through a main-looper Handler means both callbacks run on the UI thread,
                // never on the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // On success only a Callback2 callback is told. A PayResult answer picks
                        // the PayResult overload, and any other answer, null included, picks the
                        // Object one.
                        if (fault == null) {
                            // A pay answer goes to the pay overload its callbacks implement.
                            if (callback instanceof Callback2 && answer instanceof PayResult) {
                                ((Callback2) callback).onSuccess((PayResult) answer);
                            } else if (callback instanceof Callback2) {
                                ((Callback2) callback).onSuccess(answer);
                            }
                        } else if (error != null) {
                            // error always gets onError(Exception). If it is also a Callback2, it
                            // then gets the Object onError and then onFailure, in that order.
                            error.onError(fault);
                            if (error instanceof Callback2) {
                                ((Callback2) error).onError((Object) fault);
                                ((Callback2) error).onFailure((Object) fault);
                            }
                        }
                    }
                });
            }
        }, "novel_post_" + type, 1);
    }

    public static boolean hasRemindTime() {
        AdConfig adConfig = DefaultsHolder.companion.adConfig;
        if (adConfig == null) {
            return false;
        }
        return adConfig.remindTime != 0;
    }

    public static void showBuyFreeAdAuthTips() {
        // Users who have already turned on ad-free auth never see the tips, and no counter
        // changes.
        if (isAdAuthEnabled()) {
            return;
        }

        ItemState companion = DefaultsHolder.companion;
        AdConfig adConfig = companion.adConfig;
        boolean shouldShow = false;
        // maxShowCount and showTimes must both be non-zero; if not, nothing is shown and the
        // stored counters stay as they are.
        if (adConfig != null && adConfig.maxShowCount != 0 && adConfig.showTimes != 0) {
            int showTimes = getShowTimes();
            boolean canShow = false;
            if (showTimes != 0) {
                // 168 hours: the show count is tracked per week
                final long adAuthTipsFirstShowTime = NovelSharedPrefHelper.getAdAuthTipsFirstShowTime();
                // The week is over when more than 168 whole hours separate now from the stored
                // first-show time. Integer division drops partial hours, so 168h59m still counts
                // as inside the week. An expired week, or fewer shows this week than showTimes,
                // makes the call eligible.
                canShow = (System.currentTimeMillis() - adAuthTipsFirstShowTime) / 3600000L > 168L
                        || NovelSharedPrefHelper.getAdAuthTipsLastShowCount() < showTimes;
            }
            if (canShow) {
                AdConfig currentConfig = companion.adConfig;
                int maxShowCount;
                // The config is read again, and a missing one counts as a maxShowCount of 0.
                if (currentConfig == null) {
                    maxShowCount = 0;
                } else {
                    maxShowCount = currentConfig.maxShowCount;
                }

                // The tick counts eligible calls since the last tip. With maxShowCount 3, the
                // first two calls raise it to 1 and 2, and the third shows the tip because 2 + 1
                // >= 3. A maxShowCount of 1 shows the tip on every eligible call.
                if (NovelSharedPrefHelper.getAdAuthTipsCountTick() + 1 >= maxShowCount) {
                    shouldShow = true;
                } else {
                    NovelSharedPrefHelper.setAdAuthTipsCountTick(NovelSharedPrefHelper.getAdAuthTipsCountTick() + 1);
                }
            }
        }

        if (shouldShow) {
            Context context = AppEnvironment.getContext();
            // The tip is started first; the last show time, the weekly counters and the tick are
            // then written.
            NovelShelfUtils.runInBackground(new ToastRunnable(context));
            final long currentTimeMillis = System.currentTimeMillis();

            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext())
                    .edit();
            edit.putLong("novel_buy_free_ad_auth_tips_last_show_time", currentTimeMillis);
            edit.apply();

            int showTimes = getShowTimes();
            if (showTimes != 0) {
                // An expired week starts a new one: the first-show time moves to now and this show
                // counts as 1. Otherwise the weekly count rises by one but never goes past
                // showTimes.
                if ((currentTimeMillis - NovelSharedPrefHelper.getAdAuthTipsFirstShowTime()) / 3600000L > 168L) {
                    SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
                    edit2.putLong("novel_buy_free_ad_auth_tips_first_show_time_in_1_week", currentTimeMillis);
                    edit2.apply();
                    NovelSharedPrefHelper.setAdAuthTipsLastShowCount(1);
                } else {
                    int adAuthTipsLastShowCount = NovelSharedPrefHelper.getAdAuthTipsLastShowCount();
                    if (adAuthTipsLastShowCount < showTimes) {
                        NovelSharedPrefHelper.setAdAuthTipsLastShowCount(adAuthTipsLastShowCount + 1);
                    }
                }
                // The tick is reset, so the next tip needs maxShowCount more eligible calls, the
                // showing call included.
                NovelSharedPrefHelper.setAdAuthTipsCountTick(0);
            }
        }
    }

    /**
     * 判断用户是否开通了自动购买免广告
     *
     * @return if auth boolean
     */
    public static boolean isAdAuthEnabled() {
        // A missing config reads as not enabled.
        AdConfig adConfig = DefaultsHolder.companion.adConfig;
        if (adConfig == null) {
            return false;
        }
        return adConfig.adAuthEnabled;
    }

    /**
     * Fetches url, limited to the byte range in str when str is non-empty (str is the text after
     * "bytes=", such as "0-1023"), and returns the body hex-encoded.
     */
    public static String fetchRangeText(String url, String str) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (!TextUtils.isEmpty(str)) {
                builder.addHeader("Range", "bytes=" + str);
            }
            // The derived client keeps the shared client's settings but caps connect at 5 s and
            // read and write at 3 s, because this call blocks the calling thread.
            OkHttpClient client = CancelToken.CLIENT.newBuilder().connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(3000, TimeUnit.MILLISECONDS).writeTimeout(3000, TimeUnit.MILLISECONDS).build();

            byte[] bytes;
            if (NovelUtils3.isNetworkConnected()) {
                try (Response execute = client.newCall(builder.build()).execute()) {
                    // Any 2xx counts, so a 200 from a server that ignores Range returns the whole
                    // body encoded.
                    if (execute.isSuccessful()) {
                        try {
                            // A failed body read falls back to an empty array, which is then
                            // encoded, instead of jumping to the outer catch.
                            bytes = execute.body().bytes();
                        } catch (Exception e) {
                            e.printStackTrace();
                            bytes = new byte[0];
                        }
                        if (bytes != null) {
                            return HexCodec.encodeHexString(bytes);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The text of a chapter from its content link (gid only names the book in the log); "" for an
     * empty link, no network or a failed response. Runs the request on the calling thread.
     */
    public static String fetchChapterContent(String gid, String url) {
        if (TextUtils.isEmpty(url) || !NovelUtils3.isNetworkConnected()) {
            return "";
        }
        // The body is read with string() before try-with-resources closes the response. Non-2xx
        // codes are logged with the gid and give "".
        try (Response response = CancelToken.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            LogUtil.error("NovelUtils", "fetchChapterContent " + gid + ": HTTP " + response.code());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a long-duration toast at the bottom center, lifted by novel_dimens_84dp, with the
     * library's toast animation applied.
     */
    @SuppressLint({"PrivateResource"})
    public static Toast makeCenteredToast(Context context) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, context.getResources().getDimensionPixelOffset(com.example.novelaarmerge.R.dimen.novel_dimens_84dp));
        toast.setDuration(Toast.LENGTH_LONG);
        ToastStyler.applyAnimation(toast, com.example.novelaarmerge.R.style.toast_animation);
        try {
            // Reads the toast's internal window parameters by reflection and replaces their flags
            // with not-focusable plus keep-screen-on. If a field is missing or the cast does not
            // apply, the toast keeps its defaults; any exception is logged and the toast is still
            // returned.
            Object declaredField = StatsReporter2.getPrivateField(toast, "mTN");
            if (declaredField != null) {
                Object declaredField2 = StatsReporter2.getPrivateField(declaredField, "mParams");
                if (declaredField2 instanceof WindowManager.LayoutParams) {
                    ((WindowManager.LayoutParams) declaredField2).flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                }
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return toast;
    }

    public static String optJsonString(String source, String key) {
            if (!TextUtils.isEmpty(source)) {
                try {
                    // A missing key gives "". A value that is not a string comes back in its
                    // string form, so {"n":5} with key n gives "5". Text that is not valid JSON
                    // gives "".
                    return new JSONObject(source).optString(key, "");
                } catch (Exception e) {
                    return "";
                }
            }
        return "";
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds and picks a branch by the largest
     * non-zero unit. 90061 gives 1 day, 1 hour, 1 minute and 1 second, so the day branch formats
     * hours 1 after "1天". Zero or negative input returns null, and 1 to 59 seconds give "1分钟".
     */
    public static String formatRemainingTime(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = (totalSeconds / 3600) % 24;
        int days = totalSeconds / 86400;
        // 1000 or more days (86,400,000 seconds or more) collapse to "999+天".
        if (days > 999) {
            return "999+天";
        } else if (days > 0) {
            if (hours > 0 || minutes > 0 || seconds > 0) {
                // A remainder of 23 hours formats with the day count instead of the hour count.
                return hours != 23 ? CountFormatter.formatCountWithBuilder(hours, 1, new StringBuilder().append(days).append("天"), "小时") : CountFormatter.formatCountWithBuilder(days, 1, new StringBuilder(), "天");
            }
            return CountFormatter.formatCount(days, "天");
        } else if (hours > 0) {
            if (minutes > 0 || seconds > 0) {
                // In the same way, a remainder of 59 minutes formats with the hour count instead
                // of the minute count.
                return minutes != 59 ? CountFormatter.formatCountWithBuilder(minutes, 1, new StringBuilder().append(hours).append("小时"), "分钟") : CountFormatter.formatCountWithBuilder(hours, 1, new StringBuilder(), "小时");
            }
            return CountFormatter.formatCount(hours, "小时");
        } else if (minutes > 0) {
            return seconds > 0 ? CountFormatter.formatCountWithBuilder(minutes, 1, new StringBuilder(), "分钟") : CountFormatter.formatCount(minutes, "分钟");
        } else {
            return seconds > 0 ? "1分钟" : null;
        }
    }

    /**
     * Null or empty arguments are left out, so all-empty input gives "{}". The values are stored
     * as strings, not numbers.
     */
    public static String buildStatusJson(String publicStatus, String status, String chapterCount, String lastChapterIndex) {
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(publicStatus)) {
                json.put("public_status", publicStatus);
            }
            if (!TextUtils.isEmpty(status)) {
                json.put("status", status);
            }
            if (!TextUtils.isEmpty(chapterCount)) {
                json.put("chapter_count", chapterCount);
            }
            if (!TextUtils.isEmpty(lastChapterIndex)) {
                json.put("last_chapter_index", lastChapterIndex);
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static boolean isRemindEnabled() {
        return false;
    }

    /**
     * The end of the ad-free period (epoch milliseconds, as the tips config sends it) as a date,
     * for the buy-free-ad dialog's remind text.
     */
    public static String formatRemindTime(long remindTime) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe. It
        // uses the device's default time zone, so 0 gives 1970-01-01 in UTC but 1969-12-31 west of
        // UTC.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(new java.util.Date(remindTime));
    }

    public static String fromLevel(int arg0) {
        return null;
    }

    public static void putBookType(String arg0, String arg1) {
        NovelSharedPrefHelper.putBookType(arg0, arg1);
    }

    public static ToastRepeater sessionInfo;
    public static String buildStatusText(int arg0, String arg1) {
        return null;
    }
}
