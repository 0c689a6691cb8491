/*
 * Routes navigation requests and fronts an ad-network adapter through the single enum constant
 * INSTANCE. The start and startWith overloads debounce a request and branch on its mod type into
 * toAndroidPage, toH5, a toast or toReactPage. toAndroidPage serves a fixed set of option strings
 * itself and offers the rest to the registered QuickNavigator list, priority navigators first.
 * Navigators and the React processor receive the top fragment of mQuickMainStack and the base
 * Activity class only when updateProcessor or setBaseActivity runs. Ad methods forward to the
 * adapter set by initAdProcessor, report a failure when none is set, and record shown ads' ECPM
 * values.
 */
package com.hz.wzsdk.core.bll.quick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Size;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.hz.ad.sdk.type.NetworkType;
import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.home.LevelHideBean;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.hz.wzsdk.core.ui.fragment.WebViewFragment;
import com.lanmelor.AdEventListener;
import com.lanmelor.AdInfo3;
import com.lanmelor.AdListener3;
import com.lanmelor.AdNetworkAdapter;
import com.lanmelor.AppPermissionHelper;
import com.lanmelor.BlackUserManager;
import com.lanmelor.ConfigManager3;
import com.lanmelor.HzLogger;
import com.lanmelor.PreloadManager;
import com.lanmelor.ResponseCallback2;
import com.lanmelor.UserInfoManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 描述：快速导航管理类
 */
public enum QuickManager {
    INSTANCE;

    public static final String KEY_FUNC_OPT = "key_func_opt";
    public static final String KEY_FUNC_PARAM = "key_func_param";
    public static final String KEY_ICON_CLICK = "key_icon_click";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_PATH = "path";
    /**
     * Static, so it belongs to the class rather than to INSTANCE; setMineInfo and getMineInfo are
     * the only code here that writes or reads it.
     */
    private static MineInfo mineInfo;

    /**
     * Written as given by setUserID; getUSERID strips the prefix literal from it lazily and stores
     * the stripped value back.
     */
    private static String USERID; //用户ID

    /**
     * 获取用户id
     *
     * @return
     */
    public static String getUSERID() {
        // When the stored id is non-empty and contains the fixed prefix literal, every occurrence
        // of that literal is removed and the result is written back to USERID, so later calls find
        // nothing to replace. For example, the prefix followed by 1024 becomes 1024. Null and
        // empty values are returned unchanged.
        if (!TextUtils.isEmpty(USERID) && -1 != USERID.indexOf("游客ID：")) {
            USERID = USERID.replace("游客ID：", "");
        }
        return USERID;
    }

    public long getIntervalTime() {
        // Returns the value read once when the enum instance was built, so later changes to
        // PreloadManager's config are not seen here.
        return IntervalTime;
    }

    private void saveAdInfo(WzAdInfo info) {
        // Copies the shown ad's ECPM, type, placement id, segment, uuid, request id and place id
        // into the public fields, overwriting the previous ad's values; a null info leaves them
        // all untouched. adProviderKey changes only when the network type is present, so it can
        // keep the name from an earlier ad. The reward-video and full-video onAdShown callbacks
        // call this.
        if (info != null) {
            ecpm = info.getEcpm();
            adType = info.getAdType();
            adp = info.getNetworkPlacementId();
            segmentName = info.getSegmentName();
            uuid = info.getUuid();
            requestId = info.getRequestId();
            placeId = info.getHzPlaceId();
            if (info.getNetworkType() != null) {
                adProviderKey = info.getNetworkType().getName();
            }
        }
    }

    /**
     * Preference keys holding the stored watch time per task type, read by getWatchVideoTime;
     * LOOP_WATCH_REWARD_TIME is a prefix that gets the task type appended for types without a
     * fixed key.
     */
    public static final String LOOP_WATCH_SIGN_IN_TASKS_REWARD_TIME = "loop_watch_sign_in_tasks_reward_time";
    public static final String LOOP_WATCH_REWARD_TIME = "loop_watch_reward_time_";
    private final String LOOP_WATCH_REWARD_NUM = "loop_watch_reward_num";
    private final String LOOP_WATCH_FULL_NUM = "loop_watch_full_num";
    private final String LOOP_WATCH_COOLING_DAILY_TASKS_REWARD_TIME = "loop_watch_cooling_daily_tasks_reward_time";
    private final String LOOP_WATCH_ACHIEVEMENT_TASKS_REWARD_TIME = "loop_watch_achievement_tasks_reward_time";
    private final String LOOP_WATCH_NEWCOMER_TASKS_REWARD_TIME = "loop_watch_newcomer_tasks_reward_time";
    private final String LOOP_WATCH_VIDEO_RED_REWARD_TIME = "loop_watch_video_red_reward_time";
    private final String LOOP_WATCH_FUll_TIME = "loop_watch_full_time";
    private final String LOOP_WATCH_VOICE_TIME = "loop_watch_voice_time";
    /**
     * Evaluated in the enum constructor, so it reads PreloadManager's config at the moment
     * QuickManager is first loaded and never again.
     */
    private final long IntervalTime = PreloadManager.getInstance().getConfig().getVideoIntervalTime();//两次激励视频广告之间的间隔时间

    /**
     * Navigators in registration order. toAndroidPage tries them in this order within each
     * priority pass, while toH5 and the wz_sdk_type check look only at the entry at index 0.
     */
    private List<QuickNavigator> mQuickProcessores = new ArrayList<>();
    /**
     * Hosting fragments with the newest on top. The top is what updateProcessor hands to the
     * navigators and the React processor, and the bottom is what isBasisStackBottom tests for.
     */
    private Stack<QuickMainFragment> mQuickMainStack = new Stack<>();
    private AdNetworkAdapter mAdProcessor;
    private ReactProcessor mReactProcessor;
    /**
     * The last listener passed to toAndroidPage, toH5 or toReactPage, held weakly and replaced by
     * each new request. onResume reports notification-permission success through it, so if the
     * caller no longer holds its listener that callback is skipped.
     */
    private WeakReference<QuickActionListener> mListener;
    private Class<? extends Activity> mActivityCls; //公开所有Fragment基准Activity
    private Class<? extends Activity> mSingleActivityCls; //单个Fragment基准Activity
    /**
     * Latch for setBaseActivity: once true, further setBaseActivity calls are ignored until
     * setDefaultBaseActivity clears it.
     */
    private boolean hasBaseActivity;//是否已经设置基准Activity

    /**
     * Becomes true when a reward video started by watchRewardVideo is shown, and false again on
     * close, on a watched report, on a show failure or on a load failure.
     */
    public boolean isShowRewardAd = false;

    //初始化广告定制参数
    public void initCustomMap(String adType, Map<String, Object> customParam) {
        // Passes the custom parameters for an ad type to the adapter; without an adapter they are
        // dropped.
        if (mAdProcessor != null) {
            mAdProcessor.initCustomMap(adType, customParam);
        }
    }

    /**
     * 存在Draw视频缓存
     *
     * @return
     */
    public boolean hasDrawVideoCache() {
        // Each cache query from here on forwards to one adapter method and returns false or null
        // when initAdProcessor has not supplied an adapter.
        if (mAdProcessor != null) {
            return mAdProcessor.isAdAvailable();
        }
        return false;
    }

    public boolean isSplash1Loaded() {
        if (mAdProcessor != null) {
            // Answers with the adapter's isAdExpired value.
            return mAdProcessor.isAdExpired();
        }
        return false;
    }

    public boolean isSplash2Loaded() {
        if (mAdProcessor != null) {
            // Answers with the adapter's isReady value.
            return mAdProcessor.isReady();
        }
        return false;
    }

