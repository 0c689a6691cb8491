/*
 * Handles the result of a voice fetch for one request id. On success it picks a streaming or local
 * loader, builds a ChapterBundle of slots, hands it to the controller, registers it in
 * ReaderBridge's chapter map and then calls listener.onIndex. On failure it passes the error code
 * and request id to listener.onRange.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.Map;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

public class VoiceLoadCallback implements VoiceFetchCallback {

    public final VoiceBookControllerImpl controller;
    public final int requestId;
    public final String key;
    public final IndexListener listener;

    public VoiceLoadCallback(VoiceBookControllerImpl controller, int requestId, String key, IndexListener listener) {
        this.controller = controller;
        this.requestId = requestId;
        this.key = key;
        this.listener = listener;
    }

    /**
     * 加载成功回调
     */
    @Override
    public void onSuccess() {
        ModelManager modelManager = controller.modelManager;
        // Returns before notifying the listener, so onIndex is not called when no model manager is
        // set.
        if (modelManager == null) {
            return;
        }
        String cid = modelManager.getChapterCid(requestId);
        String voiceUrl = controller.getVoiceUrl(requestId);
        // The stored preference is keyed by the voice URL; only a case-insensitive "true" enables
        // streaming, and a missing or empty value keeps false.
        String preference = NovelMessenger.getInstance().getPreference(voiceUrl);
        boolean streaming = false;
        try {
            if (!TextUtils.isEmpty(preference)) {
                streaming = Boolean.parseBoolean(preference);
            }
        } catch (Exception ignored) {

        }

        int speaker = TtsVoiceConfig.getSpeaker();
        // Checked after the preference, so this override wins.
        if (!TtsVoiceConfig.isStreamingType() && speaker == 2) {
            // 音色 2 强制使用流式加载
            streaming = true;
        }
        // The new loader replaces the controller's previous one before it loads the slots.
        controller.loader = streaming ? new StreamingVoiceLoader() : new LocalVoiceLoader();
        ChapterBundle bundle = new ChapterBundle();
        String defaultKey = ModelManager.formatPosition(0, 0, 0);
        ModelManager currentManager = controller.modelManager;
        // The cursor starts at position 0,0,0; if the model manager is gone, loadSlots receives
        // null.
        Map<Integer, SlotPair> map = controller.loader.loadSlots(currentManager != null ? currentManager.createCursor(requestId, defaultKey) : null);
        bundle.chapters = map;
        bundle.index = 0;
        bundle.count = requestId;
        // The current time in milliseconds serves as both the bundle title and its chapterMap key.
        String title = bundle.title = String.valueOf(System.currentTimeMillis());
        bundle.cid = cid;
        bundle.streaming = streaming;
        bundle.voiceUrl = voiceUrl;
        Book book = controller.book;
        if (book != null) {
            bundle.novelId = book.getNovelId();
        }
        // The controller receives the bundle before it enters the map and before the listener is
        // told.
        controller.applyVoiceResult(requestId, key, bundle);
        Map<String, ChapterBundle> chapterMap = ReaderBridge.getInstance().chapterMap;
        if (chapterMap != null) {
            chapterMap.put(title, bundle);
        }

        listener.onIndex(requestId);
    }

    /**
     * 加载失败回调
     *
     * @param errorCode 错误码
     */
    @Override
    public void onFailure(int errorCode) {
        listener.onRange(errorCode, requestId);
    }
}
