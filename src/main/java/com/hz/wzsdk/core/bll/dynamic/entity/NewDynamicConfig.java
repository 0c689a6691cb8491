/*
 * Holds a dynamic configuration tree as plain mutable objects: NewDynamicConfig has five top-level
 * sections (Base, AppIn, Adcontrol, Popapp, RiskControl), and each section's fields are further
 * nested sections, lists, maps, scalars or a raw Gson JsonObject. Values go in through public
 * fields or setters and come out through getters, and nothing validates them. Two getters do more
 * than return a field: Adcontrol.getMistakeTouchConf creates an empty MistakeTouchConf when none
 * is set, and VideoOnlineBox.getTimeBoxSecond multiplies its stored value by 60. Every nested type
 * is a Serializable non-static inner class, so each instance carries a reference to an enclosing
 * object, and creating one with new needs that enclosing instance. Unset fields stay null for
 * objects and 0 for primitives, except the few int flags whose initializer is 1.
 */
package com.hz.wzsdk.core.bll.dynamic.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Root of the tree: each section field starts null and stays null until a setter or direct field
 * write supplies it, so any caller walking e.g. getAdcontrol().getAdcommon() must check each level
 * for null first.
 */
public class NewDynamicConfig implements Serializable {
    /**
     * The section fields are public, so code may write them directly instead of through the
     * setters; both paths change the same field, and the getters return whatever was stored last.
     */
    public Base base;
    public AppIn appIn;
    public Adcontrol adcontrol;
    public Popapp popapp;
    /**
     * The field is spelled riskcontrol in lower case while its accessors say RiskControl; the
     * field name, not the accessor name, is what any field-based mapping such as Gson's reads and
     * writes.
     */
    public RiskControl riskcontrol;//风控

    public Adcontrol getAdcontrol() {
        return adcontrol;
    }

    public AppIn getAppIn() {
        return appIn;
    }

    public Base getBase() {
        return base;
    }

    public Popapp getPopapp() {
        return popapp;
    }

    /**
     * Returns the lower-case riskcontrol field; there is no separate RiskControl field behind this
     * name.
     */
    public RiskControl getRiskControl() {
        return riskcontrol;
    }

    public void setAdcontrol(Adcontrol adcontrol) {
        this.adcontrol = adcontrol;
    }

