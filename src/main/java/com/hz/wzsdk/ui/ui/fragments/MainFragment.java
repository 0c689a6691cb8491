/*
 * Builds the bottom-tab home screen and starts its side tasks. initView picks the tab fragments
 * from QuickManager flags and the dynamic config, then binds them to a non-scrolling pager.
 * initListener keeps that pager in sync with the bottom navigation. Next, initView shows a banner
 * and a notice dialog and registers a user-info callback before asking the presenter for user
 * info. That callback either offers an invite tip, limited by a cooldown in days, or starts a
 * three-image first-use guide. A storage-permission grant starts a single-file download with
 * delayed retries, and a logoff result can queue a dialog whose choices exit the app or call
 * requestLogoff.
 */
package com.hz.wzsdk.ui.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.FilePathUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.widget.BottomNavView;
import com.hz.wzsdk.common.widget.NoScrollViewPager;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickMainFragment;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.LogoffBean;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.adapter.base.TabPagerAdapter;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.core.ui.dialog.IndexNoticeDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.dialog.InviteTipsDialog;
import com.hz.wzsdk.ui.ui.fragments.invite.JwInviteFragment;
import com.hz.wzsdk.ui.ui.fragments.lookaround.LookAroundFragment;
import com.hz.wzsdk.ui.ui.fragments.multifission.JwMultiFissionInviteFragment;
import com.hz.wzsdk.ui.ui.fragments.my.MyFragment;
import com.hz.wzsdk.ui.ui.fragments.task.TaskMainFragment;
import com.hz.wzsdk.ui.ui.fragments.task.TaskTurntableFragment;
import com.lanmelor.AccountPresenter2;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdManager;
import com.lanmelor.BaseDownloadTask;
import com.lanmelor.DownloadListener3;
import com.lanmelor.Downloader;
import com.lanmelor.ConfigManager3;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.LogoffView;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionChecker;
import com.lanmelor.ShortVideoSdkInitializer;
import com.lanmelor.UserInfoManager;

import java.io.File;
import java.util.List;

public class MainFragment extends QuickMainFragment implements LogoffView {
    private BottomNavView mBottomNav;
    private TabPagerAdapter mAdapter;
    private FrameLayout flAdContainer;
    private int initCount = 0;
    private int initCsjCount = 0;
    private ImageView flFirstStep;
    private ImageView ivNewGuide;

