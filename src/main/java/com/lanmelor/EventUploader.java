/*
 * Sends JSON event payloads to a URL derived from the configured device ID, in three ways. The
 * direct call persists a copy first and deletes it only after a successful send. The sync variant
 * only persists and returns the result of that save. The async variant sends on a new thread
 * without persisting. A lazily created singleton holds the SDK context used to locate the storage
 * directory.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接上报数据类
 */
public class EventUploader {
    @SuppressLint("StaticFieldLeak")
    public static volatile EventUploader instance;
    public volatile Context context;

    public EventUploader(@NonNull Context context) {
        this.context = context;
    }

    public static EventUploader getInstance() {
        if (instance == null) {
            instance = new EventUploader(SdkContext.getContext());
        }
        return instance;
    }

    public void uploadEvent(JSONObject raw) {
        // Null or empty objects are dropped silently, and nothing is saved or sent for them.
        if (raw != null && raw.length() > 0) {
            try {
                String url = com.bytedance.dq.d.mn.d.LNDLHČLNDLH҅Č(SdkContext.getConfig().getDeviceId());
                // Saving before sending leaves the copy on disk whenever the send fails or throws,
                // since the delete runs only on success.
                String saved = UploadStore.save(EventFiles.getDirectory(context),
                        EventFiles.getDirectPrefix(), url, raw, com.bytedance.dq.d.mn.d.fjJQ4lĄfjJQ4lৌĄ());
                // The scene flag is added after saving, so the stored copy lacks it while the sent
                // body includes it.
                raw.put("upload_scene", "direct");
                if (com.bytedance.dq.d.mn.d.ho8mkĉho8mk͜ĉ(url, raw.toString()).BfwkOQĀBfwkOQबĀ()) {
                    // uploaded successfully, the stored copy is no longer needed
                    UploadStore.delete(saved);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Nullable
    public String uploadEventSync(JSONObject raw) {
        if (raw != null && raw.length() > 0) {
            try {
                String url = com.bytedance.dq.d.mn.d.LNDLHČLNDLH҅Č(SdkContext.getConfig().getDeviceId());
                // Uses the sync file prefix and sends nothing here; any exception returns null,
                // the same result as empty input.
                return UploadStore.save(EventFiles.getDirectory(context), EventFiles.getSyncPrefix(),
                        url, raw, com.bytedance.dq.d.mn.d.tt2oĐtt2oࣵĐ());
            } catch (Throwable e) {
                // ignore
                return null;
            }
        }
        return null;
    }

    public void uploadEventAsync(final JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() != 0) {
            // Nothing is saved and the send result is ignored, so a failed async upload leaves no
            // stored copy behind.
            Threads.startThread(new Runnable() {
                @Override
                public void run() {
                    String url = com.bytedance.dq.d.mn.d.LNDLHČLNDLH҅Č(SdkContext.getConfig().getDeviceId());
                    // A put failure is only printed, and the event is still sent without the flag.
                    try {
                        jsonObject.put("upload_scene", "direct");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    com.bytedance.dq.d.mn.d.ho8mkĉho8mk͜ĉ(url, jsonObject.toString());
                }
            });
        }
    }
}
