/*
 * After a book is added to the shelf, decides between a full-screen guide and a toast with a view
 * button, and reports the matching analytics event. A flag in the NOVEL_SP_BOOK_SHELF preferences
 * records that the guide was launched, and it is written before launching. The guide is
 * NovelFloatGuideActivity, started from the top tracked activity with a JSON extra; the toast
 * route hands the stats fields to AddToBookShelfToastCallback.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public abstract class BookShelfDialogs {
    /**
     * The first call shows the full-screen guide and sets the flag; every later call goes to
     * showAddToShelfDialog, which then shows the toast.
     */
    public static void showAddToShelfSuccessDialog(boolean isLegal) {
        // A null preferences object is treated like an unset flag, so this path launches the
        // guide.
        SharedPreferences sharedPreferences = SharedPrefs.get("NOVEL_SP_BOOK_SHELF").preferences;
        if (sharedPreferences != null && sharedPreferences.getBoolean("key_add_to_book_shelf_success_dialog_showed", false)) {
            showAddToShelfDialog(isLegal, null, null, null, null, null);
        } else {
            // The flag is written before the top-activity check, so when no activity is tracked
            // the guide is skipped and later calls take the toast path.
            SharedPrefs.get("NOVEL_SP_BOOK_SHELF").putBoolean("key_add_to_book_shelf_success_dialog_showed", true);
            Context context = ActivityTracker.getTopActivity();
            if (context != null) {
                // This path sends only canUseNextSchemeForGotoShelf; it attaches no stats fields
                // and reports no show event.
                JSONObject data = new JSONObject();
                try {
                    data.put("canUseNextSchemeForGotoShelf", isLegal);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent startIntent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
                startIntent.putExtra("guide_type", "add_to_book_shelf_success_dlg");
                startIntent.putExtra("is_fullscreen", true);
                startIntent.putExtra("badd_to_book_shelf_success_json", data.toString());
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                ActivityTracker.getTopActivity().startActivity(startIntent);
            }
        }
    }

    public static void showAddToShelfDialog(boolean isLegal, String ubcFrom, String ubcPage, String ubcValue, String book_id, String chapter_id) {
        boolean isAddBookShelfAlertForHijack = false;
        // An empty ubcFrom falls back to StatsReporter2.getFromSource. The hijack case applies
        // only to non-legal books from the novel_hijack source, and it holds when NOVEL_SP_READER
        // is missing or key_novel_hijack_add_shelf_alert is unset. It forces the toast even before
        // the guide has ever been shown, and it leaves the shelf flag untouched.
        if (!isLegal && "novel_hijack".equals(TextUtils.isEmpty(ubcFrom) ? StatsReporter2.getFromSource(isLegal) : ubcFrom)) {
            SharedPreferences sharedPreferences = SharedPrefs.get("NOVEL_SP_READER").preferences;
            isAddBookShelfAlertForHijack = sharedPreferences == null || !sharedPreferences.getBoolean("key_novel_hijack_add_shelf_alert", false);
        }

        boolean isAddToBookShelfSuccessDialogShowed = false;
        SharedPreferences sharedPreferences = SharedPrefs.get("NOVEL_SP_BOOK_SHELF").preferences;
        if (sharedPreferences != null) {
            isAddToBookShelfSuccessDialogShowed = sharedPreferences.getBoolean("key_add_to_book_shelf_success_dialog_showed", false);
        }

        // Example: with isLegal true and the flag unset, the call launches the guide and reports a
        // popup event; the same call again finds the flag set and shows the toast.
        if (!isAddToBookShelfSuccessDialogShowed && !isAddBookShelfAlertForHijack) {
            SharedPrefs.get("NOVEL_SP_BOOK_SHELF").putBoolean("key_add_to_book_shelf_success_dialog_showed", true);
            Context context = ActivityTracker.getTopActivity();
            if (context != null) {
                JSONObject data = new JSONObject();
                try {
                    data.put("isLegal", isLegal);
                    data.put("ubcFrom", ubcFrom);
                    data.put("ubcPage", ubcPage);
                    data.put("ubcValue", ubcValue);
                    data.put("gid", book_id);
                    data.put("cid", chapter_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent startIntent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
                startIntent.putExtra("guide_type", "add_to_book_shelf_success_dlg");
                startIntent.putExtra("is_fullscreen", true);
                startIntent.putExtra("badd_to_book_shelf_success_json", data.toString());
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                ActivityTracker.getTopActivity().startActivity(startIntent);
            }

            // Legal books report through the common event with a popup label; all other books
            // report a UBC event that carries the source, page, value and the book and chapter
            // ids.
            if (isLegal) {
                NovelShelfUtils.reportCommonEvent("novel", "show", "addedtoshelf", "popup", null);
            } else {
                NovelShelfUtils.reportUbcEvent(TextUtils.isEmpty(ubcFrom) ? StatsReporter2.getFromSource(isLegal) : ubcFrom,
                        "show", ubcPage,
                        "addedtoshelf", ubcValue, book_id, chapter_id);
            }
        } else {
            // The resolved source is captured for the toast callback, so its later handling uses
            // the same fallback as the reports.
            String fromSource = TextUtils.isEmpty(ubcFrom) ? StatsReporter2.getFromSource(isLegal) : ubcFrom;
            ToastHelper toast = ToastHelper.make(ActivityTracker.getTopActivity(), "已成功加入书架");
            toast.buttonText = "查看";
            toast.setButtonStyle(1).setDuration(3).callback = new AddToBookShelfToastCallback(isLegal, fromSource, ubcPage, ubcValue, book_id,
                    chapter_id);
            toast.show();

            // Mirrors the popup reporting, with toast in place of popup for legal books and in
            // place of addedtoshelf for the others.
            if (isLegal) {
                NovelShelfUtils.reportCommonEvent("novel", "show", "addedtoshelf", "toast", null);
            } else {
                NovelShelfUtils.reportUbcEvent(
                        TextUtils.isEmpty(ubcFrom) ? StatsReporter2.getFromSource(isLegal) : ubcFrom,
                        "show", ubcPage, "toast", ubcValue, book_id, chapter_id);
            }
        }
    }
}
