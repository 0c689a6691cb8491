/*
 * Declares the app's HTTP endpoints as a Retrofit service in which every method is a POST that
 * returns an RxJava Observable of ResultBean. Callers build a key-value Map, pass it as the
 * request body and subscribe; the converter set on the Retrofit instance serializes the map, and
 * the call adapter emits the parsed ResultBean or an error. Each path begins with a slash, so
 * Retrofit keeps only the scheme and host of the base URL and swaps in this path, which places
 * calls under the /app, /user, /ad and /ch prefixes. No request goes out until subscription, and
 * each new subscription sends another request. Some paths are declared under two method names, and
 * those pairs send identical requests.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit.create builds a proxy that turns each call here into a request; the interface holds no
 * state of its own. With the usual RxJava adapter and ResultBean as the element type, a reply that
 * is not 2xx arrives as an HttpException error rather than a ResultBean. A null map is rejected
 * when Retrofit builds the body. Only uploadLog leaves the Map-body form: it sends one multipart
 * part and URL-encodes devId into its path, so a slash inside the id is escaped and adds no
 * segment.
 */
public interface WzApi {

    /**
     * 检查用户是否绑定微信
     */
    @POST("/user/api/wz/user/check-wx-bind")
    Observable<ResultBean> checkWxBind(@Body Map<String, Object> map);

    /**
     * 分享上报
     */
    @POST("/app/api/wz/app/share/stat")
    Observable<ResultBean> reportShareStat(@Body Map<String, Object> map);

    /**
     * Posts the map to the recStar report path under /app; the only result is the ResultBean
     * emitted once the server replies.
     */
    @POST("/app/api/wz/recStar/report")
    Observable<ResultBean> reportRecStar(@Body Map<String, Object> map);

    /**
     * 分享配置
     */
    @POST("/app/api/wz/app/share/cfg")
    Observable<ResultBean> shareConfig(@Body Map<String, Object> map);

    /**
     * 检查看点
     */
    @POST("/ad/api/wz/kankan/check")
    Observable<ResultBean> checkKankan(@Body Map<String, Object> map);

    /**
     * 广告上报
     */
    @POST("/user/api/wz/brushReport/bannerTime")
    Observable<ResultBean> reportBannerTime(@Body Map<String, Object> map);

    /**
     * 查询用户白名单
     */
    @POST("/user/api/wz/whiteUser/white-info")
    Observable<ResultBean> getWhiteInfo(@Body Map<String, Object> map);

    /**
     * 其他应用推荐列表
     */
    @POST("/app/api/wz/recApp/list")
    Observable<ResultBean> listRecApp(@Body Map<String, Object> map);

    /**
     * Task list v2 under the /app prefix; listAdTaskV2 posts to the same task/v2/list suffix under
     * /ad, so the two names reach different endpoints.
     */
    @POST("/app/api/wz/task/v2/list")
    Observable<ResultBean> listTaskV2(@Body Map<String, Object> map);

    /**
     * 检查用户状态
     */
    @POST("/user/api/wz/user/status/check")
    Observable<ResultBean> checkUserStatus(@Body Map<String, Object> map);

    /**
     * 检查用户状态
     */
    @POST("/user/api/wz/user/status/check")
    Observable<ResultBean> checkUserStatusV2(@Body Map<String, Object> map);

    /**
     * 解绑微信
     */
    @POST("/user/api/wz/wechat/unbind")
    Observable<ResultBean> unbindWx(@Body Map<String, Object> map);

    /**
     * 记录疯狂赚钱参与
     */
    @POST("/app/api/wz/activity/crazyEarn/record")
    Observable<ResultBean> recordCrazyEarn(@Body Map<String, Object> map);

    /**
     * 渠道标记检查
     */
    @POST("/ch/api/ch/mark/check")
    Observable<ResultBean> checkMark(@Body Map<String, Object> map);

    /**
     * Eid身份认证
     */
    @POST("/user/api/wz/user/eid/certification")
    Observable<ResultBean> eidCertification(@Body Map<String, Object> map);

    /**
     * 获取用户信息
     */
    @POST("/user/api/wz/user/user-info")
    Observable<ResultBean> getUserInfo(@Body Map<String, Object> map);