    public AdInfo3 getRewardCacheAd() {
        if (mAdProcessor != null) {
            return mAdProcessor.getRewardAdInfo();
        }
        return null;
    }

    public AdInfo3 getSplashCacheAd() {
        if (mAdProcessor != null) {
            return mAdProcessor.getOpenSplashAdInfo();
        }
        return null;
    }


    public AdInfo3 getFlowInfoCacheAd() {
        if (mAdProcessor != null) {
            return mAdProcessor.getNativeAdView();
        }
        return null;
    }

    public AdInfo3 getInterstitialCacheAd() {
        if (mAdProcessor != null) {
            return mAdProcessor.getInterstitialAdInfo();
        }
        return null;
    }

    public AdInfo3 getFullCacheAd() {
        if (mAdProcessor != null) {
            return mAdProcessor.getFullVideoAdInfo();
        }
        return null;
    }

    public AdInfo3 getLastShowInterstitialCacheAd() {
        if (mAdProcessor != null) {
            // Returns whatever the adapter's getExpressView gives.
            return mAdProcessor.getExpressView();
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    private void toAndroidPage(Context context, String type, String params, QuickActionListener listener, int isNewUser, String taskType, int isUp) {
        // The listener is stored before any check, so later failure callbacks and the notification
        // flow finished in onResume both use this caller's listener.
        mListener = new WeakReference<>(listener);
        if (TextUtils.isEmpty(type)) {
            // An empty or null option fails at once; onFail receives that same empty or null value
            // and an empty message.
            HzLogger.debugDefault("modOpt is empty");
            if (mListener != null && mListener.get() != null) {
                mListener.get().onFail(type, "");
            }
            return;
        }
        //没网的情况下去广告就不执行
        if (NetworkUtils.getNetStateType() == NetworkUtils.NetState.NET_NO) {
            if (mListener != null && mListener.get() != null) {
                mListener.get().onFail(type, "无网络链接");
            }
            ToastUtils.toast(R.string.hzwz_tips_no_network);
            return;
        }

        // Sharing and the two binding options need an Activity; with any other Context they report
        // onFail and stop, so these options never reach the navigators.
        if ("OPERATE_SHARE".equals(type)) {
            if (context instanceof Activity) {
                // mListener.get() may already be null here; share then completes without any
                // callback or toast.
                share((Activity) context, mListener.get());
            } else {
                if (mListener != null && mListener.get() != null) {
                    mListener.get().onFail(type, "功能操作【分享/转发】需要传入一个Activity对象。");
                }
            }
            return;
        } else if ("OPERATE_BIND_WECHAT".equals(type)) {
            if (context instanceof Activity) {
                bindWechat((Activity) context, mListener.get());
            } else {
                if (mListener != null && mListener.get() != null) {
                    mListener.get().onFail(type, "功能操作【绑定微信】需要传入一个Activity对象。");
                }
            }
            return;
        } else if ("OPERATE_BIND_PHONE".equals(type)) {
            if (context != null) {
                HzLogger.debugDefault("【绑定手机】 context is  " + context.getClass().getCanonicalName());
            } else {
                HzLogger.debugDefault("【绑定手机】 context is null");
            }
            if (context instanceof Activity) {
                // A login-banned device is shown the blocking dialog and bindPhone is not called;
                // the listener gets no callback in that case.
                if (BlackUserManager.getInstance().isLoginBanned()) {
                    HzLogger.debugDefault("【绑定手机】 黑名单禁止登录");
                    new JwBlackDialog((Activity) context, "设备异常，请联系客服").show();
                    return;
                }
                bindPhone((Activity) context, params, mListener.get());
            } else {
                if (null != mListener && null != mListener.get()) {
                    mListener.get().onFail(type, "功能操作【绑定手机】需要传入一个Activity对象。");
                }
            }
            return;
        }

        // The three permission options return without a listener callback. OPEN_NOTIFICATION's
        // result arrives later through onResume, and OPEN_ALERT_WINDOW does nothing unless the
        // context is a FragmentActivity.
        if ("OPEN_NOTIFICATION".equals(type)) {
            AppPermissionHelper.openNotificationSettings(context);
            return;
        } else if ("OPEN_ALERT_WINDOW".equals(type)) { // 打开悬浮窗
            if (!(context instanceof FragmentActivity))
                return;
            AppPermissionHelper.requestAlertWindowPermission((FragmentActivity) context);
            return;
        } else if ("CLOSE_POWER_OPTIMIZE".equals(type)) { // 关闭电池优化
            AppPermissionHelper.requestIgnoreBatteryOptimization(context);
            return;
        }

        //  如果是加群，开启加群逻辑
        if ("JOIN_QQ_GROUP".equals(type)) {
            // The boolean from joinQQGroup is ignored, so the listener hears neither success nor
            // failure; the same holds for startQQ below.
            joinQQGroup(context, params);
            return;
        }

        // 如果是启动QQ逻辑直接返回
        if ("OPERATE_OPEN_QQ".equals(type)) {
            startQQ(context, params);
            return;
        }

        // 如果是打开服务条款直接返回
        if ("USER_SERVICE_AGREEMENT".equals(type)) {
            // A throttled stat is recorded before the page opens. toH5 then stores the same
            // listener again and needs a navigator fragment at index 0 to show the page.
            DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.key, "");
            toH5(context, ContentConfig.mBaseFinalBean.getWebUrlConstants().getService_protocol_url(), "hasSpace=1", mListener.get());
            return;
        }

        // 如果是打开隐私条款直接返回
        if ("PRIVACY_POLICY".equals(type)) {
            DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.key, "");
            // The app name is appended as a query parameter to the configured URL before it goes
            // through toH5's URL check.
            toH5(context, ContentConfig.mBaseFinalBean.getWebUrlConstants().getUser_protocol_url() + "?name=" + AppUtils.getAppName() + "&company="
                    , "hasSpace=1", mListener.get());
            return;
        }
        //  常见问题
        if ("COMMON_PROBLEM".equals(type)) {
            toH5(context, ContentConfig.mBaseFinalBean.getWebUrlConstants().getProblem(), "hasSpace=1", mListener.get());
            return;
        }

        //  如果Processors集合为null，直接返回
        if (mQuickProcessores == null) {
            HzLogger.error2("JChan", " ______> mQuickProcessores = null");
            return;
        }

        //  Fragment在使用开关情况判断
        if (ContentConfig.getWz_sdk_type() != 0) {
            //  如果Processors集合为null，或者集合数量为0，通知监听器失败
            if (mQuickProcessores.size() == 0 || mQuickProcessores.get(0).mainFragment == null) {
                // When wz_sdk_type is non-zero, an empty navigator list or a first navigator with
                // no fragment fails the request here. When it is zero, the loops below run anyway,
                // skip navigators without a fragment, and can end with no callback at all.
                HzLogger.debug2("JChan", "mQuickProcessores is null or mMainFragment is null");
                if (null != mListener && null != mListener.get()) {
                    mListener.get().onFail(type, "");
                }
                return;
            }
        }

        //  遍历Processor，拦截并导航处理程序
        for (QuickNavigator navigator : mQuickProcessores) {
            // First pass: priority navigators only, in list order, and the first startApp that
            // returns true ends routing. Example: with the list [A normal, B priority, C
            // priority], B is asked first; if B handles the option, C and A are never asked.
            if (navigator.mainFragment == null)
                continue;

            // 过滤不优先处理的程序
            if (!navigator.isPriority()) {
                continue;
            }

            if (navigator.startApp(context, type, params, mListener.get(), isUp)) {
                return;
            }
        }

        // 执行除优先处理程序集合之外的程序
        for (QuickNavigator navigator : mQuickProcessores) {
            // Second pass gives the non-priority navigators the same treatment. If none of them
            // returns true, the method ends without calling the listener.
            if (navigator.mainFragment == null)
                continue;

            // 过滤优先处理的程序
            if (navigator.isPriority()) {
                continue;
            }

            if (navigator.startApp(context, type, params, mListener.get(), isUp)) {
                return;
            }
        }
    }

