/*
 * Builds the JSON requests sent to a read-aloud player. buildBaseRequest fills the shared
 * settings: category, cover image, playback flags and voice parameters. buildChapterJson and
 * buildTextJson add content parts to that base and serialize it with toJson. The textOffset field
 * is reset by each build and then counts the characters added.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.json.JSONObject;

import app.ad.model2.BookInfo;
import app.reader.presenter.ReaderPresenter;

public class ReadingJsonBuilder {
    /**
     * Running character count of the last build; buildChapterJson also writes it into each part
     * and into the bundle.
     */
    public int textOffset;

    /**
     * 构建通用请求（设置封面、朗读参数等）
     */
    public final ChapterData buildBaseRequest() {
        ChapterData data = new ChapterData();

        //默认为小说类型
        data.category = "novel";
        // Every request setting below is skipped when getContext returns null.
        RequestParams context = data.getContext();
        if (context != null) {
            String bookCoverUrl = null;
            final BookInfo info = ReaderBridge.getInstance().bookInfo;
            if (info != null) {
                final String extraInfo = info.extraInfo;
                if (!TextUtils.isEmpty(extraInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extraInfo);
                        // The cover URL stays null with no book info, empty extra info or
                        // unparsable JSON, and becomes an empty string when the JSON lacks
                        // cover_image_url, since optString returns "" then.
                        bookCoverUrl = jsonObject.optString("cover_image_url");
                    } catch (Exception ignored) {
                    }
                }
            }
            context.iconImageUrl = bookCoverUrl;

            context.offline = false;
            // Shows the player's audio UI.
            context.useTtsUi = true;
            context.includeTextPos = true;
            context.shouldRemoveHover = true;
            context.streamVersion = "20201216";
            context.useTtsBgMusic = false;
            context.useNotifications = true;
            context.readMode = "1";

            // The engine settings are replaced by the read-aloud ones only once, but their fields
            // are overwritten on every call.
            if (!(context.engineSettings instanceof TtsConfig2)) {
                TtsConfig2 tts = new TtsConfig2(context);
                context.engineSettings = tts;
            }

            // 设置 engineSettings 中的参数，播放器不存在时使用默认值
            TtsConfig2 tts = (TtsConfig2) context.engineSettings;
            // When no voice player exists, volume, pitch and speed fall back to 2, 5 and 4. The
            // engine follows the request's own background music and notification switches.
            if (tts != null) {
                ReaderPresenter player = ReaderUtility.getReaderController();
                tts.pid = String.valueOf(12);
                VoicePlayManager volumeManager = player != null ? player.voicePlayManager : null;
                // Volume is stored as text, while pitch and speed are stored as returned.
                tts.volume = String.valueOf(volumeManager != null ? volumeManager.XLjJźXLjJۈź() : 2);
                tts.bgmEnabled = context.useTtsBgMusic;
                tts.notifyEnabled = context.useNotifications;
                // Pitch and speed read from the same manager as volume, so all three fall back
                // together.
                VoicePlayManager pitchManager = volumeManager;
                tts.pitch = pitchManager != null ? pitchManager.vLOK8űvLOK8ങű() : 5;
                VoicePlayManager speedManager = volumeManager;
                tts.speed = speedManager != null ? speedManager.JM5JFŷJM5JFދŷ() : 4;
            }
        }

        return data;
    }

    /**
     * 构建章节请求内容
     *
     * @param bundle {@link ChapterBundle}ChapterBundle
     */
    public String buildChapterJson(ChapterBundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Reset on each call, so positions restart at zero for every chapter bundle.
        textOffset = 0;

        List<TextItem> items = new ArrayList<>();
        Map<Integer, SlotPair> chapters = bundle.chapters;
        if (chapters != null) {
            // Parts follow the map's key iteration order; null entries are skipped and do not
            // advance the offset.
            for (Integer key : chapters.keySet()) {
                SlotPair font = chapters.get(key);
                if (font != null) {
                    TextPartJson textPart = new TextPartJson();
                    textPart.data = font.key;
                    // index takes the slot's type, which is also used as rangeLoc below.
                    textPart.index = font.type;
                    textPart.type = "text";
                    // Each part records where it starts in the combined text before its own length
                    // is added: keys "abc" and "de" get hits 0 and 3, and the total becomes 5.
                    font.hits =  textOffset;
                    if(!TextUtils.isEmpty(font.key)) {
                        textOffset += font.key.length();
                    }

                    if (bundle.includeTextPos) {
                        textPart.includeTextPos = bundle.includeTextPos;
                        TrackingInfo textPosition = new TrackingInfo();
                        textPosition.gid = bundle.gid;
                        String location = null;
                        if (!TextUtils.isEmpty(bundle.location)) {
                            // Keeps only the text after the last "|": "a|b|c" gives "c", and a
                            // location without "|" stays whole because lastIndexOf returns -1.
                            int index = bundle.location.lastIndexOf("|");
                            location = bundle.location.substring(index + 1);
                        }
                        textPosition.path = location;
                        textPosition.duration = 6000;
                        if(!TextUtils.isEmpty(font.key)) {
                            // rangeLen keeps its default for an empty or null key.
                            textPosition.rangeLen = font.key.length();
                        }
                        textPosition.rangeLoc = font.type;
                        textPart.textPosition = textPosition;
                    }


                    items.add(textPart);
                }
            }
            // When chapters is null, textLength keeps whatever the bundle already held, and that
            // value becomes letterCount.
            bundle.textLength = textOffset;
        }

        ChapterData data = buildBaseRequest();
        data.content = items;
        data.chapterTitle = bundle.title;
        data.title = bundle.bookTitle;
        data.index = bundle.index;
        RequestParams context = data.getContext();
        if (context != null) {
            context.letterCount = bundle.textLength;
            // paragraphCount counts the parts added, not the map entries, so null entries are
            // excluded.
            context.paragraphCount = items.size();
        }
        return data.toJson();
    }

    /**
     * 构建文本请求内容
     *
     * @param texts {@link List<String>}
     */
    public String buildTextJson(List<String> texts, String title) {
        // Returns null for a null or empty list.
        if (texts == null || texts.size() <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Texts are joined with no separator into one part; a null element adds "null", as
        // StringBuilder.append does.
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            builder.append(text);
        }

        textOffset = 0;

        List<TextItem> items = new ArrayList<>();
        TextPartJson textPart = new TextPartJson();
        textPart.data = builder.toString();
        textPart.index = 0;
        textPart.type = "text";
        textOffset += builder.toString().length();

        items.add(textPart);

        ChapterData data = buildBaseRequest();
        data.content = items;
        data.chapterTitle = title;
        // The first text doubles as the request title, while the title argument becomes the
        // chapter title.
        data.title = texts.get(0);
        data.index = 0;
        RequestParams context = data.getContext();
        if (context != null) {
            // For ["ab", "cd"] the part holds "abcd", letterCount is 4 and paragraphCount is 1.
            context.letterCount = textOffset;
            context.paragraphCount = items.size();
            // Replaces the true set by buildBaseRequest, for text requests only.
            context.shouldRemoveHover = false;
        }

        return data.toJson();
    }
    /** The same request as buildTextJson (TtsPlaybackManager's voice messages). */
    public String buildJson(java.util.List<String> arg0, String arg1) {
        return buildTextJson(arg0, arg1);
    }
}
