/*
 * A static facade for media statistics in which every method forwards to BookListNotifier. Callers
 * pass switch keys and action names from the two nested constant classes, or the fixed ones that
 * the convenience methods supply. Any parameters provider is stored on BookListNotifier, so it
 * holds for every later request in the process. The deprecated methods are fixed-argument
 * shortcuts for reportHistory and for reportMedia with the history tag.
 */
package com.lanmelor;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class MediaStats {

    /**
     * Keys used as the first argument of reportEvent, or as the action tag for reportMedia.
     */
    public static class SwitchKeys {
        /**
         * 推荐开关
         */
        public static final String RECOMMEND_SWITCH = "recommendSwitch";

        /**
         * 推荐上报
         */
        public static final String MEDIA_RECOMMEND = "media_recommend";

        /**
         * 书架上报
         */
        public static final String MEDIA_BOOKSHELF = "media_bookshelf";

        /**
         * 媒体上报
         */
        public static final String MEDIA_HISTORY = "media_history";

        /**
         * 广告开关
         */
        public static final String AD_SWITCH = "adSwitch";
    }

    /**
     * Action and tag strings for reportHistory; MEDIA_BOOKSHELF and MEDIA_RECOMMEND hold the same
     * strings as the SwitchKeys constants of the same name.
     */
    public static class ActionNames {
        /**
         * 历史记录上报
         */
        public static final String READ_HISTORY = "read_history";

        /**
         *
         *媒体书架
         */
        public static final String MEDIA_BOOKSHELF = "media_bookshelf";

        /**
         * 书籍推荐
         */
        public static final String MEDIA_RECOMMEND = "media_recommend";

        /**
         * 展现
         */
        public static final String SHOW = "show";

        /**
         * 点击
         */
        public static final String CLICK = "click";


    }

    /**
     * Passes the flag straight to BookListNotifier.setSwitch, which decides what it gates.
     */
    public static void setEnabled(boolean enabled) {
        BookListNotifier.setSwitch(enabled);
    }

    /**
     * 设置 key-value 开关
     * @param value 1 true  0 false
     */
    public static void reportEvent(String key, String value) {
        BookListNotifier.reportEvent(key, value);
    }

    /**
     * 设置推荐开关
     */
    public static void setRecommendSwitch(boolean recommend) {
        // Encodes true as "1" and false as "0" under the recommendSwitch key.
        BookListNotifier.reportEvent(SwitchKeys.RECOMMEND_SWITCH,recommend ? "1" : "0");
    }

    public static void setParamsProvider(ParamsProvider provider) {
        // Assigned to a static field, so the last provider set replaces any earlier one for every
        // caller.
        BookListNotifier.paramsProvider = provider;
    }

    public interface ParamsProvider {
        /** 请求自定义参数**/
        Map<String, String> getParams();
    }

    /**
     * 获取当前的BookListItem
     * @return BookListItem
     */
    @Deprecated
    public static BookListItem getCurrentBook() {
        return BookListNotifier.getCurrentBook();
    }

    /**
     * 上报展现
     */
    @Deprecated
    public static void reportShowHistory() {
        // Sends the show action with the read_history tag; reportClickHistory differs only in
        // using the click action.
        BookListNotifier.reportHistory(ActionNames.SHOW, ActionNames.READ_HISTORY);
    }

    /**
     * 上报点击
     */
    @Deprecated
    public static void reportClickHistory() {
        BookListNotifier.reportHistory(ActionNames.CLICK, ActionNames.READ_HISTORY);
    }

    /**
     * directly report the data report parameter string
     */
    public static void reportHistory(String action,String tag) {
        // Both strings pass through unchanged; for example, ActionNames.CLICK with
        // ActionNames.READ_HISTORY matches reportClickHistory.
        BookListNotifier.reportHistory(action,tag);
    }

    /**
     * 上报历史记录
     */
    @Deprecated
    public static void reportMediaHistory(Context context, BookListItem item) {
        // Differs from reportMedia by fixing the tag to media_history and passing false instead of
        // true as the last argument.
        BookListNotifier.reportMedia(context, item, SwitchKeys.MEDIA_HISTORY, false);
    }

    /**
     * 上报一本书
     */
    public static void reportMedia(Context context, BookListItem bookListItem,String actionTag) {
        BookListNotifier.reportMedia(context, bookListItem, actionTag,true);
    }

    public interface RecommendListener {
        /**
         * 推荐结果回调
         */
        void onRecommend(List<BookListItem> items);
    }
    /**
     * 请求推荐书籍
     * @param name 请求参数
     * @param maxResult 最大结果数
     */
    public static void fetchRecommend(Context context, final String name, final RecommendListener listener,int maxResult) {
        // All arguments go to requestRecommend unchanged; listener is the RecommendListener whose
        // onRecommend takes the item list.
        BookListNotifier.requestRecommend(context,name,listener,maxResult);
    }

    /**
     * 通过回调接口获取结果
     */
    public static void fetchValue(final String namespace,final StringCallback callback) {
        // BookListNotifier.fetchValue decides when and whether callback runs.
        BookListNotifier.fetchValue(namespace,callback);
    }
}
