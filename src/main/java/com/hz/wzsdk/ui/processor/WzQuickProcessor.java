/*
 * Maps string navigation keys to fragment screens, and opens a product's detail by fetching app
 * info from the server. startApp checks the key against a fixed set of constants, calls the
 * inherited navigate helper with a new fragment and reports whether the key was recognized.
 * Product detail keys pass through handleProductDetailPath, which moves an auto marker into the
 * autoMode field and strips a position suffix. openAppDetail then shows a progress dialog and runs
 * the request on a background executor. Its callback picks a deactivation dialog, a diversion
 * dialog, a download screen or a direct launch of the installed app; apart from isMainFragmentTop,
 * code using the inherited mainFragment does not check it for null.
 */
package com.hz.wzsdk.ui.processor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hz.lib.xutil.common.StringUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.putStat.PutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.bll.quick.QuickNavigator;
import com.hz.wzsdk.core.download.DownloadManager;
import com.hz.wzsdk.core.download.DownloadStatus;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.InterceptDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.earn.AppDetailBean;
import com.hz.wzsdk.ui.ui.fragments.MainFragment;
import com.hz.wzsdk.ui.ui.fragments.achieve.AchieveTaskFragment;
import com.hz.wzsdk.ui.ui.fragments.ad.CustomRewardAdFragment;
import com.hz.wzsdk.ui.ui.fragments.assets.AssetsRecordContainerNewFragment;
import com.hz.wzsdk.ui.ui.fragments.comm.NewYearRewardFragment;
import com.hz.wzsdk.ui.ui.fragments.download.FloatDownLoadFragment;
import com.hz.wzsdk.ui.ui.fragments.fdd.FddOnlineContractSigningFragment;
import com.hz.wzsdk.ui.ui.fragments.guide.NewerGuideFirstFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteIncomeFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteLeaderRewardFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteMoneyFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteMoneyWithdrawalDetailFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteMoneyWithdrawalFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteMoneyWithdrawalRecordFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteMyDiscipleDetailFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInvitePromoteRuleFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteQrcodeFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteUserInfoFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteWxGuideFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwMyInviteFragment;
import com.hz.wzsdk.ui.ui.fragments.invite.JwSchoolFragment;
import com.hz.wzsdk.ui.ui.fragments.joingroup.JoinGroupFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteContactInfoFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteEquityFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteMyInfoFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteMyPromotionFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInvitePromotionSearchFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteSignIntroFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteSignPdfFragment;
import com.hz.wzsdk.ui.ui.fragments.my.MyFragment;
import com.hz.wzsdk.ui.ui.fragments.setting.ModifyPhoneFragment;
import com.hz.wzsdk.ui.ui.fragments.setting.SettingFragment;
import com.hz.wzsdk.ui.ui.fragments.setting.UnRegisterFragment;
import com.hz.wzsdk.ui.ui.fragments.shortvideo.ShortVideoDetailFragment;
import com.hz.wzsdk.ui.ui.fragments.shortvideo.ShortVideoMainFragment;
import com.hz.wzsdk.ui.ui.fragments.shortvideo.ShortVideoSearchFragment;
import com.hz.wzsdk.ui.ui.fragments.songs.GuessingSongsFragment;
import com.hz.wzsdk.ui.ui.fragments.task.TaskTurntableFragment;
import com.hz.wzsdk.ui.ui.fragments.task.TaskTurntableRuleFragment;
import com.hz.wzsdk.ui.ui.fragments.video.VideoFragment;
import com.hz.wzsdk.ui.ui.fragments.video.VideoInterstitialFragment;
import com.hz.wzsdk.ui.ui.fragments.withdrawal.WithdrawalFragment;
import com.hz.wzsdk.ui.ui.fragments.withdrawal.WithdrawalRecordFragment;
import com.lanmelor.ActivityUtils;
import com.lanmelor.EventBusHelper;
import com.lanmelor.AppExecutors;
import com.lanmelor.WzApi;
import com.lanmelor.ConfigManager3;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;
import com.lanmelor.AdConfigManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclass of QuickNavigator; the mainFragment field, navigate and navigateWithLaunchMode used
 * throughout come from that parent.
 */
