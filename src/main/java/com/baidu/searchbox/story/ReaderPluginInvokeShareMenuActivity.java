package com.baidu.searchbox.story;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The reader's share menu. Share is a plain stand-in: the book info ("share_book_info", JSON with
 * title and url, or plain text) goes to the system share sheet, and this screen closes.
 */
public class ReaderPluginInvokeShareMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String bookInfo = getIntent() != null ? getIntent().getStringExtra("share_book_info") : null;
        if (!TextUtils.isEmpty(bookInfo)) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, shareText(bookInfo));
            startActivity(Intent.createChooser(send, null));
        }
        finish();
    }

    static String shareText(String bookInfo) {
        try {
            JSONObject json = new JSONObject(bookInfo);
            String title = json.optString("title");
            String url = json.optString("url");
            String text = (title + " " + url).trim();
            return text.isEmpty() ? bookInfo : text;
        } catch (Exception e) {
            return bookInfo;
        }
    }
}