    /**
     * Records a novelGift action; novelGiftConfig reads the cfg path under the same
     * activity/novelGift prefix.
     */
    @POST("/app/api/wz/activity/novelGift/record")
    Observable<ResultBean> recordNovelGift(@Body Map<String, Object> map);

    /**
     * 按价值领取奖励
     */
    @POST("/app/api/wz/app/value/get-reward")
    Observable<ResultBean> getValueReward(@Body Map<String, Object> map);

    /**
     * 解绑微信验证手机号
     */
    @POST("/user/api/wz/wechat/unbind/validatePhone")
    Observable<ResultBean> validateUnbindPhone(@Body Map<String, Object> map);

    /**
     * 分享广告列表
     */
    @POST("/ad/api/wz/shareAdp/list")
    Observable<ResultBean> listShareAdp(@Body Map<String, Object> map);

    /**
     * 悬浮球配置
     */
    @POST("/app/api/wz/float/ball/cfg")
    Observable<ResultBean> floatBallConfig(@Body Map<String, Object> map);

    /**
     * 应用退出登录
     */
    @POST("/app/api/wz/app/app_logout")
    Observable<ResultBean> logoutApp(@Body Map<String, Object> map);

    /**
     * IP分析上报
     */
    @POST("/app/api/wz/ipAnalysis/stat")
    Observable<ResultBean> reportIpAnalysis(@Body Map<String, Object> map);

    /**
     * Package install report under the /user prefix; openBarrierFree posts to a sibling path under
     * the same package segment.
     */
    @POST("/user/api/wz/package/install")
    Observable<ResultBean> reportPackageInstall(@Body Map<String, Object> map);

    /**
     * 推荐应用矩阵
     */
    @POST("/app/api/wz/recApp/matrix")
    Observable<ResultBean> getRecAppMatrix(@Body Map<String, Object> map);

    /**
     * 签到换一换任务
     */
    @POST("/app/api/wz/v4/sign/changeTask")
    Observable<ResultBean> changeSignTask(@Body Map<String, Object> map);

    /**
     * 查询用户任务和提现状态
     */
    @POST("/user/api/jw/task/taskAndWithdraw/list")
    Observable<ResultBean> listTaskAndWithdraw(@Body Map<String, Object> map);

    /**
     * 应用提现申请
     */
    @POST("/user/api/wz/user/withdraw/apply")
    Observable<ResultBean> applyWithdraw(@Body Map<String, Object> map);

    /**
     * Popup report under the ad userValue/popup prefix, which it shares with checkPopup and
     * getPopupReward.
     */
    @POST("/ad/api/wz/userValue/popup/report")
    Observable<ResultBean> reportPopup(@Body Map<String, Object> map);

    /**
     * 检查用户
     */
    @POST("/user/api/wz/user/check")
    Observable<ResultBean> checkUser(@Body Map<String, Object> map);

    /**
     * Reads the kankan config from the /ad prefix, where checkKankan, getKankanReward, rewardInfo
     * and both kankan list calls also sit.
     */
    @POST("/ad/api/wz/kankan/config")
    Observable<ResultBean> kankanConfig(@Body Map<String, Object> map);

    /**
     * 每日签到 多条
     */
    @POST("/app/api/wz/app/sign/moreList")
    Observable<ResultBean> listSignMore(@Body Map<String, Object> map);

    /**
     * Enter list under /app; listEnterMore posts to moreList beside it, a separate endpoint with
     * its own map.
     */
    @POST("/app/api/wz/enter/list")
    Observable<ResultBean> listEnter(@Body Map<String, Object> map);

    /**
     * Msg splash stat under /user; msgSplashConfig reads the cfg path next to it.
     */
    @POST("/user/api/wz/user/msgSplash/stat")
    Observable<ResultBean> reportMsgSplash(@Body Map<String, Object> map);

    /**
     * 判断是否绑定微信
     */
    @POST("/user/api/wz/wechat/unbind/check")
    Observable<ResultBean> checkWxUnbind(@Body Map<String, Object> map);

    /**
     * 根据手机号注册
     */
    @POST("/user/api/wz/user/sms-register")
    Observable<ResultBean> registerSms(@Body Map<String, Object> map);