    private void toH5(Context context, String url, String params, QuickActionListener listener) {
        mListener = new WeakReference<>(listener);
        // The URL must pass RegexUtils.isURL, or onFail receives the URL itself in place of an
        // option name.
        if (!RegexUtils.isURL(url)) {
            if (null != mListener && null != mListener.get()) {
                mListener.get().onFail(url, "");
            }
            return;
        }

        // A valid URL opens a WebViewFragment started from the first navigator's fragment, which
        // updateProcessor keeps equal to the top of mQuickMainStack.
        if (mQuickProcessores != null && mQuickProcessores.size() > 0 && mQuickProcessores.get(0).mainFragment != null) {
            mQuickProcessores.get(0).mainFragment.start(WebViewFragment.newInstance(url, params));
        } else {
            if (null != mListener && null != mListener.get()) {
                mListener.get().onFail(url, "");
            }
        }
    }

    private void toReactPage(String modOpt, String params, QuickActionListener listener) {
        mListener = new WeakReference<>(listener);
        // Hands the option and params to the React processor's dispatchEvent; no success callback
        // is sent from here, only onFail when no processor has been registered.
        if (mReactProcessor != null) {
            mReactProcessor.dispatchEvent(modOpt, params);
        } else {
            if (null != mListener && null != mListener.get()) {
                mListener.get().onFail(modOpt, "");
            }
        }
    }

    /**
     * 添加基础Fragment
     *
     * @param mainFragment
     */
    public void addBasisFragment(QuickMainFragment mainFragment) {
        HzLogger.error2("mMainFragment", "addBasisFragment ______> " + mainFragment);
        // Null is ignored. Pushing makes this fragment the one every registered navigator and the
        // React processor use from now on.
        if (mainFragment == null) {
            return;
        }

        mQuickMainStack.push(mainFragment);
        updateProcessor();
    }

    /**
     * 移除基础Fragment
     *
     * @param mainFragment
     */
    public void removeBasisFragment(QuickMainFragment mainFragment) {
        HzLogger.error2("mMainFragment", "removeBasisFragment ______> " + mainFragment);
        if (mainFragment == null) {
            return;
        }

        // The fragment passed is removed wherever it sits, so the top stays when a lower one goes.
        mQuickMainStack.remove(mainFragment);
        // The navigators then fall back to the new top, or to null once the stack is empty, after
        // which toH5 and the wz_sdk_type check fail until another fragment is added.
        updateProcessor();
    }

    /**
     * 判断是否在首页
     */
    public boolean isBasisStackBottom(QuickMainFragment mainFragment) {
        // Stack.search gives the 1-based distance from the top, or -1 when the fragment is absent,
        // so a match with the size means the bottom entry. Example: with A, B, C pushed in that
        // order, search(A) is 3, equal to size 3, giving true; search(C) is 1, giving false.
        int location = mQuickMainStack.search(mainFragment);
        return !mQuickMainStack.empty() && location == mQuickMainStack.size();
    }

    /**
     * 刷新Processor类
     */
    private void updateProcessor() {
        HzLogger.error2("mMainFragment", "updateProcessor ______> " + mQuickMainStack.size());
        // Each navigator and the React processor get the same top fragment and the current
        // mActivityCls. A navigator registered through init after the last stack change keeps a
        // null fragment until the next add or remove.
        for (QuickNavigator navigator : mQuickProcessores) {
            navigator.mainFragment = !mQuickMainStack.isEmpty() ? mQuickMainStack.peek() : null;
            navigator.activityCls = mActivityCls;
        }

        if (mReactProcessor != null) {
            mReactProcessor.mainFragment = !mQuickMainStack.isEmpty() ? mQuickMainStack.peek() : null;
            mReactProcessor.activityCls = mActivityCls;
        }
    }

    public List<QuickNavigator> getQuickProcessores() {
        // Returns the live list itself, so changes a caller makes to it also change routing.
        return mQuickProcessores;
    }

    public void init(QuickNavigator quickNavigator) {
        // Appends without a duplicate check; the new navigator receives neither a fragment nor an
        // Activity class here.
        if (quickNavigator != null) {
            mQuickProcessores.add(quickNavigator);
        }
    }

    public void initAdProcessor(AdNetworkAdapter adNetworkAdapter) {
        // Until this runs, each ad method either does nothing or reports a failure, and the cache
        // queries return false or null. A later call replaces the adapter.
        mAdProcessor = adNetworkAdapter;
    }

