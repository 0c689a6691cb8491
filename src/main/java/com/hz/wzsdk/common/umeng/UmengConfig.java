package com.hz.wzsdk.common.umeng;

/**
 * The Umeng keys read from assets wz_umeng_cfg.json: the app key and secret, and the WeChat, QQ
 * and Alipay app ids and secrets.
 */
public class UmengConfig {
    public String appId;
    public String appSecret;
    public WeChatInfo wechat;
    public QQInfo qq;
    public AlipayInfo alipay;

    public static class WeChatInfo {
        public String appId;
        public String appSecret;
    }

    public static class QQInfo {
        public String appId;
        public String appSecret;
    }

    public static class AlipayInfo {
        public String appId;
        public String pid;
    }
}