    /**
     * Reward notice under app/value, next to get-reward (getValueReward) and reward-info
     * (getRewardInfo).
     */
    @POST("/app/api/wz/app/value/reward-notice")
    Observable<ResultBean> noticeReward(@Body Map<String, Object> map);

    /**
     * 取消注销
     */
    @POST("/user/api/wz/user/cancel-deregistration")
    Observable<ResultBean> cancelDeregistration(@Body Map<String, Object> map);

    /**
     * 用户注销登录
     */
    @POST("/user/api/wz/user/logout")
    Observable<ResultBean> logoutUser(@Body Map<String, Object> map);

    /**
     * 提现配置
     */
    @POST("/app/api/wz/app/withdraw/cfg")
    Observable<ResultBean> withdrawConfig(@Body Map<String, Object> map);

    /**
     * Records a rewardMore action; rewardMoreConfig and listRewardMoreTasks use the cfg and
     * taskList paths under the same prefix.
     */
    @POST("/app/api/wz/activity/rewardMore/record")
    Observable<ResultBean> recordRewardMore(@Body Map<String, Object> map);

    /**
     * 获取webview配置信息
     */
    @POST("/app/api/wz/webview/cfg")
    Observable<ResultBean> webviewConfig(@Body Map<String, Object> map);

    /**
     * 发送验证码
     */
    @POST("/user/api/wz/user/sendcode")
    Observable<ResultBean> sendCode(@Body Map<String, Object> map);

    /**
     * 账号注销
     */
    @POST("/user/api/wz/user/deregistration")
    Observable<ResultBean> deregister(@Body Map<String, Object> map);

    /**
     * 疯狂赚钱礼包配置
     */
    @POST("/app/api/wz/activity/crazyEarn/bagCfg")
    Observable<ResultBean> crazyEarnBagConfig(@Body Map<String, Object> map);

    /**
     * Daily report under /app/api/ali, not the wz segment most calls use; listAliDaily posts to
     * the daily path beside it.
     */
    @POST("/app/api/ali/activity/dailyReport")
    Observable<ResultBean> reportAliDaily(@Body Map<String, Object> map);

    /**
     * Records a gameGift action; gameGiftConfig reads the cfg sibling.
     */
    @POST("/app/api/wz/activity/gameGift/record")
    Observable<ResultBean> recordGameGift(@Body Map<String, Object> map);

    /**
     * 查询Eid认证状态
     */
    @POST("/user/api/wz/user/eid/queryVerifie")
    Observable<ResultBean> queryEidVerifie(@Body Map<String, Object> map);

    /**
     * 获得应用配置信息
     */
    @POST("/app/api/wz/cfg")
    Observable<ResultBean> getConfig(@Body Map<String, Object> map);

    /**
     * Popup reward request under ad userValue/popup; each subscription sends it again.
     */
    @POST("/ad/api/wz/userValue/popup/getReward")
    Observable<ResultBean> getPopupReward(@Body Map<String, Object> map);

    /**
     * Extended enter list (moreList), the sibling of listEnter.
     */
    @POST("/app/api/wz/enter/moreList")
    Observable<ResultBean> listEnterMore(@Body Map<String, Object> map);

    /**
     * 签到换一换任务 Submit
     */
    @POST("/app/api/wz/v4/sign/submitChange")
    Observable<ResultBean> submitSignChange(@Body Map<String, Object> map);

    /**
     * Same task/v2/list suffix as listTaskV2 but under /ad, so the two return data from different
     * services.
     */
    @POST("/ad/api/wz/task/v2/list")
    Observable<ResultBean> listAdTaskV2(@Body Map<String, Object> map);

    /**
     * IP analysis list; reportIpAnalysis posts to stat under the same ipAnalysis prefix.
     */
    @POST("/app/api/wz/ipAnalysis/list")
    Observable<ResultBean> listIpAnalysis(@Body Map<String, Object> map);

    /**
     * 活动 - 邀请有礼配置
     */
    @POST("/app/api/wz/activity/inviteAct/cfg")
    Observable<ResultBean> inviteActConfig(@Body Map<String, Object> map);

