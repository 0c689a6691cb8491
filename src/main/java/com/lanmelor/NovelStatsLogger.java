/*
 * Sends reader, shelf and home-page statistics events. Most methods build a flat JSON object of
 * from, page, source and type, sometimes with value or an ext object. StatsManager then formats
 * it, and it is sent as UBC event "420", but only when a UBC service is available. The tab-switch
 * method routes through NovelShelfUtils.reportComeFromEvent instead. A JSONException while
 * building is printed, and the payload is still sent with whatever keys were set before it.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NovelStatsLogger {

    public static String feedNovelTopPage = "feednovelna_top";

    /**
     * 阅读器底部小尾巴点击
     */
    public static void logReaderTailClick() {
        JSONObject object = new JSONObject();
        try {
            object.put("from", "novel");
            // With Android's org.json, putting a null value removes the key, so a null
            // EventTracker.secondarySource sends the event without a value field.
            object.put("value", EventTracker.secondarySource);
            object.put("page", "reader");
            object.put("source", "readertail");
            object.put("type", "click");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The formatted string, not the raw JSON, is what reaches onEvent. When getUbcService
        // returns null, the event is dropped without any log.
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 阅读器评论按钮点击
     */
    public static void logCommentButtonClick() {
        JSONObject object = new JSONObject();
        try {
            object.put("from", "novel");
            object.put("value", EventTracker.secondarySource);
            object.put("page", "reader");
            // Same payload shape as the reader-tail click; only the source differs.
            object.put("source", "commentbutton");
            object.put("type", "click");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 阅读器自动播放按钮点击
     */
    public static void logAutoPlayClick(String type) {
        String source = null;
        // Only four type codes produce an event: "9" maps to autostart, "11" and "12" both map to
        // autospeed, and "13" maps to autospeedvolume. Any other code returns before any JSON is
        // built. A null type throws NullPointerException from the string switch. For example, type
        // "12" sends source autospeed.
        switch (type) {
            case "9":
                source = "autostart";
                break;
            case "11":
            case "12":
                source = "autospeed";
                break;
            case "13":
                source = "autospeedvolume";
                break;
            default:
                return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("from", "novel");
            object.put("value", EventTracker.secondarySource);
            object.put("page", "reader");
            object.put("source", source);
            object.put("type", "click");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 阅读器 7free_error 打点
     */
    public static void logFreeError(String type) {
        // Unlike the reader clicks, no value field is sent, and the caller's string becomes the
        // type field directly.
        JSONObject object = new JSONObject();
        try {
            object.put("from", "novel");
            object.put("page", "reader");
            object.put("source", "7free_error");
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * H5开屏落地页show
     */
    public static void logH5StartShow() {
        JSONObject object = new JSONObject();
        try {
            // Only page and type are sent; there is no from or source.
            object.put("page", "h5start");
            object.put("type", "show");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 书架页或者首页，顶部tab栏切换的时候
     */
    public static void logShelfSelected(String fromSource, int id) {
        String from;
        // An empty or null fromSource falls back to novel.
        if (TextUtils.isEmpty(fromSource)) {
            from = "novel";
        } else {
            from = fromSource;
        }

        String source = "recommend";
        // Tab ids 1001 to 1004 select novel_boy, novel_girl, novel_top and novel_category; every
        // other id keeps recommend. For example, id 1003 reports novel_top and id 0 reports
        // recommend.
        switch (id) {
            case 1001:
                source = "novel_boy";
                break;
            case 1002:
                source = "novel_girl";
                break;
            case 1003:
                source = "novel_top";
                break;
            case 1004:
                source = "novel_category";
                break;
            default:
                break;
        }
        // Sent through reportComeFromEvent rather than the UBC path used elsewhere, with the last
        // three arguments null.
        NovelShelfUtils.reportComeFromEvent(from, "click", "shelf_selected", source,
                null, null, null);
    }

    /**
     * 优惠券提醒打点
     */
    public static void logCouponReminder(String type, String source) {
        JSONObject object = new JSONObject();
        try {
            // Both arguments are sent unchanged, with a fixed page of coupon_reminder and from set
            // to novel.
            object.put("source", source);
            object.put("type", type);
            object.put("page", "coupon_reminder");
            object.put("from", "novel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 带 gid 扩展信息的打点，add_novel 时附带 region
     */
    public static void logAddNovelEvent(String page, String type, String source, String template) {
        JSONObject object = new JSONObject();
        try {
            object.put("source", "");
            object.put("type", page);
            object.put("page", type);
            object.put("from", "novel");
            object.put("value", source);
            JSONObject obj = new JSONObject();
            obj.put("gid", template);
            // region is added only for add_novel events, and only when StatsReporter2 holds a
            // non-empty region name. gid from template always goes into ext.
            if ("add_novel".equals(page) && !TextUtils.isEmpty(
                    StatsReporter2.sFeedBoyGirlTopStatName)) {
                obj.put("region", StatsReporter2.sFeedBoyGirlTopStatName);
            }
            object.put("ext", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 新用户任务打点
     */
    public static void logNewUserTask(String page, String type, String source) {
        JSONObject object = new JSONObject();
        try {
            object.put("source", source);
            object.put("type", page);
            object.put("page", type);
            object.put("from", "novel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is also written to the newUserTaskUbc debug log before formatting.
        Logger2.d("newUserTaskUbc", object.toString());
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 小说首页展示打点，按 tab id 区分 source
     */
    public static void logNovelHomeShow(String page, int id) {
        JSONObject object = new JSONObject();
        // 打点
        String from;
        // An empty or null page falls back to novel for the from field.
        if (TextUtils.isEmpty(page)) {
            from = "novel";
        } else {
            from = page;
        }
        // Unlike logShelfSelected, unknown tab ids report novel_shelf here. For example, id 1002
        // reports novel_girl and id 9999 reports novel_shelf.
        String source = "novel_shelf";
        try {
            switch (id) {
                case 1001:
                    source = "novel_boy";
                    break;
                case 1002:
                    source = "novel_girl";
                    break;
                case 1003:
                    source = "novel_top";
                    break;
                case 1004:
                    source = "novel_category";
                    break;
                default:
                    break;
            }
            object.put("from", from);
            object.put("page", "novel_home");
            object.put("source", source);
            object.put("type", "show");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 小说首页展示打点
     */
    public static void logHomeShow(String page, String source) {
        JSONObject object = new JSONObject();
        // The page parameter fills the from field, while the page field is always novel_home; an
        // empty page becomes novel.
        if (TextUtils.isEmpty(page)) {
            page = "novel";
        }
        try {
            object.put("from", page);
            object.put("page", "novel_home");
            object.put("source", source);
            object.put("type", "show");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    /**
     * 书架页打点
     */
    public static void logShelfEvent(String type, String source) {
        JSONObject object = new JSONObject();
        try {
            // An empty or null source leaves the source key out entirely.
            if (!TextUtils.isEmpty(source)) {
                object.put("source", source);
            }
            object.put("type", type);
            object.put("page", "shelf");
            object.put("from", "novel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }

    public static void logRegionClick(String page, String source) {
        JSONObject object = new JSONObject();
        try {
            // from comes from NovelEventLogger rather than from a parameter.
            object.put("from", NovelEventLogger.getFromSource());
            object.put("page", page);
            object.put("source", source);
            object.put("type", "click");
            JSONObject obj = new JSONObject();
            // region is put without an emptiness check. When the stat name is null, org.json drops
            // the key and ext is sent as an empty object.
            obj.put("region", StatsReporter2.sFeedBoyGirlTopStatName);
            object.put("ext", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsManager manager = NovelShelfUtils.getManagerInstance();
        String valueUBC = manager.formatUbcValue(object.toString());
        if (manager.getUbcService() != null) {
            manager.getUbcService().onEvent("420", valueUBC);
        }
    }
    public static void logShelfAction(String arg0, String arg1, String arg2, String arg3) {
    }

    public static void feedNovelTopPage(String arg0, int arg1) {
    }

    public static void logTabShow(String arg0, int arg1) {
    }

    public static Object logNovelAddEvent(String arg0, String arg1, String arg2, long arg3) {
        return null;
    }

    public static void logNovelEvent(String arg0, String arg1) {
    }

    /**
     * Menu clicks reuse the auto-play mapping, so only codes 9, 11, 12 and 13 produce an event.
     */
    public static void logMenuClick(String arg0) {
        logAutoPlayClick(arg0);
    }

    public static void logCommentClick() {
    }

    public static void logEvent(String arg0, String arg1) {
    }
}
