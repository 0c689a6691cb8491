package com.lanmelor;

import app.novel.core.business.tts.reward.data.TtsJiliData;

/** The listen-reward info of a chapter: the one the chapter request reported, else an empty one. */
public final class TtsJiliFactory {
    public static TtsJiliData create(String chapterId) {
        TtsJiliData data = TtsRewardRegistry.rewards.get(chapterId);
        return data != null ? data : new TtsJiliData();
    }
}