    /**
     * 推荐应用上报
     */
    @POST("/app/api/wz/recApp/report")
    Observable<ResultBean> reportRecApp(@Body Map<String, Object> map);

    /**
     * Kankan userRewardList; listKankanReward posts to rewardList instead, a separate path despite
     * the similar name.
     */
    @POST("/ad/api/wz/kankan/userRewardList")
    Observable<ResultBean> listKankanUserReward(@Body Map<String, Object> map);

    /**
     * 一键注册
     */
    @POST("/user/api/wz/user/onekey-register")
    Observable<ResultBean> registerOnekey(@Body Map<String, Object> map);

    /**
     * Reads the novelGift cfg, the partner of recordNovelGift.
     */
    @POST("/app/api/wz/activity/novelGift/cfg")
    Observable<ResultBean> novelGiftConfig(@Body Map<String, Object> map);

    /**
     * Pad provider-list under /ad; getPadVideoNum posts to video-num under the same pad segment.
     */
    @POST("/ad/api/wz/pad/provider-list")
    Observable<ResultBean> listPadProvider(@Body Map<String, Object> map);

    /**
     * 客服配置
     */
    @POST("/user/api/wz/cs/new/customer/cfg")
    Observable<ResultBean> customerServiceConfig(@Body Map<String, Object> map);

    /**
     * Flow policy segment request under the /ad prefix.
     */
    @POST("/ad/api/wz/flowPolicy/segment")
    Observable<ResultBean> segmentFlowPolicy(@Body Map<String, Object> map);

    /**
     * 通用配置
     */
    @POST("/app/api/wz/commonCfg")
    Observable<ResultBean> getCommonConfig(@Body Map<String, Object> map);

    /**
     * 查询用户任务和提现状态
     */
    @POST("/user/api/jw/task/taskAndWithdraw/list")
    Observable<ResultBean> listTaskAndWithdrawV2(@Body Map<String, Object> map);

    /**
     * Upgrade stat report under app/app; checkVersion uses a separate version/check path.
     */
    @POST("/app/api/wz/app/upgrade/stat")
    Observable<ResultBean> reportUpgrade(@Body Map<String, Object> map);

    /**
     * 查询未读消息
     */
    @POST("/user/api/wz/user/msg/no-read-count")
    Observable<ResultBean> noReadCount(@Body Map<String, Object> map);

    /**
     * 动态配置: the app's NewDynamicConfig.
     */
    @POST("/app/api/wz/app/v3/cfg")
    Observable<ResultBean> getDynamicConfig(@Body Map<String, Object> map);

    /**
     * 渠道类型: ChannelTypeBean (chRemark, taskShowType).
     */
    @POST("/app/api/wz/channel/type")
    Observable<ResultBean> getChannelType(@Body Map<String, Object> map);

    /**
     * Same answer as getChannelType; ChannelInfoLoader reads only chRemark from it.
     */
    @POST("/app/api/wz/channel/type")
    Observable<ResultBean> getChannelInfo(@Body Map<String, Object> map);

    /**
     * Posts to the same v3 cfg path as getDynamicConfig, so with the same map either name sends an
     * identical request.
     */
    @POST("/app/api/wz/app/v3/cfg")
    Observable<ResultBean> v3Config(@Body Map<String, Object> map);

    /**
     * 激活检查
     */
    @POST("/app/api/wz/single/activity/check")
    Observable<ResultBean> checkSingleActivity(@Body Map<String, Object> map);

    /**
     * 应用更新检查
     */
    @POST("/app/api/wz/app/version/check")
    Observable<ResultBean> checkVersion(@Body Map<String, Object> map);

    /**
     * 上报用户核心群 号
     */
    @POST("/user/api/wz/core/group/report")
    Observable<ResultBean> reportCoreGroup(@Body Map<String, Object> map);

    /**
     * 新手任务领取
     */
    @POST("/app/api/wz/activity/newer/get-reward")
    Observable<ResultBean> getNewerReward(@Body Map<String, Object> map);

    /**
     * 核心群信息
     */
    @POST("/user/api/wz/core/group/check")
    Observable<ResultBean> checkCoreGroup(@Body Map<String, Object> map);

    /**
     * 疯狂赚钱配置
     */
    @POST("/app/api/wz/activity/crazyEarn/cfg")
    Observable<ResultBean> crazyEarnConfig(@Body Map<String, Object> map);

