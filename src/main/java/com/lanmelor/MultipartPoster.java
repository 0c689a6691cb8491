/*
 * Sends a map of text fields as a multipart/form-data POST over HttpURLConnection and hands the
 * parsed reply to a callback. postMultipart checks and logs the parameters, opens the connection,
 * writes the body through writeMultipartBody with a random UUID boundary, then reads the whole
 * response as UTF-8 text and passes it through the inherited parseResponse. Any failure, including
 * a status other than 200, is rethrown wrapped in a Throwable, and the finally block closes the
 * streams and disconnects whether or not the request succeeded.
 */
package com.lanmelor;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class MultipartPoster extends HttpResponseUtils
{
    /**
     * Each entry becomes one form-data part holding the value's string form, followed by the
     * closing boundary. For boundary B and {a=1}, the body is "--B\r\nContent-Disposition:
     * form-data; name=\"a\"\r\n\r\n1\r\n--B--\r\n".
     */
    public static void writeMultipartBody(String boundary, Map<String, Object> postParameters, DataOutputStream out) throws Throwable
    {
        // The whole body is built in memory and written in one call; the map's iteration order
        // decides the order of the parts.
        StringBuilder multipartBodyBuilder = new StringBuilder();
        for (String key : postParameters.keySet()) {
            // 添加form-data分隔线
            multipartBodyBuilder.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"")
                    .append(key).append("\"").append("\r\n").append("\r\n")
                    .append(postParameters.get(key)).append("\r\n");
        }

        //添加结尾
        multipartBodyBuilder.append("--").append(boundary).append("--").append("\r\n");
        String multipartBody = multipartBodyBuilder.toString();
        out.write(multipartBody.getBytes("UTF-8"));
        out.flush();
    }


    public static void postMultipart(String url, String apiName, Map<String, Object> postParameters, SuccessCallback listener) throws Throwable
    {
        // Rejects null and empty maps before any logging or network work, so a request is never
        // sent without fields.
        if(postParameters == null || postParameters.size() <= 0) {
            throw new Throwable("Post request failed, check content, content is null !!");
        }

        HzLogger.infoDefault("上行: url: " + url + ", param: " + new JSONObject(postParameters).toString());

        HttpURLConnection conn = null;
        DataOutputStream out = null;
        InputStream is = null;
        BufferedReader reader = null;

        try {
            // A new UUID is made for each request; the same value has to appear in the
            // Content-Type header below and in the body writer.
            String boundary = UUID.randomUUID().toString();
            StringBuilder sb = new StringBuilder();
            conn = (HttpURLConnection) new URL(url).openConnection();

            //post方式提交
            conn.setRequestMethod("POST");

            //设置输入流，允许从服务器读数据
            conn.setDoInput(true);

            //设置输出流，允许往服务器写数据
            conn.setDoOutput(true);

            conn.setRequestProperty("User-agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36");

            //设置字符集
            conn.setRequestProperty("Charset", "UTF-8");

            //开启长链接
            conn.setRequestProperty("connection", "Keep-Alive");

            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            //设置不缓存
            conn.setUseCaches(false);

            //超时设置，单位毫秒
            conn.setConnectTimeout(30000);

            //不跟随重定向
            conn.setInstanceFollowRedirects(false);

            conn.connect();

            out = new DataOutputStream(conn.getOutputStream());

            //按结构写入要上传的内容
            writeMultipartBody(boundary, postParameters, out);

            //请求被拒绝
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // getResponseCode is called only after the body is written; any status other than
                // 200, including a redirect because redirects are not followed, becomes a failure.
                throw new Throwable("Post request failed, error Code: " + conn.getResponseCode());
            }

            //服务器返回的响应
            is = conn.getInputStream();

            //读取响应
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            //逐行读取到sb
            String read = null;
            // readLine drops line breaks, so a reply with several lines is joined into one string
            // with no separators.
            while((read = reader.readLine()) != null) {
                sb.append(read);
            }

            String inputStr = sb.toString();

            //回调
            if (listener != null) {
                //直接调用onSuccess
                listener.onSuccess(parseResponse(inputStr, apiName, false));
            }
        } catch (Throwable e) {
            //抛出异常
            throw new Throwable("Post request failed", e);
        } finally {
            //释放资源
            IoUtils.closeQuietly(reader, out, is);

            //断开连接
            if (conn != null) {
                // Runs after the streams are closed, on success and on failure alike.
                conn.disconnect();
            }
        }
    }
}
