/*
 * Holds the SDK's configuration as one serializable object: top-level keys and account strings,
 * plus nested sections for ad slot identifiers, category keys, web and API addresses, module type
 * codes, share codes, event strings, shared-preferences names and reward keys. Most members just
 * store and return values, but several URL getters build full addresses by joining a stored path
 * onto a base domain read from ContentConfig.mBaseFinalBean, so that shared bean and its
 * UrlConstants must be populated before those getters are called. UrlConstants.getAdmin_domain
 * takes its value from an Android string resource through SdkInitializer3's context, and getApiUrl
 * picks one of three UrlConfig entries according to ContentConfig.env. Every nested section is a
 * non-static inner class, so each section instance is tied to an enclosing BaseFinalBean, while
 * the two integer SDK settings are static and shared by every instance.
 */
package com.hz.wzsdk.common.hzfinal;

import android.text.TextUtils;

import com.hz.wzsdk.common.R;
import com.lanmelor.SdkInitializer3;

import java.io.Serializable;

/**
 * Serializable, and because every nested section is a non-static inner class, serializing a
 * section instance also writes the enclosing BaseFinalBean through the implicit outer reference
 * that Java keeps in each inner instance.
 */
public class BaseFinalBean implements Serializable {

    /**
     * Stored exactly as given; nothing in this class splits, trims or validates the text, so
     * whatever list format it uses is decided by the code that reads it.
     */
    public String local_ips;
    public String local_net_urls;//表示运行放行的url

    public String qq;
    public String qq_group;

    /**
     * Kept as a String rather than a boolean, so interpreting it is left to callers; it is null
     * until set or filled in.
     */
    public String request_not_need_encrypt;
    public String earn_sale_id;
    public String earn_key;
    /**
     * Private, unlike the String fields above, so it is reachable only through getHzAdLocation and
     * setHzAdLocation; the accessors use camel case while the field is all lower case, so anything
     * that binds by field name sees hzadlocation and anything that binds by bean property sees
     * hzAdLocation.
     */
    private HzAdLocation hzadlocation;

    /**
     * 用来调用广告位的key
     */
    private CategoryKeyConstants categorykeyconstants;
    /**
     * Public, unlike the other nested section fields, so callers may read or replace it directly
     * as well as through getRewardpoints and setRewardpoints.
     */
    public RewardPoints rewardpoints;

    public String search_pid;
    public String news_pid;
    public String ddfun_earn_key;
    public String ddfun_earn_appid;
    public String aliyun_appkey;
    /**
     * 阿里云帐户ID
     */
    public String ali_accountID;
    public String ali_accessKeyId;
    public String ali_accessKeySecret;
    private ShareMediaType sharemediatype;
    public String stable_earn_channel;
    public String stable_earn_secretkey;
    public String test_earn_sale_id;
    public String test_earn_key;
    public String szlm_api_key;
    /**
     * Static, so one value is shared by every BaseFinalBean in the process; the instance getter
     * and setter below read and write this shared value, and Java serialization skips static
     * fields, so a serialized bean does not carry it.
     */
    public static int wz_sdk_version;
    /**
     * Static like wz_sdk_version, with the same consequences: one shared value, written by any
     * instance's setter and left out of serialized copies.
     */
    public static int wz_sdk_cooperate_type;
    /**
     * These section references stay null until their setters run; apart from spconstants, whose
     * getter substitutes an empty section, their getters hand back null in that case, so callers
     * must check before chaining calls.
     */
    private UrlConstants urlconstants;
    private WebUrlConstants weburlconstants;
    private SimpleWebUrlConstants simpleweburlconstants;
    private ModTypeConstants modtypeconstants;
    private YwConfig ywconfig;
    private EventBusTag eventbustag;
    private SpConstants spconstants;
    public String wz_package_name;

    /**
     * The outer accessors pass values through unchanged; the exceptions are the static pair for
     * the SDK version and cooperate type, and getSpConstants, which never returns null.
     */
    public String getLocal_ips() {
        return local_ips;
    }

    public void setLocal_ips(String local_ips) {
        this.local_ips = local_ips;
    }

    public String getLocal_net_urls() {
        return local_net_urls;
    }

