package com.lanmelor;

/**
 * Text to share (ShareHelper2.shareText).
 */
public class TextMedia {
    public String text;
}
