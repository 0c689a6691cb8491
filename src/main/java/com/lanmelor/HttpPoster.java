/*
 * Sends POST requests over HttpURLConnection and returns the processed response text. The posting
 * methods all reach httpPost, which adds fixed app and device headers plus caller headers, writes
 * the body and accepts only status 200 or 204. Its boolean picks how the body is read: the
 * postDecrypted chain passes true, running the text through parseResponse with DECRYPT_KEY, while
 * postJsonLogged passes false and uses extractData. The map-based helpers serialize their map to
 * JSON and pass the result to an optional ResponseCallback2.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpPoster extends HttpResponseUtils {
    /**
     * Key passed to parseResponse when a response is read on the decrypting path.
     */
    public static final String DECRYPT_KEY = "YOUR_DECRYPT_KEY";

    /**
     * httpPost returns this string in place of a body on a 204 answer, so callers get "204" rather
     * than an empty or null result.
     */
    public static final String NO_CONTENT_CODE = "204";

    /**
     * Logs request and response bodies against the URL and posts with isEncrypted false, so the
     * response goes through extractData rather than parseResponse.
     */
    public static void postJsonLogged(String str, Map<String, Object> map, ResponseCallback2 callback) throws Throwable {
        // A null or empty map throws before any connection is opened.
        if (null == map || map.size() <= 0) {
            throw new Throwable("Post request failed, check content, content is null !!");
        } else {
            String jsonRequest = new JSONObject(map).toString();
            HzLogger.logHttpBody(jsonRequest, str);
            String jsonResponse = HttpPoster.httpPost(str, null, jsonRequest, null, false);
            HzLogger.logHttpBody(jsonResponse, str);
            if (callback != null) {
                callback.onSuccess( jsonResponse);
            }
        }
    }


    public static String postString(String url, String userAgent, String content, Map<String, Object> headers) throws Throwable {
        HzLogger.logHttpBody(content, url);
        String response = postDecrypted(url, userAgent, content, headers);
        HzLogger.logHttpBody(response, url);
        return response;
    }



    /**
     * The body is posted through postJson and so takes the decrypting path, and both bodies are
     * still logged inside postPlain.
     */
    public static void postJsonQuiet(String str, Map<String, Object> map, ResponseCallback2 callback) throws Throwable {
        if (null == map || map.size() <= 0) {
            throw new Throwable("Post request failed, check content, content is null !!");
        } else {
            String jsonResponse = HttpPoster.postJson(str, new JSONObject(map).toString());
            if (callback != null) {
                callback.onSuccess(jsonResponse);
            }
        }
    }


    public static String httpPost(String url, String ua, String content, Map<String, Object> headers, boolean isEncrypted) throws Throwable {

        URL realUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
        // 发送POST请求必须设置如下两行
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Accept-Charset", "utf-8");
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        connection.setRequestProperty("User-Agent", TextUtils.isEmpty(ua) ? "Android" : ua);
        connection.setRequestProperty("appId", SdkInitializer3.getAppId());
        connection.setRequestProperty("cid", SdkInitializer3.getChannelCode());
        connection.setRequestProperty("packageName", SdkInitializer3.getContext().getPackageName());
        connection.setRequestProperty("deviceId", AppInfoUtils.getDeviceInfo());
        connection.setRequestProperty("brand", AppInfoUtils.getSdkUserKey());
        connection.setRequestProperty("model", AppInfoUtils.getDeviceModel());
        connection.setRequestProperty("networkType", "" + AppInfoUtils.getNetworkType(SdkInitializer3.getContext()));
        connection.setRequestProperty("appVersionCode", "" + ActivityUtils.getVersionCode(SdkInitializer3.getContext()));
        connection.setRequestProperty("appVersionName", PackageInfoUtils.getVersionName(SdkInitializer3.getContext()));
        connection.setRequestProperty("operator", "" + AppInfoUtils.getSimState(SdkInitializer3.getContext()));
        connection.setRequestProperty("appSign", ActivityUtils.getPackageSignature(SdkInitializer3.getContext()));
        connection.setRequestProperty("appMd5", ActivityUtils.getPackageSignature(SdkInitializer3.getContext()));
        // The app name is URL-encoded as UTF-8 so non-ASCII characters do not go into the raw
        // header value.
        connection.setRequestProperty("appName", URLEncoder.encode(AppInfoUtils.getAppName(), "utf-8"));
        connection.setRequestProperty("hzToken", AppInfoUtils.getToken());

        // Caller headers are set after the defaults, so a key such as "User-Agent" replaces the
        // value set above; values are turned into strings by concatenation, so a null value is
        // sent as "null".
        if (null != headers && !headers.isEmpty()) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, "" + headers.get(key));
            }
        }




        // Redirects are not followed, so a 3xx answer reaches the status check below and fails as
        // a non-200 code.
        connection.setInstanceFollowRedirects(false);

        // A "timeout" entry, also sent as a header by the loop above, sets both read and connect
        // timeouts in milliseconds and must hold an Integer or the cast throws ClassCastException;
        // without it both are 30000 ms.
        if (null != headers && headers.containsKey("timeout")) {
            int timeout = (int) headers.get("timeout");
            connection.setReadTimeout(timeout);
            connection.setConnectTimeout(timeout);
        } else {
            connection.setReadTimeout(30*1000);
            connection.setConnectTimeout(30*1000);
        }
        connection.connect();
        PrintWriter pw = null;
        BufferedInputStream stream = null;
        try {

            pw = new PrintWriter(connection.getOutputStream());

            // 获取URLConnection对象对应的输出流

            pw.print(content);
            // 发送请求参数
            pw.flush();
            // Only 204 and 200 get past here; any other code throws IOException, and the finally
            // block still cleans up.
            int responseCode = connection.getResponseCode();
            if (responseCode == 204) {
                return NO_CONTENT_CODE;
            }
            if (200 != responseCode) {
                throw new IOException("Http Status Code Error: " + responseCode);
            }

            // 定义BufferedInputStream输入流来读取URL的响应

            stream = new BufferedInputStream(connection.getInputStream());
            String str = DECRYPT_KEY;
            String orgContent;
            // Either way the whole body is first read into one UTF-8 string before it is
            // processed.
            if (isEncrypted) {
                orgContent = HttpResponseUtils.parseResponse(HttpPoster.readStreamAsString(stream), str, true);
            } else {
                orgContent = HttpResponseUtils.extractData(HttpPoster.readStreamAsString(stream));
            }

            return orgContent;
        } catch (Throwable e) {
            throw e;
        } finally {
            // Runs on success and on failure: the streams are closed quietly, then the response
            // headers are logged at verbose level and the connection is released.
            IoUtils.closeQuietly(pw, stream);
            // An error stream, if present, is closed as well, with close failures ignored so that
            // logging and disconnect still run.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                try {
                    errorStream.close();
                } catch (IOException ignored) {
                }
            }
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            HzLogger.verboseDefault("显示响应Header信息...\n");
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                HzLogger.verboseDefault("Key : " + entry.getKey() + " ,Value : " + entry.getValue());
            }
            connection.disconnect();
        }

    }


    /**
     * Collects the stream at most 1024 bytes per read and decodes once at the end, so a multi-byte
     * UTF-8 character split across reads stays intact; a 2500-byte body could arrive as 1024, 1024
     * and 452. The stream is not closed here.
     */
    public static String readStreamAsString(InputStream in) throws Throwable {
        ByteArrayOutputStream fromBytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int idx;
        while((idx=in.read(buffer))!=-1){
            fromBytes.write(buffer,0,idx);
        }
        return new String(fromBytes.toByteArray(),"UTF-8");
    }


    /**
     * Logs the request and response bodies around a decrypting post with no extra headers.
     */
    public static String postPlain(String url, String ua, String content) throws Throwable {
        HzLogger.logHttpBody(content, url);
        String response = postDecrypted(url, ua, content, null);
        HzLogger.logHttpBody(response, url);
        return response;
    }

    public static String postJson(String url, String str2) throws Throwable {
        return HttpPoster.postPlain(url, null, str2);
    }

    /**
     * Fixes isEncrypted to true; postString, postPlain and postJson all reach httpPost through
     * here.
     */
    public static String postDecrypted(String url, String ua, String content, Map<String, Object> headers) throws Throwable {
        return HttpPoster.httpPost(url, ua, content, headers, true);
    }

    /**
     * Posts with caller headers through postString, so the response is decrypted and both bodies
     * are logged; null or empty data throws first.
     */
    public static void postJsonWithHeaders(String url, Map<String, Object> data, Map<String, Object> headers, ResponseCallback2 callback) throws Throwable {
        if (null == data || data.size() <= 0) {
            throw new Throwable("Post request failed, check content, content is null !!");
        } else {
            String jsonResponse = HttpPoster.postString(url,null,  new JSONObject(data).toString(), headers);
            if (callback != null) {
                callback.onSuccess(jsonResponse);
            }
        }
    }
}
