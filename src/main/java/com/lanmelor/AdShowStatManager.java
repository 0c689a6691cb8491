/*
 * Keeps ad-show events as a JSON array in the key-value store under storageKey and uploads the
 * whole array on a background task, and a successful upload removes the stored array. recordAdShow
 * appends one event and then starts an upload, while loadAndUpload sends whatever is already
 * stored. The volatile requesting flag is checked and set under the instance lock in recordAdShow,
 * and it is cleared on success, on a thrown error or on a parse failure.
 */
package com.lanmelor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdShowStatManager {
    public static AdShowStatManager instance;
    public volatile boolean requesting;

    public String storageKey = "adshowstat";

    /**
     * Creates the instance on first use and takes the class lock on every call.
     */
    public static AdShowStatManager getInstance() {
        synchronized (AdShowStatManager.class) {
            if (instance == null) {
                synchronized (AdShowStatManager.class) {
                    instance = new AdShowStatManager();
                }
            }
            return instance;
        }
    }

    /**
     * The request runs on an AppExecutors task, not on the caller's thread. The stored array is
     * removed only in onSuccess, so after a thrown error the events stay stored for a later
     * upload.
     */
    public void uploadEvents(JSONArray eventList) {
        HzLogger.debug2("AdShow"," AdShow upload");
        AppExecutors.getInstance().executeTask(new Task2() {
            @Override
            public void work(Object... params) {
                AdRequester adRequester = new HttpAdRequester(eventList);
                try {
                    adRequester.request("YOUR_APP_KEY", new SuccessCallback() {
                        @Override
                        public void onSuccess(String response) throws Throwable {
                            HzLogger.debug2("AdShow",  " response, success: " + response);
                            requesting=false;
                            //移除原先保存的事件
                            MmkvStore.getDefaultInstance().remove2(storageKey);
                        }
                    });
                } catch (Throwable e) {
                    HzLogger.debug2("AdShow","[aderror] ad error response, success: " + e);
                    requesting=false;
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A null stat is ignored. While requesting is true the call returns at once and the stat is
     * not stored.
     */
    public void recordAdShow(AdShowStat stat) {
        if (stat == null) return;

        HzLogger.debug2("AdShow","isRequesting:" + requesting);
        // Checking and setting the flag in one locked block stops two callers from both starting
        // an upload.
        synchronized (this) {
            if (requesting) {
                return;
            } else {
                requesting = true;
            }
        }

        // The new item is appended to the stored list, so the upload carries every event not yet
        // cleared. For example, two stored events plus this one give an array of three.
        String oldList = MmkvStore.getDefaultInstance().getDecryptedString(storageKey,"");
        JSONArray jsonArray;
        try {
            JSONObject item = new JSONObject();
            item.put("createType", stat.createType);
            item.put("appId", stat.appId);
            item.put("adProviderKey", stat.adProviderKey);
            item.put("adp", stat.adp);
            item.put("placeId", stat.placeId);
            item.put("adType", stat.adType);
            item.put("ecpm", stat.ecpm);

            // 处理事件列表
            if (oldList == null || oldList.isEmpty()) {
                jsonArray = new JSONArray();
                jsonArray.put(item);
                HzLogger.debug2("AdShow","jsonarray:" + jsonArray.toString());
            } else {
                jsonArray = new JSONArray(oldList);
                jsonArray.put(item);
                HzLogger.debug2("AdShow","jsonarray:" + jsonArray.toString());
            }
            MmkvStore.getDefaultInstance().putString(storageKey, jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HzLogger.error2("AdShow","parse eventlist error");
            requesting = false;
            return;
        }

        // 处理json空数组
        if (jsonArray.length() > 0)
            uploadEvents(jsonArray);
        else {
            requesting = false;
        }

    }


    /**
     * Does not check or set requesting. Empty or unparsable storage sends nothing.
     */
    public void loadAndUpload() {
        String data = MmkvStore.getDefaultInstance().getDecryptedString(storageKey,"");
        JSONArray jsonArray;
        try {
            // 处理存储为空的数据
            if (data == null || data.isEmpty()) {
                HzLogger.debug2("AdShow","adShowList is empty");
                return;
            }
            jsonArray = new JSONArray(data);
            HzLogger.debug2("AdShow", "jsonarray:" + jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HzLogger.error2("AdShow","parse AdShowlist error");
            return;
        }
        uploadEvents(jsonArray);
    }

}
