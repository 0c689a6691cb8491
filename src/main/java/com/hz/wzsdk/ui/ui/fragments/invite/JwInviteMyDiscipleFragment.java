/*
 * Lists the user's disciples with swipe-to-refresh. A tap opens a detail screen for disciples who
 * earned rewards, and a button opens an invite screen. initData and every swipe call getData,
 * which asks the presenter for invite records; getInviteDetails receives the reply and fills the
 * list or shows an empty state with a feed ad. Non-empty replies are also posted on
 * EventBusHelper, so other subscribers get the same record data.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;
import com.hz.wzsdk.ui.ui.adapter.invite.JwInviteDiscipleAdapter;
import com.lanmelor.InjectPresenter;
import com.lanmelor.EventBusHelper;
import com.lanmelor.AdManager;
import com.lanmelor.InviteDisciplePresenter;
import com.lanmelor.InviteCallback;

/**
 * <p>描述：我的徒弟</p>
 */
public class JwInviteMyDiscipleFragment extends BaseCoreFragment implements InviteCallback {
    @InjectPresenter
    public InviteDisciplePresenter presenter;
    private RecyclerView rvList;
    private FrameLayout flAdContainer;
    private JwInviteDiscipleAdapter discipleAdapter;
    private LinearLayout ll_empty;
    private FrameLayout flAdContainer2;
    private SwipeRefreshLayout swipe;
    private TextView tvEmptyHint;
    private ImageView ivEmpty;
    private MultipleTextView mtvInvite;


    public static JwInviteMyDiscipleFragment newInstance() {
        Bundle bundle = new Bundle();
        JwInviteMyDiscipleFragment fragment = new JwInviteMyDiscipleFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe also shows the loading view. getInviteDetails closes both the spinner
                // and the loader, while getInviteTaskDetails closes only the loader.
                showLoading(null);
                getData();
            }
        });
        discipleAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<InviteRecordListBean.InviteRecordListItemBean>() {
            @Override
            public void onItemClick(View view, InviteRecordListBean.InviteRecordListItemBean inviteRecordListBean, int position) {
                // Only disciples with totalReward above 0 open the detail screen, which receives
                // getMemberId as its argument; a tap on one with 0 or less does nothing.
                if (inviteRecordListBean.getTotalReward() > 0) {
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_DISCIPLE_DETAIL", inviteRecordListBean.getMemberId());
                }
            }
        });
        mtvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped, so a fast double tap opens the invite screen only
                // once.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITE_FRIEND_ACTIVITY_HOME");
            }
        });
    }

    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(
                DelayPutStatHelper.DelayPutStatMnum.apprentice_show.key, DelayPutStatHelper.DelayPutStatMnum.apprentice_show.loc, true);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        discipleAdapter = new JwInviteDiscipleAdapter(_mActivity, 0);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(discipleAdapter);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);
        tvEmptyHint = (TextView) findViewById(R.id.tv_empty_hint);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        mtvInvite = (MultipleTextView) findViewById(R.id.mtv_invite);

        // The empty-state image is set once here; its hint text is set each time an empty reply
        // arrives.
        ivEmpty.setImageResource(R.drawable.ic_invite_my_disciple_empty);
    }

    private void getData() {
        presenter.loadInviteDetails();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_my_disciple;
    }

    @Override
    public void getInviteDetails(InviteRecordListBean response, boolean isReset) {
        // Spinner and loader are cleared first, so they close for empty and non-empty replies
        // alike.
        swipe.setRefreshing(false);
        hideLoading(null);
        // A null reply, a null getAll() or an empty one all take the empty branch; only getAll()
        // feeds the adapter.
        if (response != null && response.getAll() != null && response.getAll().size() > 0) {
            // The event is posted only for non-empty replies, before the list is updated.
            EventBusHelper.getInstance().post(response);
            rvList.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            flAdContainer2.setVisibility(View.GONE);
            discipleAdapter.replaceAll(response.getAll());
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            tvEmptyHint.setText("暂无徒弟");
            // The feed ad goes into the container that the non-empty branch hides.
            AdManager.getInstance().showFeedAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
        }
    }

    /**
     * This screen never requests task details; the callback only makes sure the loader closes.
     */
    @Override
    public void getInviteTaskDetails(InviteApprentTaskBean response, boolean isReset) {
        hideLoading(null);
    }

}
