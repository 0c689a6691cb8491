/*
 * Shows the user's promotion totals, the member who invited them, and a paged list of their fans
 * that can be filtered by a member ID. initView binds the views and sets up the list. initData
 * asks the injected presenter for the totals and for the first page of fans. The results come back
 * through the FissionView callbacks at the bottom, which fill the screen. pageNum, memberId,
 * isPullRefresh and lastRefreshTime are shared between the listeners and those callbacks:
 * listeners set them before each request, and callbacks read them to choose between replacing and
 * appending rows, or roll pageNum back on failure.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.entity.fission.MultiFissionFansBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionPromotionBean;
import com.hz.wzsdk.ui.ui.adapter.fission.JwFissionsFansAdapter;
import com.lanmelor.AdManager;
import com.lanmelor.FissionView;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PromotionFansLoader;

import java.util.List;

public class JwMultiFissionInviteMyPromotionFragment extends BaseCoreFragment implements FissionView {

    private LinearLayout ll_back;
    private ImageView ivSearch;
    private SwipeRefreshLayout swipe;
    private EditText etMemberId;
    private ImageView stvPromotion;
    private ShapeTextView stvSearch;
    private TextView tvPromotionNum;
    private TextView tvTodayPromotionNum;
    private TextView tvDirectNum;
    private LinearLayout llMyPromotion;
    private RoundImageView rivAvatar;
    private TextView tvInviteName;
    private ImageView ivLevel;
    private TextView tvInviteMemberId;
    private TextView tvContactTa;
    private LinearLayout llMyFans;
    private CustomRecyclerView crvList;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;
    private LinearLayout llData;
    private TextView tv_no_fans;
    private ImageView iv_delete;

    /**
     * Set to true before a refresh request so that the next first-page fans result calls
     * crvList.refreshComplete; that result then sets it back to false.
     */
    public boolean isPullRefresh;
    /**
     * Time in milliseconds of the last refresh that actually sent requests; the list's refresh
     * listener compares against it.
     */
    private long lastRefreshTime;
    private int pageSize = 10;
    /**
     * One-based page counter. It goes up before a load-more request and comes back down if that
     * request fails.
     */
    private int pageNum = 1;
    /**
     * Search filter passed to every loadFans call, including load-more, so later pages keep the
     * same filter. It is null when unfiltered and is reset to null by both refresh paths.
     */
    private String memberId;


    private JwFissionsFansAdapter fansAdapter;
    /**
     * Inviter ID from the last promotion result with a positive ID. It stays 0 until then and is
     * sent as text to the contact entry.
     */
    private int inviteMemberId;

    @InjectPresenter
    public PromotionFansLoader presenter;

    /**
     * The argument bundle is empty, so the fragment needs no input to start.
     */
    public static JwMultiFissionInviteMyPromotionFragment newInstance() {

        Bundle args = new Bundle();

        JwMultiFissionInviteMyPromotionFragment fragment = new JwMultiFissionInviteMyPromotionFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.hz.wzsdk.ui.R.layout.fragment_multi_fission_invite_my_promotion;
    }

    @Override
    public void initData() {
        // Resetting to page 1 makes the fans result replace the list rather than append to it.
        pageNum = 1;
        getData();
    }

    /**
     * Sends two separate requests. Each of their callbacks hides the loading view and stops the
     * swipe indicator, so whichever finishes first clears them.
     */
    private void getData() {
        presenter.loadMyPromotion();
        presenter.loadFans(pageSize, pageNum, memberId);
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops a second tap that comes too quickly; the same guard is used on the other
                // action buttons.
                if (ClickUtils.isFastDoubleClick(v)) return;

                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_PROMOTION_SEARCH");
            }
        });
        stvPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) return;

                // The share listener only shows a toast for success, failure or cancel; onStart
                // does nothing.
                ShareManager.INSTANCE.share(_mActivity, ShareLoc.Fission, new HZShareListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult() {
                        ToastUtils.toast(ResUtils.getString(R.string.hzwz_tips_share_success));
                    }

                    @Override
                    public void onError(String errorStr) {
                        ToastUtils.toast(ResUtils.getString(R.string.hzwz_tips_share_failed));
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.toast(ResUtils.getString(R.string.hzwz_tips_share_cancel));
                    }
                });
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh clears the search filter and reloads both the totals and page 1,
                // so the screen returns to the unfiltered list.
                isPullRefresh = true;
                pageNum = 1;
                lastRefreshTime = System.currentTimeMillis();
                memberId = null;
                getData();
            }
        });


        crvList.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            // Throttled to one refresh per 3000 ms. For example, if the last refresh was at 10000
            // and this one is at 12500, the 2500 ms gap fails the check and the else branch runs.
            @Override
            public void onRefresh() {
                // ignore refreshes within 3 seconds of the previous one
                if (System.currentTimeMillis() - lastRefreshTime > 3000) {
                    isPullRefresh = true;
                    pageNum = 1;
                    lastRefreshTime = System.currentTimeMillis();
                    memberId = null;
                    getData();
                } else {
                    // Closes the refresh indicator without sending any request.
                    isPullRefresh = false;
                    crvList.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // The increment comes first so the request asks for the next page. If page 2
                // fails, myFansFail drops pageNum back to 1, and the next load-more asks for page
                // 2 again.
                pageNum += 1;
                presenter.loadFans(pageSize, pageNum, memberId);
            }
        });

        stvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) return;

                KeyboardUtils.hideSoftInput(stvSearch);
                // Trimmed text becomes the filter. Blank input gives an empty string rather than
                // null. Only the fans list is reloaded, starting from page 1; the totals are not.
                memberId = etMemberId.getText().toString().trim();
                pageNum = 1;
                showLoading(null);
                presenter.loadFans(pageSize, pageNum, memberId);

            }
        });

        tvContactTa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) return;

                // If no inviter has loaded, this passes "0".
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_CONTACT_INFO", inviteMemberId + "");

            }
        });

        etMemberId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMemberId.requestFocus();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text makes the TextWatcher hide this icon. It does not clear
                // memberId or reload the list.
                etMemberId.setText("");
            }
        });

        etMemberId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the field has text.
                if (s.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initView() {

        // Records a statistic each time the view is built.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.members_show.key, DelayPutStatHelper.DelayPutStatMnum.members_show.loc, true);
        swipe = (SwipeRefreshLayout) findViewById(com.hz.wzsdk.ui.R.id.swipe);
        ll_back = (LinearLayout) findViewById(com.hz.wzsdk.ui.R.id.ll_back);
        etMemberId = (EditText) findViewById(com.hz.wzsdk.ui.R.id.et_memberId);
        stvSearch = (ShapeTextView) findViewById(com.hz.wzsdk.ui.R.id.stv_search);
        tvPromotionNum = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_promotionNum);
        stvPromotion = (ImageView) findViewById(com.hz.wzsdk.ui.R.id.stv_promotion);
        // Breathing scale keyframes that go from normal size up to 110% and back.
        AnimationUtils.startBreathAnimation(stvPromotion, new float[]{1, 1.05f, 1.1f, 1.05f, 1});
        tvTodayPromotionNum = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_todayPromotionNum);
        tvDirectNum = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_directNum);
        llMyPromotion = (LinearLayout) findViewById(com.hz.wzsdk.ui.R.id.ll_my_promotion);
        rivAvatar = (RoundImageView) findViewById(com.hz.wzsdk.ui.R.id.riv_avatar);
        tvInviteName = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_inviteName);
        ivLevel = (ImageView) findViewById(com.hz.wzsdk.ui.R.id.iv_level);
        tvInviteMemberId = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_inviteMemberId);
        tvContactTa = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_contact_ta);
        llMyFans = (LinearLayout) findViewById(com.hz.wzsdk.ui.R.id.ll_my_fans);
        crvList = (CustomRecyclerView) findViewById(com.hz.wzsdk.ui.R.id.crv_list);
        flAdContainer = (FrameLayout) findViewById(com.hz.wzsdk.ui.R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(com.hz.wzsdk.ui.R.id.fl_ad_container2);
        llData = (LinearLayout) findViewById(com.hz.wzsdk.ui.R.id.ll_data);
        tv_no_fans = (TextView) findViewById(com.hz.wzsdk.ui.R.id.tv_no_fans);
        iv_delete = (ImageView) findViewById(com.hz.wzsdk.ui.R.id.iv_del_icon);
        ivSearch = (ImageView) findViewById(com.hz.wzsdk.ui.R.id.iv_search);

        crvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list's own load-more is turned on and its own refresh is turned off; pull-to-refresh
        // comes from the SwipeRefreshLayout.
        crvList.setLoadMoreEnabled(true);
        crvList.setRefreshEnabled(false);

        fansAdapter = new JwFissionsFansAdapter(_mActivity);
        crvList.setAdapter(fansAdapter);
        crvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every item.
                outRect.bottom = (int) parent.getResources().getDimension(com.hz.wzsdk.ui.R.dimen.dp_10);
            }
        });

        // The bottom banner ad is requested once, when the view is built.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void myFansFail(String msg) {
        hideLoading(null);
        swipe.setRefreshing(false);
        // Rolls back only a failed load-more. A failed first page leaves pageNum at 1 and keeps
        // the rows already shown.
        if (pageNum > 1) {
            pageNum -= 1;
            crvList.loadMoreComplete();
        }
        ToastUtils.toast(msg);
    }

    @Override
    public void myFansSuccess(MultiFissionFansBean rankBean) {
        hideLoading(null);
        swipe.setRefreshing(false);
        // A first-page result, from initData, a refresh or a search, replaces the adapter's rows;
        // any later page is appended.
        if (pageNum == 1) {
            if (isPullRefresh) {
                isPullRefresh = false;
                crvList.refreshComplete();
            }
            // Runs on every first-page result before the rows are replaced, whether or not the
            // page has data.
            crvList.loadMoreReLoad();
            if ((rankBean != null) && rankBean.getList() != null && rankBean.getList().size() > 0) {
                crvList.setVisibility(View.VISIBLE);
                tv_no_fans.setVisibility(View.GONE);
                List<MultiFissionFansBean.FansListBean> list = rankBean.getList();
                fansAdapter.replaceAll(list);
            } else {
                // An empty first page hides the list, shows the no-fans text and requests a feed
                // ad into the top container, each time this happens.
                crvList.setVisibility(View.GONE);
                tv_no_fans.setVisibility(View.VISIBLE);
                AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
            }
        } else {
            // An empty later page marks the end of the list. pageNum keeps the incremented value.
            if ((rankBean != null) && rankBean.getList() != null && rankBean.getList().size() != 0) {
                fansAdapter.addAll(rankBean.getList());
                crvList.loadMoreComplete();
            } else {
                crvList.hasNoMore();
            }
        }
    }

    @Override
    public void myPromotionFail(String msg) {
        hideLoading(null);
        swipe.setRefreshing(false);
        ToastUtils.toast(msg);
    }

    @Override
    public void myPromotionSuccess(MultiFissionPromotionBean promotionBean) {
        hideLoading(null);
        swipe.setRefreshing(false);
        // A null result leaves the previously shown totals unchanged.
        if (promotionBean != null) {
            tvPromotionNum.setText(String.valueOf(promotionBean.getPromotionNum()));
            tvTodayPromotionNum.setText(String.valueOf(promotionBean.getTodayPromotionNum()));
            tvDirectNum.setText(String.valueOf(promotionBean.getDirectNum()));
            // The inviter block is shown only when the ID is positive. The ID is then stored for
            // the contact button.
            if (promotionBean.getInviteMemberId() > 0) {
                llMyPromotion.setVisibility(View.VISIBLE);
                inviteMemberId = promotionBean.getInviteMemberId();
                // Both images are loaded with Glide, each with its own fallback drawable.
                GlideUtils.with(getContext(), promotionBean.getInviteMemberAvatar(), rivAvatar, -1, com.hz.wzsdk.ui.R.drawable.ic_setting_def_avatar);
                GlideUtils.with(getContext(), promotionBean.getIdentityAvatar(), ivLevel, com.hz.wzsdk.ui.R.drawable.ic_multi_fission_invite_level);
                tvInviteName.setText(promotionBean.getInviteMemberNickName());
                tvInviteMemberId.setText("会员ID：" + promotionBean.getInviteMemberId());
            } else {
                llMyPromotion.setVisibility(View.GONE);
            }
        }
    }
}
