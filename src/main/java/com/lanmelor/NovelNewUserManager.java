/*
 * Lazily created singleton that handles new-user reward tasks. handleNewUser either saves the task
 * JSON for a logged-in user or opens a floating guide and clears the saved JSON. initTtsTask
 * creates the stored "tts" task entry if needed and marks it done and unsynced. syncPendingTasks
 * reports a done but unsynced task, with "read" checked before "tts". Every report goes through
 * reportTaskCompleted, which does not set any sync flag.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.novel.share.SharePopupData;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import org.json.JSONObject;

public class NovelNewUserManager {
    public volatile static NovelNewUserManager sInstance;
    public Context context;

    public NovelNewUserManager() {
        context = AppEnvironment.getContext();
    }

    public void handleNewUser(NewUserTask task) {
        if (task == null) {
            return;
        }
        // The popup needs status 1 and a non-empty image, confirm text, bonus day image, title and
        // left button command; the other fields are copied even when empty.
        if (task.status == 1
                && !TextUtils.isEmpty(task.imageUrl)
                && !TextUtils.isEmpty(task.confirmText)
                && !TextUtils.isEmpty(task.bonusImgDay)
                && !TextUtils.isEmpty(task.title)
                && !TextUtils.isEmpty(task.leftBtnCmd)) {
            SharePopupData data = new SharePopupData();
            data.imageUrl = task.imageUrl;
            data.confirmText = task.confirmText;
            data.caption = task.bonusImgDay;
            data.title = task.title;
            data.description = task.description;
            data.leftBtnDescription = task.leftBtnDescription;
            data.subtitle = task.subtitle;
            data.leftBtnCmd = task.leftBtnCmd;
            data.jumpUrl = task.jumpUrl;

            JSONObject newUserJson;
            boolean isLogin = NovelHomeActivity.isLoggedIn;
            // A skipped guide forces the not-logged-in path, whatever the login flag says.
            if (NovelCoreReaderManagerCallbackImpl.isGuideSkipped) {
                isLogin = false;
            }
            // Logged-in users get the raw task JSON saved; otherwise the guide activity is shown
            // and null is saved in its place.
            if (isLogin) {
                newUserJson = task.rawJson;
            } else {
                Intent intent = new Intent(AppEnvironment.getContext(), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "complete_new_user_task");
                intent.putExtra("is_fullscreen", false);
                intent.putExtra("extra", data);
                // NEW_TASK lets startActivity work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppEnvironment.getContext().startActivity(intent);
                newUserJson = null;
            }
            NovelSharedPrefHelper.saveNewUserJson(newUserJson);
        }
    }

    /**
     * The method is already synchronized, so the inner double check adds no further exclusion;
     * either way only one instance is created.
     */
    public static synchronized NovelNewUserManager getInstance() {
        if (sInstance == null) {
            synchronized (NovelNewUserManager.class) {
                if (sInstance == null) {
                    sInstance = new NovelNewUserManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * With an empty uid, neither block writes or reports anything. With a non-empty uid, a task
     * already marked done stops here; otherwise it is marked done and unsynced, then reported.
     */
    public void initTtsTask() {
        String uid = NovelUtility.getCuidOrEmpty();

        NovelSharedPrefHelper.ensureInitialized();

        boolean ttsDone = false;
        if (!TextUtils.isEmpty(uid)) {
            JSONObject ttsJsonObject = NovelSharedPrefHelper.getTaskJson(
                    "pref_new_user",
                    "tts");
            try {
                if (ttsJsonObject == null) {
                    ttsJsonObject = new JSONObject();
                    ttsJsonObject.put("pref_json_tts_task_done", false);
                    ttsJsonObject.put("pref_json_tts_task_sync", false);
                    NovelSharedPrefHelper.saveTaskJson("pref_new_user", "tts", ttsJsonObject, true);
                }
                ttsDone = ttsJsonObject.optBoolean("pref_json_tts_task_done", false);
            } catch (Exception e) {
                LogUtil.error("NovelNewUserManager", "get speak task status error:" + e.getMessage());
                ttsDone = false;
            }
        }

        if (!ttsDone) {
            try {
                JSONObject ttsJsonObject = NovelSharedPrefHelper.getTaskJson(
                        "pref_new_user",
                        "tts");
                if (!TextUtils.isEmpty(uid) && ttsJsonObject != null) {
                    ttsJsonObject.put("pref_json_tts_task_done", true);
                    ttsJsonObject.put("pref_json_tts_task_sync", false);
                    NovelSharedPrefHelper.saveTaskJson("pref_new_user", "tts", ttsJsonObject, true);
                    getInstance().reportTaskCompleted("tts");
                }
            } catch (Exception e) {
                LogUtil.error("NovelNewUserManager",e.getMessage());
            }
        }
    }

    /**
     * When the read task is reported, the method returns without checking tts, so a pending tts
     * report waits for a later call.
     */
    public void syncPendingTasks() {
        JSONObject readJsonObject = NovelSharedPrefHelper.getTaskJson(
                "pref_new_user",
                "read");
        if (readJsonObject != null) {
            boolean readTaskDone = readJsonObject.optBoolean("pref_json_read_task_done");
            boolean readTaskSync = readJsonObject.optBoolean("pref_json_read_task_sync");
            if (readTaskDone && !readTaskSync) {
                reportTaskCompleted("read");
                return;
            }
        }

        JSONObject ttsJsonObject = NovelSharedPrefHelper.getTaskJson(
                "pref_new_user",
                "tts");
        if (ttsJsonObject != null) {
            boolean ttsTaskDone = ttsJsonObject.optBoolean("pref_json_tts_task_done");
            boolean ttsTaskSync = ttsJsonObject.optBoolean("pref_json_tts_task_sync");
            if (ttsTaskDone && !ttsTaskSync) {
                reportTaskCompleted("tts");
            }
        }
    }

    public void reportTaskCompleted(String taskType) {
        Context context = getInstance().context;
        StatsReporter2.reportTask();
    }
    /**
     * Static shortcut that sends the task type to the singleton's reportTaskCompleted.
     */
    public static void markTaskDone(String arg0) {
        getInstance().reportTaskCompleted(arg0);
    }
}
