/*
 * Static helpers for downloading books. startDownload reads the parameter JSON and stops on a
 * double tap, no network, or a download of a different book already pending; otherwise it resets
 * the double-tap guard. preload starts a catalog preload for a numeric id, and the shared
 * isDownloading flag blocks overlapping preloads. buildDownloadParams wraps the all-download flag
 * for OrderJsonBuilder.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract  class DownloadHelper2 {

    public static void startDownload(Context ctx, RiskDataWrapper data) {
        JSONObject json = NovelShelfUtils.parseParamJson(data);
        if (json != null) {
            String downtype = json.optString("downtype");
            String from = json.optString("from");
            String gid1 = json.optString("gid");
            String cid = json.optString("cid");
            // A repeat tap caught by StatsReporter2.isDoubleClick(500) does nothing.
            if (!StatsReporter2.isDoubleClick(500)) {
                boolean isOnline = NovelShelfUtils.isNetworkConnected(ctx);
                if (!isOnline) {
                    app.novel.sdk.ui.widget.toast.ToastHelper.makeText(ctx,  com.example.novelaarmerge.R.string.novel_net_error).show(false);
                    return;
                } else if (!app.novel.download.BookDownloadManager.pendingIds.isEmpty() && !TextUtils.isEmpty(gid1)) {
                    // Another book's offline download is running (BookDownloadManager's pending gids).
                    if (!app.novel.download.BookDownloadManager.pendingIds.contains(NovelUtility.parseLongSafe(gid1))) {
                        // This point is reached only when the requested gid is not among the
                        // pending ids; a request for the book already pending goes through.
                        app.novel.sdk.ui.widget.toast.ToastHelper.makeText(ctx, com.example.novelaarmerge.R.string.novel_downloading_toast_string).show(false);
                        return;
                    }
                }
                AppEnvironment.getContext();
                StatsReporter2.resetDoubleClick();
                Placeholder p = new Placeholder();
                AppEnvironment.getContext();
                LoginStatEvent event = new LoginStatEvent("login", "native", "novel_download");
            }
        }
    }

    public static void preload(String param, String gid) {
        long id;
        try {
            // A non-numeric param becomes -1, which the check below treats as no preload.
            id = Long.parseLong(param);
        } catch (Exception e) {
            e.printStackTrace();
            id = -1;
        }
        // Negative ids are ignored, and so is any call made while a preload is already in
        // progress.
        if (id < 0 || isDownloading) {
        } else {
            // The flag is set before the async call so a second preload cannot start. It stays set
            // until setDownloading(false) is called.
            isDownloading = true;
            PiratedCatalogService.preloadCatalog(id, new PreloadChapterCallback(gid, id));
        }
    }

    public static boolean isDownloading;

    /**
     * Returns its argument, so the call can be used inline in an expression.
     */
    public static boolean setDownloading(boolean downloading) {
        isDownloading = downloading;
        return downloading;
    }

    public static JSONObject buildDownloadParams(boolean allDownload) {
        JSONObject json = new JSONObject();
        try {
            // The flag is stored as 1 or 0 rather than as a JSON boolean.
            json.put("is_alldownload", allDownload ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return OrderJsonBuilder.build(json, 0);
    }
}
