package com.lanmelor;

import android.app.Activity;

public class StartTaskRunnable implements Runnable {
    public final OverlayController target;

    public StartTaskRunnable(OverlayController novelAnimationView) {
        this.target = novelAnimationView;
    }

    /**
     * tailAdState is 1 while the checks run. It ends at 2 once the UI task is posted, or 0 when
     * the tail bitmap is below ReaderUtils.minTailLength or the bridge or activity is null. 2 means
     * posted, not run.
     */
    @Override
    public void run() {
        boolean isSuccess = true;
        this.target.tailAdState = 1;
        BookReader novelBridge;
        Activity activity;
        if (this.target.getTailBitmapHeight() >= ReaderUtils.minTailLength
                && (novelBridge = ReaderUtility.getNovelBridge()) != null
                && (activity = ReaderUtility.getActivity()) != null) {
            this.target.tailAdState = 2;
            activity.runOnUiThread(new UiTaskRunnable(this.target, novelBridge));
        } else {
            isSuccess = false;
        }
        if (!isSuccess) {
            this.target.tailAdState = 0;
        }
    }

    /**
     * On the UI thread: asks the reader bridge for the chapter's tail view, the host's chapter-tail
     * ad (GET_CHAPTER_TAIL_AD_VIEW, keyed by the chapter key the controller records tail positions
     * under), and renders it into the tail bitmap; the tail is then ready (3), or dropped (0) when
     * the bridge has no view.
     */
    public static class UiTaskRunnable implements Runnable {
        public final OverlayController controller;
        public final BookReader bridge;

        public UiTaskRunnable(OverlayController controller, BookReader bridge) {
            this.controller = controller;
            this.bridge = bridge;
        }

        @Override
        public void run() {
            String key = StringUtils3.buildKey(new StringBuilder(), controller.chapterIndex, "");
            org.json.JSONObject args = new org.json.JSONObject();
            try {
                args.put("dataId", key);
            } catch (org.json.JSONException ignored) {
            }
            android.view.View view = bridge instanceof BookHelper
                    ? ((BookHelper) bridge).getView("GET_CHAPTER_TAIL_AD_VIEW", args) : null;
            if (view == null) {
                controller.tailAdState = 0;
                return;
            }
            controller.tailView = view;
            controller.renderTailBitmap();
            controller.tailAdState = 3;
        }
    }
}
