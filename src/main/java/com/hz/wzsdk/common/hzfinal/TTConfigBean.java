package com.hz.wzsdk.common.hzfinal;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class TTConfigBean {
    private String init;
    private String sophixconfig;
    private String video;
    private String novel;
    private String yidunconfig;

    public String getInit() {
        return init;
    }

    public String getSophixconfig() {
        return sophixconfig;
    }

    public String getVideo() {
        return video;
    }

    public String getNovel() {
        return novel;
    }

    public String getYidunconfig() {
        return yidunconfig;
    }
}