    /**
     * Reads the gameGift cfg, the partner of recordGameGift.
     */
    @POST("/app/api/wz/activity/gameGift/cfg")
    Observable<ResultBean> gameGiftConfig(@Body Map<String, Object> map);

    /**
     * 消息闪屏配置
     */
    @POST("/user/api/wz/user/msgSplash/cfg")
    Observable<ResultBean> msgSplashConfig(@Body Map<String, Object> map);

    /**
     * 新手任务提现申请
     */
    @POST("/app/api/wz/activity/newer/withdraw-apply")
    Observable<ResultBean> newerWithdrawApply(@Body Map<String, Object> map);

    /**
     * Kankan rewardList under /ad, separate from listKankanUserReward's userRewardList.
     */
    @POST("/ad/api/wz/kankan/rewardList")
    Observable<ResultBean> listKankanReward(@Body Map<String, Object> map);

    /**
     * 上报应用 pop
     */
    @POST("/app/api/wz/app/app-pop-stat")
    Observable<ResultBean> reportAppPop(@Body Map<String, Object> map);

    /**
     * 裂变配置
     */
    @POST("/app/api/wz/fission/cfg")
    Observable<ResultBean> fissionConfig(@Body Map<String, Object> map);

    /**
     * Reward info under app/value, beside reward-notice and get-reward.
     */
    @POST("/app/api/wz/app/value/reward-info")
    Observable<ResultBean> getRewardInfo(@Body Map<String, Object> map);

    /**
     * 用户绑定微信
     */
    @POST("/user/api/wz/user/wx-bind")
    Observable<ResultBean> bindWx(@Body Map<String, Object> map);

    /**
     * Node list under the app/api/wz/app segment.
     */
    @POST("/app/api/wz/app/node-list")
    Observable<ResultBean> listNodes(@Body Map<String, Object> map);

    /**
     * Task report under the user jw segment, where listTaskAndWithdraw, getTaskProcessDetail and
     * queryTask also post.
     */
    @POST("/user/api/jw/task/report")
    Observable<ResultBean> reportTask(@Body Map<String, Object> map);

    /**
     * EID认证
     */
    @POST("/user/api/wz/user/eid/verifie")
    Observable<ResultBean> verifyEid(@Body Map<String, Object> map);

    /**
     * Newer popup cfg; newerConfig and newerFloatConfig read the cfg and float-cfg paths under the
     * same activity/newer prefix.
     */
    @POST("/app/api/wz/activity/newer/popup-cfg")
    Observable<ResultBean> newerPopupConfig(@Body Map<String, Object> map);

    /**
     * Kankan getReward under /ad; like every call here it sends nothing until subscribed.
     */
    @POST("/ad/api/wz/kankan/getReward")
    Observable<ResultBean> getKankanReward(@Body Map<String, Object> map);

    /**
     * Pad video-num under /ad, beside listPadProvider.
     */
    @POST("/ad/api/wz/pad/video-num")
    Observable<ResultBean> getPadVideoNum(@Body Map<String, Object> map);

    /**
     * Posts the map to the ali receiveAuthCode path under /user.
     */
    @POST("/user/api/wz/ali/receiveAuthCode")
    Observable<ResultBean> receiveAliAuthCode(@Body Map<String, Object> map);

    /**
     * rewardMore taskList, next to the cfg and record paths under the same prefix.
     */
    @POST("/app/api/wz/activity/rewardMore/taskList")
    Observable<ResultBean> listRewardMoreTasks(@Body Map<String, Object> map);

    /**
     * Eid是否认证
     */
    @POST("/user/api/wz/user/eid/isCertification")
    Observable<ResultBean> checkEidCertification(@Body Map<String, Object> map);

    /**
     * Put stat report under the app/app segment.
     */
    @POST("/app/api/wz/app/put/stat")
    Observable<ResultBean> reportPut(@Body Map<String, Object> map);

    /**
     * 应用详情
     */
    @POST("/app/api/wz/app/detail")
    Observable<ResultBean> appDetail(@Body Map<String, Object> map);

