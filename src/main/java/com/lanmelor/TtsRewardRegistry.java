package com.lanmelor;

import java.util.HashMap;
import java.util.Map;

import app.novel.core.business.tts.reward.data.TtsJiliData;

/**
 * The listen-reward info of each chapter, by chapter id, as the chapter request last reported.
 */
public final class TtsRewardRegistry {
    public static Map<String, TtsJiliData> rewards = new HashMap<>();
}
