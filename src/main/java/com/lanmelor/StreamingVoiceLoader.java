package com.lanmelor;

/** Streaming TTS reads a whole paragraph per request. */
public class StreamingVoiceLoader extends VoiceSlotLoader {
    @Override
    public String[] split(String paragraph) {
        return new String[]{paragraph};
    }
}