    /**
     * Created once in onLazyInitView and kept for the rest of the fragment's life.
     */
    private BaseWindow mDownLoadFloat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.fragment_container);
        mBottomNav = (BottomNavView) findViewById(R.id.main_nav_view);

        // Tab 0 is always a task page. Type 2 picks the turntable variant, while 1 or any other
        // value uses TaskMainFragment.
        int taskShowType = QuickManager.INSTANCE.taskShowType;
        if(taskShowType == 1){
            mFragments.add(new TaskMainFragment());
        }else if(taskShowType == 2){
            mFragments.add(new TaskTurntableFragment());
        }else {
            mFragments.add(new TaskMainFragment());
        }
        NewDynamicConfig currentConfig = ConfigManager3.getInstance().getConfig();
        // The look-around tab and its nav arrays are used only when the config, its app-in block
        // and isapplistshow==1 are all present. A null config falls into the else branch.
        if (currentConfig!=null&&currentConfig.getAppIn()!=null&&currentConfig.getAppIn().getIsapplistshow()==1){
            mBottomNav.initItems(R.array.main_tab_item_text, R.array.main_tab_item_icon_unselect, R.array.main_tab_item_icon_select);
            mFragments.add(new LookAroundFragment());
        }else {
            mBottomNav.initItems(R.array.main_tab_item_text_config, R.array.main_tab_item_icon_unselect_config, R.array.main_tab_item_icon_select_config);
        }

        int chRemark = QuickManager.INSTANCE.chRemark;
        HzLogger.infoDefault("渠道类型："+chRemark);
        // Remark 3 picks the multi-fission invite page, and any other value uses the standard
        // invite page.
        if(chRemark == 3){
            mFragments.add(JwMultiFissionInviteFragment.newInstance(true));
        }else {
            mFragments.add(JwInviteFragment.newInstance(true));
        }

        // The page order is task, optional look-around, invite, my. That gives four pages with
        // look-around and three without.
        mFragments.add(new MyFragment());
        // Repeats the condition above so the adapter's titles match the nav items and the page
        // count.
        String[] stringArray = ResUtils.getStringArray(currentConfig!=null&&currentConfig.getAppIn()!=null&&currentConfig.getAppIn().getIsapplistshow()==1 ? R.array.main_tab_item_text : R.array.main_tab_item_text_config);
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments,stringArray);

        mViewPager.setAdapter(mAdapter);
        // The limit equals the page count, so with four pages every page stays created while
        // switching tabs instead of being torn down.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        // Pager and nav both start on index 0 so the highlight matches the visible page.
        mViewPager.setCurrentItem(0);
        mBottomNav.setCheckedIndex(0);

        flAdContainer=(FrameLayout) findViewById(R.id.fl_ad_container);
        flFirstStep=(ImageView) findViewById(R.id.fl_first_step);
        ivNewGuide =(ImageView) findViewById(R.id.iv_new_guide);



        AdManager.getInstance().
                showDefaultBannerAd(_mActivity,flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getAppbanner());
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.HOME_SHOW.key,DelayPutStatHelper.DelayPutStatMnum.HOME_SHOW.loc,true);

        // Declining this notice finishes all activities and ends the process.
        showNoticeDialog();

        // Registered before the presenter request below. A member id that is non-empty and not "0"
        // counts as a member. In that case the guide flag is stored true, and the invite tip is
        // considered only when isInviteSharePopUp is 1. Otherwise the flag is stored false and the
        // step guide is shown.
        UserInfoManager.getInstance().registerCallback(new UserInfoManager.UserInfoCallback() {
            @Override
            public void onUserInfo(MineInfo info) {

                if (info!=null&&!TextUtils.isEmpty(info.getMemberId())&&!"0".equals(info.getMemberId())){
                    SPUtils.putBoolean("isFirstPageGuide",true);
                    int isInviteSharePopUp = info.getIsInviteSharePopUp();
                    if(isInviteSharePopUp ==1){
                        showInviteTipDialog(info.getIsInviteShareContent());
                    }
                }
                else{
                    SPUtils.putBoolean("isFirstPageGuide",false);
                    showPageGuide();
                }
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });

        ShortVideoSdkInitializer.getInstance().initShortDrama();
        ShortVideoSdkInitializer.getInstance().initCsjVideo();

        // presenter is the field filled by @InjectPresenter, so it must be injected before
        // initView reaches this call.
        presenter.requestUserInfo();

        // The download below starts only from the permission-granted callback.
        checkPermission();

        AdConfigManager.getInstance().fetchRiskData();
    }

    private void downloadApk() {

        // If the target file already exists, the method returns early, so later runs make no
        // network request.
        String targetPath = FilePathUtils.getTaskImagePath() + "/jw001.mp4";
        File file = new File(targetPath);
        if (file.exists()) {
            HzLogger.debugDefault("视频已下载，无需下载");
            return;
        }
        // The listener is the cached instance, so every retry shares the same failure counter.
        Downloader.getInstance().setUrl("http://media.example/app/video/one.mp4").setTargetPath(targetPath)
                .setListener(createDownloadListener()).start();
    }

    private DownloadListener3 mListener;
    private int failTimes;
    /**
     * Built lazily and stored in mListener. failTimes is shared state across all attempts made
     * through this listener.
     */
    private DownloadListener3 createDownloadListener() {
        if (mListener == null) {
            mListener = new DownloadListener3() {
                @Override
                public void onStart(BaseDownloadTask task, long total, long current) {
                    // Each start resets the failure count before reporting progress.
                    failTimes = 0;
                    onProgress(total, current);
                }

                @Override
                public void onProgress(BaseDownloadTask task, long total, long current) {
                    onProgress(total, current);
                }

                // This two-argument overload has an empty body, so progress reports have no
                // visible effect.
                public final void onProgress(long currentLength, long totalLength) {
                }

                @Override
                public void onSpeedChanged(BaseDownloadTask task, long total, long current) {

                }

                @Override
                public void onCancel(BaseDownloadTask task) {
                }

                @Override
                public void onFail(BaseDownloadTask task, Throwable throwable) {
                    HzLogger.debugDefault("视频下载失败，原因---" + throwable.getMessage());
                    // failTimes counts failures since the last onStart. After a failure, a count
                    // of 1 or 2 schedules another attempt. When the count reaches 3, it is reset
                    // to 0 and a network toast is shown.
                    failTimes++;
                    if (failTimes < 3) {
                        tryDownloadDaily();
                    } else {
                        failTimes = 0;
                        ToastUtils.toast("视频下载失败，请检查网络");
                    }
                }

                @Override
                public void onComplete(BaseDownloadTask task) {
                    HzLogger.debugDefault("视频下载完成");
                }
            };
        }
        return mListener;
    }

    private void tryDownloadDaily() {
        // Posts downloadApk again after 2500 ms. The existence check inside it still applies when
        // the retry runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                downloadApk();
            }
        }, 2500L);
    }

    private void showInviteTipDialog(String content) {
        // The default of 0 means no recorded show time, so any positive cooldown counts as
        // elapsed.
        long last_invite_dialog_show_time = SPUtils.getLong("last_invite_dialog_show_time", 0L);
        NewDynamicConfig currentConfig = ConfigManager3.getInstance().getConfig();
        if(currentConfig!=null &&currentConfig.getAppIn()!=null&& currentConfig.getAppIn().getInvitationprompts() != null){
            int promptcooldown = currentConfig.getAppIn().getInvitationprompts().getPromptcooldown();
            // A cooldown of zero or less disables the tip entirely.
            if(promptcooldown>0){
               // Days are converted to milliseconds, and the final 1000L makes the product a long.
               // For example, 2 days gives 2*24*60*60*1000 = 172,800,000 ms. The dialog is queued
               // only when more time than that has passed.
               if(System.currentTimeMillis()-last_invite_dialog_show_time>promptcooldown*24*60*60*1000L){
                 //可以弹
                   InviteTipsDialog inviteTipsDialog = new InviteTipsDialog(_mActivity,content);
                   // The dialog is handed to DialogQueueManager with the activity rather than
                   // shown directly.
                   DialogQueueManager.INSTANCE.addTask(_mActivity,inviteTipsDialog);
               }else {
                   HzLogger.debugDefault("距离上次弹窗时间小于冷却时间，不弹窗");
               }
            }else {
               //不弹
                HzLogger.debugDefault("弹窗冷却时间为0，不弹窗");
            }
        }else {
            //不弹
            HzLogger.debugDefault("动态配置中没有弹窗配置，不弹窗");
        }
    }

    private void checkPermission() {
                PermissionChecker.with(_mActivity)
                        .permissions(PermissionUtils.getExternalStoragePermission(_mActivity))
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                downloadApk();

                            }

                            @Override
                            public void onDenied(List<String> denied, boolean isNever) {
                                // On denial no download is attempted; only a toast from the core
                                // string resources is shown.
                                ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_app_update_permission));
                            }
                        });
    }

    private void showNoticeDialog(){

        DialogApi.getInstance().showIndexNoticeDialog(_mActivity, 1, new IndexNoticeDialog.NoticeCallback(){
            @Override
            public void onOk() {

            }

            @Override
            public void onCancel() {
                // Declining the notice finishes all activities and exits the process.
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                System.exit(0);

            }
        });
    }

    private void showPageGuide(){

        // The overlay starts visible on the first-step image, and each click advances it.
        flFirstStep.setVisibility(View.VISIBLE);
        flFirstStep.setBackgroundResource(R.drawable.ic_first_step);
        flFirstStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // steps is a field that is never reset here. Click 1 shows the second image and
                // click 2 the third. Click 3 and any later click hides the overlay and stores the
                // guide flag true.
                steps++;
                if(steps==1){
                    flFirstStep.setBackgroundResource(R.drawable.ic_second_step);
                }else if(steps==2){
                    flFirstStep.setBackgroundResource(R.drawable.ic_third_step);
                }else {
                    flFirstStep.setVisibility(View.GONE);
                    SPUtils.putBoolean("isFirstPageGuide",true);
                }

            }
        });
    }

    @Override
    public void initData() {

    }
    /**
     * Ensures onResult asks UserInfoManager for a refresh at most once per fragment instance.
     */
    private boolean isGetUserInfo = false;
    private int steps = 0;
    @Override
    public void initListener() {
        super.initListener();
        mBottomNav.setOnItemChangedListener(new BottomNavView.OnItemChangedListener() {
            @Override
            public void onItemChanged(int position) {
                // Passing false switches pages without a scroll animation.
                mViewPager.setCurrentItem(position, false);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the nav highlight matched to the page whenever the pager changes position.
                mBottomNav.setCheckedIndex(position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
     @InjectPresenter
    public AccountPresenter2 presenter;
    @Override
    public void cancelStatus(boolean success) {
        // Only a successful result shows a toast; a failure stays silent.
        if(success){
            ToastUtils.toast("已取消注销");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the inherited page list when the fragment is destroyed.
        mFragments.clear();
    }

    @Override
    public void onSupportVisible(boolean hidden) {
        super.onSupportVisible(hidden);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (mDownLoadFloat == null) {
            mDownLoadFloat = UiApi.getInstance().buildDownLoadFloat(getActivity());
        }
    }

    @Override
    public void onResult(LogoffBean bean) {

        // Only status 2 is handled; a null bean or any other status does nothing.
        if(bean!=null&&bean.getStatus()==2){//注销中
            MineInfo userInfo = UserInfoManager.getInstance().getMineInfo();
            // With a valid member id, a two-button dialog is queued. The left button and the
            // dismiss callback both finish all activities and exit. The right button dismisses the
            // dialog and calls requestLogoff on the presenter.
            if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getMemberId())&&!"0".equals(userInfo.getMemberId())){
                String append = "欢迎回到【"+AppUtils.getAppName()+"】，您登录的会员（会员ID:" + userInfo.getMemberId() + "）已申请注销。如需要继续使用，请点击“取消注销”按钮";
                CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(_mActivity,"该账号已申请注销",append,0,"关闭APP","取消注销" ,R.drawable.ic_logoff);
                dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        presenter.requestLogoff();
                    }

                    @Override
                    public void onLeftClick() {
                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                        System.exit(0);
                    }
                });
                dialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                        System.exit(0);

                    }
                });
                DialogQueueManager.INSTANCE.addTask(_mActivity,dialog);

            }else {
                // Without a usable member id, user info is refreshed once, guarded by
                // isGetUserInfo.
                if (!isGetUserInfo){
                    isGetUserInfo = true;
                    UserInfoManager.getInstance().refreshUserInfo();
                }
            }
        }
    }

}