    public void setLocal_net_urls(String local_net_urls) {
        this.local_net_urls = local_net_urls;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getRequest_not_need_encrypt() {
        return request_not_need_encrypt;
    }

    public void setRequest_not_need_encrypt(String request_not_need_encrypt) {
        this.request_not_need_encrypt = request_not_need_encrypt;
    }

    public RewardPoints getRewardpoints() {
        return rewardpoints;
    }

    public void setRewardpoints(RewardPoints rewardpoints) {
        this.rewardpoints = rewardpoints;
    }

    public EventBusTag getEventBusTag() {
        return eventbustag;
    }

    public void setEventBusTag(EventBusTag eventbustag) {
        this.eventbustag = eventbustag;
    }

    public ShareMediaType getShareMediaType() {
        return sharemediatype;
    }

    public void setShareMediaType(ShareMediaType sharemediatype) {
        this.sharemediatype = sharemediatype;
    }

    public String getStable_earn_channel() {
        return stable_earn_channel;
    }

    public void setStable_earn_channel(String stable_earn_channel) {
        this.stable_earn_channel = stable_earn_channel;
    }

    public String getStable_earn_secretkey() {
        return stable_earn_secretkey;
    }

    public void setStable_earn_secretkey(String stable_earn_secretkey) {
        this.stable_earn_secretkey = stable_earn_secretkey;
    }

    public String getAli_accountID() {
        return ali_accountID;
    }

    public void setAli_accountID(String ali_accountID) {
        this.ali_accountID = ali_accountID;
    }

    public String getAli_accessKeyId() {
        return ali_accessKeyId;
    }

    public void setAli_accessKeyId(String ali_accessKeyId) {
        this.ali_accessKeyId = ali_accessKeyId;
    }

    public String getAli_accessKeySecret() {
        return ali_accessKeySecret;
    }

    public void setAli_accessKeySecret(String ali_accessKeySecret) {
        this.ali_accessKeySecret = ali_accessKeySecret;
    }

    public String getDdfun_earn_key() {
        return ddfun_earn_key;
    }

    public void setDdfun_earn_key(String ddfun_earn_key) {
        this.ddfun_earn_key = ddfun_earn_key;
    }

    public String getDdfun_earn_appid() {
        return ddfun_earn_appid;
    }

    public void setDdfun_earn_appid(String ddfun_earn_appid) {
        this.ddfun_earn_appid = ddfun_earn_appid;
    }

    public String getAliyun_appkey() {
        return aliyun_appkey;
    }

    public void setAliyun_appkey(String aliyun_appkey) {
        this.aliyun_appkey = aliyun_appkey;
    }

    public String getTest_earn_sale_id() {
        return test_earn_sale_id;
    }

    public void setTest_earn_sale_id(String test_earn_sale_id) {
        this.test_earn_sale_id = test_earn_sale_id;
    }

    public String getTest_earn_key() {
        return test_earn_key;
    }

    public void setTest_earn_key(String test_earn_key) {
        this.test_earn_key = test_earn_key;
    }

    public String getNews_pid() {
        return news_pid;
    }

    public void setNews_pid(String news_pid) {
        this.news_pid = news_pid;
    }

    public String getSearch_pid() {
        return search_pid;
    }

    public void setSearch_pid(String search_pid) {
        this.search_pid = search_pid;
    }

    public String getEarn_sale_id() {
        return earn_sale_id;
    }

    public void setEarn_sale_id(String earn_sale_id) {
        this.earn_sale_id = earn_sale_id;
    }

    public String getEarn_key() {
        return earn_key;
    }

    public void setEarn_key(String earn_key) {
        this.earn_key = earn_key;
    }

    public HzAdLocation getHzAdLocation() {
        return hzadlocation;
    }

    public void setHzAdLocation(HzAdLocation hzadlocation) {
        this.hzadlocation = hzadlocation;
    }

    public CategoryKeyConstants getCategoryKeyConstants() {
        return categorykeyconstants;
    }

    public void setCategoryKeyConstants(CategoryKeyConstants categorykeyconstants) {
        this.categorykeyconstants = categorykeyconstants;
    }

    public UrlConstants getUrlConstants() {
        return urlconstants;
    }

    public void setUrlConstants(UrlConstants urlconstants) {
        this.urlconstants = urlconstants;
    }

    public YwConfig getYwConfig() {
        return ywconfig;
    }

    public void setYwConfig(YwConfig ywconfig) {
        this.ywconfig = ywconfig;
    }

    /**
     * Reads the static field through an instance method, so calling it on any instance returns the
     * value last written through any instance, or 0 if none was.
     */
    public int getWz_sdk_version() {
        return wz_sdk_version;
    }

    /**
     * Assigns through the class name because the field is static; the new value is visible to
     * every other BaseFinalBean at once.
     */
    public void setWz_sdk_version(int wz_sdk_version) {
        BaseFinalBean.wz_sdk_version = wz_sdk_version;
    }

    public int getWz_sdk_cooperate_type() {
        return wz_sdk_cooperate_type;
    }

    /**
     * Writes the shared static field, so the last call from any instance wins.
     */
    public void setWz_sdk_cooperate_type(int wz_sdk_cooperate_type) {
        BaseFinalBean.wz_sdk_cooperate_type = wz_sdk_cooperate_type;
    }

    public ModTypeConstants getModTypeConstants() {
        return modtypeconstants;
    }

    public void setModTypeConstants(ModTypeConstants modtypeconstants) {
        this.modtypeconstants = modtypeconstants;
    }

    public WebUrlConstants getWebUrlConstants() {
        return weburlconstants;
    }

    public void setWebUrlConstants(WebUrlConstants weburlconstants) {
        this.weburlconstants = weburlconstants;
    }

    public SimpleWebUrlConstants getSimpleWebUrlConstants() {
        return simpleweburlconstants;
    }

    public void setSimpleWebUrlConstants(SimpleWebUrlConstants simpleweburlconstants) {
        this.simpleweburlconstants = simpleweburlconstants;
    }

    /**
     * When no section has been set, returns a fresh empty SpConstants bound to this bean instead
     * of null; that object is not stored, so each such call yields a separate instance and
     * anything set on it is not kept. Its getters then return null, except getSp_guide_pages,
     * which falls back to its literal default.
     */
    public SpConstants getSpConstants() {
        return spconstants == null ? new SpConstants() : spconstants;
    }

    public void setSpConstants(SpConstants spconstants) {
        this.spconstants = spconstants;
    }

    public String getWz_package_name() {
        return wz_package_name;
    }

    public void setWz_package_name(String wz_package_name) {
        this.wz_package_name = wz_package_name;
    }

    public String getSzlm_api_key() {
        return szlm_api_key;
    }

    public void setSzlm_api_key(String szlm_api_key) {
        this.szlm_api_key = szlm_api_key;
    }

    /**
     * banner的广告商品集合
     */
    public class HzAdLocation implements Serializable {
        /**
         * Every slot identifier in this section is a plain String that stays null until assigned;
         * none of the getters below substitute a default or change the value, so callers must
         * handle null for any slot the configuration leaves out.
         */
        public String YYYBANNER;
        public String JFKBANNER;
        public String KYDBANNER;
        public String LUKYBANNER;
        public String SDKBANNER;
        public String KKBANNER;
        public String GFJCBANNER;
        public String QGBANNER;
        public String DKBANNER;
        public String ZFBBANNER;
        public String FNBANNER;
        public String FCSBANNER;
        public String MRDKBANNER;
        public String QPE_BANNER;
        public String SPP_BANNER;
        public String WA_BANNER;

        public String DTB_BANNER;

        public String DT_LIST_INFORMATION_FLOW;
        public String WA_LIST_INFORMATION_FLOW;

        public String UserValuePopup; // 用户价值分判断弹窗
        public String fukaCollectVideo; // 福卡收集弹窗
        public String draw_video;
        public String every_withdrawal_cash_video;//每日提现视频
        public String activity_kanjia_video; // 活动中心——砍价视频
        public String news_home_online_video; // 资讯首页时段
        public String tianjiang_video; // 天降金币
        public String shake_act_video; //摇一摇活动视频
        public String day_sign_video_ad; //每日红包签到视频
        public String ball_gift_video;//打球上分视频
        public String bq_gift_video;
        public String hong_bao_group_video;//红包群
        public String bq_online_video;
        public String action_video_gift_video;
        public String bq_big_reward_video;
        public String activity_clear_class_video; // 清理类在线视频

        /**
         * The Hongbao names in this section also exist in RewardPoints as separate fields; the two
         * sets are independent, so filling one section does not fill the other.
         */
        public String HongbaoIDoubleAD;
        /**
         * 上分源广告
         */
        public String MOREBANNER; // 上分源banner广告
        public String MOREINFOAD; // 上分源原生广告
        public String MOREVIDEO; // 上分源视频广告
        public String MOREFULLVIDEO; // 上分源全屏视频广告
        public String MOREINTERSTITIAL; // 上分源插页

        public String HongbaoVideoAD; //看视频领红包
        public String HongbaoFullNotificationAD; //全屏视频与通知栏
        public String HongbaoBannerAD; //Banner广告
        public String HongbaoInfoAD; //信息流
        public String HongbaoNotificationAD; //通知栏

        public String LOOKGIFTNOTESINFOAD; //金币小窝看广告领金币 通知栏视频广告
        public String LOOKGIFTVIDEO; //金币小窝看广告领金币激励视频
        public String LOOKGIFTGETINFOAD; //金币小窝领金币信息流广告

        public String SIGNINTASK; // 任务模块签到

        public String short_video_info_ad;
        public String shortvideoad;
        public String task2ad;
        public String valuetaskad;
        public String valuetimerad;
        public String cgtableplaque;// 传奇地图上的插屏
        public String tvadinvideo; // 搜剧播放完激励视频
        public String adinvideo; // 非视频播放完的奖励
        public String adininterval;
        public String splash_first; // 第一个开屏
        public String splash_interval;
        public String appbanner;
        public String videobanner; //短视频 banner栏
        public String shortplayinformation;
        public String shortDramaVideoRedPacketAd;//短剧激励视频广告ID
        public String openads; //默认开屏
        public String contentbanner; //默认banner
        public String listad; //首页信息流
        public String pagebottomad; // 底部导航关闭自刷新插屏
        public String djtimerad; // 倒计时刷新修改位置广告
        public String sKetcchad; // 侧滑广告
        public String closedad; // 云视频 关闭dialog广告
        public String cgadinvideo; //传奇封神激励视频
        public String timerad;//首页关闭自刷新插屏
        public String taskpopclosead;//任务弹出关闭
        public String timerinsert;//关闭开屏 自刷新插屏
        public String tvtimerad;//搜剧定时器广告
        public String tvpagebottomad;//搜剧页底部整体广告
        public String tvupadvertisement;//搜剧顶部悬浮广告
        public String ACHIEVETASK;//成就任务(基础任务和进阶任务为成就任务)
        public String DAILYTASK;//一系列每日任务(每日任务标题)
        public String SIGNINTASKNEW;//4个签到任务(“用户签到赚钱” 标题)
        public String DAYTASKBANNER; // 每日广告任务
        public String NEWTASK;//新人任务(新人专属标题)
        public String DAYINBANNER;
        public String CENTER_INVITE_NOW_BANNER; // 邀请好友，拿更多的金币 Banner
        public String CENTER_TEAM_INFORMATION_FLOW;// 我的团队信息流
        public String CENTER_SUBORDINATE_TEAM_INFORMATION_FLOW; // 下级团队信息流
        public String CENTER_EARNINGS_BANNER; //累计收益广告位配置
        public String CENTER_WALLET_BANNER; // 钱包广告位

        /**
         * RewardPoints has its own increaseRevenue field; this one is unrelated storage and the
         * two may hold different values.
         */
        public String increaseRevenue;//增加收益广告位
        public String item_centre_text; // 领金币第一个广告位的文字
        public String item_centre_icon;//领金币第一个广告位的图标
        public String video_pop_reward;//视频接口的弹窗广告位
        public String video_task;//视频任务广告位
        public String app_outer_timer; // 游戏内页定时器广告模块
        public String app_inner_timer; // 游戏内页定时器广告模块
        public String moko_task_ad_id;
        public String moko_video_ad_id;
        public String moko_earn_fd_video_ad_id;
        public String page_bottom_outer;
        public String page_bottom_inner;
        public String miniProgram_ConfirmExitStreamAd;
        public String page_switch;
        public String reward_video_after;
        public String scene_after;
        public String app_page_info_ad;
        public String page_centre;

        public String xsearn_ad;
        public String xsearn_hongbao_ad;
        /**
         * 刮开好运获得上分额度广告
         */
        public String LUCKYAD;

        public String videoadspageinterval;
        public String videoadspopupinformation;

        public String poptopad;
        public String popbottomad;

        public String news_list;//进阶任务资讯信息流广告位
        public String pagetopad;
        public String top_inform;
        public String earn_voice;

        public String ADDITIVE_GROUP_BANNER;
        public String CPLLOOKGIFTVIDEO;
        public String FaCaiTreeVideo;
        public String GAMEFLOATHONGBAOAD;
        public String USEADBANNER;
        public String drawInformation;
        public String feedvideoad;
        public String million_jackpot_task;
        public String million_jackpot_video;
        public String news_read_num_video;
        public String news_read_video;
        public String novelCashVideo;
        public String novelVideo;
        public String novel_reading_video;
        public String pop_bottom;
        public String short_video_gift_video;
        public String single_gift_video;
        public String splash_second;

        /**
         * The accessors from here to the end of this section are arranged by name rather than in
         * field order, and each returns or stores its field unchanged.
         */
        public String getACHIEVETASK() {
            return ACHIEVETASK;
        }

        public void setACHIEVETASK(String ACHIEVETASK) {
            this.ACHIEVETASK = ACHIEVETASK;
        }

        public String getADDITIVE_GROUP_BANNER() {
            return ADDITIVE_GROUP_BANNER;
        }

        public void setADDITIVE_GROUP_BANNER(String ADDITIVE_GROUP_BANNER) {
            this.ADDITIVE_GROUP_BANNER = ADDITIVE_GROUP_BANNER;
        }

        public String getAction_video_gift_video() {
            return action_video_gift_video;
        }

        public void setAction_video_gift_video(String action_video_gift_video) {
            this.action_video_gift_video = action_video_gift_video;
        }

        public String getActivity_clear_class_video() {
            return activity_clear_class_video;
        }

        public void setActivity_clear_class_video(String activity_clear_class_video) {
            this.activity_clear_class_video = activity_clear_class_video;
        }

        public String getActivity_kanjia_video() {
            return activity_kanjia_video;
        }

        public void setActivity_kanjia_video(String activity_kanjia_video) {
            this.activity_kanjia_video = activity_kanjia_video;
        }

        public String getAdininterval() {
            return adininterval;
        }

        public void setAdininterval(String adininterval) {
            this.adininterval = adininterval;
        }

        public String getAdinvideo() {
            return adinvideo;
        }

        public void setAdinvideo(String adinvideo) {
            this.adinvideo = adinvideo;
        }

        public String getApp_inner_timer() {
            return app_inner_timer;
        }

        public void setApp_inner_timer(String app_inner_timer) {
            this.app_inner_timer = app_inner_timer;
        }

        public String getApp_outer_timer() {
            return app_outer_timer;
        }

        public void setApp_outer_timer(String app_outer_timer) {
            this.app_outer_timer = app_outer_timer;
        }

        public String getApp_page_info_ad() {
            return app_page_info_ad;
        }

        public void setApp_page_info_ad(String app_page_info_ad) {
            this.app_page_info_ad = app_page_info_ad;
        }

        public String getAppbanner() {
            return appbanner;
        }

        public void setAppbanner(String appbanner) {
            this.appbanner = appbanner;
        }

        public String getBall_gift_video() {
            return ball_gift_video;
        }

        public void setBall_gift_video(String ball_gift_video) {
            this.ball_gift_video = ball_gift_video;
        }

        public String getBq_big_reward_video() {
            return bq_big_reward_video;
        }

        public void setBq_big_reward_video(String bq_big_reward_video) {
            this.bq_big_reward_video = bq_big_reward_video;
        }

        public String getBq_gift_video() {
            return bq_gift_video;
        }

        public void setBq_gift_video(String bq_gift_video) {
            this.bq_gift_video = bq_gift_video;
        }

        public String getBq_online_video() {
            return bq_online_video;
        }

        public void setBq_online_video(String bq_online_video) {
            this.bq_online_video = bq_online_video;
        }

        public String getCENTER_EARNINGS_BANNER() {
            return CENTER_EARNINGS_BANNER;
        }

        public void setCENTER_EARNINGS_BANNER(String CENTER_EARNINGS_BANNER) {
            this.CENTER_EARNINGS_BANNER = CENTER_EARNINGS_BANNER;
        }

        public String getCENTER_INVITE_NOW_BANNER() {
            return CENTER_INVITE_NOW_BANNER;
        }

        public void setCENTER_INVITE_NOW_BANNER(String CENTER_INVITE_NOW_BANNER) {
            this.CENTER_INVITE_NOW_BANNER = CENTER_INVITE_NOW_BANNER;
        }

        public String getCENTER_SUBORDINATE_TEAM_INFORMATION_FLOW() {
            return CENTER_SUBORDINATE_TEAM_INFORMATION_FLOW;
        }

        public void setCENTER_SUBORDINATE_TEAM_INFORMATION_FLOW(String CENTER_SUBORDINATE_TEAM_INFORMATION_FLOW) {
            this.CENTER_SUBORDINATE_TEAM_INFORMATION_FLOW = CENTER_SUBORDINATE_TEAM_INFORMATION_FLOW;
        }

        public String getCENTER_TEAM_INFORMATION_FLOW() {
            return CENTER_TEAM_INFORMATION_FLOW;
        }

        public void setCENTER_TEAM_INFORMATION_FLOW(String CENTER_TEAM_INFORMATION_FLOW) {
            this.CENTER_TEAM_INFORMATION_FLOW = CENTER_TEAM_INFORMATION_FLOW;
        }

        public String getCENTER_WALLET_BANNER() {
            return CENTER_WALLET_BANNER;
        }

        public void setCENTER_WALLET_BANNER(String CENTER_WALLET_BANNER) {
            this.CENTER_WALLET_BANNER = CENTER_WALLET_BANNER;
        }

        public String getCPLLOOKGIFTVIDEO() {
            return CPLLOOKGIFTVIDEO;
        }

        public void setCPLLOOKGIFTVIDEO(String CPLLOOKGIFTVIDEO) {
            this.CPLLOOKGIFTVIDEO = CPLLOOKGIFTVIDEO;
        }

        public String getCgadinvideo() {
            return cgadinvideo;
        }

        public void setCgadinvideo(String cgadinvideo) {
            this.cgadinvideo = cgadinvideo;
        }

        public String getCgtableplaque() {
            return cgtableplaque;
        }

        public void setCgtableplaque(String cgtableplaque) {
            this.cgtableplaque = cgtableplaque;
        }

        public String getClosedad() {
            return closedad;
        }

        public void setClosedad(String closedad) {
            this.closedad = closedad;
        }

        public String getContentbanner() {
            return contentbanner;
        }

        public void setContentbanner(String contentbanner) {
            this.contentbanner = contentbanner;
        }

        public String getDAILYTASK() {
            return DAILYTASK;
        }

        public void setDAILYTASK(String DAILYTASK) {
            this.DAILYTASK = DAILYTASK;
        }

        public String getDAYINBANNER() {
            return DAYINBANNER;
        }

        public void setDAYINBANNER(String DAYINBANNER) {
            this.DAYINBANNER = DAYINBANNER;
        }

        public String getDAYTASKBANNER() {
            return DAYTASKBANNER;
        }

        public void setDAYTASKBANNER(String DAYTASKBANNER) {
            this.DAYTASKBANNER = DAYTASKBANNER;
        }

        public String getDKBANNER() {
            return DKBANNER;
        }

        public void setDKBANNER(String DKBANNER) {
            this.DKBANNER = DKBANNER;
        }

        public String getDTB_BANNER() {
            return DTB_BANNER;
        }

        public void setDTB_BANNER(String DTB_BANNER) {
            this.DTB_BANNER = DTB_BANNER;
        }

        public String getDT_LIST_INFORMATION_FLOW() {
            return DT_LIST_INFORMATION_FLOW;
        }

        public void setDT_LIST_INFORMATION_FLOW(String DT_LIST_INFORMATION_FLOW) {
            this.DT_LIST_INFORMATION_FLOW = DT_LIST_INFORMATION_FLOW;
        }

        public String getDay_sign_video_ad() {
            return day_sign_video_ad;
        }

        public void setDay_sign_video_ad(String day_sign_video_ad) {
            this.day_sign_video_ad = day_sign_video_ad;
        }

        public String getDjtimerad() {
            return djtimerad;
        }

        public void setDjtimerad(String djtimerad) {
            this.djtimerad = djtimerad;
        }

        public String getDrawInformation() {
            return drawInformation;
        }

        public void setDrawInformation(String drawInformation) {
            this.drawInformation = drawInformation;
        }

        public String getDraw_video() {
            return draw_video;
        }

        public void setDraw_video(String draw_video) {
            this.draw_video = draw_video;
        }

        public String getEarn_voice() {
            return earn_voice;
        }

        public void setEarn_voice(String earn_voice) {
            this.earn_voice = earn_voice;
        }

        public String getEvery_withdrawal_cash_video() {
            return every_withdrawal_cash_video;
        }

        public void setEvery_withdrawal_cash_video(String every_withdrawal_cash_video) {
            this.every_withdrawal_cash_video = every_withdrawal_cash_video;
        }

        public String getFCSBANNER() {
            return FCSBANNER;
        }

        public void setFCSBANNER(String FCSBANNER) {
            this.FCSBANNER = FCSBANNER;
        }

        public String getFNBANNER() {
            return FNBANNER;
        }

        public void setFNBANNER(String FNBANNER) {
            this.FNBANNER = FNBANNER;
        }

        public String getFaCaiTreeVideo() {
            return FaCaiTreeVideo;
        }

        /**
         * Assigns without this because the parameter differs from the field only in the case of
         * its first letter; giving the parameter the field's exact name would turn this line into
         * an assignment of the parameter to itself and leave the field unchanged.
         */
        public void setFaCaiTreeVideo(String faCaiTreeVideo) {
            FaCaiTreeVideo = faCaiTreeVideo;
        }

        public String getFeedvideoad() {
            return feedvideoad;
        }

        public void setFeedvideoad(String feedvideoad) {
            this.feedvideoad = feedvideoad;
        }

        public String getFukaCollectVideo() {
            return fukaCollectVideo;
        }

        public void setFukaCollectVideo(String fukaCollectVideo) {
            this.fukaCollectVideo = fukaCollectVideo;
        }

        public String getGAMEFLOATHONGBAOAD() {
            return GAMEFLOATHONGBAOAD;
        }

        public void setGAMEFLOATHONGBAOAD(String GAMEFLOATHONGBAOAD) {
            this.GAMEFLOATHONGBAOAD = GAMEFLOATHONGBAOAD;
        }

        public String getGFJCBANNER() {
            return GFJCBANNER;
        }

        public void setGFJCBANNER(String GFJCBANNER) {
            this.GFJCBANNER = GFJCBANNER;
        }

        public String getHong_bao_group_video() {
            return hong_bao_group_video;
        }

        public void setHong_bao_group_video(String hong_bao_group_video) {
            this.hong_bao_group_video = hong_bao_group_video;
        }

        public String getHongbaoBannerAD() {
            return HongbaoBannerAD;
        }

        /**
         * Same case-only difference between parameter and field as in setFaCaiTreeVideo, so the
         * bare name on the left refers to the field.
         */
        public void setHongbaoBannerAD(String hongbaoBannerAD) {
            HongbaoBannerAD = hongbaoBannerAD;
        }

        public String getHongbaoFullNotificationAD() {
            return HongbaoFullNotificationAD;
        }

        public void setHongbaoFullNotificationAD(String hongbaoFullNotificationAD) {
            HongbaoFullNotificationAD = hongbaoFullNotificationAD;
        }

        public String getHongbaoIDoubleAD() {
            return HongbaoIDoubleAD;
        }

        public void setHongbaoIDoubleAD(String hongbaoIDoubleAD) {
            HongbaoIDoubleAD = hongbaoIDoubleAD;
        }

        public String getHongbaoInfoAD() {
            return HongbaoInfoAD;
        }

        public void setHongbaoInfoAD(String hongbaoInfoAD) {
            HongbaoInfoAD = hongbaoInfoAD;
        }

        public String getHongbaoNotificationAD() {
            return HongbaoNotificationAD;
        }

        public void setHongbaoNotificationAD(String hongbaoNotificationAD) {
            HongbaoNotificationAD = hongbaoNotificationAD;
        }

        public String getHongbaoVideoAD() {
            return HongbaoVideoAD;
        }

        public void setHongbaoVideoAD(String hongbaoVideoAD) {
            HongbaoVideoAD = hongbaoVideoAD;
        }

        public String getIncreaseRevenue() {
            return increaseRevenue;
        }

        public void setIncreaseRevenue(String increaseRevenue) {
            this.increaseRevenue = increaseRevenue;
        }

        public String getItem_centre_icon() {
            return item_centre_icon;
        }

        public void setItem_centre_icon(String item_centre_icon) {
            this.item_centre_icon = item_centre_icon;
        }

        public String getItem_centre_text() {
            return item_centre_text;
        }

        public void setItem_centre_text(String item_centre_text) {
            this.item_centre_text = item_centre_text;
        }

        public String getJFKBANNER() {
            return JFKBANNER;
        }

        public void setJFKBANNER(String JFKBANNER) {
            this.JFKBANNER = JFKBANNER;
        }

        public String getKKBANNER() {
            return KKBANNER;
        }

        public void setKKBANNER(String KKBANNER) {
            this.KKBANNER = KKBANNER;
        }

        public String getKYDBANNER() {
            return KYDBANNER;
        }

        public void setKYDBANNER(String KYDBANNER) {
            this.KYDBANNER = KYDBANNER;
        }

        public String getLOOKGIFTGETINFOAD() {
            return LOOKGIFTGETINFOAD;
        }

        public void setLOOKGIFTGETINFOAD(String LOOKGIFTGETINFOAD) {
            this.LOOKGIFTGETINFOAD = LOOKGIFTGETINFOAD;
        }

        public String getLOOKGIFTNOTESINFOAD() {
            return LOOKGIFTNOTESINFOAD;
        }

        public void setLOOKGIFTNOTESINFOAD(String LOOKGIFTNOTESINFOAD) {
            this.LOOKGIFTNOTESINFOAD = LOOKGIFTNOTESINFOAD;
        }

        public String getLOOKGIFTVIDEO() {
            return LOOKGIFTVIDEO;
        }

        public void setLOOKGIFTVIDEO(String LOOKGIFTVIDEO) {
            this.LOOKGIFTVIDEO = LOOKGIFTVIDEO;
        }

        public String getLUCKYAD() {
            return LUCKYAD;
        }

        public void setLUCKYAD(String LUCKYAD) {
            this.LUCKYAD = LUCKYAD;
        }

        public String getLUKYBANNER() {
            return LUKYBANNER;
        }

        public void setLUKYBANNER(String LUKYBANNER) {
            this.LUKYBANNER = LUKYBANNER;
        }

        public String getListad() {
            return listad;
        }

        public void setListad(String listad) {
            this.listad = listad;
        }

        public String getMOREBANNER() {
            return MOREBANNER;
        }

        public void setMOREBANNER(String MOREBANNER) {
            this.MOREBANNER = MOREBANNER;
        }

        public String getMOREFULLVIDEO() {
            return MOREFULLVIDEO;
        }

        public void setMOREFULLVIDEO(String MOREFULLVIDEO) {
            this.MOREFULLVIDEO = MOREFULLVIDEO;
        }

        public String getMOREINFOAD() {
            return MOREINFOAD;
        }

        public void setMOREINFOAD(String MOREINFOAD) {
            this.MOREINFOAD = MOREINFOAD;
        }

        public String getMOREINTERSTITIAL() {
            return MOREINTERSTITIAL;
        }

        public void setMOREINTERSTITIAL(String MOREINTERSTITIAL) {
            this.MOREINTERSTITIAL = MOREINTERSTITIAL;
        }

        public String getMOREVIDEO() {
            return MOREVIDEO;
        }

        public void setMOREVIDEO(String MOREVIDEO) {
            this.MOREVIDEO = MOREVIDEO;
        }

        public String getMRDKBANNER() {
            return MRDKBANNER;
        }

        public void setMRDKBANNER(String MRDKBANNER) {
            this.MRDKBANNER = MRDKBANNER;
        }

        public String getMillion_jackpot_task() {
            return million_jackpot_task;
        }

        public void setMillion_jackpot_task(String million_jackpot_task) {
            this.million_jackpot_task = million_jackpot_task;
        }

        public String getMillion_jackpot_video() {
            return million_jackpot_video;
        }

        public void setMillion_jackpot_video(String million_jackpot_video) {
            this.million_jackpot_video = million_jackpot_video;
        }

        public String getMiniProgram_ConfirmExitStreamAd() {
            return miniProgram_ConfirmExitStreamAd;
        }

        public void setMiniProgram_ConfirmExitStreamAd(String miniProgram_ConfirmExitStreamAd) {
            this.miniProgram_ConfirmExitStreamAd = miniProgram_ConfirmExitStreamAd;
        }

        public String getMoko_earn_fd_video_ad_id() {
            return moko_earn_fd_video_ad_id;
        }

        public void setMoko_earn_fd_video_ad_id(String moko_earn_fd_video_ad_id) {
            this.moko_earn_fd_video_ad_id = moko_earn_fd_video_ad_id;
        }

        public String getMoko_task_ad_id() {
            return moko_task_ad_id;
        }

        public void setMoko_task_ad_id(String moko_task_ad_id) {
            this.moko_task_ad_id = moko_task_ad_id;
        }

        public String getMoko_video_ad_id() {
            return moko_video_ad_id;
        }

        public void setMoko_video_ad_id(String moko_video_ad_id) {
            this.moko_video_ad_id = moko_video_ad_id;
        }

        public String getNEWTASK() {
            return NEWTASK;
        }

        public void setNEWTASK(String NEWTASK) {
            this.NEWTASK = NEWTASK;
        }

        public String getNews_home_online_video() {
            return news_home_online_video;
        }

        public void setNews_home_online_video(String news_home_online_video) {
            this.news_home_online_video = news_home_online_video;
        }

        public String getNews_list() {
            return news_list;
        }

        public void setNews_list(String news_list) {
            this.news_list = news_list;
        }

        public String getNews_read_num_video() {
            return news_read_num_video;
        }

        public void setNews_read_num_video(String news_read_num_video) {
            this.news_read_num_video = news_read_num_video;
        }

        public String getNews_read_video() {
            return news_read_video;
        }

        public void setNews_read_video(String news_read_video) {
            this.news_read_video = news_read_video;
        }

        public String getNovelCashVideo() {
            return novelCashVideo;
        }

        public void setNovelCashVideo(String novelCashVideo) {
            this.novelCashVideo = novelCashVideo;
        }

        public String getNovelVideo() {
            return novelVideo;
        }

        public void setNovelVideo(String novelVideo) {
            this.novelVideo = novelVideo;
        }

        public String getNovel_reading_video() {
            return novel_reading_video;
        }

        public void setNovel_reading_video(String novel_reading_video) {
            this.novel_reading_video = novel_reading_video;
        }

        public String getOpenads() {
            return openads;
        }

        public void setOpenads(String openads) {
            this.openads = openads;
        }

        public String getPage_bottom_inner() {
            return page_bottom_inner;
        }

        public void setPage_bottom_inner(String page_bottom_inner) {
            this.page_bottom_inner = page_bottom_inner;
        }

        public String getPage_bottom_outer() {
            return page_bottom_outer;
        }

        public void setPage_bottom_outer(String page_bottom_outer) {
            this.page_bottom_outer = page_bottom_outer;
        }

        public String getPage_centre() {
            return page_centre;
        }

        public void setPage_centre(String page_centre) {
            this.page_centre = page_centre;
        }

        public String getPage_switch() {
            return page_switch;
        }

        public void setPage_switch(String page_switch) {
            this.page_switch = page_switch;
        }

        public String getPagebottomad() {
            return pagebottomad;
        }

        public void setPagebottomad(String pagebottomad) {
            this.pagebottomad = pagebottomad;
        }

        public String getPagetopad() {
            return pagetopad;
        }

        public void setPagetopad(String pagetopad) {
            this.pagetopad = pagetopad;
        }

        public String getPop_bottom() {
            return pop_bottom;
        }

        public void setPop_bottom(String pop_bottom) {
            this.pop_bottom = pop_bottom;
        }

        public String getPopbottomad() {
            return popbottomad;
        }

        public void setPopbottomad(String popbottomad) {
            this.popbottomad = popbottomad;
        }

        public String getPoptopad() {
            return poptopad;
        }

        public void setPoptopad(String poptopad) {
            this.poptopad = poptopad;
        }

        public String getQGBANNER() {
            return QGBANNER;
        }

        public void setQGBANNER(String QGBANNER) {
            this.QGBANNER = QGBANNER;
        }

        public String getQPE_BANNER() {
            return QPE_BANNER;
        }

        public void setQPE_BANNER(String QPE_BANNER) {
            this.QPE_BANNER = QPE_BANNER;
        }

        public String getReward_video_after() {
            return reward_video_after;
        }

        public void setReward_video_after(String reward_video_after) {
            this.reward_video_after = reward_video_after;
        }

        public String getSDKBANNER() {
            return SDKBANNER;
        }

        public void setSDKBANNER(String SDKBANNER) {
            this.SDKBANNER = SDKBANNER;
        }

        public String getSIGNINTASK() {
            return SIGNINTASK;
        }

        public void setSIGNINTASK(String SIGNINTASK) {
            this.SIGNINTASK = SIGNINTASK;
        }

        public String getSIGNINTASKNEW() {
            return SIGNINTASKNEW;
        }

        public void setSIGNINTASKNEW(String SIGNINTASKNEW) {
            this.SIGNINTASKNEW = SIGNINTASKNEW;
        }

        public String getSPP_BANNER() {
            return SPP_BANNER;
        }

        public void setSPP_BANNER(String SPP_BANNER) {
            this.SPP_BANNER = SPP_BANNER;
        }

        public String getScene_after() {
            return scene_after;
        }

        public void setScene_after(String scene_after) {
            this.scene_after = scene_after;
        }

        public String getShake_act_video() {
            return shake_act_video;
        }

        public void setShake_act_video(String shake_act_video) {
            this.shake_act_video = shake_act_video;
        }

        public String getShortDramaVideoRedPacketAd() {
            return shortDramaVideoRedPacketAd;
        }

        public void setShortDramaVideoRedPacketAd(String shortDramaVideoRedPacketAd) {
            this.shortDramaVideoRedPacketAd = shortDramaVideoRedPacketAd;
        }

        public String getShort_video_gift_video() {
            return short_video_gift_video;
        }

        public void setShort_video_gift_video(String short_video_gift_video) {
            this.short_video_gift_video = short_video_gift_video;
        }

        public String getShort_video_info_ad() {
            return short_video_info_ad;
        }

        public void setShort_video_info_ad(String short_video_info_ad) {
            this.short_video_info_ad = short_video_info_ad;
        }

        public String getShortplayinformation() {
            return shortplayinformation;
        }

        public void setShortplayinformation(String shortplayinformation) {
            this.shortplayinformation = shortplayinformation;
        }

        public String getShortvideoad() {
            return shortvideoad;
        }

        public void setShortvideoad(String shortvideoad) {
            this.shortvideoad = shortvideoad;
        }

        public String getSingle_gift_video() {
            return single_gift_video;
        }

        public void setSingle_gift_video(String single_gift_video) {
            this.single_gift_video = single_gift_video;
        }

        public String getSplash_first() {
            return splash_first;
        }

        public void setSplash_first(String splash_first) {
            this.splash_first = splash_first;
        }

        public String getSplash_interval() {
            return splash_interval;
        }

        public void setSplash_interval(String splash_interval) {
            this.splash_interval = splash_interval;
        }

        public String getSplash_second() {
            return splash_second;
        }

        public void setSplash_second(String splash_second) {
            this.splash_second = splash_second;
        }

        public String getTask2ad() {
            return task2ad;
        }

        public void setTask2ad(String task2ad) {
            this.task2ad = task2ad;
        }

        public String getTaskpopclosead() {
            return taskpopclosead;
        }

        public void setTaskpopclosead(String taskpopclosead) {
            this.taskpopclosead = taskpopclosead;
        }

        public String getTianjiang_video() {
            return tianjiang_video;
        }

        public void setTianjiang_video(String tianjiang_video) {
            this.tianjiang_video = tianjiang_video;
        }

        public String getTimerad() {
            return timerad;
        }

        public void setTimerad(String timerad) {
            this.timerad = timerad;
        }

        public String getTimerinsert() {
            return timerinsert;
        }

        public void setTimerinsert(String timerinsert) {
            this.timerinsert = timerinsert;
        }

        public String getTop_inform() {
            return top_inform;
        }

        public void setTop_inform(String top_inform) {
            this.top_inform = top_inform;
        }

        public String getTvadinvideo() {
            return tvadinvideo;
        }

        public void setTvadinvideo(String tvadinvideo) {
            this.tvadinvideo = tvadinvideo;
        }

        public String getTvpagebottomad() {
            return tvpagebottomad;
        }

        public void setTvpagebottomad(String tvpagebottomad) {
            this.tvpagebottomad = tvpagebottomad;
        }

        public String getTvtimerad() {
            return tvtimerad;
        }

        public void setTvtimerad(String tvtimerad) {
            this.tvtimerad = tvtimerad;
        }

        public String getTvupadvertisement() {
            return tvupadvertisement;
        }

        public void setTvupadvertisement(String tvupadvertisement) {
            this.tvupadvertisement = tvupadvertisement;
        }

        public String getUSEADBANNER() {
            return USEADBANNER;
        }

        public void setUSEADBANNER(String USEADBANNER) {
            this.USEADBANNER = USEADBANNER;
        }

        public String getUserValuePopup() {
            return UserValuePopup;
        }

        /**
         * The field starts with a capital letter and the parameter with a lower-case one, which is
         * what lets this assignment reach the field without this.
         */
        public void setUserValuePopup(String userValuePopup) {
            UserValuePopup = userValuePopup;
        }

        public String getValuetaskad() {
            return valuetaskad;
        }

        public void setValuetaskad(String valuetaskad) {
            this.valuetaskad = valuetaskad;
        }

        public String getValuetimerad() {
            return valuetimerad;
        }

        public void setValuetimerad(String valuetimerad) {
            this.valuetimerad = valuetimerad;
        }

        public String getVideo_pop_reward() {
            return video_pop_reward;
        }

        public void setVideo_pop_reward(String video_pop_reward) {
            this.video_pop_reward = video_pop_reward;
        }

        public String getVideo_task() {
            return video_task;
        }

        public void setVideo_task(String video_task) {
            this.video_task = video_task;
        }

        public String getVideoadspageinterval() {
            return videoadspageinterval;
        }

        public void setVideoadspageinterval(String videoadspageinterval) {
            this.videoadspageinterval = videoadspageinterval;
        }

        public String getVideoadspopupinformation() {
            return videoadspopupinformation;
        }

        public void setVideoadspopupinformation(String videoadspopupinformation) {
            this.videoadspopupinformation = videoadspopupinformation;
        }

        public String getVideobanner() {
            return videobanner;
        }

        public void setVideobanner(String videobanner) {
            this.videobanner = videobanner;
        }

        public String getWA_BANNER() {
            return WA_BANNER;
        }

        public void setWA_BANNER(String WA_BANNER) {
            this.WA_BANNER = WA_BANNER;
        }

        public String getWA_LIST_INFORMATION_FLOW() {
            return WA_LIST_INFORMATION_FLOW;
        }

        public void setWA_LIST_INFORMATION_FLOW(String WA_LIST_INFORMATION_FLOW) {
            this.WA_LIST_INFORMATION_FLOW = WA_LIST_INFORMATION_FLOW;
        }

        public String getXsearn_ad() {
            return xsearn_ad;
        }

        public void setXsearn_ad(String xsearn_ad) {
            this.xsearn_ad = xsearn_ad;
        }

        public String getXsearn_hongbao_ad() {
            return xsearn_hongbao_ad;
        }

        public void setXsearn_hongbao_ad(String xsearn_hongbao_ad) {
            this.xsearn_hongbao_ad = xsearn_hongbao_ad;
        }

        public String getYYYBANNER() {
            return YYYBANNER;
        }

        public void setYYYBANNER(String YYYBANNER) {
            this.YYYBANNER = YYYBANNER;
        }

        public String getZFBBANNER() {
            return ZFBBANNER;
        }

        public void setZFBBANNER(String ZFBBANNER) {
            this.ZFBBANNER = ZFBBANNER;
        }

        public String getsKetcchad() {
            return sKetcchad;
        }

        public void setsKetcchad(String sKetcchad) {
            this.sKetcchad = sKetcchad;
        }
    }


    /**
     * Stores relative paths and assembles full URLs in its getters: some paths are prefixed with
     * the admin H5 domain from ContentConfig.mBaseFinalBean, some with web_main (which is itself
     * prefixed with that domain), user_protocol_url with the activity domain, and three local
     * paths with local_web_main. Reading the public fields directly yields the raw, unprefixed
     * values.
     */
    public class WebUrlConstants implements Serializable {
        public String introduction_url;
        public String problem;//常见问题
        public String service_protocol_url;//服务协议
        public String user_protocol_url;//用户隐私协议
        public String wxread;//新增的微信读书地址
        public String h5videoplay_url;//H5视频播放地址

        public String local_web_main;//基本地址
        public String local_problem;//常见问题
        /**
         * Unlike local_problem and the two local protocol paths, this field and local_wxread are
         * returned by their getters as stored, without the local_web_main prefix.
         */
        public String local_introduction_url;
        public String local_service_protocol_url;//服务协议
        public String local_user_protocol_url;//用户隐私协议
        public String local_wxread;//新增的微信读书地址

        public String getH5videoplay_url() {
            // Joins the admin H5 domain from the shared ContentConfig.mBaseFinalBean, not from the
            // bean enclosing this section, with the stored path: domain D/ and path v give D/v. A
            // null on either side is turned into the text null by Java string concatenation, and a
            // null mBaseFinalBean or UrlConstants throws NullPointerException.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + h5videoplay_url;
        }

        /**
         * Store only the path; the getter adds the domain itself, so storing a full address here
         * would repeat it, for example domain D/ and stored D/v giving D/D/v.
         */
        public void setH5videoplay_url(String h5videoplay_url) {
            this.h5videoplay_url = h5videoplay_url;
        }

        public String getLocal_service_protocol_url() {
            // Goes through getLocal_web_main, so local_web_main L/ and path s give L/s; no
            // separator is inserted, so the stored parts must carry their own slashes.
            return getLocal_web_main() + local_service_protocol_url;
        }

        public void setLocal_service_protocol_url(String local_service_protocol_url) {
            this.local_service_protocol_url = local_service_protocol_url;
        }

        public String getLocal_user_protocol_url() {
            // Same joining as the local service protocol URL: local_web_main L/ and path u give
            // L/u.
            return getLocal_web_main() + local_user_protocol_url;
        }

        public void setLocal_user_protocol_url(String local_user_protocol_url) {
            this.local_user_protocol_url = local_user_protocol_url;
        }

        public String getLocal_web_main() {
            // Returned as stored; it is the prefix for the three local getters that build on it,
            // and no domain from UrlConstants is added here.
            return local_web_main;
        }

        public void setLocal_web_main(String local_web_main) {
            this.local_web_main = local_web_main;
        }

        public String getLocal_problem() {
            // Prefixed with local_web_main, so L/ and q give L/q; a null local_web_main produces a
            // string beginning with null.
            return getLocal_web_main() + local_problem;
        }

        public void setLocal_problem(String local_problem) {
            this.local_problem = local_problem;
        }

        public String getLocal_introduction_url() {
            // Returned without any prefix, in contrast to getIntroduction_url, which adds the
            // admin H5 domain.
            return local_introduction_url;
        }

        public void setLocal_introduction_url(String local_introduction_url) {
            this.local_introduction_url = local_introduction_url;
        }

        public String getLocal_wxread() {
            // Returned without any prefix, whereas getWxread prefixes wxread with the admin H5
            // domain.
            return local_wxread;
        }

        public void setLocal_wxread(String local_wxread) {
            this.local_wxread = local_wxread;
        }

        public String getProblem() {
            // Builds on getWeb_main, so the result has three parts: admin domain D/, web_main w/
            // and problem p give D/w/p.
            return getWeb_main() + problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getWxread() {
            // Skips web_main and adds only the admin H5 domain: D/ and r give D/r.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + wxread;
        }

        public void setWxread(String wxread) {
            this.wxread = wxread;
        }

        /**
         * Raw path between the admin H5 domain and the paths of problem and service_protocol_url;
         * read through getWeb_main to get it with the domain.
         */
        public String web_main;

        public String getActivity_main() {//获取活动域名
            // Has no backing field in this class; every call reads activity_domain_h5 from the
            // shared bean's UrlConstants, so it reflects whatever was last set there and may be
            // null.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getActivity_domain_h5();
        }

        public String getUser_protocol_url() {
            // Uses the activity domain, unlike getService_protocol_url, which goes through
            // web_main on the admin domain; activity domain A/ and path u give A/u.
            return getActivity_main() + user_protocol_url;
        }

        public void setUser_protocol_url(String user_protocol_url) {
            this.user_protocol_url = user_protocol_url;
        }

        public String getIntroduction_url() {
            // Admin H5 domain plus path, with no web_main segment: D/ and i give D/i.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + introduction_url;
        }

        public void setIntroduction_url(String introduction_url) {
            this.introduction_url = introduction_url;
        }

        public String getService_protocol_url() {
            // Three-part URL through getWeb_main: D/, w/ and s give D/w/s.
            return getWeb_main() + service_protocol_url;
        }

        public void setService_protocol_url(String service_protocol_url) {
            this.service_protocol_url = service_protocol_url;
        }

        public String getWeb_main() {
            // Recomputed on every call from the shared bean, and nothing caches the joined
            // strings, so changing admin_domain_h5 later changes every URL derived from web_main
            // on the next call.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + web_main;
        }

        public void setWeb_main(String web_main) {
            this.web_main = web_main;
        }
    }

    /**
     * Holds six integer codes, each 0 until set, so these getters cannot tell an unset code from a
     * configured 0; the two wechat fields are private and reachable only through their accessors.
     */
    public class ShareMediaType implements Serializable {

        public int share_media_type_qrcode;
        public int share_media_type_url;
        private int share_media_type_wechat;
        private int share_media_type_wechat_circle;
        public int share_media_type_qq;
        public int share_media_type_qzone;

        public int getShare_media_type_qrcode() {
            return share_media_type_qrcode;
        }

        public void setShare_media_type_qrcode(int share_media_type_qrcode) {
            this.share_media_type_qrcode = share_media_type_qrcode;
        }

        public int getShare_media_type_url() {
            return share_media_type_url;
        }

        public void setShare_media_type_url(int share_media_type_url) {
            this.share_media_type_url = share_media_type_url;
        }

        public int getShare_media_type_wechat() {
            return share_media_type_wechat;
        }

        public void setShare_media_type_wechat(int share_media_type_wechat) {
            this.share_media_type_wechat = share_media_type_wechat;
        }

        public int getShare_media_type_wechat_circle() {
            return share_media_type_wechat_circle;
        }

        public void setShare_media_type_wechat_circle(int share_media_type_wechat_circle) {
            this.share_media_type_wechat_circle = share_media_type_wechat_circle;
        }

        public int getShare_media_type_qq() {
            return share_media_type_qq;
        }

        public void setShare_media_type_qq(int share_media_type_qq) {
            this.share_media_type_qq = share_media_type_qq;
        }

        public int getShare_media_type_qzone() {
            return share_media_type_qzone;
        }

        public void setShare_media_type_qzone(int share_media_type_qzone) {
            this.share_media_type_qzone = share_media_type_qzone;
        }
    }

    public class ModTypeConstants implements Serializable {
        /**
         * Five integer codes, each 0 until set; every unset code therefore compares equal to 0 and
         * to every other unset code.
         */
        public int mod_type_other_url;
        public int mod_type_react;
        public int mod_type_android;
        public int mod_type_mine_url;
        public int mod_type_show;

        public int getMod_type_other_url() {
            return mod_type_other_url;
        }

        public void setMod_type_other_url(int mod_type_other_url) {
            this.mod_type_other_url = mod_type_other_url;
        }

        public int getMod_type_react() {
            return mod_type_react;
        }

        public void setMod_type_react(int mod_type_react) {
            this.mod_type_react = mod_type_react;
        }

        public int getMod_type_android() {
            return mod_type_android;
        }

        public void setMod_type_android(int mod_type_android) {
            this.mod_type_android = mod_type_android;
        }

        public int getMod_type_mine_url() {
            return mod_type_mine_url;
        }

        public void setMod_type_mine_url(int mod_type_mine_url) {
            this.mod_type_mine_url = mod_type_mine_url;
        }

        public int getMod_type_show() {
            return mod_type_show;
        }

        public void setMod_type_show(int mod_type_show) {
            this.mod_type_show = mod_type_show;
        }
    }

    /**
     * Uses the same path plus domain scheme as WebUrlConstants but with its own fields: the seven
     * paths from turn_card_url to crane_machine_url are prefixed directly with the admin H5
     * domain, while the two protocol paths go through this section's web_main.
     */
    public class SimpleWebUrlConstants implements Serializable {
        public String turn_card_url;
        public String smash_golden_eggs_url;
        public String red_pocket_rain_url;
        public String lucky_wheel_url;
        public String crazy_bandit_url;
        public String shark_gift_url;
        public String crane_machine_url;
        public String service_protocol_url;
        public String user_protocol_url;

        /**
         * Separate from WebUrlConstants.web_main; setting one does not affect the other, so the
         * two protocol URLs here and there can differ.
         */
        public String web_main;

        public String getTurn_card_url() {
            // Admin H5 domain from the shared bean plus the stored path: D/ and t give D/t; the
            // other six paths down to crane_machine_url are joined the same way.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + turn_card_url;
        }

        public void setTurn_card_url(String turn_card_url) {
            // Store only the path, since the getter prepends the domain on every read.
            this.turn_card_url = turn_card_url;
        }

        public String getSmash_golden_eggs_url() {
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + smash_golden_eggs_url;
        }

        public void setSmash_golden_eggs_url(String smash_golden_eggs_url) {
            this.smash_golden_eggs_url = smash_golden_eggs_url;
        }

        public String getRed_pocket_rain_url() {
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + red_pocket_rain_url;
        }

        public void setRed_pocket_rain_url(String red_pocket_rain_url) {
            this.red_pocket_rain_url = red_pocket_rain_url;
        }

        public String getLucky_wheel_url() {
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + lucky_wheel_url;
        }

        public void setLucky_wheel_url(String lucky_wheel_url) {
            this.lucky_wheel_url = lucky_wheel_url;
        }

        public String getCrazy_bandit_url() {
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + crazy_bandit_url;
        }

        public void setCrazy_bandit_url(String crazy_bandit_url) {
            this.crazy_bandit_url = crazy_bandit_url;
        }

        public String getShark_gift_url() {
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + shark_gift_url;
        }

        public void setShark_gift_url(String shark_gift_url) {
            this.shark_gift_url = shark_gift_url;
        }

        public String getCrane_machine_url() {
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + crane_machine_url;
        }

        public void setCrane_machine_url(String crane_machine_url) {
            this.crane_machine_url = crane_machine_url;
        }

        public String getService_protocol_url() {
            // Goes through this section's getWeb_main: domain D/, web_main m/ and path s give
            // D/m/s.
            return getWeb_main() + service_protocol_url;
        }

        public void setService_protocol_url(String service_protocol_url) {
            this.service_protocol_url = service_protocol_url;
        }

        public String getUser_protocol_url() {
            // Same three-part joining as the service protocol URL in this section: D/, m/ and u
            // give D/m/u.
            return getWeb_main() + user_protocol_url;
        }

        public void setUser_protocol_url(String user_protocol_url) {
            this.user_protocol_url = user_protocol_url;
        }

        public String getWeb_main() {
            // Recomputed on every call from ContentConfig.mBaseFinalBean, so it throws
            // NullPointerException if that bean or its UrlConstants is null.
            return ContentConfig.mBaseFinalBean.getUrlConstants().getAdmin_domain_h5() + web_main;
        }

        public void setWeb_main(String web_main) {
            this.web_main = web_main;
        }
    }

    /**
     * 用来调用广告位的key
     */
    public class CategoryKeyConstants implements Serializable {
        /**
         * Plain String keys, null until set; the getters below return them unchanged and supply no
         * default.
         */
        public String productlib_app_quick;
        public String productlib_game_quick;
        public String home_quick;
        public String home_quick_function; //首页快捷按钮（功能快捷）
        public String game_home_quick; //游戏界面下方的快捷按钮
        public String earn_quick;
        public String bqgame_quick;
        public String one_money_quick; //0元领商品界面下方的快捷按钮

        public String home_picture_quick; //首页快捷按钮（图片快捷）
        /**
         * The numbered variants are independent fields; nothing here derives them from
         * home_picture_quick or from each other.
         */
        public String home_picture_quick1;
        public String home_picture_quick2;
        public String home_picture_quick3;

        public String mine_quick; //我的界面下方的快捷按钮
        public String mine_quick_function; //我的界面下方的快捷按钮（功能快捷）
        public String mine_common_use;//我的页面常用功能

        public String small_program_exit_box;//退出小程序弹窗

        public String mine_top_banner;//我的模块banner
        public String mine_bottom_banner;//我的模块底部banner

        public String node_home_quick;

        public String node_home_quick_2;

        public String wz_wzyx_top_banner;

        public String wz_swyx_top_banner;

        public String wz_swyy_top_banner;

        public String mine_banner;


        public String getEarn_quick() {
            return earn_quick;
        }

        public void setEarn_quick(String earn_quick) {
            this.earn_quick = earn_quick;
        }

        public String getProductlib_app_quick() {
            return productlib_app_quick;
        }

        public void setProductlib_app_quick(String productlib_app_quick) {
            this.productlib_app_quick = productlib_app_quick;
        }

        public String getProductlib_game_quick() {
            return productlib_game_quick;
        }

        public void setProductlib_game_quick(String productlib_game_quick) {
            this.productlib_game_quick = productlib_game_quick;
        }

        public String getHome_quick() {
            return home_quick;
        }

        public void setHome_quick(String home_quick) {
            this.home_quick = home_quick;
        }

        public String getHome_quick_function() {
            return home_quick_function;
        }

        public void setHome_quick_function(String home_quick_function) {
            this.home_quick_function = home_quick_function;
        }

        public String getGame_home_quick() {
            return game_home_quick;
        }

        public void setGame_home_quick(String game_home_quick) {
            this.game_home_quick = game_home_quick;
        }

        public String getMine_quick() {
            return mine_quick;
        }

        public void setMine_quick(String mine_quick) {
            this.mine_quick = mine_quick;
        }

        public String getMine_quick_function() {
            return mine_quick_function;
        }

        public void setMine_quick_function(String mine_quick_function) {
            this.mine_quick_function = mine_quick_function;
        }

        public String getSmall_program_exit_box() {
            return small_program_exit_box;
        }

        public void setSmall_program_exit_box(String small_program_exit_box) {
            this.small_program_exit_box = small_program_exit_box;
        }

        public String getMine_common_use() {
            return mine_common_use;
        }

        public void setMine_common_use(String mine_common_use) {
            this.mine_common_use = mine_common_use;
        }

        public String getMine_top_banner() {
            return mine_top_banner;
        }

        public void setMine_top_banner(String mine_top_banner) {
            this.mine_top_banner = mine_top_banner;
        }

        public String getMine_bottom_banner() {
            return mine_bottom_banner;
        }

        public void setMine_bottom_banner(String mine_bottom_banner) {
            this.mine_bottom_banner = mine_bottom_banner;
        }

        public String getMine_banner() {
            return mine_banner;
        }

        public void setMine_banner(String mine_banner) {
            this.mine_banner = mine_banner;
        }

        public String getNode_home_quick() {
            return node_home_quick;
        }

        public void setNode_home_quick(String node_home_quick) {
            this.node_home_quick = node_home_quick;
        }

        public String getNode_home_quick_2() {
            return node_home_quick_2;
        }

        public void setNode_home_quick_2(String node_home_quick_2) {
            this.node_home_quick_2 = node_home_quick_2;
        }

        public String getBqgame_quick() {
            return bqgame_quick;
        }

        public void setBqgame_quick(String bqgame_quick) {
            this.bqgame_quick = bqgame_quick;
        }

        public String getOne_money_quick() {
            return one_money_quick;
        }

        public void setOne_money_quick(String one_money_quick) {
            this.one_money_quick = one_money_quick;
        }

        public String getHome_picture_quick() {
            return home_picture_quick;
        }

        public void setHome_picture_quick(String home_picture_quick) {
            this.home_picture_quick = home_picture_quick;
        }

        public String getHome_picture_quick1() {
            return home_picture_quick1;
        }

        public void setHome_picture_quick1(String home_picture_quick1) {
            this.home_picture_quick1 = home_picture_quick1;
        }

        public String getHome_picture_quick2() {
            return home_picture_quick2;
        }

        public void setHome_picture_quick2(String home_picture_quick2) {
            this.home_picture_quick2 = home_picture_quick2;
        }

        public String getHome_picture_quick3() {
            return home_picture_quick3;
        }

        public void setHome_picture_quick3(String home_picture_quick3) {
            this.home_picture_quick3 = home_picture_quick3;
        }

        public String getWz_wzyx_top_banner() {
            return wz_wzyx_top_banner;
        }

        public void setWz_wzyx_top_banner(String wz_wzyx_top_banner) {
            this.wz_wzyx_top_banner = wz_wzyx_top_banner;
        }

        public String getWz_swyx_top_banner() {
            return wz_swyx_top_banner;
        }

        public void setWz_swyx_top_banner(String wz_swyx_top_banner) {
            this.wz_swyx_top_banner = wz_swyx_top_banner;
        }

        public String getWz_swyy_top_banner() {
            return wz_swyy_top_banner;
        }

        public void setWz_swyy_top_banner(String wz_swyy_top_banner) {
            this.wz_swyy_top_banner = wz_swyy_top_banner;
        }
    }

    /**
     * Holds the base domains and the three per-environment API entries; the URL getters of
     * WebUrlConstants and SimpleWebUrlConstants read admin_domain_h5 and activity_domain_h5 from
     * the instance held by ContentConfig.mBaseFinalBean.
     */
    public class UrlConstants implements Serializable {
        public String admin_domain;
        public String local_activity_domain_h5;
        public String admin_domain_h5;
        public String admin_domain_yd;
        public String api_domain;
        public String activity_domain_h5;
        /**
         * Only getApiUrl reads these three entries; the chosen one must be non-null, and product
         * must be non-null in every case because getApiUrl reads product.api before it checks the
         * environment.
         */
        public UrlConfig test;
        public UrlConfig product;
        public UrlConfig exp;

        /**
         * Ignores any value stored by setAdmin_domain: each call overwrites admin_domain from the
         * base_url string resource of the context returned by SdkInitializer3.getContext(), or
         * with the built-in fallback when that context is null or the resource is empty, and
         * returns the result. The context is fetched twice, once for the test and once for the
         * read.
         */
        public String getAdmin_domain() {

            // When the context is null the ternary substitutes an empty string, so
            // TextUtils.isEmpty is true and the fallback branch runs instead of dereferencing
            // null.
            if (TextUtils.isEmpty(SdkInitializer3.getContext() == null ? "" : SdkInitializer3.getContext().getString(R.string.base_url))) {
                admin_domain = "http://sdk.example/";
            } else {
                admin_domain = SdkInitializer3.getContext().getString(R.string.base_url);
            }
            return admin_domain;
        }

        public void setAdmin_domain(String admin_domain) {
            // The stored value lasts only until the next getAdmin_domain call, which replaces it
            // with the resource value or the fallback.
            this.admin_domain = admin_domain;
        }

        public String getAdmin_domain_h5() {
            // Returned as stored with no fallback; the URL getters in WebUrlConstants and
            // SimpleWebUrlConstants prefix this value, so a null here shows up as the text null at
            // the start of those URLs.
            return admin_domain_h5;
        }

        public void setAdmin_domain_h5(String admin_domain_h5) {
            this.admin_domain_h5 = admin_domain_h5;
        }

        public String getAdmin_domain_yd() {
            return admin_domain_yd;
        }

        public void setAdmin_domain_yd(String admin_domain_yd) {
            this.admin_domain_yd = admin_domain_yd;
        }

        public String getActivity_domain_h5() {
            return activity_domain_h5;
        }

        public void setActivity_domain_h5(String activity_domain_h5) {
            this.activity_domain_h5 = activity_domain_h5;
        }

        public String getApi_domain() {
            // Independent of getApiUrl, which selects its address from the test, product and exp
            // entries and never consults this field.
            return api_domain;
        }

        public void setApi_domain(String api_domain) {
            this.api_domain = api_domain;
        }


        /**
         * Starts from product.api and replaces it only when ContentConfig.env equals exp or test
         * exactly, case included; product, null or any other value keep the product address. For
         * example env exp returns exp.api, while env Test returns product.api.
         */
        public String getApiUrl() {
            String localUrl = product.api;
            // Calling equals on the literal keeps a null env from throwing; it simply matches no
            // branch.
            if ("product".equals(ContentConfig.env)) {
                localUrl = product.api;
            } else if ("exp".equals(ContentConfig.env)) {
                localUrl = exp.api;
            } else if ("test".equals(ContentConfig.env)) {
                localUrl = test.api;
            }
            return localUrl;
        }

        public String getLocal_activity_domain_h5() {
            // Not read by WebUrlConstants.getActivity_main, which uses activity_domain_h5 instead.
            return local_activity_domain_h5;
        }

        public void setLocal_activity_domain_h5(String local_activity_domain_h5) {
            this.local_activity_domain_h5 = local_activity_domain_h5;
        }


    }

    /**
     * String fields paired with accessors, with some fields declared after their accessors; every
     * value is null until set and the getters supply no default.
     */
    public class EventBusTag implements Serializable {
        public String getShow_bdnew_float() {
            return show_bdnew_float;
        }

        public void setShow_bdnew_float(String show_bdnew_float) {
            this.show_bdnew_float = show_bdnew_float;
        }

        public String getHint_bdnew_float() {
            return hint_bdnew_float;
        }

        public void setHint_bdnew_float(String hint_bdnew_float) {
            this.hint_bdnew_float = hint_bdnew_float;
        }

        public String getClickredfloat() {
            return clickredfloat;
        }

        public void setClickredfloat(String clickredfloat) {
            this.clickredfloat = clickredfloat;
        }

        public String getH5_had_closed() {
            return h5_had_closed;
        }

        public void setH5_had_closed(String h5_had_closed) {
            this.h5_had_closed = h5_had_closed;
        }

        public String getShow_video_count_reward_dialog() {
            return show_video_count_reward_dialog;
        }

        public void setShow_video_count_reward_dialog(String show_video_count_reward_dialog) {
            this.show_video_count_reward_dialog = show_video_count_reward_dialog;
        }

        public String getShow_video_time_reward_dialog() {
            return show_video_time_reward_dialog;
        }

        public void setShow_video_time_reward_dialog(String show_video_time_reward_dialog) {
            this.show_video_time_reward_dialog = show_video_time_reward_dialog;
        }

        public String getRefresh_newer_red_data() {
            return refresh_newer_red_data;
        }

        public void setRefresh_newer_red_data(String refresh_newer_red_data) {
            this.refresh_newer_red_data = refresh_newer_red_data;
        }

        public String show_bdnew_float;
        public String hint_bdnew_float;
        public String clickredfloat;
        public String h5_had_closed;
        public String show_video_count_reward_dialog;
        public String show_video_time_reward_dialog;

        public String refresh_newer_red_data; // 刷新新人点击数据

        public String getUpdate_mine_config() {
            return update_mine_config;
        }

        public void setUpdate_mine_config(String update_mine_config) {
            this.update_mine_config = update_mine_config;
        }

        public String update_mine_config; // 刷新我的接口

        public String getRefresh_to_earn_data() {
            return refresh_to_earn_data;
        }

        public void setRefresh_to_earn_data(String refresh_to_earn_data) {
            this.refresh_to_earn_data = refresh_to_earn_data;
        }

        public String refresh_to_earn_data;//刷新赚钱首页tab
        public String go_earm_sdk_key;

        public String getGo_earm_sdk_key() {
            return go_earm_sdk_key;
        }

        public void setGo_earm_sdk_key(String go_earm_sdk_key) {
            this.go_earm_sdk_key = go_earm_sdk_key;
        }

        public String getShow_download_float() {
            return show_download_float;
        }

        public void setShow_download_float(String show_download_float) {
            this.show_download_float = show_download_float;
        }

        public String getHint_download_float() {
            return hint_download_float;
        }

        public void setHint_download_float(String hint_download_float) {
            this.hint_download_float = hint_download_float;
        }

        public String show_download_float;
        public String hint_download_float;

        public String getApp_installed() {
            return app_installed;
        }

        public void setApp_installed(String app_installed) {
            this.app_installed = app_installed;
        }

        public String app_installed;

        public String getShow_red_float() {
            return show_red_float;
        }

        public void setShow_red_float(String show_red_float) {
            this.show_red_float = show_red_float;
        }

        public String getHide_red_float() {
            return hide_red_float;
        }

        public void setHide_red_float(String hide_red_float) {
            this.hide_red_float = hide_red_float;
        }

        public String show_red_float;
        public String hide_red_float;

        public String getShow_new_red_float() {
            return show_new_red_float;
        }

        public void setShow_new_red_float(String show_new_red_float) {
            this.show_new_red_float = show_new_red_float;
        }

        public String getHide_new_red_float() {
            return hide_new_red_float;
        }

        public void setHide_new_red_float(String hide_new_red_float) {
            this.hide_new_red_float = hide_new_red_float;
        }

        public String getUpdate_new_red_float_state() {
            return update_new_red_float_state;
        }

        public void setUpdate_new_red_float_state(String update_new_red_float_state) {
            this.update_new_red_float_state = update_new_red_float_state;
        }

        public String show_new_red_float;
        public String hide_new_red_float;
        public String update_new_red_float_state;

        public String getPage_change() {
            return page_change;
        }

        public void setPage_change(String page_change) {
            this.page_change = page_change;
        }

        public String page_change;

    }

    /**
     * Two strings, each null until set and returned unchanged by its getter.
     */
    public class YwConfig implements Serializable {
        public String app_id;
        public String app_key;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_key() {
            return app_key;
        }

        public void setApp_key(String app_key) {
            this.app_key = app_key;
        }
    }

    /**
     * Only a public api field with no accessors; getApiUrl reads it directly from the test,
     * product and exp entries.
     */
    public class UrlConfig implements Serializable {
        public String api;
    }


    /**
     * sp表名常量，方便管理
     */
    public class SpConstants implements Serializable {

        public String getSp_guide_pages() {
            // The only getter in this section with a fallback: TextUtils.isEmpty treats both null
            // and an empty string as empty, so either yields the literal sp_guide_pages, while any
            // other value, including text made only of spaces, is returned as set.
            return TextUtils.isEmpty(sp_guide_pages) ? "sp_guide_pages" : sp_guide_pages;
        }

        public void setSp_guide_pages(String sp_guide_pages) {
            this.sp_guide_pages = sp_guide_pages;
        }

        public String sp_guide_pages;

        public String getSp_activity_total_num() {
            // Like every other getter in this section apart from getSp_guide_pages, returns null
            // when the value was never set.
            return sp_activity_total_num;
        }

        public void setSp_activity_total_num(String sp_activity_total_num) {
            this.sp_activity_total_num = sp_activity_total_num;
        }

        public String getSp_activity_index() {
            return sp_activity_index;
        }

        public void setSp_activity_index(String sp_activity_index) {
            this.sp_activity_index = sp_activity_index;
        }

        public String getSp_activity_prefix() {
            return sp_activity_prefix;
        }

        public void setSp_activity_prefix(String sp_activity_prefix) {
            this.sp_activity_prefix = sp_activity_prefix;
        }

        public String sp_activity_index;//活动的索引
        public String sp_activity_total_num; // 弹窗的个数
        public String sp_activity_prefix;// 活动的实体相关的前缀

        public String getDynamic_discover() {
            return dynamic_discover;
        }

        public void setDynamic_discover(String dynamic_discover) {
            this.dynamic_discover = dynamic_discover;
        }

        public String getDynamic_discover_time() {
            return dynamic_discover_time;
        }

        public void setDynamic_discover_time(String dynamic_discover_time) {
            this.dynamic_discover_time = dynamic_discover_time;
        }

        public String dynamic_discover; // "发现" 的发布内容
        public String dynamic_discover_time; // "发现" 的发布内容时间


        //精选
        public String sp_culling_func_inlet; // 精选 功能入口
        public String sp_culling_recommend; // 精选 广告上分
        public String sp_culling_recommend_game; // 精选 广告上分游戏
        public String sp_culling_recommend_app; // 精选 广告上分APP
        public String sp_culling_hot_app; // 精选 热门APP
        public String sp_culling_hot_game; // 精选 热门游戏
        public String sp_culling_guess_like; // 精选 猜你喜欢
        public String sp_culling_profit_rank; // 精选 收益排行
        public String sp_culling_topic_list; // 精选 话题列表
        public String sp_culling_play_list;// 精选 赚钱玩法
        public String sp_culling_mine_info; // 精选 我的不同任务状态
        public String sp_culling_user_dynamic; // 精选 用户动态
        /**
         * Its accessors sit further down among the earn accessors rather than next to this field.
         */
        public String task_search_history;

        public String getSp_has_agree_protocol() {
            return sp_has_agree_protocol;
        }

        public void setSp_has_agree_protocol(String sp_has_agree_protocol) {
            this.sp_has_agree_protocol = sp_has_agree_protocol;
        }

        public String sp_has_agree_protocol;

        public String getNew_app_version_id() {
            return new_app_version_id;
        }

        public void setNew_app_version_id(String new_app_version_id) {
            this.new_app_version_id = new_app_version_id;
        }

        public String getNew_app_versioncode() {
            return new_app_versioncode;
        }

        public void setNew_app_versioncode(String new_app_versioncode) {
            this.new_app_versioncode = new_app_versioncode;
        }

        public String new_app_version_id;
        public String new_app_versioncode;

        public String getSp_earn_mine_info() {
            return sp_earn_mine_info;
        }

        public void setSp_earn_mine_info(String sp_earn_mine_info) {
            this.sp_earn_mine_info = sp_earn_mine_info;
        }

        /**
         * 赚钱
         */
        public String sp_earn_func_inlet; // 赚钱 功能入口
        public String sp_earn_daily_task; // 赚钱 每日任务
        public String sp_earn_achieve_task; // 赚钱 成就任务
        public String sp_earn_sign_list; // 赚钱 签到赚钱列表
        public String sp_earn_app_sign_list; // APP 签到赚钱列表
        public String sp_earn_mine_info; // 赚钱 我的不同任务状态


        /**
         * 引导类的
         */
        public String sp_guide_try_game_one; // 新的引导
        public String sp_guide_try_game_two_three_four; // 新的引导
        public String sp_guide_try_app_one; // 新的引导
        public String sp_guide_try_app_two_three_four; // 新的引导
        public String sp_guide_play_game_one; // 新的引导
        public String sp_guide_play_game_two_three; // 新的引导
        public String sp_guide_red; // 新的引导
        public String sp_product_all_game_list;  // 产品库游戏列表
        public String sp_product_all_app_list; // 产品库應用列表
        public String sp_new_red_time; // 新人红包时间
        public String sp_new_red_flag; // 用户新人标识
        public String sp_newer_first_goto_invite;

        public String getSp_newer_first_goto_invite() {
            return sp_newer_first_goto_invite;
        }


        public void setSp_newer_first_goto_invite(String sp_newer_first_goto_invite) {
            this.sp_newer_first_goto_invite = sp_newer_first_goto_invite;
        }

        public String getSp_has_request_calendar() {
            return sp_has_request_calendar;
        }

        public void setSp_has_request_calendar(String sp_has_request_calendar) {
            this.sp_has_request_calendar = sp_has_request_calendar;
        }

        public String getSp_culling_func_inlet() {
            return sp_culling_func_inlet;
        }

        public void setSp_culling_func_inlet(String sp_culling_func_inlet) {
            this.sp_culling_func_inlet = sp_culling_func_inlet;
        }

        public String getSp_culling_recommend() {
            return sp_culling_recommend;
        }

        public void setSp_culling_recommend(String sp_culling_recommend) {
            this.sp_culling_recommend = sp_culling_recommend;
        }

        public String getSp_culling_recommend_game() {
            return sp_culling_recommend_game;
        }

        public void setSp_culling_recommend_game(String sp_culling_recommend_game) {
            this.sp_culling_recommend_game = sp_culling_recommend_game;
        }

        public String getSp_culling_recommend_app() {
            return sp_culling_recommend_app;
        }

        public void setSp_culling_recommend_app(String sp_culling_recommend_app) {
            this.sp_culling_recommend_app = sp_culling_recommend_app;
        }

        public String getSp_culling_hot_app() {
            return sp_culling_hot_app;
        }

        public void setSp_culling_hot_app(String sp_culling_hot_app) {
            this.sp_culling_hot_app = sp_culling_hot_app;
        }

        public String getSp_culling_hot_game() {
            return sp_culling_hot_game;
        }

        public void setSp_culling_hot_game(String sp_culling_hot_game) {
            this.sp_culling_hot_game = sp_culling_hot_game;
        }

        public String getSp_culling_guess_like() {
            return sp_culling_guess_like;
        }

        public void setSp_culling_guess_like(String sp_culling_guess_like) {
            this.sp_culling_guess_like = sp_culling_guess_like;
        }

        public String getSp_culling_profit_rank() {
            return sp_culling_profit_rank;
        }

        public void setSp_culling_profit_rank(String sp_culling_profit_rank) {
            this.sp_culling_profit_rank = sp_culling_profit_rank;
        }

        public String getSp_culling_topic_list() {
            return sp_culling_topic_list;
        }

        public void setSp_culling_topic_list(String sp_culling_topic_list) {
            this.sp_culling_topic_list = sp_culling_topic_list;
        }

        public String getSp_culling_play_list() {
            return sp_culling_play_list;
        }

        public void setSp_culling_play_list(String sp_culling_play_list) {
            this.sp_culling_play_list = sp_culling_play_list;
        }

        public String getSp_culling_mine_info() {
            return sp_culling_mine_info;
        }

        public void setSp_culling_mine_info(String sp_culling_mine_info) {
            this.sp_culling_mine_info = sp_culling_mine_info;
        }

        public String getSp_culling_user_dynamic() {
            return sp_culling_user_dynamic;
        }

        public void setSp_culling_user_dynamic(String sp_culling_user_dynamic) {
            this.sp_culling_user_dynamic = sp_culling_user_dynamic;
        }

        public String getSp_earn_func_inlet() {
            return sp_earn_func_inlet;
        }

        public String getTask_search_history() {
            return task_search_history;
        }

        public void setTask_search_history(String task_search_history) {
            this.task_search_history = task_search_history;
        }

        public void setSp_earn_func_inlet(String sp_earn_func_inlet) {
            this.sp_earn_func_inlet = sp_earn_func_inlet;
        }

        public String getSp_earn_daily_task() {
            return sp_earn_daily_task;
        }

        public void setSp_earn_daily_task(String sp_earn_daily_task) {
            this.sp_earn_daily_task = sp_earn_daily_task;
        }

        public String getSp_earn_achieve_task() {
            return sp_earn_achieve_task;
        }

        public void setSp_earn_achieve_task(String sp_earn_achieve_task) {
            this.sp_earn_achieve_task = sp_earn_achieve_task;
        }

        public String getSp_earn_sign_list() {
            return sp_earn_sign_list;
        }

        public void setSp_earn_sign_list(String sp_earn_sign_list) {
            this.sp_earn_sign_list = sp_earn_sign_list;
        }

        public String getSp_earn_app_sign_list() {
            return sp_earn_app_sign_list;
        }

        public void setSp_earn_app_sign_list(String sp_earn_app_sign_list) {
            this.sp_earn_app_sign_list = sp_earn_app_sign_list;
        }

        public String getSp_guide_try_game_one() {
            return sp_guide_try_game_one;
        }

        public void setSp_guide_try_game_one(String sp_guide_try_game_one) {
            this.sp_guide_try_game_one = sp_guide_try_game_one;
        }

        public String getSp_guide_try_game_two_three_four() {
            return sp_guide_try_game_two_three_four;
        }

        public void setSp_guide_try_game_two_three_four(String sp_guide_try_game_two_three_four) {
            this.sp_guide_try_game_two_three_four = sp_guide_try_game_two_three_four;
        }

        public String getSp_guide_try_app_one() {
            return sp_guide_try_app_one;
        }

        public void setSp_guide_try_app_one(String sp_guide_try_app_one) {
            this.sp_guide_try_app_one = sp_guide_try_app_one;
        }

        public String getSp_guide_try_app_two_three_four() {
            return sp_guide_try_app_two_three_four;
        }

        public void setSp_guide_try_app_two_three_four(String sp_guide_try_app_two_three_four) {
            this.sp_guide_try_app_two_three_four = sp_guide_try_app_two_three_four;
        }

        public String getSp_guide_play_game_one() {
            return sp_guide_play_game_one;
        }

        public void setSp_guide_play_game_one(String sp_guide_play_game_one) {
            this.sp_guide_play_game_one = sp_guide_play_game_one;
        }

        public String getSp_guide_play_game_two_three() {
            return sp_guide_play_game_two_three;
        }

        public void setSp_guide_play_game_two_three(String sp_guide_play_game_two_three) {
            this.sp_guide_play_game_two_three = sp_guide_play_game_two_three;
        }

        public String getSp_guide_red() {
            return sp_guide_red;
        }

        public void setSp_guide_red(String sp_guide_red) {
            this.sp_guide_red = sp_guide_red;
        }

        public String getSp_product_all_game_list() {
            return sp_product_all_game_list;
        }

        public void setSp_product_all_game_list(String sp_product_all_game_list) {
            this.sp_product_all_game_list = sp_product_all_game_list;
        }

        public String getSp_product_all_app_list() {
            return sp_product_all_app_list;
        }

        public void setSp_product_all_app_list(String sp_product_all_app_list) {
            this.sp_product_all_app_list = sp_product_all_app_list;
        }

        public String getSp_new_red_time() {
            return sp_new_red_time;
        }

        public void setSp_new_red_time(String sp_new_red_time) {
            this.sp_new_red_time = sp_new_red_time;
        }

        public String getSp_new_red_flag() {
            return sp_new_red_flag;
        }

        public void setSp_new_red_flag(String sp_new_red_flag) {
            this.sp_new_red_flag = sp_new_red_flag;
        }

        public String getSp_voice_ad_limit() {
            return sp_voice_ad_limit;
        }

        public String sp_voice_ad_limit;
        /**
         * Its accessors appear earlier, right after the accessors for sp_newer_first_goto_invite.
         */
        public String sp_has_request_calendar;

        public void setSp_voice_ad_limit(String voice_ad_limit) {
            // The parameter is named differently from the field, so the bare name on the left
            // already refers to the field.
            sp_voice_ad_limit = voice_ad_limit;
        }

    }

    /**
     * Reward keys stored as Strings, null until set; the getters return them unchanged except
     * getACTIONNUMGIFT, which appends a suffix. The Hongbao names and increaseRevenue repeat field
     * names from HzAdLocation but are separate storage.
     */
    public class RewardPoints implements Serializable {

        public String LOGIN; //登录
        public String SHARE; //分享
        public String PASS;
        public String COLLECT;//添加收藏或者浏览器
        public String TASK;//任务
        public String DAYFOOD; //每日饭票
        public String RAINAWARD; //天降红包
        public String GAMEFLOATHONGBAO;//游戏悬浮框红包
        public String TIGER;
        public String EGGAWARD; // 砸金蛋奖励
        public String SINGLEVIDEOGIFT; // 单视频点击上分视频
        public String DOLLAWARD; // 娃娃机的奖励
        public String CARDAWARD;
        public String PUNCH;
        public String CRAZYEARNFDREWARD;
        public String ACTIONNUMGIFT; // 按次观看赠送金币（任务模块）
        public String SHAKEGAME; // 摇一摇上分
        public String LUCKYREWARD;
        public String CLEARSMALLREWARD; //清理类一般奖励
        public String CLEARQUESTFIRSTREWARD; //清理类任务一奖励
        public String CLEARQUESTWEIXINREWARD; //微信清理
        public String CLEARQUESTTHREEREWARD; //清理类任务三奖励
        public String BAOQUTIMEGIFT;//暴泉按启动时长领取金币
        public String NOVElTIMEGIFTREWARD;//小说按阅读时间发奖励
        public String CLEARQUESTFIVEREWARD;
        public String ACTIONVIDEOGIFT; // 清理类作用激励视频奖励
        public String SHORTVIDEOSINGLEGIFT; //短视频单个点赞激励视频奖励
        public String SHORTVIDEOVIDEOGIFT;
        public String SHORTVIDEOTIMEBOX; //短视频看完一组视频赠送宝箱
        public String NEWSLISTGIFT; //新闻模块列表奖励（固定）
        public String NEWSTIMEONLINEREWARD; // 今天读满半小时额外获得金币 存储为true或false
        public String NEWSREADNUMVIDEOREWARD; // 读文章数量规则奖励触发视频奖励 当日的 key + 日期

        public String XuanShangHongBaoAD; //玄赏红包看广告
        public String XuanShangHongBao; //玄赏红包
        public String XuanShangMianFei; //玄赏免费领

        /**
         * 爆券上分模块
         */
        public String BAOQUSINGLEGIFT;//爆券大妈点赞
        public String BAOQUVIDEOGIFT;//爆券单视频激励
        public String BAOQUGAMEGIFT; //爆券游戏点击
        public String BAOQUBALLTIMEGIFT;//爆券球球跑酷点击上分
        public String BAOQUBALLVIDEOGIFT; // 爆券球球跑酷视频上分

        /**
         * 宝琪上分
         */
        public String BqGameReward;//宝琪游戏参与奖励
        public String BqGameBigReward;//宝琪游戏赚钱抽大奖
        // 金币红包
        public String HongbaoVideoAD; //看视频领红包
        public String HongbaoFullNotificationAD; //全屏视频与通知栏
        public String HongbaoBannerAD; //Banner广告
        public String HongbaoInfoAD; //信息流
        public String HongbaoNotificationAD; //通知栏

        /**
         * 小说书籍
         */
        public String NovelTimeReward;//小说听书模式按分钟领取奖励
        public String NovelVideoAward;//小说播放广告以后领取的金币
        public String NovelCashAward;//小说播放广告以后提现
        public String NovelSecond; //小说听书长按过多久自动领取否则取消
        public String NewsTimeReward;

        public String HongbaoIDoubleAD; // 微信二次分享

        public String NEWSREADVIDEOREWARD;// 视频播放时间的奖励触发视频奖励 当日的 key + 日期
        public String NOVELREADVIEDOREWARD;//阅读时间的奖励触发视频奖励 当日的 key + 日期
        public String CLEARBIGREWARD; // 清理类大类任务奖励
        public String MOBILEGAMEGIFT;//手游游戏奖励

        /**
         * Even these are Strings; this class does no parsing, so callers convert them and must
         * handle null or non-numeric text themselves.
         */
        public String VideoNum; // 视频范围上分 视频的时长
        public String VideoSecond; // 视频范围上分 视频的秒数
        public String VideoAgain; // 双倍视频奖励按钮不显示

        public String RED_FLOAT;
        public String ShensubaoAward;
        public String TianJiangAward;
        public String claimSceneRewardPoints;
        public String crazyEarnBoxReward;
        public String crazyEarnGiftReward;
        public String increaseRevenue;
        public String timerSceneRewardRp;
        public String timerSceneRewardRpVideo;

        // empty values stay empty, otherwise the value gets the "#1" suffix
        public String getACTIONNUMGIFT() {
            // With ACTIONNUMGIFT set to K the getter returns K#1, and with null or an empty string
            // it returns an empty string, never null; the public field keeps the value without the
            // suffix, so code reading the field directly gets K.
            return TextUtils.isEmpty(ACTIONNUMGIFT) ? "" : ACTIONNUMGIFT + "#1";
        }

        public void setACTIONNUMGIFT(String ACTIONNUMGIFT) {
            // Store the value without the suffix; a value that already ends in #1 comes back from
            // the getter with the suffix twice, for example K#1 becoming K#1#1.
            this.ACTIONNUMGIFT = ACTIONNUMGIFT;
        }

        public String getACTIONVIDEOGIFT() {
            // From here to the end of this section the accessors are arranged by name and pass
            // values through unchanged.
            return ACTIONVIDEOGIFT;
        }

        public void setACTIONVIDEOGIFT(String ACTIONVIDEOGIFT) {
            this.ACTIONVIDEOGIFT = ACTIONVIDEOGIFT;
        }

        public String getBAOQUBALLTIMEGIFT() {
            return BAOQUBALLTIMEGIFT;
        }

        public void setBAOQUBALLTIMEGIFT(String BAOQUBALLTIMEGIFT) {
            this.BAOQUBALLTIMEGIFT = BAOQUBALLTIMEGIFT;
        }

        public String getBAOQUBALLVIDEOGIFT() {
            return BAOQUBALLVIDEOGIFT;
        }

        public void setBAOQUBALLVIDEOGIFT(String BAOQUBALLVIDEOGIFT) {
            this.BAOQUBALLVIDEOGIFT = BAOQUBALLVIDEOGIFT;
        }

        public String getBAOQUGAMEGIFT() {
            return BAOQUGAMEGIFT;
        }

        public void setBAOQUGAMEGIFT(String BAOQUGAMEGIFT) {
            this.BAOQUGAMEGIFT = BAOQUGAMEGIFT;
        }

        public String getBAOQUSINGLEGIFT() {
            return BAOQUSINGLEGIFT;
        }

        public void setBAOQUSINGLEGIFT(String BAOQUSINGLEGIFT) {
            this.BAOQUSINGLEGIFT = BAOQUSINGLEGIFT;
        }

        public String getBAOQUTIMEGIFT() {
            return BAOQUTIMEGIFT;
        }

        public void setBAOQUTIMEGIFT(String BAOQUTIMEGIFT) {
            this.BAOQUTIMEGIFT = BAOQUTIMEGIFT;
        }

        public String getBAOQUVIDEOGIFT() {
            return BAOQUVIDEOGIFT;
        }

        public void setBAOQUVIDEOGIFT(String BAOQUVIDEOGIFT) {
            this.BAOQUVIDEOGIFT = BAOQUVIDEOGIFT;
        }

        public String getBqGameBigReward() {
            return BqGameBigReward;
        }

        public void setBqGameBigReward(String bqGameBigReward) {
            // As with the other capitalised fields in this section, the parameter differs only in
            // the case of its first letter, which is what lets the assignment reach the field
            // without this.
            BqGameBigReward = bqGameBigReward;
        }

        public String getBqGameReward() {
            return BqGameReward;
        }

        public void setBqGameReward(String bqGameReward) {
            BqGameReward = bqGameReward;
        }

        public String getCARDAWARD() {
            return CARDAWARD;
        }

        public void setCARDAWARD(String CARDAWARD) {
            this.CARDAWARD = CARDAWARD;
        }

        public String getCLEARBIGREWARD() {
            return CLEARBIGREWARD;
        }

        public void setCLEARBIGREWARD(String CLEARBIGREWARD) {
            this.CLEARBIGREWARD = CLEARBIGREWARD;
        }

        public String getCLEARQUESTFIRSTREWARD() {
            return CLEARQUESTFIRSTREWARD;
        }

        public void setCLEARQUESTFIRSTREWARD(String CLEARQUESTFIRSTREWARD) {
            this.CLEARQUESTFIRSTREWARD = CLEARQUESTFIRSTREWARD;
        }

        public String getCLEARQUESTFIVEREWARD() {
            return CLEARQUESTFIVEREWARD;
        }

        public void setCLEARQUESTFIVEREWARD(String CLEARQUESTFIVEREWARD) {
            this.CLEARQUESTFIVEREWARD = CLEARQUESTFIVEREWARD;
        }

        public String getCLEARQUESTTHREEREWARD() {
            return CLEARQUESTTHREEREWARD;
        }

        public void setCLEARQUESTTHREEREWARD(String CLEARQUESTTHREEREWARD) {
            this.CLEARQUESTTHREEREWARD = CLEARQUESTTHREEREWARD;
        }

        public String getCLEARQUESTWEIXINREWARD() {
            return CLEARQUESTWEIXINREWARD;
        }

        public void setCLEARQUESTWEIXINREWARD(String CLEARQUESTWEIXINREWARD) {
            this.CLEARQUESTWEIXINREWARD = CLEARQUESTWEIXINREWARD;
        }

        public String getCLEARSMALLREWARD() {
            return CLEARSMALLREWARD;
        }

        public void setCLEARSMALLREWARD(String CLEARSMALLREWARD) {
            this.CLEARSMALLREWARD = CLEARSMALLREWARD;
        }

        public String getCOLLECT() {
            return COLLECT;
        }

        public void setCOLLECT(String COLLECT) {
            this.COLLECT = COLLECT;
        }

        public String getCRAZYEARNFDREWARD() {
            return CRAZYEARNFDREWARD;
        }

        public void setCRAZYEARNFDREWARD(String CRAZYEARNFDREWARD) {
            this.CRAZYEARNFDREWARD = CRAZYEARNFDREWARD;
        }

        public String getClaimSceneRewardPoints() {
            return claimSceneRewardPoints;
        }

        public void setClaimSceneRewardPoints(String claimSceneRewardPoints) {
            this.claimSceneRewardPoints = claimSceneRewardPoints;
        }

        public String getCrazyEarnBoxReward() {
            return crazyEarnBoxReward;
        }

        public void setCrazyEarnBoxReward(String crazyEarnBoxReward) {
            this.crazyEarnBoxReward = crazyEarnBoxReward;
        }

        public String getCrazyEarnGiftReward() {
            return crazyEarnGiftReward;
        }

        public void setCrazyEarnGiftReward(String crazyEarnGiftReward) {
            this.crazyEarnGiftReward = crazyEarnGiftReward;
        }

        public String getDAYFOOD() {
            return DAYFOOD;
        }

        public void setDAYFOOD(String DAYFOOD) {
            this.DAYFOOD = DAYFOOD;
        }

        public String getDOLLAWARD() {
            return DOLLAWARD;
        }

        public void setDOLLAWARD(String DOLLAWARD) {
            this.DOLLAWARD = DOLLAWARD;
        }

        public String getEGGAWARD() {
            return EGGAWARD;
        }

        public void setEGGAWARD(String EGGAWARD) {
            this.EGGAWARD = EGGAWARD;
        }

        public String getGAMEFLOATHONGBAO() {
            return GAMEFLOATHONGBAO;
        }

        public void setGAMEFLOATHONGBAO(String GAMEFLOATHONGBAO) {
            this.GAMEFLOATHONGBAO = GAMEFLOATHONGBAO;
        }

        public String getHongbaoBannerAD() {
            return HongbaoBannerAD;
        }

        public void setHongbaoBannerAD(String hongbaoBannerAD) {
            HongbaoBannerAD = hongbaoBannerAD;
        }

        public String getHongbaoFullNotificationAD() {
            return HongbaoFullNotificationAD;
        }

        public void setHongbaoFullNotificationAD(String hongbaoFullNotificationAD) {
            HongbaoFullNotificationAD = hongbaoFullNotificationAD;
        }

        public String getHongbaoIDoubleAD() {
            return HongbaoIDoubleAD;
        }

        public void setHongbaoIDoubleAD(String hongbaoIDoubleAD) {
            HongbaoIDoubleAD = hongbaoIDoubleAD;
        }

        public String getHongbaoInfoAD() {
            return HongbaoInfoAD;
        }

        public void setHongbaoInfoAD(String hongbaoInfoAD) {
            HongbaoInfoAD = hongbaoInfoAD;
        }

        public String getHongbaoNotificationAD() {
            return HongbaoNotificationAD;
        }

        public void setHongbaoNotificationAD(String hongbaoNotificationAD) {
            HongbaoNotificationAD = hongbaoNotificationAD;
        }

        public String getHongbaoVideoAD() {
            return HongbaoVideoAD;
        }

        public void setHongbaoVideoAD(String hongbaoVideoAD) {
            HongbaoVideoAD = hongbaoVideoAD;
        }

        public String getIncreaseRevenue() {
            return increaseRevenue;
        }

        public void setIncreaseRevenue(String increaseRevenue) {
            this.increaseRevenue = increaseRevenue;
        }

        public String getLOGIN() {
            return LOGIN;
        }

        public void setLOGIN(String LOGIN) {
            this.LOGIN = LOGIN;
        }

        public String getLUCKYREWARD() {
            return LUCKYREWARD;
        }

        public void setLUCKYREWARD(String LUCKYREWARD) {
            this.LUCKYREWARD = LUCKYREWARD;
        }

        public String getMOBILEGAMEGIFT() {
            return MOBILEGAMEGIFT;
        }

        public void setMOBILEGAMEGIFT(String MOBILEGAMEGIFT) {
            this.MOBILEGAMEGIFT = MOBILEGAMEGIFT;
        }

        public String getNEWSLISTGIFT() {
            return NEWSLISTGIFT;
        }

        public void setNEWSLISTGIFT(String NEWSLISTGIFT) {
            this.NEWSLISTGIFT = NEWSLISTGIFT;
        }

        public String getNEWSREADNUMVIDEOREWARD() {
            return NEWSREADNUMVIDEOREWARD;
        }

        public void setNEWSREADNUMVIDEOREWARD(String NEWSREADNUMVIDEOREWARD) {
            this.NEWSREADNUMVIDEOREWARD = NEWSREADNUMVIDEOREWARD;
        }

        public String getNEWSREADVIDEOREWARD() {
            return NEWSREADVIDEOREWARD;
        }

        public void setNEWSREADVIDEOREWARD(String NEWSREADVIDEOREWARD) {
            this.NEWSREADVIDEOREWARD = NEWSREADVIDEOREWARD;
        }

        public String getNEWSTIMEONLINEREWARD() {
            return NEWSTIMEONLINEREWARD;
        }

        public void setNEWSTIMEONLINEREWARD(String NEWSTIMEONLINEREWARD) {
            this.NEWSTIMEONLINEREWARD = NEWSTIMEONLINEREWARD;
        }

        public String getNOVELREADVIEDOREWARD() {
            return NOVELREADVIEDOREWARD;
        }

        public void setNOVELREADVIEDOREWARD(String NOVELREADVIEDOREWARD) {
            this.NOVELREADVIEDOREWARD = NOVELREADVIEDOREWARD;
        }

        public String getNOVElTIMEGIFTREWARD() {
            return NOVElTIMEGIFTREWARD;
        }

        public void setNOVElTIMEGIFTREWARD(String NOVElTIMEGIFTREWARD) {
            this.NOVElTIMEGIFTREWARD = NOVElTIMEGIFTREWARD;
        }

        public String getNewsTimeReward() {
            return NewsTimeReward;
        }

        public void setNewsTimeReward(String newsTimeReward) {
            NewsTimeReward = newsTimeReward;
        }

        public String getNovelCashAward() {
            return NovelCashAward;
        }

        public void setNovelCashAward(String novelCashAward) {
            NovelCashAward = novelCashAward;
        }

        public String getNovelSecond() {
            return NovelSecond;
        }

        public void setNovelSecond(String novelSecond) {
            NovelSecond = novelSecond;
        }

        public String getNovelTimeReward() {
            return NovelTimeReward;
        }

        public void setNovelTimeReward(String novelTimeReward) {
            NovelTimeReward = novelTimeReward;
        }

        public String getNovelVideoAward() {
            return NovelVideoAward;
        }

        public void setNovelVideoAward(String novelVideoAward) {
            NovelVideoAward = novelVideoAward;
        }

        public String getPASS() {
            return PASS;
        }

        public void setPASS(String PASS) {
            this.PASS = PASS;
        }

        public String getPUNCH() {
            return PUNCH;
        }

        public void setPUNCH(String PUNCH) {
            this.PUNCH = PUNCH;
        }

        public String getRAINAWARD() {
            return RAINAWARD;
        }

        public void setRAINAWARD(String RAINAWARD) {
            this.RAINAWARD = RAINAWARD;
        }

        public String getRED_FLOAT() {
            return RED_FLOAT;
        }

        public void setRED_FLOAT(String RED_FLOAT) {
            this.RED_FLOAT = RED_FLOAT;
        }

        public String getSHAKEGAME() {
            return SHAKEGAME;
        }

        public void setSHAKEGAME(String SHAKEGAME) {
            this.SHAKEGAME = SHAKEGAME;
        }

        public String getSHARE() {
            return SHARE;
        }

        public void setSHARE(String SHARE) {
            this.SHARE = SHARE;
        }

        public String getSHORTVIDEOSINGLEGIFT() {
            return SHORTVIDEOSINGLEGIFT;
        }

        public void setSHORTVIDEOSINGLEGIFT(String SHORTVIDEOSINGLEGIFT) {
            this.SHORTVIDEOSINGLEGIFT = SHORTVIDEOSINGLEGIFT;
        }

        public String getSHORTVIDEOTIMEBOX() {
            return SHORTVIDEOTIMEBOX;
        }

        public void setSHORTVIDEOTIMEBOX(String SHORTVIDEOTIMEBOX) {
            this.SHORTVIDEOTIMEBOX = SHORTVIDEOTIMEBOX;
        }

        public String getSHORTVIDEOVIDEOGIFT() {
            return SHORTVIDEOVIDEOGIFT;
        }

        public void setSHORTVIDEOVIDEOGIFT(String SHORTVIDEOVIDEOGIFT) {
            this.SHORTVIDEOVIDEOGIFT = SHORTVIDEOVIDEOGIFT;
        }

        public String getSINGLEVIDEOGIFT() {
            return SINGLEVIDEOGIFT;
        }

        public void setSINGLEVIDEOGIFT(String SINGLEVIDEOGIFT) {
            this.SINGLEVIDEOGIFT = SINGLEVIDEOGIFT;
        }

        public String getShensubaoAward() {
            return ShensubaoAward;
        }

        public void setShensubaoAward(String shensubaoAward) {
            ShensubaoAward = shensubaoAward;
        }

        public String getTASK() {
            return TASK;
        }

        public void setTASK(String TASK) {
            this.TASK = TASK;
        }

        public String getTIGER() {
            return TIGER;
        }

        public void setTIGER(String TIGER) {
            this.TIGER = TIGER;
        }

        public String getTianJiangAward() {
            return TianJiangAward;
        }

        public void setTianJiangAward(String tianJiangAward) {
            TianJiangAward = tianJiangAward;
        }

        public String getTimerSceneRewardRp() {
            return timerSceneRewardRp;
        }

        public void setTimerSceneRewardRp(String timerSceneRewardRp) {
            this.timerSceneRewardRp = timerSceneRewardRp;
        }

        public String getTimerSceneRewardRpVideo() {
            return timerSceneRewardRpVideo;
        }

        public void setTimerSceneRewardRpVideo(String timerSceneRewardRpVideo) {
            this.timerSceneRewardRpVideo = timerSceneRewardRpVideo;
        }

        public String getVideoAgain() {
            return VideoAgain;
        }

        public void setVideoAgain(String videoAgain) {
            VideoAgain = videoAgain;
        }

        public String getVideoNum() {
            return VideoNum;
        }

        public void setVideoNum(String videoNum) {
            VideoNum = videoNum;
        }

        public String getVideoSecond() {
            return VideoSecond;
        }

        public void setVideoSecond(String videoSecond) {
            VideoSecond = videoSecond;
        }

        public String getXuanShangHongBao() {
            return XuanShangHongBao;
        }

        public void setXuanShangHongBao(String xuanShangHongBao) {
            XuanShangHongBao = xuanShangHongBao;
        }

        public String getXuanShangHongBaoAD() {
            return XuanShangHongBaoAD;
        }

        public void setXuanShangHongBaoAD(String xuanShangHongBaoAD) {
            XuanShangHongBaoAD = xuanShangHongBaoAD;
        }

        public String getXuanShangMianFei() {
            return XuanShangMianFei;
        }

        public void setXuanShangMianFei(String xuanShangMianFei) {
            XuanShangMianFei = xuanShangMianFei;
        }
    }

}
