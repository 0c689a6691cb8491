/*
 * Shows the user's profile tab: avatar, name, device ID, master ID, member ID and balance, plus
 * rows that open other screens through `QuickManager` route keys. `getData` sends two requests to
 * the presenter, one for profile info and one for school tabs. It runs once from `initData` and
 * again on pull-to-refresh, on a successful phone bind, and on certain visibility changes. Profile
 * data reaches the header both from `onMineInfoResult` and from `MineInfo` objects delivered to
 * `onEvent`, and both paths call `updateMineInfo`. The school row is shown only when the
 * school-tab result holds at least one entry. A top feed ad is loaded once in `initData`.
 */
package com.hz.wzsdk.ui.ui.fragments.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.LoginApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MineView;
import com.lanmelor.SchoolTabPresenter;

public class MyFragment extends BaseCoreFragment implements MineView {
    @InjectPresenter
    public SchoolTabPresenter presenter;
    private FrameLayout flAdContainer;
    private ImageView stvJoinGroup;
    private ImageView stvOlineService;
    private RoundImageView rivAvatar;
    private TextView tvName;
    private ShapeTextView stvDevId;
    private TextView stvMemberId;
    private TextView tvAmount;
    private ImageView stvWithdrawal;
    private RelativeLayout rlIncomeDetail;
    private RelativeLayout rlJwSchool;
    private RelativeLayout rlWithdrawalRecord;
    private RelativeLayout rlProblem;
    private RelativeLayout rlSetting;
    private SwipeRefreshLayout mineSwipe;
    private RelativeLayout rlUserinfo;
    private ShapeTextView stvMasterid;
    private ImageView tvGotoInvite;
    private LinearLayout llMemberId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        // The page-show stat is recorded each time the view is built, before any data arrives.
        DelayPutStatHelper.getInstance().putStat(
                DelayPutStatHelper.DelayPutStatMnum.my_page_show.key,
                DelayPutStatHelper.DelayPutStatMnum.my_page_show.loc, true);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        stvJoinGroup = (ImageView) findViewById(R.id.stv_join_group);
        stvOlineService = (ImageView) findViewById(R.id.stv_oline_service);
        rivAvatar = (RoundImageView) findViewById(R.id.riv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        stvDevId = (ShapeTextView) findViewById(R.id.stv_devId);
        stvMemberId = (TextView) findViewById(R.id.tv_memberId);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        stvWithdrawal = (ImageView) findViewById(R.id.stv_withdrawal);
        rlIncomeDetail = (RelativeLayout) findViewById(R.id.rl_income_detail);
        rlWithdrawalRecord = (RelativeLayout) findViewById(R.id.rl_withdrawal_record);
        rlProblem = (RelativeLayout) findViewById(R.id.rl_problem);
        rlSetting = (RelativeLayout) findViewById(R.id.rl_setting);
        mineSwipe = (SwipeRefreshLayout) findViewById(R.id.mine_swipe);
        rlUserinfo = (RelativeLayout) findViewById(R.id.rl_userinfo);
        stvMasterid = (ShapeTextView) findViewById(R.id.stv_master_id);
        tvGotoInvite = (ImageView) findViewById(R.id.tv_goto_invite);
        llMemberId = (LinearLayout) findViewById(R.id.ll_member_id);
        rlJwSchool = (RelativeLayout) findViewById(R.id.rl_jw_school);
    }

    @Override
    public void initData() {
        // The first load passes `false`; every later reload in this class passes `true`.
        getData(false);

        AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
    }

