package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cuts a chapter's text, from a reading position on, into the pieces TTS reads one after another:
 * slot i (keys run 0, 1, ...) holds a piece's text (key) and its paragraph index (type).
 */
public abstract class VoiceSlotLoader {

    public Map<Integer, SlotPair> loadSlots(TextCursor position) {
        Map<Integer, SlotPair> slots = new LinkedHashMap<>();
        ChapterContent chapter = position == null ? null : position.chapter;
        if (chapter == null || chapter.paragraphs == null) {
            return slots;
        }
        for (int i = Math.max(position.elementIndex, 0); i < chapter.paragraphs.size(); i++) {
            Object text = chapter.getText(i);
            if (text == null) {
                continue;
            }
            for (String piece : split(String.valueOf(text))) {
                if (piece.trim().length() == 0) {
                    continue;
                }
                SlotPair slot = new SlotPair();
                slot.key = piece;
                slot.type = i;
                slots.put(slots.size(), slot);
            }
        }
        return slots;
    }

    /** The pieces of one paragraph, in order. */
    public abstract String[] split(String paragraph);
}
