/*
 * Handles the result of a novel lookup by opening the matching screen. A failure posts a
 * network-error toast task. On success, a response of type detail opens the detail activity with a
 * POST body carrying gid and fromAction as JSON. A response of type content with a url gets
 * frombox set to true inside its data query parameter, goes through ReaderHelper2.buildLightUrl
 * and opens the third-party detail activity. A null response or any other type does nothing.
 */
package com.lanmelor;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryThirdNovelDetailActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelRedirectTask implements Callback6 {

    public final String fromAction;

    public NovelRedirectTask(AppContext context, String fromAction) {
        this.fromAction = fromAction;
    }

    @Override
    public void onFailure() {
        Runnable r = new NetErrorToastTask(this);
        NovelShelfUtils.postTask(r);
    }

    @Override
    public void onSuccess(Object result) {

        NovelResponse novel = (NovelResponse) result;

        if (novel != null) {
            // The isEmpty checks keep a null type or url from reaching equals or toString.
            if (!TextUtils.isEmpty(novel.type) && novel.type.equals("detail")) {

                long gid = novel.gid;
                String url = NovelUtils3.getNovelBaseUrl() + "&type=detail";

                // A JSONException is only printed, so the body then carries whatever keys were
                // added before it.
                JSONObject data = new JSONObject();
                try {
                    data.put("gid", gid);
                    data.put("fromaction", fromAction);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The body is form-style, e.g. a gid of 12 yields data={"gid":12,"fromaction":...}
                // with the JSON text unencoded.
                String param = "data=" + data.toString();
                Intent intent = new Intent(AppEnvironment.getContext(), DiscoveryNovelDetailActivity.class);
                intent.putExtra("key_request_url", url);
                intent.putExtra("key_request_method", "post");
                intent.putExtra("key_request_postdata", param);
                intent.putExtra("key_novel_title", "书籍详情");
                intent.putExtra("key_need_params", true);
                // CLEAR_TOP brings back an existing detail screen by finishing the activities
                // above it, and NEW_TASK lets a non-activity context start it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppEnvironment.getContext().startActivity(intent);
                Log.d(AppContext.TAG, "NovelRedirectTask onSuccess : REDIRECT_DETAIL");
                Log.d(AppContext.TAG, "detail gid " + gid);
                Log.d(AppContext.TAG, "intent " + intent.toString());

            } else if (!TextUtils.isEmpty(novel.type) && novel.type.equals("content") && !TextUtils.isEmpty(novel.url)) {

                String url = novel.url.toString();
                try {

                    // The data parameter is decoded, parsed as JSON, given frombox=true, then put
                    // back by replacing its encoded form in the url.
                    String virdata = Uri.parse(url).getQueryParameter("data");
                    String decoded = URLDecoder.decode(virdata, "UTF-8");
                    JSONObject json = new JSONObject(decoded);
                    json.put("frombox", true);
                    String updated = json.toString();

                    // The swap only matches when URLEncoder's output equals how data appears in
                    // the url; otherwise replace leaves url unchanged.
                    String encodeDecode = URLEncoder.encode(decoded);
                    String encodeNew = URLEncoder.encode(updated);

                    url = url.replace(encodeDecode, encodeNew);

                } catch (Exception e) {
                    // Any failure, such as a missing data parameter making decode throw, is
                    // printed and url keeps its original text.
                    e.printStackTrace();
                }

                // Runs whether or not the frombox rewrite succeeded.
                url = ReaderHelper2.buildLightUrl(url);
                Intent intent = new Intent(AppEnvironment.getContext(), DiscoveryThirdNovelDetailActivity.class);

                intent.putExtra("bdsb_light_start_url", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppEnvironment.getContext().startActivity(intent);
                Log.d(AppContext.TAG, "NovelRedirectTask onSuccess : REDIRECT_CONTENT");
                StringUtils3.logValue("o2o URL ", url, AppContext.TAG);
                Log.d(AppContext.TAG, "intent " + intent.toString());

            }
        }
    }

}
