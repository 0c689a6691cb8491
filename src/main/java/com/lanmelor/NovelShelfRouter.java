/*
 * Routes a redirect result for the novel bookshelf tab to a detail screen. A "detail" result opens
 * the native detail activity, which is told to POST the result's gid to the detail URL. A
 * "content" result with a URL first has its "data" query JSON marked with frombox=true, then is
 * wrapped by StatisticsTracker and opened in the third-party detail activity. Results of any other
 * type, and a null result, do nothing. onError only posts message 4 to the tab's handler.
 */
package com.lanmelor;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryThirdNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Holds the tab only to reach its context, its gid JSON builder and its message handler.
 */
public class NovelShelfRouter implements Callback6 {
    public final NovelBookShelfTab bookShelfTab;

    @Override
    public void onSuccess(Object obj) {
        if (obj != null) {
            // The result is assumed to be a RedirectInfo; any other type would throw
            // ClassCastException here.
            RedirectInfo event = (RedirectInfo) obj;
            if (!TextUtils.isEmpty(event.type) && event.type.equals("detail")) {
                String detailUrl = NovelUtils3.getDetailUrl() + "&type=detail";
                // The POST body is "data=" followed by the JSON the tab builds for this gid.
                String postData = StringUtils3.begin("data=")
                        .append(NovelBookShelfTab.buildGidJsonOf(bookShelfTab, event.gid))
                        .toString();
                Intent intent = new Intent(NovelBookShelfTab.getContext2(bookShelfTab), DiscoveryNovelDetailActivity.class);
                intent.putExtra("key_request_url", detailUrl);
                intent.putExtra("key_request_method", "post");
                intent.putExtra("key_request_postdata", postData);
                intent.putExtra("key_novel_title", "书籍详情");
                intent.putExtra("key_need_params", true);
                // CLEAR_TOP reuses an existing detail activity in the task. NEW_TASK is set so the
                // start also works from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NovelBookShelfTab.getContext2(bookShelfTab).startActivity(intent);
            } else if (!TextUtils.isEmpty(event.type) && event.type.equals("content") && !TextUtils.isEmpty(event.url)) {
                String redirectedUrl = event.url;
                try {
                    // Any failure while reading, decoding or parsing the data parameter is caught,
                    // and the URL is then opened unchanged.
                    String encodedData = Uri.parse(redirectedUrl).getQueryParameter("data");
                    String decodedData = URLDecoder.decode(encodedData, "UTF-8");
                    JSONObject jsonObj = new JSONObject(decodedData);
                    jsonObj.put("frombox", true);
                    String modified = jsonObj.toString();
                    // The swap relies on the URL holding the exact URLEncoder form of the decoded
                    // data. If the encoding differs, replace finds no match and the URL stays as
                    // it was.
                    redirectedUrl = redirectedUrl.replace(URLEncoder.encode(decodedData), URLEncoder.encode(modified));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String lightUrl = StatisticsTracker.wrapLightUrl(redirectedUrl);
                Intent intent = new Intent(NovelBookShelfTab.getContext2(bookShelfTab), DiscoveryThirdNovelDetailActivity.class);
                intent.putExtra("bdsb_light_start_url", lightUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NovelBookShelfTab.getContext2(bookShelfTab).startActivity(intent);
            }
        }
    }

    public NovelShelfRouter(NovelBookShelfTab novelBookShelfTab) {
        this.bookShelfTab = novelBookShelfTab;
    }

    @Override
    public void onError() {
        // Message code 4 makes the tab's handler show the network error toast.
        Message.obtain(NovelBookShelfTab.getMessageHandler(bookShelfTab), 4).sendToTarget();
    }
}