public class WzQuickProcessor extends QuickNavigator {

    /**
     * The class whose name isMainFragmentTop compares with the current mainFragment; it is public
     * and mutable, so a host can point it at a different main screen class.
     */
    public Class mainFragmentClass = MainFragment.class;
    /**
     * Written only by handleProductDetailPath and read later inside the asynchronous detail
     * callback when FloatDownLoadFragment is built, so a new call made between request and
     * response changes the value that callback sees.
     */
    public boolean autoMode = false;

    /**
     * Returns false when no main fragment is set; otherwise it compares fully qualified class
     * names, so a subclass of mainFragmentClass does not count as a match.
     */
    @Override
    public boolean isMainFragmentTop() {
        if (mainFragment == null) {
            return false;
        }
        return StringUtils.equals(mainFragmentClass.getName(), mainFragment.getClass().getName());
    }


    /**
     * 处理特定路径
     */
    public final void handleProductDetailPath(String path, int useStatus) {
        // Reset on every call so that an earlier auto request does not carry over to this one.
        autoMode = false;
        // Any occurrence of auto marks the request, and replace removes every occurrence; for
        // example 123auto becomes 123 with autoMode true.
        if (!TextUtils.isEmpty(path) && -1 != path.indexOf("auto")) {
            autoMode = true;
            path = path.replace("auto", "");
        }
        // Example: 123_0 opens app 123 and 123_2 is silently ignored; a path with no underscore,
        // including a null or empty one, goes to openAppDetail unchanged.
        if (!TextUtils.isEmpty(path) && -1 != path.indexOf("_")) {
            // app_id_position 形式，只有位置 0 才打开应用详情
            if (-1 != path.indexOf("_0")) {
                openAppDetail(path.replace("_0", ""), useStatus);
            }
        } else {
            openAppDetail(path, useStatus);
        }
    }

