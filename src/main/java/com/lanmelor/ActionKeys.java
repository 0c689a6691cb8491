/*
 * Holds a flat set of string constants that name actions, pages and features. Each one is a public
 * static final field, because every field in an interface is implicitly so. Most values are the
 * field name rewritten in upper snake case. A few are digit strings or keep lower or mixed case,
 * and two fields share one value. Because these are compile-time constants, Java copies their
 * values into every class that reads them, so changing a value means rebuilding those classes
 * before the new key is seen.
 */
package com.lanmelor;

/**
 * The interface has no methods. Implementing it only brings the constants into scope unqualified;
 * other code can refer to ActionKeys.setting and the like without implementing anything.
 */
public interface ActionKeys {
    /**
     * Each value is matched as an exact, case-sensitive string, and the field name is only a Java
     * handle. Renaming a field leaves the key unchanged, while editing a value changes the key
     * that callers compare against.
     */
    String operateShare = "OPERATE_SHARE";
    String bdnewMgame = "BDNEW_MGAME";
    String openWxreadSdkNew = "OPEN_WXREAD_SDK_NEW";
    String openWxreadSdk = "OPEN_WXREAD_SDK";
    String gameRichRank = "GAME_RICH_RANK";
    String taskHall = "TASK_HALL";
    String openAlipayMiniProgram = "OPEN_ALIPAY_MINI_PROGRAM";
    String shortVideoSearch = "SHORT_VIDEO_SEARCH";
    /**
     * Digit-only values are strings, not numbers. "10060".equals(String.valueOf(10060)) is true,
     * but "10060".equals(Integer.valueOf(10060)) is false, so numeric codes must be turned into
     * strings before comparison.
     */
    String code10060 = "10060";
    String taskRank = "TASK_RANK";
    String openTianzaonewsEarn = "OPEN_TIANZAONEWS_EARN";
    String inviteRank = "INVITE_RANK";
    String invitationMyInfo = "INVITATION_MY_INFO";
    String mokoMine = "MOKO_MINE";
    String drawVideoInterstitial = "DRAW_VIDEO_INTERSTITIAL";
    /**
     * Keys with the fission prefix are separate values from their plain invitation counterparts.
     * For example, FISSION_INVITATION_WITHDRAWAL and INVITATION_WITHDRAWAL never compare equal, so
     * code handling both must test for each.
     */
    String fissionInvitationEarn = "FISSION_INVITATION_EARN";
    String productDetailDynamic = "PRODUCT_DETAIL_DYNAMIC";
    String productGameHot = "PRODUCT_GAME_HOT";
    String homeDiscoverDynamic = "HOME_DISCOVER_DYNAMIC";
    String preloadWeb = "PRELOAD_WEB";
    String jwSchool = "JW_SCHOOL";
    String rankHotApp = "RANK_HOT_APP";
    String cheerfulHome = "CHEERFUL_HOME";
    String invitationWithdrawalRecord = "INVITATION_WITHDRAWAL_RECORD";
    String operateWatchGameVideo = "OPERATE_WATCH_GAME_VIDEO";
    String topicList = "TOPIC_LIST";
    String likeSetting = "LIKE_SETTING";
    String novelMine = "NOVEL_MINE";
    String noviceRed = "NOVICE_RED";
    String openLuckyLookGiftEarn = "OPEN_LUCKY_LOOK_GIFT_EARN";
    String operateVoiceRedPocket = "OPERATE_VOICE_RED_POCKET";
    String invitationWithdrawalDetail = "INVITATION_WITHDRAWAL_DETAIL";
    String mokoEarn = "MOKO_EARN";
    String goldExchangeDetail = "GOLD_EXCHANGE_DETAIL";
    String ibxIndex = "IBX_INDEX";
    String openCheerfulEarn = "OPEN_CHEERFUL_EARN";
    String clockIn = "CLOCK_IN";
    String wzDownload = "WZ_DOWNLOAD";
    String openExchangeH5 = "OPEN_EXCHANGE_H5";
    String openAlipayRedPocketCode = "OPEN_ALIPAY_RED_POCKET_CODE";
    String lookAround = "LOOK_AROUND";
    String openAppH5 = "OPEN_APP_H5";
    /**
     * GAME_NEW_RANK and RANK_NEW_GAME use the same words in a different order but are distinct
     * strings. The same holds for GAME_HOT_RANK and RANK_HOT_GAME, and for GAME_PROFIT_RANK and
     * RANK_PROFIT_GAME.
     */
    String gameNewRank = "GAME_NEW_RANK";
    String gameRewardRecord = "GAME_REWARD_RECORD";
    String goldExchange = "GOLD_EXCHANGE";
    String bqgameEarn = "BQGAME_EARN";
    String openLittleRedEarn = "OPEN_LITTLE_RED_EARN";
    String operateNovelVideo = "OPERATE_NOVEL_VIDEO";
    String invitationMyDisciple = "INVITATION_MY_DISCIPLE";
    String openExperienceEarn = "OPEN_EXPERIENCE_EARN";
    String openDdfunSdkGoing = "OPEN_DDFUN_SDK_GOING";
    String gamePlayRecordOn = "GAME_PLAY_RECORD_ON";
    String gameMain = "GAME_MAIN";
    String setting = "SETTING";
    String operateOpenQq = "OPERATE_OPEN_QQ";
    String gameGameDetails = "GAME_GAME_DETAILS";
    String myInvite = "MY_INVITE";
    String productAppHot = "PRODUCT_APP_HOT";
    String gameHotRank = "GAME_HOT_RANK";
    String customerService = "CUSTOMER_SERVICE";
    String bqgameMgame = "BQGAME_MGAME";
    String openEarnSdk = "OPEN_EARN_SDK";
    /**
     * The numbered keys are scattered through the file rather than grouped. A lookup covering all
     * of them must gather nine values: 10007, 10017, 10018, 10060 through 10064, and 10067.
     */
    String code10061 = "10061";
    String openQuickHandEarn = "OPEN_QUICK_HAND_EARN";
    String cheerfulIndex = "CHEERFUL_INDEX";
    String fissionNewerList = "FISSION_NEWER_LIST";
    String homePlayApp = "HOME_PLAY_APP";
    String ibxHome = "IBX_HOME";
    String taskTurnMain = "TASK_TURN_MAIN";
    String code10067 = "10067";
    String invitationMyEquity = "INVITATION_MY_EQUITY";
    String modifyPhone = "MODIFY_PHONE";
    String taskCollection = "TASK_COLLECTION";
    String oneMoney = "ONE_MONEY";
    String gameMyCollect = "GAME_MY_COLLECT";
    String taskHighReward = "TASK_HIGH_REWARD";
    String openMillionJackpot = "OPEN_MILLION_JACKPOT";
    String withdrawal = "WITHDRAWAL";
    String guessLikeList = "GUESS_LIKE_LIST";
    String productGame = "PRODUCT_GAME";
    String code10018 = "10018";
    String shortVideoMain = "SHORT_VIDEO_MAIN";
    String topicDetail = "TOPIC_DETAIL";
    String toEarn = "TO_EARN";
    String fissionInvitationWithdrawal = "FISSION_INVITATION_WITHDRAWAL";
    String commonProblem = "COMMON_PROBLEM";
    String taskStartingTask = "TASK_STARTING_TASK";
    /**
     * The value is spelled UNREGRISTER_PHONE, which differs from the field name. Any sender must
     * use this exact string; the spelling derived from the field name, UNREGISTER_PHONE, would not
     * match it.
     */
    String unregisterPhone = "UNREGRISTER_PHONE";
    String feedbackRecord = "FEEDBACK_RECORD";
    String homeMustEarnMore = "HOME_MUST_EARN_MORE";
    String rankProfitAll = "RANK_PROFIT_ALL";
    String rankHotAll = "RANK_HOT_ALL";
    String userInfo = "USER_INFO";
    String invitationMyPromotion = "INVITATION_MY_PROMOTION";
    String bqgameMain = "BQGAME_MAIN";
    String openKanjiaKing = "OPEN_KANJIA_KING";
    String mine = "MINE";
    String openMokuStar = "OPEN_MOKU_STAR";
    String openFukaCollect = "OPEN_FUKA_COLLECT";
    String openVideoActivitie = "OPEN_VIDEO_ACTIVITIE";
    String fissionInvitationWithdrawalRecord = "FISSION_INVITATION_WITHDRAWAL_RECORD";
    String gamePlayRecordOff = "GAME_PLAY_RECORD_OFF";
    String coolingDailyTasks = "COOLING_DAILY_TASKS";
    String signPdf = "SIGN_PDF";
    String openFacaiTree = "OPEN_FACAI_TREE";
    String collect = "COLLECT";
    String openAddCustomerPassword = "OPEN_ADD_CUSTOMER_PASSWORD";
    String closePowerOptimize = "CLOSE_POWER_OPTIMIZE";
    String incomeDetailCash = "INCOME_DETAIL_CASH";
    String openWechatProgramEarn = "OPEN_WECHAT_PROGRAM_EARN";
    String wzMainFragment = "WZ_MAIN_FRAGMENT";
    String cheerfulVideo = "CHEERFUL_VIDEO";
    String promotionRule = "PROMOTION_RULE";
    String inviteFriendActivityHome = "INVITE_FRIEND_ACTIVITY_HOME";
    String openReeSdk = "OPEN_REE_SDK";
    String lookAroundMoreList = "LOOK_AROUND_MORE_LIST";
    String customReward = "CUSTOM_REWARD";
    String onlineContractSigning = "ONLINE_CONTRACT_SIGNING";
    String feedback = "FEEDBACK";
    String invitationContactInfo = "INVITATION_CONTACT_INFO";
    String rankHotGame = "RANK_HOT_GAME";
    String openQqGroupPassword = "OPEN_QQ_GROUP_PASSWORD";
    String messageActivityWelfare = "MESSAGE_ACTIVITY_WELFARE";
    String openEramMore = "OPEN_ERAM_MORE";
    String openIbxSdk = "OPEN_IBX_SDK";
    String openAppletEarn = "OPEN_APPLET_EARN";
    String rankNewGame = "RANK_NEW_GAME";
    String withdrawaDetail = "WITHDRAWA_DETAIL";
    String gameProfitRank = "GAME_PROFIT_RANK";
    String openProgramH5 = "OPEN_PROGRAM_H5";
    String openBaoquGame = "OPEN_BAOQU_GAME";
    String productDetailNew = "PRODUCT_DETAIL_NEW";
    String fissionInvitationContactInfo = "FISSION_INVITATION_CONTACT_INFO";
    String openAlertWindow = "OPEN_ALERT_WINDOW";
    String rankNewApp = "RANK_NEW_APP";
    String achieveTask = "ACHIEVE_TASK";
    String openLookGiftEarn = "OPEN_LOOK_GIFT_EARN";
    String openHelpotherEarn = "OPEN_HELPOTHER_EARN";
    String rankProfitApp = "RANK_PROFIT_APP";
    String openH5Video = "OPEN_H5_VIDEO";
    String invitationMyDiscipleDetail = "INVITATION_MY_DISCIPLE_DETAIL";
    String inviteFriendsScan = "INVITE_FRIENDS_SCAN";
    String openQuickMore = "OPEN_QUICK_MORE";
    String achievementTasks = "ACHIEVEMENT_TASKS";
    String newcomerTasks = "NEWCOMER_TASKS";
    String openHstMyPromote = "OPEN_HST_MY_PROMOTE";
    String taskAcount = "TASK_ACOUNT";
    /**
     * Unlike most keys, this value is lower snake case. Because equals is case-sensitive,
     * "POP_UP_TO_INCREASE_REVENUE".equals(popUpToIncreaseRevenue) is false; only equalsIgnoreCase
     * would treat the two as the same.
     */
    String popUpToIncreaseRevenue = "pop_up_to_increase_revenue";
    String productApp = "PRODUCT_APP";
    String fissionInvitationShare = "FISSION_INVITATION_SHARE";
    String cullingRecommendList = "CULLING_RECOMMEND_LIST";
    String fissionInvitationMine = "FISSION_INVITATION_MINE";
    String jwHome = "JW_HOME";
    String openWanjiaGroup = "OPEN_WANJIA_GROUP";
    String searchNodes = "SEARCH_NODES";
    String taskDetails = "TASK_DETAILS";
    String code10062 = "10062";
    String taskHotList = "TASK_HOT_LIST";
    String openGroupLeaderRecruit = "OPEN_GROUP_LEADER_RECRUIT";
    String invitationMoney = "INVITATION_MONEY";
    String drawVideo = "DRAW_VIDEO";
    String mokoHome = "MOKO_HOME";
    String fissionInvitationUploadInvoice = "FISSION_INVITATION_UPLOAD_INVOICE";
    String operateBindPhone = "OPERATE_BIND_PHONE";
    String invitationWithdrawal = "INVITATION_WITHDRAWAL";
    String ibxEarn = "IBX_EARN";
    /**
     * All of these fields are interned compile-time strings, so == between two of them holds
     * whenever their values are equal. Keys built at runtime, for example by parsing, are
     * generally distinct objects, so comparisons against incoming keys need equals.
     */
    String code10007 = "10007";
    String openWanzGreatPlayer = "OPEN_WANZ_GREAT_PLAYER";
    String joinQqGroup = "JOIN_QQ_GROUP";
    String joinGroup = "JOIN_GROUP";
    String openNotification = "OPEN_NOTIFICATION";
    String fissionInvitationOtherTeam = "FISSION_INVITATION_OTHER_TEAM";
    String nodesMine = "NODES_MINE";
    String openMoreSign = "OPEN_MORE_SIGN";
    String guidePage = "GUIDE_PAGE";
    String gameHall = "GAME_HALL";
    String fissionInvitationMyInfo = "FISSION_INVITATION_MY_INFO";
    String openClearClassAct = "OPEN_CLEAR_CLASS_ACT";
    String openWzinformation = "OPEN_WZINFORMATION";
    String bdnewEarn = "BDNEW_EARN";
    /**
     * This field has the same value as novelMine, so equals treats the two as one key. A switch on
     * a String cannot list both as case labels, because duplicate constant labels fail to compile.
     * A map keyed by value would also hold only one entry for them, with a later put replacing the
     * earlier one.
     */
    String novelMineAlt = "NOVEL_MINE";
    String messageSystem = "MESSAGE_SYSTEM";
    String earnIntroduction = "EARN_INTRODUCTION";
    String invitationMyIncome = "INVITATION_MY_INCOME";
    String messageDaily = "MESSAGE_DAILY";
    String rankRich = "RANK_RICH";
    String openShakeAct = "OPEN_SHAKE_ACT";
    String fissionInvitationFriend = "FISSION_INVITATION_FRIEND";
    String bdnewMain = "BDNEW_MAIN";
    String openSearchSdk = "OPEN_SEARCH_SDK";
    String fissionInvitationWithdrawalDetail = "FISSION_INVITATION_WITHDRAWAL_DETAIL";
    String bdnewMine = "BDNEW_MINE";
    String novelIndex = "NOVEL_INDEX";
    String homePlayGame = "HOME_PLAY_GAME";
    String openDdfunSdk = "OPEN_DDFUN_SDK";
    String myInviteReward = "MY_INVITE_REWARD";
    String messageOfficialYi = "MESSAGE_OFFICIAL_YI";
    String gameSearch = "GAME_SEARCH";
    String openNodesDailyTask = "OPEN_NODES_DAILY_TASK";
    String openAlipayRedPocketGroup = "OPEN_ALIPAY_RED_POCKET_GROUP";
    String openCplLookGiftEarn = "OPEN_CPL_LOOK_GIFT_EARN";
    String openDayVideoSignAct = "OPEN_DAY_VIDEO_SIGN_ACT";
    /**
     * The value is LOOKLOOK_DAILY_TASKS, with no underscore between the two words. It therefore
     * differs from LOOK_LOOK_DAILY_TASKS, the form the field name would suggest, and callers must
     * send it exactly as written.
     */
    String lookLookDailyTasks = "LOOKLOOK_DAILY_TASKS";
    String openRedGroupReward = "OPEN_RED_GROUP_REWARD";
    String taskTurnRule = "TASK_TURN_RULE";
    String search = "SEARCH";
    String code10063 = "10063";
    String earnHome = "EARN_HOME";
    String openHstPromoteHall = "OPEN_HST_PROMOTE_HALL";
    String newYearReward = "NEW_YEAR_REWARD";
    String openDailyEarn = "OPEN_DAILY_EARN";
    String ibxVideo = "IBX_VIDEO";
    String ibxMine = "IBX_MINE";
    String earnEarn = "EARN_EARN";
    String leaderReward = "LEADER_REWARD";
    String inviteFriendActivity = "INVITE_FRIEND_ACTIVITY";
    String incomeDetailGold = "INCOME_DETAIL_GOLD";
    String fissionInvitationMyIncome = "FISSION_INVITATION_MY_INCOME";
    String userServiceAgreement = "USER_SERVICE_AGREEMENT";
    String openBusinessCooperation = "OPEN_BUSINESS_COOPERATION";
    String schoolH5 = "SCHOOL_H5";
    String openKtzPromoteHall = "OPEN_KTZ_PROMOTE_HALL";
    String fissionInvitationMyMoney = "FISSION_INVITATION_MY_MONEY";
    String cheerfulMine = "CHEERFUL_MINE";
    String userDynamic = "USER_DYNAMIC";
    String openKtzMyPromote = "OPEN_KTZ_MY_PROMOTE";
    String openHappyEarnNews = "OPEN_HAPPY_EARN_NEWS";
    /**
     * SHORT_VIDEO_PLAY, SHORT_VIDEO_MAIN, SHORT_VIDEO_SEARCH and SHORT_VIDEO are four separate
     * values. A check with startsWith("SHORT_VIDEO") would match all four, so exact matching needs
     * equals.
     */
    String shortVideoPlay = "SHORT_VIDEO_PLAY";
    String rankProfitGame = "RANK_PROFIT_GAME";
    String messageDetail = "MESSAGE_DETAIL";
    String cheerfulEarn = "CHEERFUL_EARN";
    String gameMissionHall = "GAME_MISSION_HALL";
    String fissionTeamPeopleList = "FISSION_TEAM_PEOPLE_LIST";
    String taskSearch = "TASK_SEARCH";
    String privacyPolicy = "PRIVACY_POLICY";
    String unregisterAccount = "UNREGISTER_ACCOUNT";
    String homeMustEarn = "HOME_MUST_EARN";
    String homeCulling = "HOME_CULLING";
    String homeDiscoverRichRank = "HOME_DISCOVER_RICH_RANK";
    String homePlayAll = "HOME_PLAY_ALL";
    String fissionInvitationSearch = "FISSION_INVITATION_SEARCH";
    String mokoVideo = "MOKO_VIDEO";
    String taskPendingTask = "TASK_PENDING_TASK";
    String signInTasks = "SIGN_IN_TASKS";
    String rankNewAll = "RANK_NEW_ALL";
    String invitationMyPromotionSearch = "INVITATION_MY_PROMOTION_SEARCH";
    String changeBindPhone = "CHANGE_BIND_PHONE";
    String wxRealGuide = "WX_REAL_GUIDE";
    String fissionTeamList = "FISSION_TEAM_LIST";
    String fissionInvitationFriendMore = "FISSION_INVITATION_FRIEND_MORE";
    String operateWatchVideo = "OPERATE_WATCH_VIDEO";
    String fissionInvitationMyTeam = "FISSION_INVITATION_MY_TEAM";
    String gameHighTask = "GAME_HIGH_TASK";
    String code10064 = "10064";
    String shortVideo = "SHORT_VIDEO";
    /**
     * This value is mixed case, Open_ad_collection. Code that upper-cases incoming keys before
     * comparing would turn it into OPEN_AD_COLLECTION and never match this constant. The same
     * would happen with popUpToIncreaseRevenue, while every all-caps value would still match.
     */
    String openAdCollection = "Open_ad_collection";
    String openShortvideoPushadEarn = "OPEN_SHORTVIDEO_PUSHAD_EARN";
    String openFissionFriend = "OPEN_FISSION_FRIEND";
    String exitWz = "EXIT_WZ";
    String mokoIndex = "MOKO_INDEX";
    String drawVideoGuessingSongs = "DRAW_VIDEO_GUESSING_SONGS";
    String productDetail = "PRODUCT_DETAIL";
    String code10017 = "10017";
    String openQuickboxEarn = "OPEN_QUICKBOX_EARN";
    String taskTask = "TASK_TASK";
    String openHelpeachEarn = "OPEN_HELPEACH_EARN";
    String signIntro = "SIGN_INTRO";
    /**
     * To add a key, add a field here. Nothing enforces unique values, as novelMine and
     * novelMineAlt show, so any new value needs checking against the existing ones before code
     * relies on it being distinct.
     */
    String operateBindWechat = "OPERATE_BIND_WECHAT";
}