    public void setAppIn(AppIn appIn) {
        this.appIn = appIn;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public void setPopapp(Popapp popapp) {
        this.popapp = popapp;
    }

    /**
     * The camel-case parameter is stored into the lower-case field, so getRiskControl and direct
     * reads of riskcontrol see the same object.
     */
    public void setRiskControl(RiskControl riskControl) {
        this.riskcontrol = riskControl;
    }


    /**
     * App-side feature section: each nested section is its own object that may be null, and the
     * int and long scalars read 0 until set, so a getter returning 0 cannot tell a stored 0 from a
     * missing value.
     */
    public class AppIn implements Serializable {
        /**
         * Several fields here keep a leading capital (AchievementTask, HongbaoIDouble, Cplvideo
         * and others); the exact spelling and case is the name any field-based mapping uses, so
         * renaming one changes which key fills it.
         */
        public AchievementTaskConfig AchievementTask;
        public ResetDevice resetdevice;
        public Invitationprompts invitationprompts;
        public Promote promote;//只管下载推广
        /**
         * Unlike its neighbours this field is private, so code outside the class reaches it only
         * through getKsMoney and setKsMoney.
         */
        private KsMoneyConfig KsMoney;
        public WzProductConfig wzProduct;
        public BdNewConfig news;//资讯
        public TianJiangBoxs TianJiangBox;//天降宝箱
        public DoubleRedPocket HongbaoIDouble;
        public ClosePopChap closePopChap;
        public TaskValue taskvalue;
        public PrivacyConfig privacy;
        public NovelConfig novel;
        public BqGameConfig bqgame;//小游戏
        public VideoConfig shortvideo;
        public AppInPage page;
        /**
         * Held as a raw Gson JsonObject rather than a typed section, so callers look up its
         * members themselves and must handle both a null object and absent keys inside it.
         */
        public JsonObject game;
        /**
         * Field and type share the name Cplvideo; Java keeps them apart, treating the name as the
         * class in type positions and as this field in expressions.
         */
        public Cplvideo Cplvideo;
        public RecommendPopup recommendpopup;
        public Practice practice;
        public UserValuePopup UserValuePopup;
        public HeXinPeople HeXinPeople;
        public RewardGroup rewardGroup;
        public NewReward NewReward;
        public OnceMoney OnceMoney;
        public WxReadConfig wxRead;

        public SceneRed sceneRed;
        /**
         * Holds a clickMin and clickMax pair in its own object; the two bounds are kept exactly as
         * given, with no ordering between them enforced.
         */
        public ClickRangeValue clickRewardVideoIntervalNum;
        /**
         * Same shape as the click range but with its own field names rewerdMin and rewerdMax, so
         * the two range types cannot be swapped for each other.
         */
        public ReawrdRangeValue rewerdVideoAfterInterstitialIntervalNum;
        /**
         * These counters are plain ints, so when never set they read 0, and 0 is also a value a
         * sender could deliberately store.
         */
        public int timingRewardSenceHBNumWVideo;
        public int timingRdSenceHBNumDirect;
        public int timingRdSenceHBInterNum;
        public int isFirstAutoCheck;
        public int singleAppWatchVideoDaylimit;
        public int watchAndClickFVideoTaskNum;
        public int watchAndClickRVideoTaskNum;
        public Increaserevenue increaserevenue;
        public ActionCashBean ActionCash;
        public ActionVideoConfig ActionVideo;

        public ActivityNoticeConf activitynotificationbar;
        /**
         * Flag fields here are ints rather than booleans; the comparison against a particular
         * value belongs to the caller, and an unset flag reads 0.
         */
        public int isgetrewardedopen;//视频广告是否走新接口
        public int isPermission;//是否接受服务端返回的允许
        public int ismobileopen;//移动天翼是否打开
        public int isweixinopen;//微信开放平台是否打开
        public int isapplistshow; //是否展示安装应用列表
        /**
         * A nested object, not an int like the flags around it, so reading a display switch means
         * calling getCustomService() and then one of its int getters, with a null check between.
         */
        public CustomService customService; //是否显示我的客服页面
        public int forceLocation; //是否强制上报位置
        public int forceFile;  //是否强制上报文件权限
        /**
         * Kept as long, so values beyond the int range fit without truncation.
         */
        public long adPreloadStartTime;//预加载时间


        public AchievementTaskConfig getAchievementTask() {
            return AchievementTask;
        }

        public void setAchievementTask(AchievementTaskConfig achievementTask) {
            AchievementTask = achievementTask;
        }

        public ActionCashBean getActionCash() {
            return ActionCash;
        }

        public ActionVideoConfig getActionVideo() {
            return ActionVideo;
        }

        public void setActionCash(ActionCashBean actionCash) {
            ActionCash = actionCash;
        }

        public void setActionVideo(ActionVideoConfig actionVideo) {
            ActionVideo = actionVideo;
        }

        public ActivityNoticeConf getActivitynotificationbar() {
            return activitynotificationbar;
        }

        public void setActivitynotificationbar(ActivityNoticeConf activitynotificationbar) {
            this.activitynotificationbar = activitynotificationbar;
        }

        public OnceMoney getOnceMoney() {
            return OnceMoney;
        }

        public void setOnceMoney(OnceMoney onceMoney) {
            OnceMoney = onceMoney;
        }

        public NewReward getNewReward() {
            return NewReward;
        }

        public void setNewReward(NewReward newReward) {
            NewReward = newReward;
        }

        public WxReadConfig getWxRead() {
            return wxRead;
        }

        public void setWxRead(WxReadConfig wxRead) {
            this.wxRead = wxRead;
        }

        public RewardGroup getRewardGroup() {
            return rewardGroup;
        }

        public void setRewardGroup(RewardGroup rewardGroup) {
            this.rewardGroup = rewardGroup;
        }

        public UserValuePopup getUserValuePopup() {
            return UserValuePopup;
        }

        public Promote getPromote() {
            return promote;
        }

        public void setPromote(Promote promote) {
            this.promote = promote;
        }

        public void setUserValuePopup(UserValuePopup userValuePopup) {
            UserValuePopup = userValuePopup;
        }

        public HeXinPeople getHeXinPeople() {
            return HeXinPeople;
        }

        public void setHeXinPeople(HeXinPeople heXinPeople) {
            HeXinPeople = heXinPeople;
        }

        public Practice getPractice() {
            return practice;
        }

        public void setPractice(Practice practice) {
            this.practice = practice;
        }

        public Increaserevenue getIncreaserevenue() {
            return increaserevenue;
        }

        public void setIncreaserevenue(Increaserevenue increaserevenue) {
            this.increaserevenue = increaserevenue;
        }

        public RecommendPopup getRecommendpopup() {
            return recommendpopup;
        }

        public void setRecommendpopup(RecommendPopup recommendpopup) {
            this.recommendpopup = recommendpopup;
        }

        public SceneRed getSceneRed() {
            return sceneRed;
        }

        /**
         * Returns the stored range object itself, or null when none was set; changes made through
         * it show up in this config.
         */
        public ClickRangeValue getClickRewardVideoIntervalNum() {
            return clickRewardVideoIntervalNum;
        }

        public ReawrdRangeValue getRewerdVideoAfterInterstitialIntervalNum() {
            return rewerdVideoAfterInterstitialIntervalNum;
        }

        public int getTimingRewardSenceHBNumWVideo() {
            return timingRewardSenceHBNumWVideo;
        }

        public int getTimingRdSenceHBNumDirect() {
            return timingRdSenceHBNumDirect;
        }

        public int getTimingRdSenceHBInterNum() {
            return timingRdSenceHBInterNum;
        }

        public int getSingleAppWatchVideoDaylimit() {
            return singleAppWatchVideoDaylimit;
        }

        public int getWatchAndClickFVideoTaskNum() {
            return watchAndClickFVideoTaskNum;
        }

        public int getWatchAndClickRVideoTaskNum() {
            return watchAndClickRVideoTaskNum;
        }

        public void setSceneRed(SceneRed sceneRed) {
            this.sceneRed = sceneRed;
        }

        public void setClickRewardVideoIntervalNum(ClickRangeValue clickRewardVideoIntervalNum) {
            this.clickRewardVideoIntervalNum = clickRewardVideoIntervalNum;
        }

        public void setRewerdVideoAfterInterstitialIntervalNum(ReawrdRangeValue rewerdVideoAfterInterstitialIntervalNum) {
            this.rewerdVideoAfterInterstitialIntervalNum = rewerdVideoAfterInterstitialIntervalNum;
        }

        public void setTimingRewardSenceHBNumWVideo(int timingRewardSenceHBNumWVideo) {
            this.timingRewardSenceHBNumWVideo = timingRewardSenceHBNumWVideo;
        }

        public void setTimingRdSenceHBNumDirect(int timingRdSenceHBNumDirect) {
            this.timingRdSenceHBNumDirect = timingRdSenceHBNumDirect;
        }

        public void setTimingRdSenceHBInterNum(int timingRdSenceHBInterNum) {
            this.timingRdSenceHBInterNum = timingRdSenceHBInterNum;
        }

        public Cplvideo getCplvideo() {
            return Cplvideo;
        }

        public void setCplvideo(Cplvideo cplvideo) {
            // The left-hand Cplvideo resolves to the field, since a type name cannot be assigned;
            // the parameter uses lower case to avoid clashing with it.
            Cplvideo = cplvideo;
        }

        public void setSingleAppWatchVideoDaylimit(int singleAppWatchVideoDaylimit) {
            this.singleAppWatchVideoDaylimit = singleAppWatchVideoDaylimit;
        }

        public void setWatchAndClickFVideoTaskNum(int watchAndClickFVideoTaskNum) {
            this.watchAndClickFVideoTaskNum = watchAndClickFVideoTaskNum;
        }

        public void setWatchAndClickRVideoTaskNum(int watchAndClickRVideoTaskNum) {
            this.watchAndClickRVideoTaskNum = watchAndClickRVideoTaskNum;
        }

        /**
         * The only access path to the private KsMoney field from outside AppIn; returns null until
         * setKsMoney has been called.
         */
        public KsMoneyConfig getKsMoney() {
            return KsMoney;
        }

        public void setKsMoney(KsMoneyConfig ksMoney) {
            KsMoney = ksMoney;
        }


        /**
         * Declared inside AppIn, unlike most sections which sit directly in NewDynamicConfig, so
         * its qualified name is NewDynamicConfig.AppIn.ActionVideoConfig and creating one with new
         * needs an AppIn instance.
         */
        public class ActionVideoConfig implements Serializable {
            /**
             * Private, so read and written only through getActionvideogiftnum and
             * setActionvideogiftnum; reads 0 until set.
             */
            private int actionvideogiftnum;

            public int getActionvideogiftnum() {
                return actionvideogiftnum;
            }

            public void setActionvideogiftnum(int actionvideogiftnum) {
                this.actionvideogiftnum = actionvideogiftnum;
            }
        }


        /**
         * Pairs a single count with a list of ActionCashPass entries; the count and the list
         * length are independent values, and nothing here ties one to the other.
         */
        public class ActionCashBean implements Serializable {
            public int ActionCashNum;
            /**
             * The list field and its element class share the name ActionCashPass; inside the angle
             * brackets the name means the class, elsewhere in expressions it means this field.
             */
            public List<ActionCashPass> ActionCashPass;

            public int getActionCashNum() {
                return ActionCashNum;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through it
             * changes this config; returns null when no list was set.
             */
            public List<ActionCashPass> getActionCashPass() {
                return ActionCashPass;
            }

            public void setActionCashNum(int actionCashNum) {
                ActionCashNum = actionCashNum;
            }

            public void setActionCashPass(List<ActionCashPass> actionCashPass) {
                ActionCashPass = actionCashPass;
            }

            /**
             * Three levels deep (NewDynamicConfig, AppIn, ActionCashBean), so new ActionCashPass()
             * works only with an ActionCashBean instance as its enclosing object.
             */
            public class ActionCashPass implements Serializable {
                public int ActionCashPassNum;

                public int getActionCashPassNum() {
                    return ActionCashPassNum;
                }

                public void setActionCashPassNum(int actionCashPassNum) {
                    ActionCashPassNum = actionCashPassNum;
                }
            }
        }

        public PrivacyConfig getPrivacy() {
            return privacy;
        }

        public void setPrivacy(PrivacyConfig privacy) {
            this.privacy = privacy;
        }

        public ClosePopChap getClosePopChap() {
            return closePopChap;
        }

        public void setClosePopChap(ClosePopChap closePopChap) {
            this.closePopChap = closePopChap;
        }

        public TaskValue getTaskvalue() {
            return taskvalue;
        }

        public void setTaskvalue(TaskValue taskvalue) {
            this.taskvalue = taskvalue;
        }

        public DoubleRedPocket getHongbaoIDouble() {
            return HongbaoIDouble;
        }

        public void setHongbaoIDouble(DoubleRedPocket hongbaoIDouble) {
            HongbaoIDouble = hongbaoIDouble;
        }

        public AppInPage getPage() {
            return page;
        }

        public VideoConfig getShortvideo() {
            return shortvideo;
        }

        public void setShortvideo(VideoConfig shortvideo) {
            this.shortvideo = shortvideo;
        }

        public void setPage(AppInPage page) {
            this.page = page;
        }

        public BqGameConfig getBqgame() {
            return bqgame;
        }

        public void setBqgame(BqGameConfig bqgame) {
            this.bqgame = bqgame;
        }

        public NovelConfig getNovel() {
            return novel;
        }

        public void setNovel(NovelConfig novel) {
            this.novel = novel;
        }

        public BdNewConfig getNews() {
            return news;
        }

        public void setNews(BdNewConfig news) {
            this.news = news;
        }

        public TianJiangBoxs getTianJiangBox() {
            return TianJiangBox;
        }

        public void setTianJiangBox(TianJiangBoxs tianJiangBox) {
            TianJiangBox = tianJiangBox;
        }

        /**
         * Returns the same JsonObject instance that is stored, so edits made to it by a caller are
         * visible to every later reader of this config.
         */
        public JsonObject getGame() {
            return game;
        }

        public void setGame(JsonObject game) {
            this.game = game;
        }

        public WzProductConfig getWzProduct() {
            return wzProduct;
        }

        public void setWzProduct(WzProductConfig wzProduct) {
            this.wzProduct = wzProduct;
        }

        public Invitationprompts getInvitationprompts() {
            return invitationprompts;
        }

        public void setInvitationprompts(Invitationprompts invitationprompts) {
            this.invitationprompts = invitationprompts;
        }

        public ResetDevice getResetdevice() {
            return resetdevice;
        }

        public void setResetdevice(ResetDevice resetdevice) {
            this.resetdevice = resetdevice;
        }

        /**
         * Returns the raw int; which value means enabled is decided by the caller, and an unset
         * field returns 0.
         */
        public int getIsgetrewardedopen() {
            return isgetrewardedopen;
        }

        public int getIsPermission() {
            return isPermission;
        }

        public int getIsmobileopen(){
            return ismobileopen;
        }

        public int getIsweixinopen(){
            return isweixinopen;
        }

        public int getIsapplistshow() {
            return isapplistshow;
        }

        public void setIsapplistshow(int isapplistshow) {
            this.isapplistshow = isapplistshow;
        }

        public void setIsgetrewardedopen(int isgetrewardedopen) {
            this.isgetrewardedopen = isgetrewardedopen;
        }

        public void setIsPermission(int isPermission) {
            this.isPermission = isPermission;
        }

        public void setIsmobileopen(int ismobileopen) {
            this.ismobileopen = ismobileopen;
        }

        public void setIsweixinopen(int isweixinopen){
            this.isweixinopen = isweixinopen;
        }

        public CustomService getCustomService() {
            return customService;
        }

        public void setCustomService(CustomService customService) {
            this.customService = customService;
        }

        public int getIsFirstAutoCheck() {
            return isFirstAutoCheck;
        }

        public void setIsFirstAutoCheck(int isFirstAutoCheck) {
            this.isFirstAutoCheck = isFirstAutoCheck;
        }

        public int getForceLocation() {
            return forceLocation;
        }

        public void setForceLocation(int forceLocation) {
            this.forceLocation = forceLocation;
        }

        public int getForceFile() {
            return forceFile;
        }

        public void setForceFile(int forceFile) {
            this.forceFile = forceFile;
        }

        public long getAdPreloadStartTime() {
            return adPreloadStartTime;
        }

        public void setAdPreloadStartTime(long adPreloadStartTime) {
            this.adPreloadStartTime = adPreloadStartTime;
        }
    }

    /**
     * Groups two int timings with a double average; the average is the only double in the tree, so
     * it keeps a fractional part that the int fields drop.
     */
    public class UserValuePopup implements Serializable {
        public int InspectionTime;
        public int IntervalTime;
        public double UsersECPMAverageValue;

        public int getInspectionTime() {
            return InspectionTime;
        }

        public int getIntervalTime() {
            return IntervalTime;
        }

        public double getUsersECPMAverageValue() {
            return UsersECPMAverageValue;
        }

        public void setInspectionTime(int inspectionTime) {
            InspectionTime = inspectionTime;
        }

        public void setIntervalTime(int intervalTime) {
            IntervalTime = intervalTime;
        }

        public void setUsersECPMAverageValue(double usersECPMAverageValue) {
            UsersECPMAverageValue = usersECPMAverageValue;
        }
    }

    /**
     * One private int switch; it reads 0 until setAchievementTaskSwitch stores a value.
     */
    public class AchievementTaskConfig implements Serializable {
        private int AchievementTaskSwitch;

        public int getAchievementTaskSwitch() {
            return AchievementTaskSwitch;
        }

        public void setAchievementTaskSwitch(int achievementTaskSwitch) {
            AchievementTaskSwitch = achievementTaskSwitch;
        }
    }

    /**
     * An int entry mode plus a String address; readUrl is null until set, so callers building a
     * request from it must check for null or empty first.
     */
    public class WxReadConfig implements Serializable {

        public int enterScheme;
        public String readUrl;  //发布文章的url

        public int getEnterScheme() {
            return enterScheme;
        }

        public String getReadUrl() {
            return readUrl;
        }

        public void setEnterScheme(int enterScheme) {
            this.enterScheme = enterScheme;
        }

        public void setReadUrl(String readUrl) {
            this.readUrl = readUrl;
        }
    }

    /**
     * Container for two subsections, either of which may be null; readers go getRiskControl(),
     * then getRisk() or getAntibrushupdata(), checking each step.
     */
    public class RiskControl implements Serializable {

        public Antibrushupdata antibrushupdata;
        public Risk risk;

        public Antibrushupdata getAntibrushupdata() {
            return antibrushupdata;
        }

        public void setAntibrushupdata(Antibrushupdata antibrushupdata) {
            this.antibrushupdata = antibrushupdata;
        }

        public Risk getRisk() {
            return risk;
        }

        public void setRisk(Risk risk) {
            this.risk = risk;
        }

        /**
         * An int count paired with a long time value; the long keeps values beyond the int range
         * intact.
         */
        public class Antibrushupdata implements Serializable {
            public int updatapopupnum;
            public long updatatime;

            public int getUpdatapopupnum() {
                return updatapopupnum;
            }

            public long getUpdatatime() {
                return updatatime;
            }

            public void setUpdatapopupnum(int updatapopupnum) {
                this.updatapopupnum = updatapopupnum;
            }

            public void setUpdatatime(long updatatime) {
                this.updatatime = updatatime;
            }
        }

        /**
         * Three private int fields, each reached only through its getter and setter, all reading 0
         * until set.
         */
        public class Risk implements Serializable {
            private int developer;  //开发者模式
            private int nocard;  //手机没插卡
            private int vpn;  //手机使用VPN

            public int getDeveloper() {
                return developer;
            }

            public int getNocard() {
                return nocard;
            }

            public int getVpn() {
                return vpn;
            }

            public void setDeveloper(int developer) {
                this.developer = developer;
            }

            public void setNocard(int nocard) {
                this.nocard = nocard;
            }

            public void setVpn(int vpn) {
                this.vpn = vpn;
            }
        }
    }

    /**
     * Ad control section: every subsection but one is returned as stored and may be null;
     * getMistakeTouchConf is the only accessor here that never returns null.
     */
    public class Adcontrol implements Serializable {
        public CgmotivateVideo cgmotivatevideo;
        /**
         * Field name keeps its capital and underscores, and the accessor names copy them, giving
         * getEvent_advertising_configuration.
         */
        public ActivityAdConfig Event_advertising_configuration;
        public Adevents adevents;/*前置视频链接控制*/
        public AdInVideo adinvideo;/*激励视频内部广告配置*/
        public Tvintestinal tvintestinal;/*新人激励视频交互间隔*/
        public ShortVideoInfoAd shortvideoinfoad;
        public TvdrawInformation tvdrawInformation;/*抽奖页信息流*/
        public VideoAdsPage videoadspage;/*视频页信息流*/
        public AdCommon adcommon;
        public AppInTimer timerAd;//激励后插屏
        public OpenScreenConf openScreenConf;
        public ListAd listAd;//列表
        /**
         * Two accessor pairs share this field: getMistakeTouchConf/setMistakeTouchConf and
         * getTouchMistake/setTouchMistake; the first getter fills it in when empty, the second
         * does not.
         */
        public MistakeTouchConf touchMistake;//误触

        /**
         * Creates a default MistakeTouchConf on the first call when the field is null and stores
         * it, so later calls return the same object; for example, on a config with no touchMistake
         * set, two calls return one instance whose minIntervalNum and maxIntervalNum are both 0.
         */
        public MistakeTouchConf getMistakeTouchConf() {
            if(touchMistake == null){
                // MistakeTouchConf is an inner class of NewDynamicConfig, so this new uses the
                // NewDynamicConfig instance that encloses this Adcontrol.
                touchMistake = new MistakeTouchConf();
            }
            // The stored object is returned, not a copy, so changing its min or max through this
            // reference changes the config.
            return touchMistake;
        }

        public AdCommon getAdcommon() {
            return adcommon;
        }

        public void setAdcommon(AdCommon adcommon) {
            this.adcommon = adcommon;
        }

        public AdInVideo getAdinvideo() {
            return adinvideo;
        }

        public CgmotivateVideo getCgmotivatevideo() {
            return cgmotivatevideo;
        }

        public void setAdinvideo(AdInVideo adinvideo) {
            this.adinvideo = adinvideo;
        }

        public void setCgmotivatevideo(CgmotivateVideo cgmotivatevideo) {
            this.cgmotivatevideo = cgmotivatevideo;
        }

        public Tvintestinal getTvintestinal() {
            return tvintestinal;
        }

        public void setTvintestinal(Tvintestinal tvintestinal) {
            this.tvintestinal = tvintestinal;
        }

        public ActivityAdConfig getEvent_advertising_configuration() {
            return Event_advertising_configuration;
        }

        public void setEvent_advertising_configuration(ActivityAdConfig event_advertising_configuration) {
            Event_advertising_configuration = event_advertising_configuration;
        }

        public ShortVideoInfoAd getShortvideoinfoad() {
            return shortvideoinfoad;
        }

        public void setShortvideoinfoad(ShortVideoInfoAd shortvideoinfoad) {
            this.shortvideoinfoad = shortvideoinfoad;
        }

        public Adevents getAdevents() {
            return adevents;
        }

        public TvdrawInformation getTvdrawInformation() {
            return tvdrawInformation;
        }

        public void setTvdrawInformation(TvdrawInformation tvdrawInformation) {
            this.tvdrawInformation = tvdrawInformation;
        }

        public VideoAdsPage getVideoadspage() {
            return videoadspage;
        }

        public void setVideoadspage(VideoAdsPage videoadspage) {
            this.videoadspage = videoadspage;
        }

        public void setAdevents(Adevents adevents) {
            this.adevents = adevents;
        }

        public OpenScreenConf getOpenScreenConf() {
            return openScreenConf;
        }

        public void setOpenScreenConf(OpenScreenConf openScreenConf) {
            this.openScreenConf = openScreenConf;
        }

        public ListAd getListAd() {
            return listAd;
        }

        public AppInTimer getTimerAd() {
            return timerAd;
        }

        public void setTimerAd(AppInTimer timerAd) {
            this.timerAd = timerAd;
        }

        public void setListAd(ListAd listAd) {
            this.listAd = listAd;
        }

        /**
         * Writes the same field as setTouchMistake; passing null here means the next
         * getMistakeTouchConf call creates and stores a fresh all-zero instance.
         */
        public void setMistakeTouchConf(MistakeTouchConf touchMistake) {
            this.touchMistake = touchMistake;
        }

        /**
         * Unlike getMistakeTouchConf this returns the field as stored and may return null; calling
         * it never creates a default.
         */
        public MistakeTouchConf getTouchMistake() {
            return touchMistake;
        }

        /**
         * Same effect as setMistakeTouchConf; both names assign touchMistake.
         */
        public void setTouchMistake(MistakeTouchConf touchMistake) {
            this.touchMistake = touchMistake;
        }
    }

    /**
     * Holds one int switch; reads 0 when the section exists but the value was never set.
     */
    public class RecommendPopup implements Serializable {
        public int isonpopup;

        public int getIsonpopup() {
            return isonpopup;
        }

        public void setIsonpopup(int isonpopup) {
            this.isonpopup = isonpopup;
        }
    }

    /**
     * Three int limits for one popup; each reads 0 until set, and no relation between them is
     * enforced.
     */
    public class PopUpWindow implements Serializable {
        public int intervaltime;
        public int limitnum;
        public int videofailnum;

        public int getIntervaltime() {
            return intervaltime;
        }

        public void setIntervaltime(int intervaltime) {
            this.intervaltime = intervaltime;
        }

        public int getLimitnum() {
            return limitnum;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        public int getVideofailnum() {
            return videofailnum;
        }

        public void setVideofailnum(int videofailnum) {
            this.videofailnum = videofailnum;
        }
    }

    /**
     * Wraps a single PopUpWindow, so callers read it as getPopapp().getPopUpWindow() with a null
     * check at each step.
     */
    public class Popapp implements Serializable {
        public PopUpWindow popUpWindow;

        public PopUpWindow getPopUpWindow() {
            return popUpWindow;
        }

        public void setPopUpWindow(PopUpWindow popUpWindow) {
            this.popUpWindow = popUpWindow;
        }
    }


    /**
     * Three per-type ad counts plus a nested SceneFreeRangeValue; the range is a separate object
     * and may be null even when the counts are set.
     */
    public class SceneRed implements Serializable {
        public int showRewardVideoAdNum;
        public int showInterstitialAdNum;
        public int showFullVideoAdNum;
        /**
         * Held as a min/max pair object; callers that pick a value within it must check it for
         * null first.
         */
        public SceneFreeRangeValue sceneFreeIntervalNum;

        public int getShowRewardVideoAdNum() {
            return showRewardVideoAdNum;
        }

        public int getShowInterstitialAdNum() {
            return showInterstitialAdNum;
        }

        public int getShowFullVideoAdNum() {
            return showFullVideoAdNum;
        }

        public SceneFreeRangeValue getSceneFreeIntervalNum() {
            return sceneFreeIntervalNum;
        }

        public void setSceneFreeIntervalNum(SceneFreeRangeValue sceneFreeIntervalNum) {
            this.sceneFreeIntervalNum = sceneFreeIntervalNum;
        }

        public void setShowRewardVideoAdNum(int showRewardVideoAdNum) {
            this.showRewardVideoAdNum = showRewardVideoAdNum;
        }

        public void setShowInterstitialAdNum(int showInterstitialAdNum) {
            this.showInterstitialAdNum = showInterstitialAdNum;
        }

        public void setShowFullVideoAdNum(int showFullVideoAdNum) {
            this.showFullVideoAdNum = showFullVideoAdNum;
        }
    }

    /**
     * A plain bound pair: clickMin and clickMax are stored as given, so a caller drawing a value
     * between them has to handle clickMin greater than clickMax itself.
     */
    public class ClickRangeValue implements Serializable {
        public int clickMin;
        public int clickMax;

        public int getClickMin() {
            return clickMin;
        }

        public int getClickMax() {
            return clickMax;
        }

        public void setClickMin(int clickMin) {
            this.clickMin = clickMin;
        }

        public void setClickMax(int clickMax) {
            this.clickMax = clickMax;
        }
    }

    /**
     * Same min/max shape as ClickRangeValue, with the field names spelled rewerdMin and rewerdMax;
     * that spelling is what any field-based mapping matches.
     */
    public class ReawrdRangeValue implements Serializable {
        public int rewerdMin;
        public int rewerdMax;

        public int getRewerdMin() {
            return rewerdMin;
        }

        public int getRewerdMax() {
            return rewerdMax;
        }

        public void setRewerdMin(int rewerdMin) {
            this.rewerdMin = rewerdMin;
        }

        public void setRewerdMax(int rewerdMax) {
            this.rewerdMax = rewerdMax;
        }
    }


    /**
     * Bound pair for SceneRed; like the other range types it enforces no ordering between sceneMin
     * and sceneMax.
     */
    public class SceneFreeRangeValue implements Serializable {
        public int sceneMin;
        public int sceneMax;

        public int getSceneMin() {
            return sceneMin;
        }

        public int getSceneMax() {
            return sceneMax;
        }

        public void setSceneMin(int sceneMin) {
            this.sceneMin = sceneMin;
        }

        public void setSceneMax(int sceneMax) {
            this.sceneMax = sceneMax;
        }
    }

    /**
     * Single float value; as a float it keeps about seven significant digits, so larger amounts
     * with fractional parts lose precision.
     */
    public class HeXinPeople implements Serializable {
        public float hexinpeoplecash;

        public float getHexinpeoplecash() {
            return hexinpeoplecash;
        }

        public void setHexinpeoplecash(float hexinpeoplecash) {
            this.hexinpeoplecash = hexinpeoplecash;
        }
    }


    /**
     * One private int countdown field, read through getTvCountdown and 0 until set.
     */
    public class Practice implements Serializable {
        private int tvCountdown;//点击广告倒计时

        public int getTvCountdown() {
            return tvCountdown;
        }

        public void setTvCountdown(int tvCountdown) {
            this.tvCountdown = tvCountdown;
        }
    }

    /**
     * One private int switch, read through getIspresentationrules and 0 until set.
     */
    public class Promote implements Serializable {
        private int ispresentationrules;

        public int getIspresentationrules() {
            return ispresentationrules;
        }

        public void setIspresentationrules(int ispresentationrules) {
            this.ispresentationrules = ispresentationrules;
        }
    }
    /**
     * Four private int limits and timings; all read 0 until set, and no check keeps the daily
     * limit at or below the overall limit.
     */
    public class Increaserevenue implements Serializable {
        private int increaserevenueUpperLimit;//收益上限
        private int increaserevenueDailtuUpperLimit;//当日收益上限
        private int increaserevenuereward;//弹窗奖励
        private int syCoolTime;//弹窗冷却时间

        public int getIncreaserevenueUpperLimit() {
            return increaserevenueUpperLimit;
        }

        public int getIncreaserevenueDailtuUpperLimit() {
            return increaserevenueDailtuUpperLimit;
        }

        public int getIncreaserevenuereward() {
            return increaserevenuereward;
        }

        public int getSyCoolTime() {
            return syCoolTime;
        }

        public void setIncreaserevenueUpperLimit(int increaserevenueUpperLimit) {
            this.increaserevenueUpperLimit = increaserevenueUpperLimit;
        }

        public void setIncreaserevenueDailtuUpperLimit(int increaserevenueDailtuUpperLimit) {
            this.increaserevenueDailtuUpperLimit = increaserevenueDailtuUpperLimit;
        }

        public void setIncreaserevenuereward(int increaserevenuereward) {
            this.increaserevenuereward = increaserevenuereward;
        }

        public void setSyCoolTime(int syCoolTime) {
            this.syCoolTime = syCoolTime;
        }
    }


    /**
     * Mixes an Integer with ints and Strings: the countdown can be null, the ints read 0 when
     * unset, and the two Num fields are text.
     */
    public class RewardGroup implements Serializable {

        /**
         * Boxed Integer, so it stays null when unset and a caller that unboxes it to int without a
         * null check throws NullPointerException.
         */
        private Integer rewardCountdown;
        private int rewardFeedTime;
        private int rewardFeedNum;
        /**
         * Stored as String although named Num, so any numeric parsing, and what to do when it is
         * null or not a number, is left to the caller.
         */
        private String rewardTextNum;
        private String rewardInterstitialFullNum;

        public Integer getRewardCountdown() {
            return rewardCountdown;
        }

        public void setRewardCountdown(Integer rewardCountdown) {
            this.rewardCountdown = rewardCountdown;
        }

        public int getRewardFeedTime() {
            return rewardFeedTime;
        }

        public void setRewardFeedTime(int rewardFeedTime) {
            this.rewardFeedTime = rewardFeedTime;
        }

        public int getRewardFeedNum() {
            return rewardFeedNum;
        }

        public void setRewardFeedNum(int rewardFeedNum) {
            this.rewardFeedNum = rewardFeedNum;
        }

        public String getRewardTextNum() {
            return rewardTextNum;
        }

        public void setRewardTextNum(String rewardTextNum) {
            this.rewardTextNum = rewardTextNum;
        }

        public String getRewardInterstitialFullNum() {
            return rewardInterstitialFullNum;
        }

        public void setRewardInterstitialFullNum(String rewardInterstitialFullNum) {
            this.rewardInterstitialFullNum = rewardInterstitialFullNum;
        }

    }

    /**
     * Three int settings for a notification bar plus a list of TopicScheme entries, all private
     * and reached through accessors.
     */
    public class ActivityNoticeConf implements Serializable {

        private int activityNotificationBarRemindTime;
        private int activityNotificationBarMaxNum;
        private int activityNotificationBarTime;
        /**
         * Returned as the stored list itself; null when never set, and edits through the returned
         * reference change this config.
         */
        private List<TopicScheme> topicScheme;

        public int getActivityNotificationBarRemindTime() {
            return activityNotificationBarRemindTime;
        }

        public void setActivityNotificationBarRemindTime(int activityNotificationBarRemindTime) {
            this.activityNotificationBarRemindTime = activityNotificationBarRemindTime;
        }

        public int getActivityNotificationBarMaxNum() {
            return activityNotificationBarMaxNum;
        }

        public void setActivityNotificationBarMaxNum(int activityNotificationBarMaxNum) {
            this.activityNotificationBarMaxNum = activityNotificationBarMaxNum;
        }

        public int getActivityNotificationBarTime() {
            return activityNotificationBarTime;
        }

        public void setActivityNotificationBarTime(int activityNotificationBarTime) {
            this.activityNotificationBarTime = activityNotificationBarTime;
        }

        public List<TopicScheme> getTopicScheme() {
            return topicScheme;
        }

        public void setTopicScheme(List<TopicScheme> topicScheme) {
            this.topicScheme = topicScheme;
        }
    }

    /**
     * A name-and-number entry for the topicScheme list; the name is null and the number 0 until
     * set.
     */
    public class TopicScheme implements Serializable {

        private String schemeName;
        private int schemeNum;

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public int getSchemeNum() {
            return schemeNum;
        }

        public void setSchemeNum(int schemeNum) {
            this.schemeNum = schemeNum;
        }
    }

    /**
     * One private int cooldown, read through getPromptcooldown and 0 until set.
     */
    public class Invitationprompts implements Serializable {
        private int promptcooldown;//邀请提示冷却

        public int getPromptcooldown() {
            return promptcooldown;
        }

        public void setPromptcooldown(int promptcooldown) {
            this.promptcooldown = promptcooldown;
        }
    }


    /**
     * Four public int timings; since they are public they can be read or written directly as well
     * as through the accessors.
     */
    public class ResetDevice implements Serializable {
        public int exclusiontime;
        public int exclusionUpdateTime;
        public int checkingtime;
        public int checkingUpdateTime;

        public int getExclusiontime() {
            return exclusiontime;
        }

        public int getExclusionUpdateTime() {
            return exclusionUpdateTime;
        }

        public int getCheckingtime() {
            return checkingtime;
        }

        public int getCheckingUpdateTime() {
            return checkingUpdateTime;
        }

        public void setExclusiontime(int exclusiontime) {
            this.exclusiontime = exclusiontime;
        }

        public void setExclusionUpdateTime(int exclusionUpdateTime) {
            this.exclusionUpdateTime = exclusionUpdateTime;
        }

        public void setCheckingtime(int checkingtime) {
            this.checkingtime = checkingtime;
        }

        public void setCheckingUpdateTime(int checkingUpdateTime) {
            this.checkingUpdateTime = checkingUpdateTime;
        }
    }

    /**
     * Top-level section with two long timings, an int limit and one flag that starts at 1 instead
     * of 0.
     */
    public class Base implements Serializable {
        public long intervalTime;//前台弹窗间隔时间
        public int failLimitTimes;//前台连续上报失败次数限制
        public long failIntervalTime;//重复上报失败时间间隔
        /**
         * The initializer sets 1, so this holds only for instances created by running the
         * constructor, until a setter or direct write replaces it.
         */
        private int isdelaypopupbutton = 1;//是否展示延迟按钮

        /**
         * Returns 1 for a freshly constructed Base when nothing has overwritten it, unlike the
         * other getters here, which return 0 in that case.
         */
        public int getIsdelaypopupbutton() {
            return isdelaypopupbutton;
        }

        public long getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(long intervalTime) {
            this.intervalTime = intervalTime;
        }

        public int getFailLimitTimes() {
            return failLimitTimes;
        }

        public void setFailLimitTimes(int failLimitTimes) {
            this.failLimitTimes = failLimitTimes;
        }

        public long getFailIntervalTime() {
            return failIntervalTime;
        }

        public void setFailIntervalTime(long failIntervalTime) {
            this.failIntervalTime = failIntervalTime;
        }

        public void setIsdelaypopupbutton(int isdelaypopupbutton) {
            this.isdelaypopupbutton = isdelaypopupbutton;
        }
    }


    /**
     * An int and a long kept public; no field in the sections above holds this type, so an
     * instance comes only from code that creates or reads it directly.
     */
    public class ChangeIcon implements Serializable {
        public int changeIconScheme;//换图标
        public long activationTime;//启动时间

        public int getChangeIconScheme() {
            return changeIconScheme;
        }

        public void setChangeIconScheme(int changeIconScheme) {
            this.changeIconScheme = changeIconScheme;
        }

        public long getActivationTime() {
            return activationTime;
        }

        public void setActivationTime(long activationTime) {
            this.activationTime = activationTime;
        }
    }


    /**
     * One int switch; as with the other flag fields, its meaning is checked by the caller and it
     * reads 0 when unset.
     */
    public class Cplvideo implements Serializable {
        public int isPageclose;//页面关闭是否弹广告

        public int getIsPageclose() {
            return isPageclose;
        }

        public void setIsPageclose(int isPageclose) {
            this.isPageclose = isPageclose;
        }
    }

    /**
     * One private long countdown, read through getAdcountdown and 0 until set.
     */
    public class Adevents implements Serializable {
        private long adcountdown;

        public long getAdcountdown() {
            return adcountdown;
        }

        public void setAdcountdown(long adcountdown) {
            this.adcountdown = adcountdown;
        }
    }


    /**
     * Uses the same three ad count names as SceneRed and AppInTimer, but these are separate fields
     * on a separate object, so setting one section leaves the others unchanged.
     */
    public class AppInPage implements Serializable {
        public int intervalNum;//切换跑马灯时间
        public int showInterstitialAdNum;
        public int showRewardVideoAdNum;
        public int showFullVideoAdNum;

        public int getIntervalNum() {
            return intervalNum;
        }

        public int getShowInterstitialAdNum() {
            return showInterstitialAdNum;
        }

        public int getShowRewardVideoAdNum() {
            return showRewardVideoAdNum;
        }

        public int getShowFullVideoAdNum() {
            return showFullVideoAdNum;
        }

        public void setIntervalNum(int intervalNum) {
            this.intervalNum = intervalNum;
        }

        public void setShowInterstitialAdNum(int showInterstitialAdNum) {
            this.showInterstitialAdNum = showInterstitialAdNum;
        }

        public void setShowRewardVideoAdNum(int showRewardVideoAdNum) {
            this.showRewardVideoAdNum = showRewardVideoAdNum;
        }

        public void setShowFullVideoAdNum(int showFullVideoAdNum) {
            this.showFullVideoAdNum = showFullVideoAdNum;
        }
    }


    /**
     * Holds a single int type selector; reads 0 until set.
     */
    public class VideoConfig implements Serializable {
        public int videoType;

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }

    /**
     * One long interval; NovelConfig and BqGameConfig carry a field with the same name, each
     * stored independently.
     */
    public class BdNewConfig implements Serializable {
        public long notifyRewardIntervalTime;

        public long getNotifyRewardIntervalTime() {
            return notifyRewardIntervalTime;
        }

        public void setNotifyRewardIntervalTime(long notifyRewardIntervalTime) {
            this.notifyRewardIntervalTime = notifyRewardIntervalTime;
        }
    }


    /**
     * A long interval and an int count, both public and both read as 0 until set.
     */
    public class NovelConfig implements Serializable {
        public long notifyRewardIntervalTime;
        public int videoRewardNum;

        public long getNotifyRewardIntervalTime() {
            return notifyRewardIntervalTime;
        }

        public int getVideoRewardNum() {
            return videoRewardNum;
        }

        public void setNotifyRewardIntervalTime(long notifyRewardIntervalTime) {
            this.notifyRewardIntervalTime = notifyRewardIntervalTime;
        }

        public void setVideoRewardNum(int videoRewardNum) {
            this.videoRewardNum = videoRewardNum;
        }
    }

    /**
     * The interval is public while the box settings are private, so the box fields change only
     * through their setters.
     */
    public class BqGameConfig implements Serializable {
        public long notifyRewardIntervalTime;

        private int videoboxNum;
        private int gameboxNum;
        private long gameboxTime;
        /**
         * A list of String-to-Integer maps: the list can be null, a map can lack a key, and
         * map.get then returns null, which throws NullPointerException if unboxed straight into an
         * int.
         */
        private List<Map<String, Integer>> onlineboxTime;//在线领奖倒计时

        public int getVideoboxNum() {
            return videoboxNum;
        }

        public int getGameboxNum() {
            return gameboxNum;
        }

        public long getGameboxTime() {
            return gameboxTime;
        }

        public List<Map<String, Integer>> getOnlineboxTime() {
            return onlineboxTime;
        }

        public void setVideoboxNum(int videoboxNum) {
            this.videoboxNum = videoboxNum;
        }

        public void setGameboxNum(int gameboxNum) {
            this.gameboxNum = gameboxNum;
        }

        public void setGameboxTime(long gameboxTime) {
            this.gameboxTime = gameboxTime;
        }

        public void setOnlineboxTime(List<Map<String, Integer>> onlineboxTime) {
            this.onlineboxTime = onlineboxTime;
        }

        public long getNotifyRewardIntervalTime() {
            return notifyRewardIntervalTime;
        }

        public void setNotifyRewardIntervalTime(long notifyRewardIntervalTime) {
            this.notifyRewardIntervalTime = notifyRewardIntervalTime;
        }
    }

    /**
     * Five private settings; the countdown is a boxed Integer that can be null, while the others
     * fall back to 0.
     */
    public class DoubleRedPocket implements Serializable {
        private int HongbaoIDoubleSwitch;
        /**
         * Boxed like RewardGroup's countdown, so null marks a value that was never set and must be
         * checked before unboxing.
         */
        private Integer HongbaoICountdown;
        private int HongbaoIDoubleNum;
        private long HongbaoIDoubleTime;
        private  int loginHongbaoIDoubleSwitch;

        public int getHongbaoIDoubleSwitch() {
            return HongbaoIDoubleSwitch;
        }

        public void setHongbaoIDoubleSwitch(int hongbaoIDoubleSwitch) {
            HongbaoIDoubleSwitch = hongbaoIDoubleSwitch;
        }

        public Integer getHongbaoICountdown() {
            return HongbaoICountdown;
        }

        public void setHongbaoICountdown(Integer hongbaoICountdown) {
            HongbaoICountdown = hongbaoICountdown;
        }

        public int getHongbaoIDoubleNum() {
            return HongbaoIDoubleNum;
        }

        public void setHongbaoIDoubleNum(int hongbaoIDoubleNum) {
            HongbaoIDoubleNum = hongbaoIDoubleNum;
        }

        public long getHongbaoIDoubleTime() {
            return HongbaoIDoubleTime;
        }

        public void setHongbaoIDoubleTime(long hongbaoIDoubleTime) {
            HongbaoIDoubleTime = hongbaoIDoubleTime;
        }

        public int getLoginHongbaoIDoubleSwitch() {
            return loginHongbaoIDoubleSwitch;
        }

        public void setLoginHongbaoIDoubleSwitch(int loginHongbaoIDoubleSwitch) {
            this.loginHongbaoIDoubleSwitch = loginHongbaoIDoubleSwitch;
        }
    }

    /**
     * Two private int timings; the existing note says the second is in minutes, and nothing here
     * converts either value.
     */
    public class TaskValue implements Serializable {
        private int poptaskvaluetime;//价值低，弹框
        private int taskprogresstime;//任务赚多少用途，弹窗 值用分钟表示

        public int getPoptaskvaluetime() {
            return poptaskvaluetime;
        }

        public void setPoptaskvaluetime(int poptaskvaluetime) {
            this.poptaskvaluetime = poptaskvaluetime;
        }

        public int getTaskprogresstime() {
            return taskprogresstime;
        }

        public void setTaskprogresstime(int taskprogresstime) {
            this.taskprogresstime = taskprogresstime;
        }
    }

    /**
     * Two private ints whose names keep capitals and underscores; the getters and setters copy
     * those names exactly.
     */
    public class ActivityAdConfig implements Serializable {
        private int ClosePop_ups_table_plaque;
        private int Interval_time_table_plaque;

        public int getClosePop_ups_table_plaque() {
            return ClosePop_ups_table_plaque;
        }

        public void setClosePop_ups_table_plaque(int closePop_ups_table_plaque) {
            ClosePop_ups_table_plaque = closePop_ups_table_plaque;
        }

        public int getInterval_time_table_plaque() {
            return Interval_time_table_plaque;
        }

        public void setInterval_time_table_plaque(int interval_time_table_plaque) {
            Interval_time_table_plaque = interval_time_table_plaque;
        }
    }

    /**
     * An int switch, an int time and an int minimum count, all private and 0 until set.
     */
    public class ClosePopChap implements Serializable {
        private int showInterstitialSwitch;
        private int showInterstitialTime;
        private int showInterstitialMinimumNum;

        public int getShowInterstitialSwitch() {
            return showInterstitialSwitch;
        }

        public void setShowInterstitialSwitch(int showInterstitialSwitch) {
            this.showInterstitialSwitch = showInterstitialSwitch;
        }

        public int getShowInterstitialTime() {
            return showInterstitialTime;
        }

        public void setShowInterstitialTime(int showInterstitialTime) {
            this.showInterstitialTime = showInterstitialTime;
        }

        public int getShowInterstitialMinimumNum() {
            return showInterstitialMinimumNum;
        }

        public void setShowInterstitialMinimumNum(int showInterstitialMinimumNum) {
            this.showInterstitialMinimumNum = showInterstitialMinimumNum;
        }
    }

    /**
     * Long timers and int counts for a timed ad section; the two long fields take values beyond
     * the int range.
     */
    public class AppInTimer implements Serializable {
        public long intervalTime;//激励后定时器时间
        public long intervalvalueTime;//激励价值定时器时间
        public int showRewardVideoAdNum;//定时激励后插屏个数
        public int showFullVideoAdNum;//定时全屏个数
        public int showInterstitialAdNum;//定时插屏个数
        public int isallpagenoad;// 间隔时间内是否展示广告 0:否 1:是
        public int ispagenoad;// 间隔时间内是否展示广告 0:否 1:是

        public long getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(long intervalTime) {
            this.intervalTime = intervalTime;
        }

        public long getIntervalvalueTime() {
            return intervalvalueTime;
        }

        public void setIntervalvalueTime(long intervalvalueTime) {
            this.intervalvalueTime = intervalvalueTime;
        }

        public int getShowRewardVideoAdNum() {
            return showRewardVideoAdNum;
        }

        public void setShowRewardVideoAdNum(int showRewardVideoAdNum) {
            this.showRewardVideoAdNum = showRewardVideoAdNum;
        }

        public int getShowFullVideoAdNum() {
            return showFullVideoAdNum;
        }

        public void setShowFullVideoAdNum(int showFullVideoAdNum) {
            this.showFullVideoAdNum = showFullVideoAdNum;
        }

        public int getShowInterstitialAdNum() {
            return showInterstitialAdNum;
        }

        public void setShowInterstitialAdNum(int showInterstitialAdNum) {
            this.showInterstitialAdNum = showInterstitialAdNum;
        }

        public int getIsallpagenoad() {
            return isallpagenoad;
        }

        public void setIsallpagenoad(int isallpagenoad) {
            this.isallpagenoad = isallpagenoad;
        }

        public int getIspagenoad() {
            return ispagenoad;
        }

        public void setIspagenoad(int ispagenoad) {
            this.ispagenoad = ispagenoad;
        }
    }

    /**
     * One private int switch, read through getOnceMoneySwitch and 0 until set.
     */
    public class OnceMoney implements Serializable {
        private int onceMoneySwitch;

        public int getOnceMoneySwitch() {
            return onceMoneySwitch;
        }

        public void setOnceMoneySwitch(int onceMoneySwitch) {
            this.onceMoneySwitch = onceMoneySwitch;
        }
    }

    /**
     * One private int switch, read through getBallSwitch and 0 until set.
     */
    public class NewReward implements Serializable {
        private int ballSwitch;

        public int getBallSwitch() {
            return ballSwitch;
        }

        public void setBallSwitch(int ballSwitch) {
            this.ballSwitch = ballSwitch;
        }
    }

    /**
     * Two private long timings whose field names start with a capital; the accessors use the usual
     * getShowTime and getDelayedTime names.
     */
    public class TianJiangBoxs implements Serializable {
        private long ShowTime;
        private long DelayedTime;

        public long getShowTime() {
            return ShowTime;
        }

        public void setShowTime(long showTime) {
            ShowTime = showTime;
        }

        public long getDelayedTime() {
            return DelayedTime;
        }

        public void setDelayedTime(long delayedTime) {
            DelayedTime = delayedTime;
        }
    }


    /**
     * Two private int settings, each 0 until its setter runs.
     */
    public class WzProductConfig implements Serializable {

        private int homeEntryMaxLimit;
        private int productListTabChoose;

        public int getHomeEntryMaxLimit() {
            return homeEntryMaxLimit;
        }

        /**
         * The parameter is named maxlimit but is stored in homeEntryMaxLimit, the field
         * getHomeEntryMaxLimit returns.
         */
        public void setHomeEntryMaxLimit(int maxlimit) {
            this.homeEntryMaxLimit = maxlimit;
        }

        public int getProductListTabChoose() {
            return productListTabChoose;
        }

        public void setProductListTabChoose(int productListTabChoose) {
            this.productListTabChoose = productListTabChoose;
        }
    }


    /**
     * One private int that reads 0 until setCompanyShow stores a value.
     */
    public class PrivacyConfig implements Serializable {
        /*控制隐私协议上面的公司信息*/
        private int companyShow;

        public int getCompanyShow() {
            return companyShow;
        }

        public void setCompanyShow(int companyShow) {
            this.companyShow = companyShow;
        }
    }

    /**
     * A float lower and upper value and an int multiple; the min/max pair is stored as given with
     * no ordering check.
     */
    public class GameAppConfig implements Serializable {
        private float giftNewMinNum;
        private float giftNewMaxNum;
        private int giftAddMultiple;

        public float getGiftNewMinNum() {
            return giftNewMinNum;
        }

        public void setGiftNewMinNum(float giftNewMinNum) {
            this.giftNewMinNum = giftNewMinNum;
        }

        public float getGiftNewMaxNum() {
            return giftNewMaxNum;
        }

        public void setGiftNewMaxNum(float giftNewMaxNum) {
            this.giftNewMaxNum = giftNewMaxNum;
        }

        public int getGiftAddMultiple() {
            return giftAddMultiple;
        }

        public void setGiftAddMultiple(int giftAddMultiple) {
            this.giftAddMultiple = giftAddMultiple;
        }

    }

    /**
     * One private float read through getUserExt; AppIn holds it in its private KsMoney field.
     */
    public class KsMoneyConfig implements Serializable {
        private float userExt;

        public float getUserExt() {
            return userExt;
        }

        public void setUserExt(float userExt) {
            this.userExt = userExt;
        }

    }


    /**
     * Wraps one MokoItemConfig under the name wzcrazyapp; it is null until set.
     */
    public class MokoConfig implements Serializable {

        private MokoItemConfig wzcrazyapp;


        public MokoItemConfig getWzcrazyapp() {
            return wzcrazyapp;
        }

        public void setWzcrazyapp(MokoItemConfig wzcrazyapp) {
            this.wzcrazyapp = wzcrazyapp;
        }

        /**
         * Declared inside MokoConfig, so creating one with new needs a MokoConfig instance as its
         * enclosing object.
         */
        public class MokoItemConfig implements Serializable {
            private float moneyBoxNeed;
            private int videoboxNum;
            private int questboxNum;

            public float getMoneyBoxNeed() {
                return moneyBoxNeed;
            }

            public void setMoneyBoxNeed(float moneyBoxNeed) {
                this.moneyBoxNeed = moneyBoxNeed;
            }

            public int getVideoboxNum() {
                return videoboxNum;
            }

            public void setVideoboxNum(int videoboxNum) {
                this.videoboxNum = videoboxNum;
            }

            public int getQuestboxNum() {
                return questboxNum;
            }

            public void setQuestboxNum(int questboxNum) {
                this.questboxNum = questboxNum;
            }
        }
    }

    /**
     * The class name starts with a lower-case letter; Java allows it, and references must use the
     * exact spelling wzNovelConfig.
     */
    public class wzNovelConfig implements Serializable {

        private int novelcashboxnum;
        private int novelvideoboxnum;
        /**
         * Same list-of-maps shape as BqGameConfig.onlineboxTime, with the same null cases for the
         * list, a missing key, and unboxing.
         */
        private List<Map<String, Integer>> wznovel;

        public int getNovelcashboxnum() {
            return novelcashboxnum;
        }

        public void setNovelcashboxnum(int novelcashboxnum) {
            this.novelcashboxnum = novelcashboxnum;
        }

        public int getNovelvideoboxnum() {
            return novelvideoboxnum;
        }

        public void setNovelvideoboxnum(int novelvideoboxnum) {
            this.novelvideoboxnum = novelvideoboxnum;
        }

        public List<Map<String, Integer>> getWznovel() {
            return wznovel;
        }

        public void setWznovel(List<Map<String, Integer>> wznovel) {
            this.wznovel = wznovel;
        }
    }

    /**
     * Common ad settings: two flags whose initializers set 1, a long, and a list of DomainConfig
     * entries.
     */
    public class AdCommon implements Serializable {
        public long vt;
        /**
         * Starts at 1 only when the constructor runs; a getter on such an instance returns 1 until
         * a setter or direct write changes it.
         */
        private int isprevideoads = 1;//前置视频广告是否关闭
        private int ispostvideoads = 1;//后置视频广告是否关闭
        /**
         * Public list field: callers may replace it directly, and getAcDomainList returns this
         * same list object, or null when unset.
         */
        public List<DomainConfig> acDomainList;

        public long getVt() {
            return vt;
        }

        public void setVt(long vt) {
            this.vt = vt;
        }

        public int getIsprevideoads() {
            return isprevideoads;
        }

        public void setIsprevideoads(int isprevideoads) {
            this.isprevideoads = isprevideoads;
        }

        public int getIspostvideoads() {
            return ispostvideoads;
        }

        public void setIspostvideoads(int ispostvideoads) {
            this.ispostvideoads = ispostvideoads;
        }

        public List<DomainConfig> getAcDomainList() {
            return acDomainList;
        }

        public void setAcDomainList(List<DomainConfig> acDomainList) {
            this.acDomainList = acDomainList;
        }
    }

    /**
     * A single String entry for acDomainList; it is null until set, so callers using it must
     * handle null or an empty string.
     */
    public class DomainConfig implements Serializable {
        private String domainUrl;

        public String getDomainUrl() {
            return domainUrl;
        }

        public void setDomainUrl(String domainUrl) {
            this.domainUrl = domainUrl;
        }
    }

    /**
     * Three private int display switches; each reads 0 until its setter is called.
     */
    public class CustomService implements Serializable {
        private int isShowMyCustomServ;
        private int isShowOnlineCustomServ;
        private int isShowQQGroup;

        public int getIsShowMyCustomServ() {
            return isShowMyCustomServ;
        }

        public void setIsShowMyCustomServ(int isShowMyCustomServ) {
            this.isShowMyCustomServ = isShowMyCustomServ;
        }

        public int getIsShowOnlineCustomServ() {
            return isShowOnlineCustomServ;
        }

        public void setIsShowOnlineCustomServ(int isShowOnlineCustomServ) {
            this.isShowOnlineCustomServ = isShowOnlineCustomServ;
        }

        public int getIsShowQQGroup() {
            return isShowQQGroup;
        }

        public void setIsShowQQGroup(int isShowQQGroup) {
            this.isShowQQGroup = isShowQQGroup;
        }
    }

    /**
     * The only type here whose getter transforms its value: the stored number and the returned
     * number differ by a factor of 60.
     */
    public class VideoOnlineBox implements Serializable {
        private long timeBoxSecond;

        /**
         * Uses long arithmetic via 60L; for example a stored 5 returns 300, and a stored 0 returns
         * 0.
         */
        public long getTimeBoxSecond() {
            //配置值乘以60后返回
            return timeBoxSecond * 60L;
        }

        /**
         * Stores the raw value with no scaling, so setTimeBoxSecond(getTimeBoxSecond()) multiplies
         * it by 60 a second time, turning 5 into 300 and then into 18000 on the next read.
         */
        public void setTimeBoxSecond(long timeBoxSecond) {
            this.timeBoxSecond = timeBoxSecond;
        }
    }

    /**
     * Holds a list of VideoOnlineBox entries; each entry's getter applies the factor of 60 on
     * every read.
     */
    public class VideoAppConfig implements Serializable {
        private List<VideoOnlineBox> onlineTimeList;

        /**
         * Returns the stored list itself or null; callers iterating it must check for null first.
         */
        public List<VideoOnlineBox> getOnlineTimeList() {
            return onlineTimeList;
        }

        public void setOnlineTimeList(List<VideoOnlineBox> onlineTimeList) {
            this.onlineTimeList = onlineTimeList;
        }
    }



    /**
     * Three private int timings, each read through its own getter and 0 until set.
     */
    public class CgmotivateVideo implements Serializable {
        private int cgintervaltime;/*激励视频前播放倒计时*/
        private int cgprevalue;/*激励视频前播放时间*/
        private int cgpostvalue;/*激励视频中播放时间*/

        public int getCgintervaltime() {
            return cgintervaltime;
        }

        public void setCgintervaltime(int cgintervaltime) {
            this.cgintervaltime = cgintervaltime;
        }

        public int getCgprevalue() {
            return cgprevalue;
        }

        public void setCgprevalue(int cgprevalue) {
            this.cgprevalue = cgprevalue;
        }

        public int getCgpostvalue() {
            return cgpostvalue;
        }

        public void setCgpostvalue(int cgpostvalue) {
            this.cgpostvalue = cgpostvalue;
        }
    }

    /**
     * One public int, readable directly or through getItemIntervalNum, and 0 until set.
     */
    public class ListAd implements Serializable {
        public int itemIntervalNum;//列表
        public int getItemIntervalNum() {
            return itemIntervalNum;
        }

        public void setItemIntervalNum(int itemIntervalNum) {
            this.itemIntervalNum = itemIntervalNum;
        }
    }

    /**
     * A min/max pair with no ordering check; an instance created by Adcontrol.getMistakeTouchConf
     * holds 0 for both until set.
     */
    public class MistakeTouchConf implements Serializable {
        public int minIntervalNum;//误触设置随机范围
        public int maxIntervalNum;

        public int getMinIntervalNum() {
            return minIntervalNum;
        }

        public void setMinIntervalNum(int minIntervalNum) {
            this.minIntervalNum = minIntervalNum;
        }

        public int getMaxIntervalNum() {
            return maxIntervalNum;
        }

        public void setMaxIntervalNum(int maxIntervalNum) {
            this.maxIntervalNum = maxIntervalNum;
        }
    }

    /**
     * An int count and a long time, both private; the long keeps values beyond the int range.
     */
    public class Tvintestinal implements Serializable {
        private int tvintestinalnumber;/*展示次数*/
        private long tvintestinaltime;/*间隔时间*/

        public int getTvintestinalnumber() {
            return tvintestinalnumber;
        }

        public void setTvintestinalnumber(int tvintestinalnumber) {
            this.tvintestinalnumber = tvintestinalnumber;
        }

        public long getTvintestinaltime() {
            return tvintestinaltime;
        }

        public void setTvintestinaltime(long tvintestinaltime) {
            this.tvintestinaltime = tvintestinaltime;
        }
    }

    /**
     * Three private ints; each is 0 until set, and the existing per-field notes describe them.
     */
    public class TvdrawInformation implements Serializable {
        private int tvdrawInformationnumber;/*展示个数*/
        private int tvintervaltime;/*间隔时间秒*/
        private int tvinformationnumber;/*随机次数*/

        public int getTvdrawInformationnumber() {
            return tvdrawInformationnumber;
        }

        public void setTvdrawInformationnumber(int tvdrawInformationnumber) {
            this.tvdrawInformationnumber = tvdrawInformationnumber;
        }

        public int getTvintervaltime() {
            return tvintervaltime;
        }

        public void setTvintervaltime(int tvintervaltime) {
            this.tvintervaltime = tvintervaltime;
        }

        public int getTvinformationnumber() {
            return tvinformationnumber;
        }

        public void setTvinformationnumber(int tvinformationnumber) {
            this.tvinformationnumber = tvinformationnumber;
        }
    }

    /**
     * Three private int timings, all 0 until their setters run.
     */
    public class VideoAdsPage implements Serializable {
        private int videoadspageintervaltime;/*间隔时间秒*/
        private int videoadspageinformationtime;/*请求展示个数秒*/
        private int videoadspagefinishtime;/*播完转页面*/

        public int getVideoadspageintervaltime() {
            return videoadspageintervaltime;
        }

        public void setVideoadspageintervaltime(int videoadspageintervaltime) {
            this.videoadspageintervaltime = videoadspageintervaltime;
        }

        public int getVideoadspageinformationtime() {
            return videoadspageinformationtime;
        }

        public void setVideoadspageinformationtime(int videoadspageinformationtime) {
            this.videoadspageinformationtime = videoadspageinformationtime;
        }

        public int getVideoadspagefinishtime() {
            return videoadspagefinishtime;
        }

        public void setVideoadspagefinishtime(int videoadspagefinishtime) {
            this.videoadspagefinishtime = videoadspagefinishtime;
        }
    }

    /**
     * A public int interval plus a min and max count; the pair is stored as given, so a caller
     * picking a count between them must handle min above max itself.
     */
    public class ShortVideoInfoAd implements Serializable {
        /*视频页 信息流 */
        public int videotime;/*信息流间隔*/
        public int videominnum;/*信息流展示最小数*/
        public int videomaxnum;/*信息流展示最大数*/

        public int getVideotime() {
            return videotime;
        }

        public int getVideominnum() {
            return videominnum;
        }

        public int getVideomaxnum() {
            return videomaxnum;
        }

        public void setVideotime(int videotime) {
            this.videotime = videotime;
        }

        public void setVideominnum(int videominnum) {
            this.videominnum = videominnum;
        }

        public void setVideomaxnum(int videomaxnum) {
            this.videomaxnum = videomaxnum;
        }
    }

    /**
     * Three of its five flags start at 1 through their initializers and two start at 0, so a
     * freshly constructed instance differs from one whose fields are all 0.
     */
    public class AdInVideo implements Serializable {
        /**
         * Initialized to 1, which holds only for instances whose constructor runs, until a setter
         * replaces it.
         */
        private int isintervalinvideo = 1;/*是否启用间隔交互*/
        private int intervaltimeinvideo;/*激励视频间隔交互*/
        private int sameintervaltimeinvideo;/*是否统一间隔任然随机一点*/
        private int isbannerinvideo = 1;/* 休息页横幅是否随机出现*/
        private int isbannerunderinterval = 1;/* 休息页横幅范围*/

        public int getIsintervalinvideo() {
            return isintervalinvideo;
        }

        public void setIsintervalinvideo(int isintervalinvideo) {
            this.isintervalinvideo = isintervalinvideo;
        }

        public int getIntervaltimeinvideo() {
            return intervaltimeinvideo;
        }

        public void setIntervaltimeinvideo(int intervaltimeinvideo) {
            this.intervaltimeinvideo = intervaltimeinvideo;
        }

        public int getSameintervaltimeinvideo() {
            return sameintervaltimeinvideo;
        }

        public void setSameintervaltimeinvideo(int sameintervaltimeinvideo) {
            this.sameintervaltimeinvideo = sameintervaltimeinvideo;
        }

        public int getIsbannerinvideo() {
            return isbannerinvideo;
        }

        public void setIsbannerinvideo(int isbannerinvideo) {
            this.isbannerinvideo = isbannerinvideo;
        }

        public int getIsbannerunderinterval() {
            return isbannerunderinterval;
        }

        public void setIsbannerunderinterval(int isbannerunderinterval) {
            this.isbannerunderinterval = isbannerunderinterval;
        }
    }

    /**
     * A long timing and three int settings, all public and all 0 until set; the accessors read and
     * write the same fields.
     */
    public class OpenScreenConf implements Serializable {

        public long backstageSplashIntervalTime;  //后台停留时间
        public int pureOpenScreenNum;
        public int selfRendOpenScreenNum;
        public int doubleSplash;

        public int getPureOpenScreenNum() {
            return pureOpenScreenNum;
        }

        public long getBackstageSplashIntervalTime() {
            return backstageSplashIntervalTime;
        }

        public void setBackstageSplashIntervalTime(long backstageSplashIntervalTime) {
            this.backstageSplashIntervalTime = backstageSplashIntervalTime;
        }

        public void setPureOpenScreenNum(int pureOpenScreenNum) {
            this.pureOpenScreenNum = pureOpenScreenNum;
        }

        public int getSelfRendOpenScreenNum() {
            return selfRendOpenScreenNum;
        }

        public void setSelfRendOpenScreenNum(int selfRendOpenScreenNum) {
            this.selfRendOpenScreenNum = selfRendOpenScreenNum;
        }

        public int getDoubleSplash() {
            return doubleSplash;
        }

        public void setDoubleSplash(int doubleSplash) {
            this.doubleSplash = doubleSplash;
        }

    }
}
