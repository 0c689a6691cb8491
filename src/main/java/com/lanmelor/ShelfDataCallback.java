/*
 * Receives the result of a welfare data load and relays it to the bookshelf tab. On success it
 * stores the data on the shelf manager and serializes its book, book detail and user sections into
 * one JSON string for NovelUtility.saveSignInLink. It may then start a background shelf refresh,
 * and it posts message 3 to the tab's handler after 300 ms. On failure it sends message 2
 * immediately.
 */
package com.lanmelor;

import android.os.Message;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import org.json.JSONObject;

public class ShelfDataCallback implements Callback6 {
    public final NovelBookShelfTab tab;
    /**
     * When true, a successful load may also start a background shelf refresh.
     */
    public final boolean refreshOnLoad;


    @Override
    public void onSuccess(Object data) {
        WelfareInfo welfareInfo = (WelfareInfo) data;
        // Stored even when null, so a null result clears the manager's previous value.
        NovelShelfManager.getInstance().welfareInfo = (WelfareInfo) data;
        if (welfareInfo != null) {
            JSONObject json;
            BookKey bookKey;
            BookDetailKey bookDetailKey;
            String saveContent;
            JSONObject welfareJson = new JSONObject();
            try {
                bookKey = welfareInfo.bookKey;
                if (bookKey != null) {
                    json = new JSONObject();
                    // Each JSON key is paired with a field exactly as written here, e.g. user_text
                    // carries the book key's id.
                    json.put("user_text", bookKey.id);
                    json.put("user_command", BookKey.getName(bookKey));
                    json.put("user_type", BookKey.getUrl(bookKey));
                    json.put("pic", bookKey.type);
                    welfareJson.put("actData", json);
                }
                bookDetailKey = welfareInfo.bookDetailKey;
                if (bookDetailKey != null) {
                    json = new JSONObject();
                    json.put("user_text", bookDetailKey.bookId);
                    json.put("user_command", bookDetailKey.source);
                    json.put("user_type", bookDetailKey.chapterId);
                    json.put("title", bookDetailKey.category);
                    json.put("book_id", bookDetailKey.title);
                    json.put("coverImage", bookDetailKey.extra);
                    welfareJson.put("bookData", json);
                }
                UserRelatedData userRelatedData = welfareInfo.userRelatedData;
                if (userRelatedData != null) {
                    json = new JSONObject();
                    String str = "is_sign";
                    json.put(str, userRelatedData.isSign ? "1" : "0");
                    json.put("firstInfoTime", userRelatedData.firstInfoTime);
                    json.put("firstInfoSuffix", userRelatedData.firstInfoSuffix);
                    json.put("secondInfo", userRelatedData.secondInfo);
                    json.put("button_text", userRelatedData.buttonText);
                    json.put("welfareType", UserRelatedData.getWelfareType(userRelatedData));
                    json.put("welfare_command", userRelatedData.welfareCommand);
                    welfareJson.put("userRelatedData", json);
                }
                // The sections are wrapped under one "welfare" key; with only a book key present
                // the result is {"welfare":{"actData":{...}}}.
                json = new JSONObject();
                json.put("welfare", welfareJson);
                saveContent = json.toString();
            } catch (Exception e) {
                // Any failure while building saves an empty string instead, so saveSignInLink
                // still runs once per non-null result.
                e.printStackTrace();
                saveContent = "";
            }
            NovelUtility.saveSignInLink(saveContent);
        }
        if (welfareInfo != null && this.refreshOnLoad) {
            UserRelatedData relatedData = welfareInfo.userRelatedData;
            // A signed user triggers a plain shelf refresh; otherwise a non-empty cover URL starts
            // the second refresh task, and with neither nothing runs.
            if ((relatedData != null && relatedData.isSign)) {
                NovelShelfUtils.runInBackground(new BookShelfRefreshTask(this.tab));
            } else if (!TextUtils.isEmpty(welfareInfo.getCoverUrl())) {
                NovelShelfUtils.runInBackground(new BookShelfRefreshTask2(this, welfareInfo));
            }
        }
        // Posted on every success, including a null result, 300 ms after this call.
        Message msg = new Message();
        msg.what = 3;
        NovelBookShelfTab.getMessageHandler(this.tab).sendMessageDelayed(msg, 300L);

    }

    public ShelfDataCallback(NovelBookShelfTab novelBookShelfTab, boolean refreshOnLoad) {
        tab = novelBookShelfTab;
        this.refreshOnLoad = refreshOnLoad;
    }

    @Override
    public void onFailure() {
        NovelBookShelfTab.getMessageHandler(tab).obtainMessage(2).sendToTarget();
    }


    public Object cache;
}
