package com.lanmelor;

/** Local TTS reads sentence by sentence: a paragraph is cut after each sentence end mark. */
public class LocalVoiceLoader extends VoiceSlotLoader {
    @Override
    public String[] split(String paragraph) {
        return paragraph.split("(?<=[。！？；!?;])");
    }
}