    /**
     * Tests key against each constant in turn and returns true as soon as one matches, even when
     * that branch ends up showing nothing; an unknown or null key falls through to the final
     * false. Only some branches forward targetUrl to navigate, and the rest pass an empty string.
     */
    @Override
    public boolean startApp(Context context, String key, String targetUrl, QuickManager.QuickActionListener listener, int useStatus) {

        // When targetUrl contains the APP_ICON_CREDIT key, a throttled delayed stat is recorded
        // under that key before the withdrawal screen opens.
        if ("WITHDRAWAL".equals(key)) {
            if (targetUrl != null) {
                DelayPutStatHelper.DelayPutStatMnum numIcon = DelayPutStatHelper.DelayPutStatMnum.APP_ICON_CREDIT;
                if (-1 != targetUrl.indexOf(numIcon.key)) {
                    targetUrl.replace(numIcon.key, "");
                    DelayPutStatHelper.getInstance().putStatThrottled(numIcon.key, "");


                }
            }
            // The withdrawal screen gets an empty string, so targetUrl is used here only for the
            // stat check above.
            navigate(new WithdrawalFragment(), new int[0], "");
            return true;
        }

        if ("SETTING".equals(key)) {
            navigate(new SettingFragment(), new int[0], "");
            return true;
        }

        if ("MINE".equals(key)) {
            navigate(new MyFragment(), new int[0], "");
            return true;
        }

        // A targetUrl containing the APP_ICON_APP key has that key stripped and a throttled stat
        // recorded. The remainder is then parsed as an integer app id for an entry report tagged
        // with the launcher icon location.
        if ("PRODUCT_DETAIL".equals(key)) {
            if (targetUrl != null) {
                DelayPutStatHelper.DelayPutStatMnum numApp = DelayPutStatHelper.DelayPutStatMnum.APP_ICON_APP;
                if (-1 != targetUrl.indexOf(numApp.key)) {
                    try {
                        targetUrl = targetUrl.replace(numApp.key, "");
                        DelayPutStatHelper.getInstance().putStatThrottled(numApp.key, "");
                        // If the remainder is not a plain integer, for example 123_0, parseInt
                        // throws and the catch prints the error. The throttled stat on the line
                        // above has already been recorded, and the stripped value still reaches
                        // handleProductDetailPath.
                        PutStatHelper.getInstance().reportAppEnterWithSource(Integer.parseInt(targetUrl),
                                PutStatHelper.PutStatLocationEnumNew.LOC_LAUNCHER_ICON.index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // targetUrl may still be null here; handleProductDetailPath then passes null on to
            // openAppDetail.
            handleProductDetailPath(targetUrl, useStatus);

            return true;
        }

        if ("WITHDRAWA_DETAIL".equals(key)) {
            navigate(new WithdrawalRecordFragment(), new int[0], "");
            return true;
        }

        if ("INVITE_FRIEND_ACTIVITY".equals(key)) {
            //裂变
            if (QuickManager.INSTANCE.chRemark != 3) {
                navigate(JwInviteFragment.newInstance(false), new int[0], "");
            } else {
                //chRemark 为 3 时使用多级裂变
                navigate(JwMultiFissionInviteFragment.newInstance(false), new int[0], "");
            }
            return true;
        }

        if ("INVITE_FRIEND_ACTIVITY_HOME".equals(key)) {
            //精码拉新
            NewDynamicConfig mConfig = ConfigManager3.getInstance().getConfig();
            // A missing config or appIn counts as the list flag being off, so only a flag of
            // exactly 1 sends {2}; every other case sends {1}.
            if (mConfig != null && mConfig.getAppIn() != null && mConfig.getAppIn().getIsapplistshow() == 1) {
                navigate(null, new int[]{2}, "");
            } else {
                navigate(null, new int[]{1}, "");
            }
            return true;
        }

        if ("LOOK_AROUND".equals(key)) {
            NewDynamicConfig mConfig = ConfigManager3.getInstance().getConfig();
            // With the flag off or the config missing, nothing is navigated, but the key still
            // counts as handled.
            if (mConfig != null && mConfig.getAppIn() != null && mConfig.getAppIn().getIsapplistshow() == 1) {
                navigate(null, new int[]{1}, "");
            }
            return true;
        }

        if ("JW_HOME".equals(key)) {
            navigate(null, new int[]{0}, "");
            return true;
        }

        if ("USER_INFO".equals(key)) {
            //jw 我的信息
            navigate(new JwInviteUserInfoFragment(), new int[]{0}, targetUrl);
            return true;
        }

        if ("SIGN_INTRO".equals(key)) {
            //签约须知
            navigate(new JwMultiFissionInviteSignIntroFragment(), new int[]{0}, targetUrl);
            return true;
        }

        if ("WX_REAL_GUIDE".equals(key)) {
            //微信相关
            navigate(new JwInviteWxGuideFragment(), new int[]{0}, targetUrl);
            return true;
        }

        if ("JW_SCHOOL".equals(key)) {
            navigate(new JwSchoolFragment(), new int[]{0}, targetUrl);
            return true;
        }

        if ("GUIDE_PAGE".equals(key)) {
            //新人首次引导页
            navigate(new NewerGuideFirstFragment(), new int[]{0}, "");
            return true;
        }

        if ("INCOME_DETAIL_CASH".equals(key)) {
            navigate(AssetsRecordContainerNewFragment.newInstance(), new int[0], "");
            return true;
        }

        if ("MODIFY_PHONE".equals(key)) {
            navigate(new ModifyPhoneFragment(), new int[0], "");
            return true;
        }

        if ("UNREGRISTER_PHONE".equals(key)) {
            navigate(new UnRegisterFragment(), new int[0], "");
            return true;
        }

        if ("EXIT_WZ".equals(key)) {
            // Assumes mainFragment and its activity are present; it finishes the activity hosting
            // mainFragment instead of navigating.
            mainFragment.getActivity().finish();
            return true;
        }

        if ("INVITE_FRIENDS_SCAN".equals(key)) {
            navigate(JwInviteQrcodeFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        if ("ONLINE_CONTRACT_SIGNING".equals(key)) {
            navigate(new FddOnlineContractSigningFragment(), new int[0], "");
            return true;
        }

        if ("SHORT_VIDEO".equals(key)) {
            navigate(new ShortVideoMainFragment(), new int[0], "");
            return true;
        }

        if ("SHORT_VIDEO_SEARCH".equals(key)) {
            navigate(new ShortVideoSearchFragment(), new int[0], "");
            return true;
        }

        if ("SHORT_VIDEO_PLAY".equals(key)) {
            navigate(new ShortVideoDetailFragment(), new int[0], targetUrl);
            return true;
        }

        if ("TASK_TURN_MAIN".equals(key)) {
            navigate(new TaskTurntableFragment(), new int[0], targetUrl);
            return true;
        }

        if ("TASK_TURN_RULE".equals(key)) {
            navigate(new TaskTurntableRuleFragment(), new int[0], targetUrl);
            return true;
        }

        if ("ACHIEVE_TASK".equals(key)) {
            navigate(new AchieveTaskFragment(), new int[0], targetUrl);
            return true;
        }

        if ("NEW_YEAR_REWARD".equals(key)) {
            navigate(new NewYearRewardFragment(), new int[0], targetUrl);
            return true;
        }

        if ("JOIN_GROUP".equals(key)) {
            navigate(new JoinGroupFragment(), new int[0], targetUrl);
            return true;
        }

        if ("CUSTOM_REWARD".equals(key)) {
            //插屏和信息流都不能展示时，return true，不展示界面
            if (AdConfigManager.getInstance().isInterstitialLimitAll() && AdConfigManager.getInstance().isFeedLimitAll()) {
                HzLogger.addToBuffer("禁止展示插屏和信息流，不展示自定义激励视频");
                return true;
            }
            navigate(new CustomRewardAdFragment(), new int[0], targetUrl);
            return true;
        }

        if ("DRAW_VIDEO".equals(key)) {
            // The three draw-video keys differ only in fragment class; each passes {0} and
            // targetUrl.
            navigate(new VideoFragment(), new int[]{0}, targetUrl);
            return true;
        }

        if ("DRAW_VIDEO_INTERSTITIAL".equals(key)) {
            navigate(new VideoInterstitialFragment(), new int[]{0}, targetUrl);
            return true;
        }

        if ("DRAW_VIDEO_GUESSING_SONGS".equals(key)) {
            navigate(new GuessingSongsFragment(), new int[]{0}, targetUrl);
            return true;
        }
        //多级裂变
        if ("FISSION_INVITATION_EARN".equals(key)) {
            // Same fragment as the chRemark 3 branch of INVITE_FRIEND_ACTIVITY, but this key
            // always uses it and forwards targetUrl.
            navigate(JwMultiFissionInviteFragment.newInstance(false), new int[0], targetUrl);
            return true;
        }
        //邀请我的徒弟
        if ("INVITATION_MY_DISCIPLE".equals(key)) {
            navigate(JwMyInviteFragment.newInstance(), new int[0], targetUrl);
            return true;
        }
        //邀请徒弟详情
        if ("INVITATION_MY_DISCIPLE_DETAIL".equals(key)) {
            navigate(JwInviteMyDiscipleDetailFragment.newInstance(), new int[0], targetUrl);
            return true;
        }
        //邀请我的奖励
        if ("INVITATION_MY_INCOME".equals(key)) {
            navigate(JwInviteIncomeFragment.newInstance(), new int[0], targetUrl);
            return true;
        }
        //邀请赚钱
        if ("INVITATION_MONEY".equals(key)) {
            navigate(JwInviteMoneyFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //队长独有权益
        if ("LEADER_REWARD".equals(key)) {
            navigate(JwInviteLeaderRewardFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //推广规则
        if ("PROMOTION_RULE".equals(key)) {
            navigate(JwInvitePromoteRuleFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //签约PDF
        if ("SIGN_PDF".equals(key)) {
            navigate(new JwMultiFissionInviteSignPdfFragment(), new int[0], targetUrl);
            return true;
        }

        //提现页面（邀请赚钱）
        if ("INVITATION_WITHDRAWAL".equals(key)) {
            navigate(JwInviteMoneyWithdrawalFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //提现页面记录（邀请赚钱）
        if ("INVITATION_WITHDRAWAL_RECORD".equals(key)) {
            navigate(JwInviteMoneyWithdrawalRecordFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //提现页面详情（邀请赚钱）
        if ("INVITATION_WITHDRAWAL_DETAIL".equals(key)) {
            navigate(JwInviteMoneyWithdrawalDetailFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //我的推广
        if ("INVITATION_MY_PROMOTION".equals(key)) {
            navigate(JwMultiFissionInviteMyPromotionFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //我的推广搜索
        if ("INVITATION_MY_PROMOTION_SEARCH".equals(key)) {
            navigate(new JwMultiFissionInvitePromotionSearchFragment(), new int[0], targetUrl);
            return true;
        }

        //我的权益
        if ("INVITATION_MY_EQUITY".equals(key)) {
            navigate(JwMultiFissionInviteEquityFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //我的资料
        if ("INVITATION_MY_INFO".equals(key)) {
            navigate(JwMultiFissionInviteMyInfoFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        //我的联系信息
        if ("INVITATION_CONTACT_INFO".equals(key)) {
            navigate(JwMultiFissionInviteContactInfoFragment.newInstance(), new int[0], targetUrl);
            return true;
        }

        // Reached only when no constant matched, which includes a null key.
        return false;

    }

    /**
     * 打开应用详情
     */
    public final void openAppDetail(final String appId, final int useStatus) {
        Log.e("pgaipc668", "--->" + appId);
        // Shown before the request is queued so it covers the whole round trip; mainFragment must
        // already be attached, or getActivity is called on null.
        CustomProgressDialog.show(mainFragment.getActivity());
        CommonObserver<ResultBean> detailObserver = new CommonObserver<ResultBean>() {

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // getError true means the server returned an error; that path shows a toast and
                // dismisses the dialog without parsing a bean.
                if (!resultBean.getError()) {

                    // Parsed before the dialog is dismissed; a null bean leads to the open-failed
                    // toast further down.
                    AppDetailBean appDetailBean = resultBean.getJavaBean(AppDetailBean.class);
                    CustomProgressDialog.disMissYetDialog();
                    if (appDetailBean != null) {
                        CommonOneBtnDialog commonTwoBtnDialog;
                        // isActive 0 takes the deactivated path: with a RecDetailVO that object
                        // goes to showIsActiveDialog, otherwise a one-button notice is built. Any
                        // other value moves on to the diversion or download handling.
                        if (appDetailBean.getIsActive() == 0) {
                            //App  停用
                            if (appDetailBean.getRecDetailVO() != null) {
                                //调转到APP revert  详情

                                DialogApi.getInstance().showIsActiveDialog(mainFragment.getActivity(), 1, appDetailBean.getRecDetailVO(), true);

                            } else {

                                // Confirming and dismissing this notice both close it and post
                                // update_app_list on the event bus.
                                commonTwoBtnDialog = new CommonOneBtnDialog(mainFragment.getActivity(),
                                        "产品已停用", "当前产品已停用，请下载新产品", 0, "立即前往", R.drawable.ic_app_remove);
                                commonTwoBtnDialog.show();
                                // Callbacks are attached after show(); each one calls dismiss
                                // before posting the refresh event.
                                commonTwoBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        commonTwoBtnDialog.dismiss();
                                        EventBusHelper.getInstance().post("update_app_list");
                                    }
                                });
                                commonTwoBtnDialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        commonTwoBtnDialog.dismiss();
                                        EventBusHelper.getInstance().post("update_app_list");
                                    }
                                });
                            }

                        } else {
                            // exitsCfg 1 routes through the intercept dialog instead of checking
                            // the download state right away; a null DiversionConfig keeps the
                            // request on the direct path.
                            if (appDetailBean.getDiversionConfig() != null && appDetailBean.getDiversionConfig().getExitsCfg() == 1) {//转化配置引流弹窗
                                DialogApi.getInstance().showInterceptDialog(mainFragment.getActivity(), 1, appDetailBean.getDiversionConfig(), new InterceptDialog.ButtonListener() {
                                    @Override
                                    public void onOldAppClick() {
                                        // Download state here is queried with the fixed version
                                        // code 11050 rather than the bean's appVersionCode.
                                        DownloadStatus downloadStatus = DownloadManager.instance.getDownloadStatus(appDetailBean.getPackageName(), appDetailBean.getAppName(), 11050);
                                        // Every state except INSTALLED and OUT_SHELF opens
                                        // FloatDownLoadFragment with autoMode as it stands when
                                        // the button is clicked, using launch mode 1.
                                        switch (downloadStatus) {
                                            case UPDATE:
                                            case NOT_TASK:
                                            case DOWNLOADING:
                                            case PAUSE:
                                            case DOWNLOADED:
                                                navigateWithLaunchMode(FloatDownLoadFragment.newInstance(appDetailBean, autoMode), new int[0], "", 1);
                                                break;
                                            case INSTALLED://已安装则直接打开应用
                                                try {
                                                    // Any Throwable from the launch is caught and
                                                    // printed, so a failed launch does not end the
                                                    // callback with an exception.
                                                    ActivityUtils.launchApp(appDetailBean.getPackageName(), mainFragment.getActivity());
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            // OUT_SHELF only shows a toast; it then falls into
                                            // default, which does nothing more.
                                            case OUT_SHELF:
                                                ToastUtils.toast("暂时无法打开该产品，请联系客服！");
                                            default:
                                                break;
                                        }
                                    }
                                }, true, appDetailBean.getPackageName());
                            } else {
                                //App 启动
                                DownloadStatus downloadStatus = DownloadManager.instance.getDownloadStatus(appDetailBean.getPackageName(), appDetailBean.getAppName(), Integer.parseInt(appDetailBean.getAppVersionCode()));
                                // Here the version code comes from the bean's appVersionCode
                                // string via Integer.parseInt on the line above. UPDATE and the
                                // four pending states all open FloatDownLoadFragment with launch
                                // mode 1.
                                switch (downloadStatus) {
                                    case UPDATE:
                                        navigateWithLaunchMode(FloatDownLoadFragment.newInstance(appDetailBean, autoMode), new int[0], "", 1);
                                        break;
                                    case NOT_TASK:
                                    case DOWNLOADING:
                                    case PAUSE:
                                    case DOWNLOADED:
                                        navigateWithLaunchMode(FloatDownLoadFragment.newInstance(appDetailBean, autoMode), new int[0], "", 1);
                                        break;
                                    case INSTALLED://已安装则直接打开应用
                                        try {
                                            ActivityUtils.launchApp(appDetailBean.getPackageName(), mainFragment.getActivity());
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case OUT_SHELF:
                                        ToastUtils.toast("暂时无法打开该产品，请联系客服！");
                                    default:
                                        break;
                                }
                            }


                        }
                    } else {
                        // Reached when the response had no error but did not parse into an
                        // AppDetailBean; the progress dialog was already dismissed above.
                        ToastUtils.toast("打开APP失败");
                        Log.e("pgaipc667", "打开APP失败");
                    }

                } else {
                    ToastUtils.toast("暂时无法打开该产品，请联系客服！");
                    CustomProgressDialog.disMissYetDialog();
                }
            }

            @Override
            public void onFail(String msg) {
                // This override only logs and dismisses the dialog; unlike the error branch of
                // onSuccess, it adds no toast of its own.
                super.onFail(msg);
                Log.e("pgaipc667", "打开APP失败-->" + msg);
                CustomProgressDialog.disMissYetDialog();

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Only delegates to the parent; the Disposable is not stored here, so this class
                // never cancels the request.
                super.onSubscribe(d);
            }
        };

        // The request is built and started on the single IO executor, off the calling thread; the
        // observer created above receives the result.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                // targetAppId and useStatus form the request parameters; appId can be null here
                // when the path was null, and the map accepts that value.
                Map<String, Object> params = new HashMap<>();
                params.put("targetAppId", appId);
                params.put("useStatus", useStatus);
                // Parameters are wrapped by buildHaesParams before being passed to appDetail.
                WzApi wzApi = HttpClient.INSTANCE.getService(WzApi.class);
                HttpClient.INSTANCE
                        .execute(wzApi.appDetail(RequestBodyFactory.buildHaesParams(params)), detailObserver);
            }
        });
    }

}