    private void getData(boolean loadMine) {
        // The two requests are independent. Their answers arrive separately, through
        // `onMineInfoResult` and through `OnSchoolTab` or `OnSchoolTabFail`.
        presenter.loadMineInfo(loadMine);
        presenter.loadSchoolTab();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The refresh spinner is turned off in `onMineInfoResult`; the school-tab callbacks do not
        // touch it.
        mineSwipe.setOnRefreshListener(() -> getData(true));
        rlUserinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Tapping the user info area does something only for a user who is not logged in.
                // A logged-in user's tap is ignored.
                if (LoginApi.getInstance().isLogin()) {
                    return;
                }
                // Starts the phone-binding flow. Of the listener's callbacks, only `onSuccess` and
                // `onFail` act here.
                QuickManager.INSTANCE.startWithAndroid(getActivity(), "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onReward2(boolean isOneKeyReceiveGold) {

                    }

                    @Override
                    public void onAdInfo(WzAdInfo adInfo) {

                    }

                    @Override
                    public void onSuccess(String router) {
                        // After a successful bind the loading indicator is shown, and the profile
                        // reload runs 1000 ms later. `onMineInfoResult` hides the indicator when
                        // the data returns.
                        showLoading(null);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData(true);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFail(String router, String msg) {
                        ToastUtils.toast(msg);
                    }
                });
            }
        });
        stvJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ContactServiceManager.getInstance().openService(_mActivity, 1);
            }
        });
        stvOlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        stvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWAL");
            }
        });
        rlIncomeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INCOME_DETAIL_CASH");
            }
        });
        rlWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWA_DETAIL");
            }
        });
        rlProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The questions stat is recorded before the common-problem screen opens.
                DelayPutStatHelper.getInstance().putStat(
                        DelayPutStatHelper.DelayPutStatMnum.questions_show.key,
                        DelayPutStatHelper.DelayPutStatMnum.questions_show.loc, true);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "COMMON_PROBLEM");
            }
        });
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SETTING");
            }
        });
        tvGotoInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITE_FRIEND_ACTIVITY_HOME");
            }
        });
        rlJwSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_SCHOOL");
            }
        });
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);

        // Profile objects from the event stream update the header through the same method as
        // presenter results. Unlike `onMineInfoResult`, this path leaves the loading indicator and
        // refresh spinner as they are.
        if (event instanceof MineInfo) {
            updateMineInfo((MineInfo) event);
        }
    }

    private void updateMineInfo(MineInfo mineInfo) {
        // A null profile changes nothing, so the previous values stay on screen.
        if (mineInfo != null) {
            // The avatar is loaded only when a URL is present. An empty URL leaves whatever image
            // the view already shows.
            if (!TextUtils.isEmpty(mineInfo.getAvatar()))
                GlideUtils.with(mContext, mineInfo.getAvatar(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);
            tvName.setText(mineInfo.getUserName());
            // The device ID is always shown, after a fixed label.
            stvDevId.setText("游客ID：" + mineInfo.getDevId());
            // The master ID badge is shown only when that ID is non-empty, and hidden otherwise.
            if (!TextUtils.isEmpty(mineInfo.getMasterId())) {
                stvMasterid.setVisibility(View.VISIBLE);
                stvMasterid.setText(mineInfo.getMasterId());
            } else {
                stvMasterid.setVisibility(View.GONE);
            }
            // 手机号不为空,就显示会员id
            if (!TextUtils.isEmpty(mineInfo.getMobile())) {
                stvMemberId.setText(mineInfo.getMemberId());
                llMemberId.setVisibility(View.VISIBLE);
            } else {
                llMemberId.setVisibility(View.GONE);
            }
            // The amount is shown through `String.valueOf`, with no number formatting.
            tvAmount.setText(String.valueOf(mineInfo.getAmount()));
        }
    }

    @Override
    public void onMineInfoResult(MineInfo mineInfo) {
        hideLoading(null);
        mineSwipe.setRefreshing(false);
        updateMineInfo(mineInfo);
    }

    @Override
    public void onSupportVisible(boolean result) {
        super.onSupportVisible(result);
        // The reload happens only when the base class passes `false`; a `true` call only forwards
        // to the superclass.
        if (!result) {
            getData(true);
        }
    }

    @Override
    public void OnSchoolTab(JwSchoolTabBean result) {
        // The school row hides when the result, its data list, or the list's contents are missing.
        // A failed load also hides it.
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            rlJwSchool.setVisibility(View.GONE);
        } else {
            rlJwSchool.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnSchoolTabFail(String message) {
        rlJwSchool.setVisibility(View.GONE);
    }

}
