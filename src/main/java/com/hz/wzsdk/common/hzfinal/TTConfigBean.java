package com.hz.wzsdk.common.hzfinal;

/**
 * The content-SDK settings of assets/tt_config.json, read by Gson by field name.
 */
public class TTConfigBean {
    private InitBean init;
    private SophixBean sophixconfig;
    private VideoBean video;
    private NovelBean novel;
    private YidunBean yidunconfig;

    public InitBean getInit() {
        return init;
    }

    public SophixBean getSophixconfig() {
        return sophixconfig;
    }

    public VideoBean getVideo() {
        return video;
    }

    public NovelBean getNovel() {
        return novel;
    }

    public YidunBean getYidunconfig() {
        return yidunconfig;
    }

    public static class InitBean {
        private String site_id;

        public String getSite_id() {
            return site_id;
        }
    }

    public static class SophixBean {
        private String idSecret;
        private String appSecret;
        private String rsaSecret;

        public String getIdSecret() {
            return idSecret;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getRsaSecret() {
            return rsaSecret;
        }
    }

    public static class VideoBean {
        private long contentId;

        public long getContentId() {
            return contentId;
        }
    }

    public static class NovelBean {
        private String appSid;

        public String getAppSid() {
            return appSid;
        }
    }

    public static class YidunBean {
        private String appKey;

        public String getAppKey() {
            return appKey;
        }
    }
}
