package com.lanmelor;

/**
 * How the reader addresses a position in a chapter: by paragraph index (the page item's text
 * position) or, by default, by the item's stored offset.
 */
public class ReadingConfig {
    private static ReadingConfig instance;

    public boolean paragraphIndexMode;

    public static synchronized ReadingConfig getInstance() {
        if (instance == null) {
            instance = new ReadingConfig();
        }
        return instance;
    }

    public boolean isParagraphIndexMode() {
        return paragraphIndexMode;
    }

    public void setParagraphIndexMode(boolean paragraphIndexMode) {
        this.paragraphIndexMode = paragraphIndexMode;
    }
}
