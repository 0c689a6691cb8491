/*
 * Sends one HTTP request described by an HttpRequest and returns an HttpResponse. The response
 * always carries the URL, and it gets the status code and message once a response arrives. GET
 * requests only connect; any other method is sent as POST with a JSON body built from the first
 * two request parameters. Only a 200 response has its body read, and any exception is stored in
 * the response as an HttpException rather than thrown. HTTPS URLs first install a new TLS socket
 * factory as the process-wide default.
 */
package com.lanmelor;

import android.webkit.WebSettings;

import com.alliance.ssp.ad.http.HttpException;
import com.alliance.ssp.ad.http.action.BaseNetAction;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class HttpHelper {

    /**
     * Executes the specified request and returns the network response.
     *
     * @param request    the request to send
     */
    public static HttpResponse sendRequest(HttpRequest request) {
        HttpURLConnection connection = null;

        HttpResponse response = new HttpResponse();
        // Set before the try, so even a failed request reports which URL it was for.
        response.url = request.url;

        try {
            // Whitespace is trimmed before parsing; a malformed URL lands in the catch below.
            String url = request.url.trim();
            AdLog.logDebug("HttpHelper", "request url: " + url);

            URL urlObj = new URL(url);
            // The scheme check ignores case, so "HTTPS" also takes this branch.
            if (urlObj.getProtocol().toLowerCase().equals("https")) {
                initSslContext();
                HttpsURLConnection https = (HttpsURLConnection) urlObj.openConnection();
                connection = https;
            } else {
                connection = (HttpURLConnection) urlObj.openConnection();
            }
            // One timeout value bounds both connecting and each read.
            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.timeout);
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(ContextHolder3.getInstance().getContext()));

            if (request.method == BaseNetAction.Method.GET) {
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.setDoInput(true);
                connection.connect();
            } else {
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Charset", "UTF-8");

                JSONObject root = new JSONObject();
                // params needs at least two entries; fewer raises an exception that is reported
                // through the response.
                root.put("cipher", request.params[0]);
                root.put("encryptParams", request.params[1]);

                OutputStream os = new BufferedOutputStream(connection.getOutputStream());
                OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
                writer.write(root.toString());
                AdLog.logDebug("HttpHelper", "request url-body: " + root.toString());
                writer.flush();
                writer.close();
                os.close();
            }

            int statusCode = connection.getResponseCode();
            AdLog.logDebug("HttpHelper", "response code: " + statusCode);

            response.responseCode = statusCode;
            response.responseMessage = connection.getResponseMessage();
            // Non-200 responses leave the body null, with only the code and message set.
            if (HttpURLConnection.HTTP_OK == statusCode) {
                StringBuilder sb = new StringBuilder();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    // readLine strips line endings and each line gets a newline back, so a
                    // non-empty body always ends with one.
                    sb.append(line).append("\n");
                }
                in.close();
                response.body = sb.toString();
            }
        } catch (Exception e) {
            // Every failure, from URL parsing to reading the body, maps to this same error code.
            response.exception = new HttpException(8899);
        } finally {
            // Disconnect runs on success and on failure, as soon as a connection object exists.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    public static void initSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // default trust managers, so server certificates are verified
            sc.init(null, null, new SecureRandom());
            // This replaces the default factory for every HttpsURLConnection created afterwards,
            // not only this request; on error the exception is only printed and the previous
            // default stays.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
