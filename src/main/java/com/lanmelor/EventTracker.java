/*
 * Builds and sends tracking events as JSON objects with "from", "type", "page", "source" and
 * "value" fields. Each report method fills these fields from its arguments and fixed strings. It
 * then encodes the JSON text with the EventEncoder from CursorUtils.getManagerInstance() and
 * passes the encoded string, with a fixed event id, to that encoder's event listener. When no
 * listener is set, the event is dropped. fromSource feeds the "from" field of most reports, and
 * pageValues is a lazily created key-value store shared by putPageValue and getPageValue.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventTracker {
    /**
     * Written into "from" by most report methods. setFromSource stores "novel" in place of an
     * empty value, but assigning the public field directly bypasses that rule.
     */
    public static String fromSource = "novel";
    /**
     * Starts empty; once set through setSecondarySource it is never empty, because an empty
     * argument becomes "novel".
     */
    public static String secondarySource = "";
    public static String lastSource = "";
    /**
     * Stays null until the first putPageValue call with a non-empty key.
     */
    public static Map<String, String> pageValues = null;

    /**
     * Sends id 420 with "from" taken from fromSource, and page, source and type taken from the
     * three arguments in that order. If a JSONException occurs while filling, it is printed and
     * the partly filled object is still encoded and sent.
     */
    public static void reportPageEvent(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("page", str);
            jSONObject.put("source", str2);
            jSONObject.put("type", str3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        // The listener is fetched again for the call. Without a listener, the encoded string is
        // computed and then discarded.
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("420", strEncode);
        }
    }

    public static String getFromSource() {
        // Falls back to "novel" when the field is empty or null, since the public field can be
        // assigned directly.
        return TextUtils.isEmpty(fromSource) ? "novel" : fromSource;
    }

    /**
     * An empty or null argument stores "novel", so fromSource set through this method is never
     * empty.
     */
    public static void setFromSource(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "novel";
        }
        fromSource = str;
    }

    /**
     * Uses "from" fixed to "novel" regardless of fromSource, page "chapter_purchase" and source
     * "multi_purchase", and sends id 1022. reportMultiPurchaseAlt builds the same object under id
     * 1146, and reportMultiPurchaseValue adds an empty-value check.
     */
    public static void reportMultiPurchase(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", "novel");
            jSONObject.put("type", str);
            jSONObject.put("page", "chapter_purchase");
            jSONObject.put("source", "multi_purchase");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * A chapter-buy report whose value is fixed to "cxnovel"; only the type varies, and it is sent
     * under id 1022.
     */
    public static void reportCxNovel(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "cxnovel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * Counterpart of reportLogonClick with type "show" instead of "click"; it uses the same page,
     * source, value "logon" and id 1146.
     */
    public static void reportLogonShow() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", "show");
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "logon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1146", strEncode);
        }
    }

    /**
     * Uses the same source as the chapter-buy reports but page "secondpage". The caller supplies
     * type and value, and it is sent under id 1022.
     */
    public static void reportSecondPageEvent(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "secondpage");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * Type is fixed to "click"; everything else matches reportLogonShow.
     */
    public static void reportLogonClick() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", "click");
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "logon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1146", strEncode);
        }
    }

    /**
     * Empty or null keys are ignored. A later put with the same key replaces the earlier value,
     * and a null value is stored as is.
     */
    public static void putPageValue(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (pageValues == null) {
            pageValues = new HashMap<>();
        }
        pageValues.put(str, str2);
    }

    /**
     * Builds the same payload as reportChapterBuyValue but sends it under id 948 instead of 1022.
     */
    public static void reportChapterBuyEvent(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("948", strEncode);
        }
    }

    /**
     * Returns without sending when the value is empty or null. "from" is fixed to "novel" and page
     * to "bookshelf", and it is sent under id 1022.
     */
    public static void reportVipDiscountPopup(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", "novel");
            jSONObject.put("type", str);
            jSONObject.put("page", "bookshelf");
            jSONObject.put("source", "vip_discount_popup");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * A chapter-buy report with value fixed to "paychapters", sent under id 1022.
     */
    public static void reportPayChapters(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "paychapters");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * An empty or null argument is stored as "novel", matching the rule in setFromSource.
     */
    public static void setSecondarySource(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "novel";
        }
        secondarySource = str;
    }

    /**
     * Uses the same fields as reportMultiPurchase; only the event id differs (1146 instead of
     * 1022).
     */
    public static void reportMultiPurchaseAlt(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", "novel");
            jSONObject.put("type", str);
            jSONObject.put("page", "chapter_purchase");
            jSONObject.put("source", "multi_purchase");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1146", strEncode);
        }
    }

    /**
     * A chapter-buy report with value fixed to "autopay", sent under id 1022.
     */
    public static void reportAutoPay(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "autopay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * A multi-purchase report with value fixed to "discount_detail" and "from" fixed to "novel",
     * sent under id 1022.
     */
    public static void reportDiscountDetail(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", "novel");
            jSONObject.put("type", str);
            jSONObject.put("page", "chapter_purchase");
            jSONObject.put("source", "multi_purchase");
            jSONObject.put("value", "discount_detail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * Unlike reportPageEvent, fromSource goes into "value" and "from" is fixed to "novel". For
     * example, with fromSource "search", calling ("home", "banner", "show") sends page "home",
     * source "banner", type "show", from "novel" and value "search" under id 420.
     */
    public static void reportFromSourceEvent(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("value", fromSource);
            jSONObject.put("from", "novel");
            jSONObject.put("page", str);
            jSONObject.put("source", str2);
            jSONObject.put("type", str3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("420", strEncode);
        }
    }

    /**
     * Uses the same payload and id as reportMultiPurchase, but sends nothing when the value is
     * empty or null.
     */
    public static void reportMultiPurchaseValue(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", "novel");
            jSONObject.put("type", str);
            jSONObject.put("page", "chapter_purchase");
            jSONObject.put("source", "multi_purchase");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * Value is "yhpage" on page "chapterbuy", sent under id 1146. reportSecondPageYh sends the
     * same value for page "secondpage".
     */
    public static void reportYhPageClick(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "yhpage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1146", strEncode);
        }
    }

    /**
     * Returns null for an empty or null key, before any putPageValue call has created the map, or
     * when the key was never stored.
     */
    public static String getPageValue(String str) {
        Map<String, String> map;
        if (TextUtils.isEmpty(str) || (map = pageValues) == null) {
            return null;
        }
        return map.get(str);
    }

    /**
     * Uses page "secondpage" and value "yhpage", with only the type varying, and sends id 1146.
     */
    public static void reportSecondPageYh(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "secondpage");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", "yhpage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1146", strEncode);
        }
    }

    /**
     * Builds the same payload as reportChapterBuyEvent but sends it under id 1022 instead of 948.
     */
    public static void reportChapterBuyValue(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", fromSource);
            jSONObject.put("type", str);
            jSONObject.put("page", "chapterbuy");
            jSONObject.put("source", "paynovel");
            jSONObject.put("value", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }

    /**
     * The caller sets type, page and value, while source is fixed to "charge_half" and "from" to
     * "novel". It is sent under id 1022.
     */
    public static void reportChargeHalf(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("from", "novel");
            jSONObject.put("type", str);
            jSONObject.put("page", str2);
            jSONObject.put("source", "charge_half");
            jSONObject.put("value", str3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventEncoder eventEncoderManagerInstance = CursorUtils.getManagerInstance();
        String strEncode = eventEncoderManagerInstance.encode(jSONObject.toString());
        if (eventEncoderManagerInstance.getEventListener() != null) {
            eventEncoderManagerInstance.getEventListener().onEvent("1022", strEncode);
        }
    }
}
