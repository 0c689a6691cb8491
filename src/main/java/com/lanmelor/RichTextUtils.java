package com.lanmelor;

/**
 * Turns a rich-text fragment from the server into a page a WebView shows at the screen's width.
 */
public class RichTextUtils {

    /** Wraps the fragment in a page with a device-width viewport; images never overflow it. */
    public static String formatContent(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
