/*
 * JSON bean that reads a status response into status, title, subtitle and number, and records
 * success in the inherited parsed flag. parse sets parsed on every path before returning the same
 * boolean. isReusable hands the attached task to the Downloader singleton's queue when a task is
 * set.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusInfo extends BaseJsonBean {
    public String number;
    public String status;
    public String subtitle;
    public String title;

    /** The download this handle was made for (BaseDownloadTask.getStatusInfo). */
    public BaseDownloadTask task;

    /** Queues the download for Downloader.enqueue; true once queued. */
    public boolean isReusable() {
        if (task == null) {
            return false;
        }
        Downloader.getInstance().queue(task);
        return true;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public boolean parse(JSONObject response) {
        if (response == null) {
            this.parsed = false;
            return false;
        }
        // Fields are assigned one at a time, so a missing title leaves status already updated even
        // though parsed ends false.
        try {
            // The key read is "statue". getString throws when a key is missing, which lands in the
            // catch, while optString for "sub" does not throw.
            this.status = response.getString("statue");
            this.title = response.getString("title");
            this.subtitle = response.optString("sub");
            String string = response.getString("num");
            this.number = string;
            // An empty or all-digit num is kept as it is; anything else, for example "12a",
            // becomes "0", so number ends up either empty or digits only.
            if (TextUtils.isEmpty(string) || TextUtils.isDigitsOnly(this.number)) {
                this.parsed = true;
                return true;
            }
            this.number = "0";
            this.parsed = true;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            this.parsed = false;
            return false;
        }
    }
}
