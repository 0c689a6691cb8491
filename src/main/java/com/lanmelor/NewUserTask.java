/*
 * Holds a new-user task built from a JSON object. fromJson copies top-level flags and links,
 * flattens the nested activity_content object into display fields, keeps the input JSON, and hands
 * share_info to ShareInfo for parsing. Missing keys take the org.json opt defaults, and a thrown
 * exception is logged while the partly filled object is still returned.
 */
package com.lanmelor;

import android.util.Log;

import org.json.JSONObject;

import share.model.ShareInfo;

public class NewUserTask {
    public int isNewUser;
    public String taskType;

    public int adopted;
    public String adoptedDesc;
    public String oldUserLink;

    public String title;
    public String bonusDescription;
    public String bonusImgDay;
    public String bonusImgNight;
    public String nextTaskDescription;
    public String leftBtnDescription;
    public String rightBtnDescription;
    public String leftBtnCmd;

    public JSONObject rawJson;
    public ShareInfo shareInfo;

    /**
     * Builds a fresh instance on each call; fields are filled in order, so on failure only those
     * set before the throw hold parsed values.
     */
    public static NewUserTask fromJson(JSONObject json) {
        NewUserTask newUserTask = new NewUserTask();
        try {
            // optInt yields 0 when the key is missing or not numeric, and optString yields an
            // empty string when missing, so absent keys never leave these fields null.
            newUserTask.isNewUser = json.optInt("is_new_user");
            newUserTask.taskType = json.optString("task_type");
            newUserTask.adopted = json.optInt("adopted");
            newUserTask.adoptedDesc = json.optString("adopted_desc");
            newUserTask.oldUserLink = json.optString("old_user_link");
            // If activity_content is absent this is null, and title through leftBtnCmd stay null.
            JSONObject activity = json.optJSONObject("activity_content");
            if (activity != null) {
                newUserTask.title = activity.optString("title");
                newUserTask.bonusDescription = activity.optString("bonus_description");
                newUserTask.bonusImgDay = activity.optString("bonus_img_day");
                newUserTask.bonusImgNight = activity.optString("bonus_img_night");
                newUserTask.nextTaskDescription = activity.optString("next_task_description");
                newUserTask.leftBtnDescription = activity.optString("left_btn_description");
                newUserTask.rightBtnDescription = activity.optString("right_btn_description");
                newUserTask.leftBtnCmd = activity.optString("left_btn_cmd");
            }
            // Stores a reference to the caller's object, not a copy, so later changes to json show
            // through rawJson.
            newUserTask.rawJson = json;
            // optJSONObject gives null when share_info is absent or not an object, and
            // ShareInfo.fromJson receives that null as is.
            newUserTask.shareInfo = ShareInfo.fromJson(json.optJSONObject("share_info"));
        } catch (Exception e) {
            Log.e("parse newusertask error", e.getMessage());
        }
        // Returned even after a caught exception.
        return newUserTask;
    }
    /**
     * fromJson never assigns status through jumpUrl, so they stay 0 or null unless set elsewhere.
     */
    public int status;
    public String imageUrl;
    public String confirmText;
    public String description;
    public String subtitle;
    public String jumpUrl;
}