    /**
     * 查询是否黑名单
     */
    @POST("/user/api/wz/blackUser/black-info")
    Observable<ResultBean> getBlackInfo(@Body Map<String, Object> map);

    /**
     * 获取广告提示信息
     */
    @POST("/app/api/wz/adTips/cfg")
    Observable<ResultBean> adTipsConfig(@Body Map<String, Object> map);

    /**
     * Play report under the /user prefix.
     */
    @POST("/user/api/wz/report/play")
    Observable<ResultBean> reportPlay(@Body Map<String, Object> map);

    /**
     * Put stat under the ad yad segment; reportXadPut and reportGameStats post to the same
     * put-stat suffix under the xad and game segments.
     */
    @POST("/ad/api/wz/yad/put-stat")
    Observable<ResultBean> reportYadPut(@Body Map<String, Object> map);

    /**
     * Kankan rewardInfo under /ad.
     */
    @POST("/ad/api/wz/kankan/rewardInfo")
    Observable<ResultBean> kankanRewardInfo(@Body Map<String, Object> map);

    /**
     * Discovery list v2 under the user msg/dynamic segment.
     */
    @POST("/user/api/wz/msg/dynamic/v2/discovery-list")
    Observable<ResultBean> listDiscoveryV2(@Body Map<String, Object> map);

    /**
     * recApp isShow; the list, matrix, report and cfg paths share the recApp prefix.
     */
    @POST("/app/api/wz/recApp/isShow")
    Observable<ResultBean> checkRecAppShow(@Body Map<String, Object> map);

    /**
     * 上报用户推送消息的token值
     */
    @POST("/user/api/wz/user/push-regId")
    Observable<ResultBean> pushRegId(@Body Map<String, Object> map);

    /**
     * Brush info sits under app/api/wz/user, unlike most user calls that start with /user;
     * reportBannerTime posts to a brushReport path under /user.
     */
    @POST("/app/api/wz/user/brush/info")
    Observable<ResultBean> getBrushInfo(@Body Map<String, Object> map);

    /**
     * 获取新手任务浮窗配置
     */
    @POST("/app/api/wz/activity/newer/float-cfg")
    Observable<ResultBean> newerFloatConfig(@Body Map<String, Object> map);

    /**
     * 设备额外数据获取
     */
    @POST("/user/api/wz/user/device/extra")
    Observable<ResultBean> deviceExtra(@Body Map<String, Object> map);

    /**
     * 支付宝日常活动
     */
    @POST("/app/api/ali/activity/daily")
    Observable<ResultBean> listAliDaily(@Body Map<String, Object> map);

    /**
     * 用户金币兑换
     */
    @POST("/user/api/wz/user/exc-gold")
    Observable<ResultBean> exchangeGold(@Body Map<String, Object> map);

    /**
     * Put stat under the ad xad segment, next to the yad and game put-stat paths.
     */
    @POST("/ad/api/wz/xad/put-stat")
    Observable<ResultBean> reportXadPut(@Body Map<String, Object> map);

    /**
     * Game stats without an error message (PutStatHelper.postGameStat); the path is a guess next
     * to the yad/xad put-stat paths.
     */
    @POST("/ad/api/wz/game/put-stat")
    Observable<ResultBean> reportGameStats(@Body Map<String, Object> map);

    /**
     * 设备相关的数据上报
     */
    @POST("/user/api/wz/deviceClear/report")
    Observable<ResultBean> reportDeviceClear(@Body Map<String, Object> map);

    /**
     * 获取信息授权信息
     */
    @POST("/user/api/infoAuth/detail")
    Observable<ResultBean> getInfoAuthDetail(@Body Map<String, Object> map);

    /**
     * Reads the rewardMore cfg.
     */
    @POST("/app/api/wz/activity/rewardMore/cfg")
    Observable<ResultBean> rewardMoreConfig(@Body Map<String, Object> map);

    /**
     * 信息授权绑定
     */
    @POST("/user/api/infoAuth/bind")
    Observable<ResultBean> bindInfoAuth(@Body Map<String, Object> map);

    /**
     * 微信日常活动
     */
    @POST("/app/api/wechat/activity/daily")
    Observable<ResultBean> wechatDaily(@Body Map<String, Object> map);