    public void resetDynamic() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        // dynamicConfig takes the current config even when it is null; in that case the two task
        // counts and videoTime keep their values.
        dynamicConfig = config;
        if (config != null) {
            rewardVideoNum = config.getAppIn().getWatchAndClickRVideoTaskNum();
            fullVideoNum = dynamicConfig.getAppIn().getWatchAndClickFVideoTaskNum();
            NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
            if (newDynamicConfig != null && newDynamicConfig.getAdcontrol() != null && newDynamicConfig.getAdcontrol().getAdcommon() != null) {
                // videoTime changes only when the adcontrol and adcommon sections exist;
                // watchRewardVideo compares the watched time against it.
                videoTime = newDynamicConfig.getAdcontrol().getAdcommon().getVt();
            }
        }
    }

    public void initReactProcessor(ReactProcessor reactProcessor) {
        // The current fragment and Activity class are not copied in here; that happens on the next
        // stack change or on a setBaseActivity call that passes the latch.
        mReactProcessor = reactProcessor;
    }

    private boolean isShowEmpVideo;

    public boolean isShowEmpVideo() {
        // Reads the flag written by setShowEmpVideo; nothing else in this class changes it.
        return isShowEmpVideo;
    }

    public interface QuickActionListener {
        /**
         * onSuccess and onFail receive the option string, or the URL when an H5 check fails. The
         * default methods let implementers skip the video and ad callbacks, none of which this
         * class calls.
         */
        void onSuccess(String modOpt);

        void onFail(String modOpt, String failDsc);

        default void onVideoPlayComplete() {
        }

        default void onReward2(boolean isReward) {
        }

        default void onAdInfo(WzAdInfo adInfo) {
        }
    }

    private boolean isReward = false;
    private boolean isVoiceReward = false;//语音红包任务

    /**
     * share picks the Fission location when this is 3; the initial -1, like any other value, leads
     * to Invitation.
     */
    public int chRemark = -1;
    /**
     * adType through ecpm are overwritten by saveAdInfo whenever a reward or full video is shown,
     * so they describe the most recent such ad.
     */
    public int adType;/// 广告位类型
    public int taskShowType = 1;
    public String adp;///广告平台广告位id
    public String segmentName;///分池名称
    public String uuid;///广告唯一id
    public String requestId; ///广告请求id
    public String placeId;
    public String adProviderKey; /// 广告平台标识
    public String ecpm;//ecpm

    private LevelHideBean levelHideBean;//等级隐藏广告控制

    public LevelHideBean getLevelHideBean() {
        return levelHideBean;
    }

    /**
     * 得到配置中心的激励视频广告任务次数
     */
    private int rewardVideoNum = 0;
    /**
     * 得到配置中心的插屏视频广告任务次数
     */
    private int fullVideoNum = 0;


    /**
     * 动态配置类
     */
    private NewDynamicConfig dynamicConfig;

    /**
     * 视频广告时长
     */
    private long videoTime;

    public void setLevelHideBean(LevelHideBean levelHideBean) {
        this.levelHideBean = levelHideBean;
    }

    /**
     * 分享
     *
     * @param activity
     */
    private void share(Activity activity, QuickActionListener listener) {
        ShareLoc shareLoc = ShareLoc.Invitation;
        if (chRemark == 3) {
            shareLoc = ShareLoc.Fission;
        }
        // onStart is ignored. Cancel and error show a toast and then call onFail with a localized
        // message, and a result calls onSuccess. Because the null check comes first, a null
        // listener also suppresses the toasts.
        ShareManager.INSTANCE.share(activity, shareLoc, new HZShareListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCancel() {
                if (listener == null) {
                    return;
                }
                ToastUtils.toast("取消分享！", 0);
                listener.onFail("OPERATE_SHARE", ResUtils.getString(R.string.hzwz_tips_share_cancel));
            }

            @Override
            public void onResult() {
                if (listener == null) {
                    return;
                }
                listener.onSuccess("OPERATE_SHARE");
            }

            @Override
            public void onError(String msg) {
                if (listener == null) {
                    return;
                }
                ToastUtils.toast("分享失败！", 0);
                listener.onFail("OPERATE_SHARE", ResUtils.getString(R.string.hzwz_tips_share_failed));
            }
        });
    }

    private void bindPhone(Activity activity, String phone, QuickActionListener listener) {
        // The phone string is passed to HZWzLogin.login as given; a visitor outcome is reported to
        // the listener the same way as a cancel.
        HZWzLogin.login(activity, phone, new HZWzLogin.OnUserLoginListener() {
            @Override
            public void onCancel() {
                if (listener == null) {
                    return;
                }
                listener.onFail("OPERATE_BIND_PHONE", ResUtils.getString(R.string.hzwz_text_cancel));
            }


            @Override
            public void onFail(String msg) {
                if (listener == null) {
                    return;
                }
                listener.onFail("OPERATE_BIND_PHONE", msg);
            }

            @Override
            public void onSuccess() {
                // User info is refreshed only on the null-listener path; with a listener, success
                // is reported without a refresh from here.
                if (listener == null) {
                    UserInfoManager.getInstance().refreshUserInfo();
                    return;
                }
                listener.onSuccess("OPERATE_BIND_PHONE");
            }

            @Override
            public void onVisitor() {
                if (listener == null) {
                    return;
                }
                listener.onFail("OPERATE_BIND_PHONE", ResUtils.getString(R.string.hzwz_text_cancel));
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param activity
     * @param listener
     */
    private void bindWechat(Activity activity, QuickActionListener listener) {
        // Authentication success is reported and then user info is refreshed, both skipped for a
        // null listener. A login success refreshes user info with no callback, and a cancel
        // becomes onFail with the bind-failed string.
        HZWzLogin.authenticate(activity, new HZWzLogin.OnLoginAuthListener() {
            @Override
            public void onAuthSuccess() {
                if (listener == null) {
                    return;
                }
                listener.onSuccess("OPERATE_BIND_WECHAT");
                UserInfoManager.getInstance().refreshUserInfo();
            }

            @Override
            public void onLoginSuccess() {
                UserInfoManager.getInstance().refreshUserInfo();
            }

            @Override
            public void onCancel() {
                if (listener == null) {
                    return;
                }
                listener.onFail("OPERATE_BIND_WECHAT", ResUtils.getString(R.string.hzwz_text_bind_fail));
            }

            @Override
            public void onFail(String msg) {
                if (listener == null) {
                    return;
                }
                listener.onFail("OPERATE_BIND_WECHAT", msg);
            }
        });
    }

    private static void startQQ(Context ctx, String key) {
        // Keys that are not numeric return silently. Any exception from startActivity, such as
        // ActivityNotFoundException when nothing handles the URI, ends in the not-installed toast
        // instead of propagating.
        if (!RegexUtils.isNumeric(key)) {
            return;
        }
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + key;
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.toast(R.string.hzwz_tips_qq_not_installed);
        }
    }

    /**
     * 加群逻辑判断
     *
     * @param context
     * @param key
     * @return
     */
    public boolean joinQQGroup(Context context, String key) {
        // 拼接URL
        Intent intent = new Intent();
        // The key is appended unchecked to the end of a fixed URI and launched with an intent
        // carrying only that data. true means startActivity did not throw; false means it threw
        // and the not-installed toast was shown.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.toast(R.string.hzwz_tips_qq_not_installed);
            return false;
        }
    }

    /**
     * 获取特定任务记录的看视频时间
     *
     * @param taskType 任务类型
     */
    public long getWatchVideoTime(String taskType) {
        // A null or empty taskType returns 0. Five task types have fixed keys; any other type is
        // read from LOOP_WATCH_REWARD_TIME plus the type, so DAILY_X reads
        // loop_watch_reward_time_DAILY_X. A missing key gives 0.
        long time = 0L;
        if (!TextUtils.isEmpty(taskType)) {
            if ("COOLING_DAILY_TASKS".equals(taskType)) {
                HzLogger.debug2("wzsdk db", "COOLING_DAILY_TASKS");
                time = (long) SPUtils.get(LOOP_WATCH_COOLING_DAILY_TASKS_REWARD_TIME, 0L);
            } else if ("ACHIEVEMENT_TASKS".equals(taskType)) {
                HzLogger.debug2("wzsdk db", "ACHIEVEMENT_TASKS");
                time = (long) SPUtils.get(LOOP_WATCH_ACHIEVEMENT_TASKS_REWARD_TIME, 0L);
            } else if ("SIGN_IN_TASKS".equals(taskType)) {
                HzLogger.debug2("wzsdk db", "SIGN_IN_TASKS");
                time = (long) SPUtils.get(LOOP_WATCH_SIGN_IN_TASKS_REWARD_TIME, 0L);
            } else if ("NEWCOMER_TASKS".equals(taskType)) {
                HzLogger.debug2("wzsdk db", "NEWCOMER_TASKS");
                time = (long) SPUtils.get(LOOP_WATCH_NEWCOMER_TASKS_REWARD_TIME, 0L);
            } else if ("OPERATE_VOICE_RED_POCKET".equals(taskType)) {
                time = (long) SPUtils.get(LOOP_WATCH_VIDEO_RED_REWARD_TIME, 0L);
            } else {
                time = SPUtils.getLong(LOOP_WATCH_REWARD_TIME + taskType, 0);
            }
        }
        // These log lines read the fixed keys again on every call, whatever the task type, and do
        // not affect the returned value.
        HzLogger.debug2("wzsdk db", "COOLING_DAILY_TASKS:" + SPUtils.get(LOOP_WATCH_COOLING_DAILY_TASKS_REWARD_TIME, 0L));
        HzLogger.debug2("wzsdk db", "ACHIEVEMENT_TASKS:" + SPUtils.get(LOOP_WATCH_ACHIEVEMENT_TASKS_REWARD_TIME, 0L));
        HzLogger.debug2("wzsdk db", "SIGN_IN_TASKS:" + SPUtils.get(LOOP_WATCH_SIGN_IN_TASKS_REWARD_TIME, 0L));
        HzLogger.debug2("wzsdk db", "NEWCOMER_TASKS:" + SPUtils.get(LOOP_WATCH_NEWCOMER_TASKS_REWARD_TIME, 0L));
        HzLogger.debug2("wzsdk db", "NEWCOMER_TASKS:" + SPUtils.get(LOOP_WATCH_VIDEO_RED_REWARD_TIME, 0L));
        return time;
    }

    // ================================================================================== //
    // ========================================= ToMain ================================= //
    // ================================================================================== //

    public void start(Context context, int modType, String modOpt, String param) {
        // Resolves to the (listener, int) overload with no listener and 0 as the new-user flag.
        start(context, modType, modOpt, param, null, 0);
    }

    public void start(Context context, int modType, String modOpt, String param, QuickActionListener listener) {
        start(context, modType, modOpt, param, listener, 0);
    }

    public void start(Context context, int modType, String modOpt, String param, String taskType, QuickActionListener listener) {
        // Resolves to the taskType overload with isFromRed set to 0.
        start(context, modType, modOpt, param, listener, 0, taskType);
    }

    public void start(Context context, int modType, String modOpt, String param, int isNewUser, QuickActionListener listener, int isFromRed) {
        // modOpt must be non-null because its hash is the throttle key; the call returns early
        // when ClickUtils.isFastDoubleClick reports true for that key with 300, so the throttle is
        // tracked per option string.
        if (ClickUtils.isFastDoubleClick(modOpt.hashCode(), 300)) {
            return;
        }
        HzLogger.debug2("QuickManager", "点击跳转----"+modOpt);
        if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android()) { // Android界面跳转
            // isFromRed fills toAndroidPage's isNewUser slot and isNewUser fills its isUp slot; of
            // these, only the isUp value is passed on to the navigators' startApp.
            toAndroidPage(context, modOpt, param, listener, isFromRed, "", isNewUser);

        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_mine_url() || modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_other_url()) { // 相对地址跳转
            toH5(context, modOpt, param, listener);
        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_show()) { // Toast
            ToastUtils.toast(param);
        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_react()) { // React页面跳转
            toReactPage(modOpt, param, listener);
        }
    }

    public void start(Context context, int modType, String modOpt, String param, QuickActionListener listener, int isFromRed, String taskType) {
        // This overload throttles on a fixed key rather than on modOpt, so calls to it close
        // together are throttled whatever their options. It has no React branch, so that mod type
        // does nothing here.
        if (ClickUtils.isFastDoubleClick(896302318, 300)) {
            return;
        }
        if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android()) { // Android界面跳转
            toAndroidPage(context, modOpt, param, listener, isFromRed, taskType, 0);

        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_mine_url() || modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_other_url()) { // 相对地址跳转
            toH5(context, modOpt, param, listener);
        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_show()) { // Toast
            ToastUtils.toast(param);
        }
    }

    public void start(Context context, int modType, String modOpt, String param, QuickActionListener listener, int isNewUser) {
        // Unlike the taskType overload, this one keeps the React branch; isNewUser goes into
        // toAndroidPage's isNewUser slot and isUp is 0.
        if (ClickUtils.isFastDoubleClick(modOpt.hashCode(), 300)) {
            return;
        }
        HzLogger.debug2("QuickManager", "点击跳转----"+modOpt);
        if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android()) { // Android界面跳转
            toAndroidPage(context, modOpt, param, listener, isNewUser, "", 0);

        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_mine_url() || modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_other_url()) { // 相对地址跳转
            toH5(context, modOpt, param, listener);
        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_show()) { // Toast
            ToastUtils.toast(param);
        } else if (modType == ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_react()) { // React页面跳转
            toReactPage(modOpt, param, listener);
        }
    }

    /**
     * 启动悬浮窗时候的跳转方式
     */
    public void startWithAndroid(Context context, String modOpt) {
        // Each startWith helper fixes the mod type and goes through a throttled start overload, so
        // rapid repeats of the same option are dropped there.
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android(), modOpt, "", null, 0);
    }

    public void startWithAndroid(Context context, String modOpt, String param) {
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android(), modOpt, param, null, 0);
    }

    public void startWithAndroid(Context context, String modOpt, String param, int isNewUser) {
        // This is the only caller of the seven-argument overload, so its isNewUser becomes
        // startApp's isUp.
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android(), modOpt, param, isNewUser, null, 0);
    }

    public void startWithAndroid(Context context, String modOpt, String param, QuickActionListener listener) {
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_android(), modOpt, param, listener, 0);
    }

    public void startWithH5(Context context, String modOpt, String param) {
        // The mine-URL mod type sends modOpt to toH5, where it must pass the URL check.
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_mine_url(), modOpt, param, null, 0);
    }

    public void startWithReact(Context context, String modOpt, String param) {
        // The React mod type reaches toReactPage only through the overloads that keep the React
        // branch, which the (listener, int) overload does.
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_react(), modOpt, param, null, 0);
    }

    public void startWithH5(Context context, String modOpt, String param, QuickActionListener listener) {
        start(context, ContentConfig.mBaseFinalBean.getModTypeConstants().getMod_type_mine_url(), modOpt, param, listener, 0);
    }

    // ================================================================================== //
    // =============================== Exhibition Function WZSDK ======================== //
    // ================================================================================== //

    /**
     * 玩赚模块独立
     *
     * @param funcOpt
     * @param funcParam
     */
    public void startWz(Context context, String funcOpt, String funcParam) {
        HzLogger.error2("JChan", funcOpt + " ______> " + funcParam + "_______> class: " + mActivityCls);
        // A new task is started on mActivityCls unless that class is both alive and the lifecycle
        // helper's current Activity. In that case, or when no class is set, the option is routed
        // in place through startWithAndroid. Example: from a screen of another class, the base
        // Activity starts with the option and param in its extras.
        if (mActivityCls != null && !(XUtil.getActivityLifecycleHelper().isActivityExist(mActivityCls) && XUtil.getActivityLifecycleHelper().getCurrentActivity() != null && mActivityCls.equals(XUtil.getActivityLifecycleHelper().getCurrentActivity().getClass()))) {
            Intent intent = new Intent(context, mActivityCls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            //  携带参数，主要用于启动Activity后回调处理
            intent.putExtra(KEY_FUNC_OPT, funcOpt);
            intent.putExtra(KEY_FUNC_PARAM, funcParam);
            try {
                HzLogger.error2("JChan", funcOpt + " ______> " + funcParam);
                context.startActivity(intent);
            } catch (Throwable e) {
                // A failed launch is only logged; no callback tells the caller.
                HzLogger.errorThrowableDefault("启动玩赚模块失败", e);
            }
        } else {
            HzLogger.error2("JChan", funcOpt + " ______> startWithAndroid");
            startWithAndroid(context, funcOpt, funcParam);
        }

    }

    /**
     * 单个Fragment玩赚模块独立
     *
     * @param funcOpt
     * @param funcParam
     */
    public void startWzSingle(Context context, String funcOpt, String funcParam, QuickActionListener listener) {
        // 绑定微信特殊处理，直接启动微信授权
        if ("OPERATE_BIND_WECHAT".equals(funcOpt)) {
            // context must be an Activity here because it is cast; this option builds no Intent
            // and goes straight to bindWechat.
            bindWechat((Activity) context, listener);
            return;
        }
        // mSingleActivityCls comes from setSingleActivity. The option and param travel in the same
        // extras that startWz uses, and a failed launch is only logged.
        Intent intent = new Intent(context, mSingleActivityCls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //  携带参数，主要用于启动Activity后回调处理
        intent.putExtra(KEY_FUNC_OPT, funcOpt);
        intent.putExtra(KEY_FUNC_PARAM, funcParam);
        try {
            HzLogger.error2("JChan", funcOpt + " ______> " + funcParam);
            context.startActivity(intent);
        } catch (Throwable e) {
            HzLogger.errorThrowableDefault("启动玩赚模块失败", e);
        }
    }

    /**
     * 设置基准Activity
     *
     * @param cls
     */
    public synchronized void setBaseActivity(Class<? extends Activity> cls) {
        // 如果已经设置基准Activity，则直接返回，不再设置
        if (hasBaseActivity) {
            return;
        }
        // The latch is set inside the synchronized method, so of several concurrent callers only
        // the first one sets the class; null navigator entries are skipped.
        hasBaseActivity = true;

        mActivityCls = cls;
        for (QuickNavigator navigator : mQuickProcessores) {
            if (navigator != null)
                navigator.activityCls = mActivityCls;
        }

        // ReactNative模块
        if (mReactProcessor != null) {
            mReactProcessor.activityCls = mActivityCls;
        }
    }

    public void setDefaultBaseActivity(Class<? extends Activity> cls) {
        // Sets the class and reopens the latch so a later setBaseActivity can replace it. Unlike
        // setBaseActivity, it does not copy the class into the navigators; that waits for the next
        // updateProcessor.
        mActivityCls = cls;
        hasBaseActivity = false;
    }

    /**
     * 设置单个Fragment基准Activity
     *
     * @param cls
     */
    public void setSingleActivity(Class<? extends Activity> cls) {
        // Read only by startWzSingle, which launches this class for every option other than the
        // bind-WeChat one.
        mSingleActivityCls = cls;
    }

    public void onResume() {
        // Acts only when AppPermissionHelper reports that notification settings were opened; the
        // flag is cleared first, so a second resume does not repeat the requests.
        if (AppPermissionHelper.isNotificationSettingsOpened()) {
            AppPermissionHelper.setNotificationSettingsOpened(false);
            NotificationManagerCompat manager = NotificationManagerCompat.from(XUtil.getContext());
            //Check to see if the user has enabled push notification permissions for this App
            boolean enabled = manager.areNotificationsEnabled();
            // With notifications still disabled, nothing is sent and the listener is not told; the
            // cleared flag means the user must open settings again through OPEN_NOTIFICATION.
            if (!enabled) {
                //不执行领取
                return;
            }

            // Two requests are sent. Only the first one's success reaches the stored listener, as
            // onSuccess for OPEN_NOTIFICATION, and only while that listener is still alive; its
            // failure just clears the flag again.
            DataApi.getInstance().addEventAction(11, "PLAT_NOTICE_POWER", new ResponseCallback2() {
                @Override
                public void onSuccess(String data) {
                    // 开启推送权限获得奖励
                    if (mListener != null && mListener.get() != null) {
                        mListener.get().onSuccess("OPEN_NOTIFICATION");
                        AppPermissionHelper.setNotificationSettingsOpened(false);
                    }
                }

                @Override
                public void onFail(String msg) {
                    AppPermissionHelper.setNotificationSettingsOpened(false);
                }
            });
            // 开启推送权限获得奖励
            AppPermissionHelper.submitTask("PLAT_NOTICE_POWER", new CommonObserver<ResultBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onSuccess(ResultBean t) {
                    super.onSuccess(t);
                    // A result without the error mark sets the notification_key preference;
                    // failures of this request are ignored.
                    if (!t.getError()) {
                        SPUtils.putBoolean("notification_key", true);
                    }
                }

                @Override
                public void onFail(String msg) {

                }


            });
        }
    }

    public static MineInfo getMineInfo() {
        return mineInfo;
    }

    public static void setMineInfo(MineInfo mineInfo) {
        QuickManager.mineInfo = mineInfo;
    }

    public static void setUserID(String USERID) {
        // Stored exactly as given; getUSERID removes the prefix literal when it is read.
        QuickManager.USERID = USERID;
    }


    public void watchInterstitialVideo(Activity activity, String placmentId, String wzcode, boolean isShowBgLoading, AdEventListener adEventListener) {
        // Offline, the listener gets the network error and a toast is shown. A null, finishing or
        // destroyed Activity then returns without any callback at all.
        if (NetworkUtils.getNetStateType() == NetworkUtils.NetState.NET_NO) {
            if (adEventListener != null)
                adEventListener.onAdShowFailed(WZAdError.VOICE_AD_NETWORK_ERROR);
            ToastUtils.toast(R.string.hzwz_tips_no_network);
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        if (mAdProcessor != null) {
            mAdProcessor.loadInterstitial(activity, placmentId, wzcode, isShowBgLoading, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (adEventListener != null)
                        adEventListener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (adEventListener != null)
                        adEventListener.onAdShown(adInfo);
                    // Each shown ad appends its ECPM and a semicolon to the stored string, so
                    // 12.5; becomes 12.5;8.0; after a second ad, giving a semicolon-terminated
                    // list.
                    String eCPM = TodaySpUtils.getString("InterstitialEcpm", "");
                    eCPM = eCPM + adInfo.getEcpm() + ";";
                    TodaySpUtils.putString("InterstitialEcpm", eCPM);
                }

                @Override
                public void onAdClicked() {
                    if (adEventListener != null)
                        adEventListener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (adEventListener != null)
                        adEventListener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (adEventListener != null)
                        adEventListener.onAdClosed();
                }

                @Override
                public void onAdClosed(long elapseTime) {
                    if (adEventListener != null)
                        adEventListener.onAdClosed(elapseTime);
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (adEventListener != null)
                        adEventListener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (adEventListener != null)
                        adEventListener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    // Adapter load failures reach the caller through the listener's onAdFailed
                    // method.
                    if (adEventListener != null)
                        adEventListener.onAdFailed(error);
                }
            });
        } else {
            if (adEventListener != null)
                adEventListener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    /**
     * 展示Banner广告
     *
     * @param activity
     * @param container
     * @param wzcode
     * @param adEventListener
     */
    public void showBannerAd(Activity activity, ViewGroup container, String wzcode, AdEventListener adEventListener) {
        // There is no network or Activity check here; the adapter's loadBannerAd gets the
        // container directly and its callbacks are null-checked before forwarding.
        if (mAdProcessor != null) {
            mAdProcessor.loadBannerAd(activity, container, wzcode, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (adEventListener != null)
                        adEventListener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (adEventListener != null)
                        adEventListener.onAdShown(adInfo);
                    // showBannerAd and showPlaceIdBannerAd append to the same bannerEcpm list.
                    String eCPM = TodaySpUtils.getString("bannerEcpm", "");
                    eCPM = eCPM + adInfo.getEcpm() + ";";
                    TodaySpUtils.putString("bannerEcpm", eCPM);
                }

                @Override
                public void onAdClicked() {
                    if (adEventListener != null)
                        adEventListener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (adEventListener != null)
                        adEventListener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (adEventListener != null)
                        adEventListener.onAdClosed();
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (adEventListener != null)
                        adEventListener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (adEventListener != null)
                        adEventListener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (adEventListener != null)
                        adEventListener.onAdFailed(error);
                }
            });

        } else {
            if (adEventListener != null)
                adEventListener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    public void showPlaceIdBannerAd(Activity activity, ViewGroup container, String placmentId, String wzcode, AdEventListener adEventListener) {
        if (mAdProcessor != null) {
            // Same wrapper as showBannerAd, but the adapter's loadExpressAd also receives the
            // placement id.
            mAdProcessor.loadExpressAd(activity, container, placmentId, wzcode, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (adEventListener != null)
                        adEventListener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (adEventListener != null)
                        adEventListener.onAdShown(adInfo);
                    String eCPM = TodaySpUtils.getString("bannerEcpm", "");
                    eCPM = eCPM + adInfo.getEcpm() + ";";
                    TodaySpUtils.putString("bannerEcpm", eCPM);
                }

                @Override
                public void onAdClicked() {
                    if (adEventListener != null)
                        adEventListener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (adEventListener != null)
                        adEventListener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (adEventListener != null)
                        adEventListener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (adEventListener != null)
                        adEventListener.onAdClosed();
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (adEventListener != null)
                        adEventListener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (adEventListener != null)
                        adEventListener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (adEventListener != null)
                        adEventListener.onAdFailed(error);
                }
            });

        } else {
            if (adEventListener != null)
                adEventListener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    public void setShowEmpVideo(boolean showEmpVideo) {
        this.isShowEmpVideo = showEmpVideo;
    }

    /**
     * 设置分段id返回key
     *
     * @param adType
     * @param key;
     */
    public void setSegmentIdMap(int adType, int key) {
        if (mAdProcessor != null) {
            // Forwards the ad type and key to the adapter's reportAdEvent; no-op without an
            // adapter.
            mAdProcessor.reportAdEvent(adType, key);
        }
    }

    /**
     * 更新广告展示间隔
     *
     * @param networkType
     */
    public void updateAdShowTimeInterval(int adType, NetworkType networkType) {
        if (mAdProcessor != null) {
            // Forwards to the adapter's onNetworkChanged with the same ad type and network type.
            mAdProcessor.onNetworkChanged(adType, networkType);
        }
    }

    /**
     * 上报广告错误
     */
    public void reportAdError(String adSpaceType, String networkPlacementId, String adSource, String wzcode, WZAdError error) {
        if (mAdProcessor != null) {
            // Error reports and the load-success stat below are dropped when no adapter is set.
            mAdProcessor.onAdError(adSpaceType, networkPlacementId, adSource, wzcode, error);
        }
    }

    /**
     * 上报广告统计
     */
    public void reportAdStat(String adSpaceType, WzAdInfo adInfo, String nodeType) {
        if (mAdProcessor != null) {
            mAdProcessor.onAdLoadSuccess(adSpaceType, adInfo, nodeType);
        }
    }

    public void updateLimitRewardAd() {
        // Each updateLimit method forwards to a single adapter method and does nothing without an
        // adapter.
        if (mAdProcessor != null) {
            mAdProcessor.releaseAd();
        }
    }

    public void updateLimitInterstitialAd() {
        if (mAdProcessor != null) {
            mAdProcessor.refreshInterstitialFilter();
        }
    }

    public void updateLimitFullAd() {
        if (mAdProcessor != null) {
            mAdProcessor.onAdClicked();
        }
    }

    public void updateLimitAd() {
        if (mAdProcessor != null) {
            mAdProcessor.onAdExposed();
        }
    }

    public void updateLimitInfoAd() {
        if (mAdProcessor != null) {
            mAdProcessor.onAdDismissed();
        }
    }

    public void updateLimitBannerAd() {
        if (mAdProcessor != null) {
            mAdProcessor.onAdPaused();
        }
    }

    /**
     * 展示激励视频
     *
     * @param activity
     * @param codeId
     * @param loadingDialog
     * @param adEventListener
     */

    public void watchRewardVideo(Activity activity, String codeId, boolean loadingDialog, String scene, AdEventListener adEventListener) {
        // The offline check matches watchInterstitialVideo, but there is no Activity-state check
        // here; the adapter's loadInterstitialAd receives the Activity as given.
        if (NetworkUtils.getNetStateType() == NetworkUtils.NetState.NET_NO) {
            if (adEventListener != null) adEventListener.onAdShowFailed(WZAdError.VOICE_AD_NETWORK_ERROR);
            ToastUtils.toast(R.string.hzwz_tips_no_network);
            return;
        }
        if (mAdProcessor != null) {
            mAdProcessor.loadInterstitialAd(activity, codeId, loadingDialog, scene, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (adEventListener != null) adEventListener.onAdShowFailed(error);
                    isShowRewardAd = false;
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (adEventListener != null) adEventListener.onAdShown(adInfo);
                    // Besides the flag, ECPM goes into the rewardEcpm list and watchAdNumSp is
                    // incremented; watchFullVideo increments the same counter, so a count of 2
                    // becomes 3 after either kind of ad.
                    isShowRewardAd = true;
                    String eCPM = TodaySpUtils.getString("rewardEcpm", "");
                    eCPM = eCPM + adInfo.getEcpm() + ";";
                    TodaySpUtils.putString("rewardEcpm", eCPM);
                    int watchAdNumSp = TodaySpUtils.getInt("watchAdNumSp", 0);
                    watchAdNumSp = watchAdNumSp + 1;

                    TodaySpUtils.putInt("watchAdNumSp", watchAdNumSp);
                    saveAdInfo(adInfo);
                }

                @Override
                public void onAdClicked() {
                    if (adEventListener != null) adEventListener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (adEventListener != null) adEventListener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (adEventListener != null) adEventListener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (adEventListener != null) adEventListener.onAdClosed();
                    isShowRewardAd = false;
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    //看完规定时间，调用完成回调
                    if (adEventListener != null) {
                        // A non-positive videoTime is replaced by 5000 and kept in the field. With
                        // 5000, a rewardTime of 4200 becomes onAdFailed with AD_LOAD_TIMEOUT while
                        // 6000 is forwarded as watched; this check runs only when a listener
                        // exists.
                        if (videoTime <= 0) {
                            videoTime = 5000;
                        }
                        if (rewardTime < videoTime) {
                            adEventListener.onAdFailed(WZAdError.AD_LOAD_TIMEOUT);
                        } else {
                            adEventListener.onAdWatched(rewardTime);
                        }
                    }
                    // The flag is cleared whether or not a listener exists or the watch was long
                    // enough.
                    isShowRewardAd = false;
                }

                @Override
                public void onAdFinished() {
                    if (adEventListener != null) adEventListener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (adEventListener != null) adEventListener.onAdFailed(error);
                    isShowRewardAd = false;
                }
            });
        } else {
            if (adEventListener != null)
                adEventListener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }


    /**
     * 加载第一个开屏广告
     *
     * @param activity
     * @param codeId
     * @param listener
     */
    public void loadSplash1(Activity activity, String codeId, AdEventListener listener) {
        if (mAdProcessor != null) {
            // The listener goes straight to the adapter's loadRewardAd without a wrapper, so no
            // ECPM is recorded on this path.
            mAdProcessor.loadRewardAd(activity, codeId, listener);
        } else {
            if (listener != null) {
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
            }
        }
    }

    /**
     * 加载第二个开屏广告
     *
     * @param activity
     * @param codeId
     * @param listener
     */
    public void loadSplash2(Activity activity, String codeId, AdEventListener listener) {
        if (mAdProcessor != null) {
            // Passes the listener unwrapped to the adapter's preloadSplashAd.
            mAdProcessor.preloadSplashAd(activity, codeId, listener);
        } else {
            if (listener != null) {
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
            }
        }
    }

    /**
     * 展示全屏广告
     *
     * @param activity
     * @param codeId
     * @param isShowBgLoading
     */
    public void watchFullVideo(Activity activity, String codeId, boolean isShowBgLoading, AdEventListener listener) {
        // Offline handling matches watchRewardVideo. On this path the adapter's loadSplashAd is
        // used, onAdWatched is forwarded with no duration check, and isShowRewardAd is not
        // touched.
        if (NetworkUtils.getNetStateType() == NetworkUtils.NetState.NET_NO) {
            if (listener != null) listener.onAdShowFailed(WZAdError.VOICE_AD_NETWORK_ERROR);
            ToastUtils.toast(R.string.hzwz_tips_no_network);
            return;
        }
        if (mAdProcessor != null) {
            mAdProcessor.loadSplashAd(activity, codeId, isShowBgLoading, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (listener != null) listener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (listener != null) listener.onAdShown(adInfo);
                    // Records fullEcpm, bumps the shared watchAdNumSp counter and saves the ad's
                    // details, in the same order as the reward path.
                    String eCPM = TodaySpUtils.getString("fullEcpm", "");
                    eCPM = eCPM + adInfo.getEcpm() + ";";
                    TodaySpUtils.putString("fullEcpm", eCPM);
                    int watchAdNumSp = TodaySpUtils.getInt("watchAdNumSp", 0);
                    watchAdNumSp = watchAdNumSp + 1;

                    TodaySpUtils.putInt("watchAdNumSp", watchAdNumSp);
                    saveAdInfo(adInfo);
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) listener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (listener != null) listener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) listener.onAdClosed();
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (listener != null) listener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (listener != null) listener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (listener != null) listener.onAdFailed(error);
                }
            });
        } else {
            if (listener != null)
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    /**
     * 展示第一个开屏广告
     *
     * @param container
     */
    public void showSplash1(ViewGroup container) {
        if (mAdProcessor != null) {
            // Calls the adapter's showBannerAd with the container; without an adapter nothing
            // happens and no callback exists to report it.
            mAdProcessor.showBannerAd(container);
        }
    }

    /*预加载广告*/
    public void preloadAd(Activity activity) {
        if (mAdProcessor != null) {
            // Forwards to the adapter's prepareAd with the Activity.
            mAdProcessor.prepareAd(activity);
        }
    }

    /* 预加载插屏广告码 */
    public void preloadInterstitialAd(Activity activity) {
        if (mAdProcessor != null) {
            // Forwards to the adapter's resumeAd with the Activity.
            mAdProcessor.resumeAd(activity);
        }
    }

    /**
     * 展示第二个开屏广告
     *
     * @param container
     */
    public void showSplash2(ViewGroup container) {
        if (mAdProcessor != null) {
            // Forwards the container to the adapter's removeAdView.
            mAdProcessor.removeAdView(container);
        }
    }

    /**
     * 加载Draw视频广告
     */
    public void loadDrawVideo() {
        if (mAdProcessor != null) {
            // Forwards to the adapter's preloadAd, which takes no arguments.
            mAdProcessor.preloadAd();
        }
    }

    /**
     * 展示Draw视频广告
     *
     * @param context
     * @param container
     * @param codeId
     * @param listener
     */

    public void showDrawVideo(Activity context, ViewGroup container, String codeId, AdEventListener listener) {
        if (mAdProcessor != null) {
            // The listener goes to the adapter's loadNativeAd unwrapped.
            mAdProcessor.loadNativeAd(context, container, codeId, listener);
        } else {
            if (listener != null)
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    /**
     * 展示信息流广告
     *
     * @param container
     * @param codeId:
     */

    public void showInfoFlow(ViewGroup container, String codeId, AdEventListener listener) {
        if (mAdProcessor != null) {
            // The wrapper only null-checks the listener before each callback; no ECPM is recorded
            // on this path.
            mAdProcessor.loadAdInto(container, codeId, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (listener != null)
                        listener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (listener != null)
                        listener.onAdShown(adInfo);
                }

                @Override
                public void onAdClicked() {
                    if (listener != null)
                        listener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null)
                        listener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (listener != null)
                        listener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (listener != null)
                        listener.onAdClosed();
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (listener != null)
                        listener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (listener != null)
                        listener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (listener != null)
                        listener.onAdFailed(error);
                }
            });
        } else {
            if (listener != null)
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    /**
     * 释放广告内存
     */
    public void destroyBanner() {
        if (mAdProcessor != null) {
            // Forwards to the adapter's destroyAd; the two destroy methods below pass their
            // container to the adapter instead.
            mAdProcessor.destroyAd();
        }
    }

    /**
     * 释放自渲染内存释放
     * */
    public void destroyInfoFlow(ViewGroup containerId) {
        if (mAdProcessor != null) {
            mAdProcessor.destroyExpressAd(containerId);
        }
    }
    /**
     * 释放内存
     * */
    public void destroyDrawVideo(ViewGroup containerId) {
        if (mAdProcessor != null) {
            mAdProcessor.destroyDrawAd(containerId);
        }
    }
    /**
     * 展示实时信息流
     *
     * @param context
     * @param container
     * @param codeId
     * @param listener
     */
    public void showRealTimeInfoFlow(Activity context, ViewGroup container, String codeId, String placeId, int ad_num, Size ad_size, float expressViewWidth, AdEventListener listener) {
        if (mAdProcessor != null) {
            // Size, count and width go to the adapter's loadSizedNativeAd unchanged; shown ads
            // append their ECPM to the infoFlowEcpm list.
            mAdProcessor.loadSizedNativeAd(context, container, codeId, placeId, ad_num, ad_size, expressViewWidth, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (listener != null) listener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (listener != null) listener.onAdShown(adInfo);
                    String eCPM = TodaySpUtils.getString("infoFlowEcpm", "");
                    eCPM = eCPM + adInfo.getEcpm() + ";";
                    TodaySpUtils.putString("infoFlowEcpm", eCPM);
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) listener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (listener != null) listener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) listener.onAdClosed();
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (listener != null) listener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (listener != null) listener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (listener != null) listener.onAdFailed(error);
                }
            });
        } else {
            if (listener != null)
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    /**
     * 展示指定广告位的实时信息流，mType 不参与加载
     */
    public void showRtPlaceIdInfoFlow(Activity context, ViewGroup container, String codeId, String placeId, int ad_num, Size ad_size, int mType, float expressViewWidth, AdEventListener listener) {
        if (mAdProcessor != null) {
            // Makes the same adapter call as showRealTimeInfoFlow, but shown ads are not added to
            // any ECPM list.
            mAdProcessor.loadSizedNativeAd(context, container, codeId, placeId, ad_num, ad_size, expressViewWidth, new AdEventListener() {
                @Override
                public void onAdShowFailed(WZAdError error) {
                    if (listener != null) listener.onAdShowFailed(error);
                }

                @Override
                public void onAdShown(WzAdInfo adInfo) {
                    if (listener != null) listener.onAdShown(adInfo);
                }

                @Override
                public void onAdClicked() {
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) listener.onAdLoaded();
                }

                @Override
                public void onAdCountdown(long countdown) {
                    if (listener != null) listener.onAdCountdown(countdown);
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) listener.onAdClosed();
                }

                @Override
                public void onAdWatched(long rewardTime) {
                    if (listener != null) listener.onAdWatched(rewardTime);
                }

                @Override
                public void onAdFinished() {
                    if (listener != null) listener.onAdFinished();
                }

                @Override
                public void onAdLoadFailed(WZAdError error) {
                    if (listener != null) listener.onAdFailed(error);
                }
            });
        } else {
            if (listener != null)
                listener.onAdShowFailed(new WZAdError("-1", "未集成广告SDK"));
        }
    }

    /**
     * 释放内存
     */
    public void destroyRealTimeInfoFlow() {
        if (mAdProcessor != null) {
            // Forwards to the adapter's onAdStarted; no-op without an adapter.
            mAdProcessor.onAdStarted();
        }
    }

    public void showMixAd(Activity context, String screen, String scene, int rewardWeight, int fullWeight, int splashWeight, AdListener3 listener) {
        if (mAdProcessor != null) {
            // The three weights go to the adapter's showAdWithLimits unchanged and each callback
            // is null-checked before forwarding; without an adapter the failure is reported with
            // ad type 0.
            mAdProcessor.showAdWithLimits(context, screen, scene, rewardWeight, fullWeight, splashWeight, new AdListener3() {
                @Override
                public void onAdShown(int adType, WzAdInfo adInfo) {
                    if (listener != null) listener.onAdShown(adType, adInfo);
                }

                @Override
                public void onAdClose(int adType) {
                    if (listener != null) listener.onAdClose(adType);
                }

                @Override
                public void onAdFailed(int adType, String errorMsg) {
                    if (listener != null) listener.onAdFailed(adType, errorMsg);
                }

                @Override
                public void onReward(int adType) {
                    if (listener != null) listener.onReward(adType);
                }
            });
        } else {
            if (listener != null)
                listener.onAdFailed(0, "未集成广告SDK");
        }
    }
}
