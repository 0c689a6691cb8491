package com.lanmelor;

/**
 * An image with a text to share (ShareHelper2.shareImageText).
 */
public class ImageTextMedia extends ImageSource {
    private String text;

    public String getText() {
        return text;
    }
}