    /**
     * Posts to openBarrierFree under the user package segment, next to reportPackageInstall.
     */
    @POST("/user/api/wz/package/openBarrierFree")
    Observable<ResultBean> openBarrierFree(@Body Map<String, Object> map);

    /**
     * 获取系统消息
     */
    @POST("/app/api/notice/index")
    Observable<ResultBean>getNoticeIndex(@Body Map<String, Object> map);

    /**
     * 视频红包
     */
    @POST("/app/api/wz/videoRedPacket/cfg")
    Observable<ResultBean>videoRedPacketConfig(@Body Map<String, Object> map);

    /**
     * App任务上报
     */
    @POST("/app/api/wz/task/report")
    Observable<ResultBean>reportAppTask(@Body Map<String, Object> map);

    /**
     * 疯狂赚钱礼包上报
     * */
    @POST("/app/api/wz/activity/crazyEarn/bagRecord")
    Observable<ResultBean>recordCrazyEarnBag(@Body Map<String, Object> map);

    /**
     * Sign reward under app v4/sign, where getSignConfig, changeSignTask and submitSignChange also
     * post.
     */
    @POST("/app/api/wz/v4/sign/get-reward")
    Observable<ResultBean>getSignReward(@Body Map<String, Object> map);

    /**
     * 获取任务状态
     * */
    @POST("/user/api/jw/task/taskProcessDetail")
    Observable<ResultBean>getTaskProcessDetail(@Body Map<String, Object> map);

    /**
     * Hot rank list under the app/app/rank segment.
     */
    @POST("/app/api/wz/app/rank/hot_rank-list")
    Observable<ResultBean>listHotRank(@Body Map<String, Object> map);
    /**
     * 新手任务配置
     * */
    @POST("/app/api/wz/activity/newer/cfg")
    Observable<ResultBean>newerConfig(@Body Map<String, Object> map);

    /**
     * Payment bind report under the /user prefix.
     */
    @POST("/user/api/wz/payment/bind/report")
    Observable<ResultBean>reportPaymentBind(@Body Map<String, Object> map);

    /**
     * 应用分流的配置
     * */
    @POST("/app/api/wz/app/query/diversionConfig")
    Observable<ResultBean>diversionConfig(@Body Map<String, Object> map);

    /**
     * 上传文件
     * */
    @Multipart
    @POST("/user/api/file/log/upload/{devId}")
    Observable<ResultBean>uploadLog(
            @Path("devId") String path,
            @Part MultipartBody.Part file
    );

    /**
     * 查询反作弊风控参数
     * */
    @POST("/app/api/wz/antiFraudCfg")
    Observable<ResultBean>antiFraudConfig(@Body Map<String, Object> map);

    /**
     * Posts to the fake path under single/activity; checkSingleActivity uses the check path under
     * the same prefix.
     */
    @POST("/app/api/wz/single/activity/fake")
    Observable<ResultBean>fakeSingleActivity(@Body Map<String, Object> map);

    /**
     * Popup check under ad userValue/popup, next to the report and getReward paths.
     */
    @POST("/ad/api/wz/userValue/popup/check")
    Observable<ResultBean>checkPopup(@Body Map<String, Object> map);

    /**
     * Task query under the user jw segment.
     */
    @POST("/user/api/jw/task/query")
    Observable<ResultBean>queryTask(@Body Map<String, Object> map);

    /**
     * Content detail under app/app; appDetail posts to the separate detail path.
     */
    @POST("/app/api/wz/app/contentDetail")
    Observable<ResultBean>contentDetail(@Body Map<String, Object> map);

    /**
     * 推荐应用配置
     * */
    @POST("/app/api/wz/recApp/cfg")
    Observable<ResultBean>recAppConfig(@Body Map<String, Object> map);

    /**
     * 签到配置V4
     * */
    @POST("/app/api/wz/v4/sign/config")
    Observable<ResultBean>getSignConfig(@Body Map<String, Object> map);

    /**
     * Ad provider list under /ad/api without the wz segment; listPadProvider is the other provider
     * list, under ad/api/wz/pad.
     */
    @POST("/ad/api/adProvider/getList")
    Observable<ResultBean>listAdProviders(@Body Map<String, Object> map);
}
