/*
 * Runnable that collects tracking parameters for a book and opens a fixed scheme built from them.
 * The parameters are the gid, a content id with fallbacks, a from label chosen by isHijack, and a
 * value read from the stored page JSON. The map goes to CursorUtils.appendUbcParams, and the
 * resulting string goes to ColorResolver.openScheme. A failure while reading the page value only
 * drops that one entry.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

import app.ad.model2.BookInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShelfToastTask implements Runnable {

    public final BookInfo item;

    public final NovelPiratedDialogActivity activity;

    public ShelfToastTask(NovelPiratedDialogActivity activity, BookInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        Map<String, String> arg = new HashMap<>();
        arg.put("source", "toast_gotoshelf");
        arg.put("page", "reader_close_popup");
        arg.put("ubcId", "1053");
        arg.put("gid", item.gid);

        // Takes the first non-empty content id (TextUtils.isEmpty treats null and "" alike):
        // item.cid, then item.fallbackCid, then the id found through the activity. That last id is
        // used as returned, even when empty.
        String cid = item.cid;
        if (TextUtils.isEmpty(cid)) {
            cid = item.fallbackCid;
            if (TextUtils.isEmpty(cid)) {
                cid = NovelPiratedDialogActivity.getCidFromActivity(activity);
            }
        }
        arg.put("cid", cid);
        arg.put("from", item.isHijack ? "novel_hijack" : "novel_encode");
        // If the stored page value does not parse as a JSON object, the exception is printed and
        // logged. No value entry is added, and the scheme is still opened.
        try {
            String json = EventTracker.getPageValue(item.gid);
            JSONObject jo = new JSONObject(json);
            // optString yields an empty string when fromaction is absent, so the entry is still
            // added.
            arg.put("value", jo.optString("fromaction"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(e.toString());
        }
        // The parameter map is handed to CursorUtils.appendUbcParams with the fixed scheme, and
        // the returned string is what gets opened.
        String scheme = CursorUtils.appendUbcParams("baiduboxapp://novel/showNovelToast?param=%7b%22title%22%3a%22%e5%b7%b2%e6%88%90%e5%8a%9f%e5%8a%a0%e5%85%a5%e4%b9%a6%e6%9e%b6%22%2c%22button%22%3a%22%e6%9f%a5%e7%9c%8b%22%2c%22scheme%22%3a%22baiduboxapp%3a%2f%2fappTab%2fselect%3fitem%3dhome%26upgrade%3d0%26params%3d%257B%2522channel%2522%253A%252232%2522%252C%2522ceiling%2522%253A%25221%2522%252C%2522tab_info%2522%253A%257B%2522id%2522%253A%252232%2522%252C%2522name%2522%253A%2522%25E5%25B0%258F%25E8%25AF%25B4%2522%252C%2522canDelete%2522%253A%25221%2522%252C%2522canDegrade%2522%253A%25221%2522%252C%2522canTTS%2522%253A%25220%2522%252C%2522rnInfo%2522%253A%257B%2522bundleId%2522%253A%2522box.rnplugin.feedhn%2522%252C%2522moduleName%2522%253A%2522Novel%2522%257D%257D%252C%2522tab_extend_info%2522%253A%2522%257B%255C%2522fromaction%255C%2522%253A%255C%2522novel_reader%255C%2522%257D%2522%257D%26next%3dbaiduboxapp%253a%252f%252fnovel%252fopenNovelTab%253fparam%253d%25257b%252522fromaction%252522%25253a%252522novel_reader%252522%25252c%252522tab%252522%25253a1000%25257d%22%2c%22ubcParams%22%3a%7b%22source%22%3a%22goshelf%22%2c%22page%22%3a%22toast%22%2c%22from%22%3a%22novel%22%2c%22ubcId%22%3a%22753%22%7d%7d",
                arg);
        ColorResolver.openScheme(scheme);

    }
}
