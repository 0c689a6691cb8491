/*
 * Builds a parameter map for one book and opens a fixed command string with those parameters
 * appended. run fills the map with constant source, page, ubcId and from values, plus the book's
 * gid and NovelUtility.getLastCid. It then tries to add value from the fromaction field of the
 * book's stored page value. NovelShelfUtils.appendUbcParams merges the map into the command, and
 * ColorResolver.openLightBrowser opens the result.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ad.model2.BookInfo;

public class UbcToastTask implements Runnable {
        /**
         * run reads gid from this without a null check, so the book must not be null.
         */
        public final BookInfo bookInfo;

        public UbcToastTask(NovelFollowManager NovelFollowManager2, BookInfo bookInfo) {
            this.bookInfo = bookInfo;
        }

        @Override // java.lang.Runnable
        public void run() {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("source", "goshelf");
            eventMap.put("page", "toast");
            eventMap.put("ubcId", String.valueOf(753));
            eventMap.put("from", "novel");
            eventMap.put("gid", this.bookInfo.gid);
            eventMap.put("cid", NovelUtility.getLastCid());
            // Any failure here, such as a page value that is not JSON, only leaves out the value
            // entry; the command is still opened.
            try {
                String pageValue = NovelEventLogger.getPageValue(this.bookInfo.gid);
                eventMap.put("value", new JSONObject(pageValue).optString("fromaction"));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error(e.toString());
            }
            // The template is constant; only the appended map differs from book to book.
            String showNovelToastCmd = NovelShelfUtils.appendUbcParams("baiduboxapp://novel/showNovelToast?param=%7b%22title%22%3a%22%e5%b7%b2%e6%88%90%e5%8a%9f%e5%8a%a0%e5%85%a5%e4%b9%a6%e6%9e%b6%22%2c%22button%22%3a%22%e6%9f%a5%e7%9c%8b%22%2c%22scheme%22%3a%22baiduboxapp%3a%2f%2fappTab%2fselect%3fitem%3dhome%26upgrade%3d0%26params%3d%257B%2522channel%2522%253A%252232%2522%252C%2522ceiling%2522%253A%25221%2522%252C%2522tab_info%2522%253A%257B%2522id%2522%253A%252232%2522%252C%2522name%2522%253A%2522%25E5%25B0%258F%25E8%25AF%25B4%2522%252C%2522canDelete%2522%253A%25221%2522%252C%2522canDegrade%2522%253A%25221%2522%252C%2522canTTS%2522%253A%25220%2522%252C%2522rnInfo%2522%253A%257B%2522bundleId%2522%253A%2522box.rnplugin.feedhn%2522%252C%2522moduleName%2522%253A%2522Novel%2522%257D%257D%252C%2522tab_extend_info%2522%253A%2522%257B%255C%2522fromaction%255C%2522%253A%255C%2522novel_reader%255C%2522%257D%2522%257D%26next%3dbaiduboxapp%253a%252f%252fnovel%252fopenNovelTab%253fparam%253d%25257b%252522fromaction%252522%25253a%252522novel_reader%252522%25252c%252522tab%252522%25253a1000%25257d%22%2c%22ubcParams%22%3a%7b%22source%22%3a%22goshelf%22%2c%22page%22%3a%22toast%22%2c%22from%22%3a%22novel%22%2c%22ubcId%22%3a%22753%22%7d%7d", eventMap);
            ColorResolver.openLightBrowser(showNovelToastCmd);
        }
    }
