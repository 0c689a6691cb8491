package com.lanmelor;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ImageTextMedia {
    private String text;

    public String getText() {
        return text;
    }
}
