/*
 * Shows lesson categories as a horizontal tab row and the lessons of the selected category as a
 * vertical list, with pull-to-refresh, a customer-service button and a back button. initData asks
 * SchoolPresenter for the tabs, OnSchoolTab marks one tab selected and asks for that tab's
 * lessons, and OnSchoolLessonData fills the list. The field index keeps the selected position
 * across reloads, and initView must run before initListener because the listeners attach to views
 * and adapters that initView creates.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolLessonBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.ui.adapter.jwschool.JwSchoolLessonAdapter;
import com.hz.wzsdk.ui.ui.adapter.jwschool.JwSchoolTabAdapter;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.SchoolPresenter;
import com.lanmelor.SchoolView;

public class JwSchoolFragment extends BaseCoreFragment implements SchoolView {


    /**
     * Never assigned in this class; it is marked for injection, and every load request goes
     * through it.
     */
    @InjectPresenter
    private SchoolPresenter presenter;

    private RecyclerView rcvTab;
    private JwSchoolTabAdapter jwSchoolTabAdapter;
    private RecyclerView rcvList;
    private JwSchoolLessonAdapter jwSchoolLessonAdapter;
    private ImageView tvSchoolService;
    private ImageView ivSchoolBack;
    private SwipeRefreshLayout swiper;
    /**
     * Each reload selects the tab at this position again, or the first tab when the next tab
     * list is too short for it.
     */
    private int index = 0; //选中的下标
    /**
     * Class id of the tab chosen by the last tab load; tab clicks pass their own id straight to
     * the presenter instead.
     */
    private int selectId; //选中的id

    @Override
    public void OnSchoolTab(JwSchoolTabBean jwSchoolTabBean) {
        swiper.setRefreshing(false);
        hideLoading(null);
        // A null or empty tab list hides the tab row and requests no lessons, so the lesson list
        // keeps whatever it showed before.
        if (jwSchoolTabBean == null || jwSchoolTabBean.getData().isEmpty()) {
            rcvTab.setVisibility(View.GONE);
        } else {
            rcvTab.setVisibility(View.VISIBLE);
            // Example: index is 3 from an earlier list of five tabs and a refresh returns two
            // tabs, so index falls back to 0 and the first tab is selected.
            if (index >= jwSchoolTabBean.getData().size()) index = 0;
            // The flag is set on the bean before replaceAll, so the adapter draws the highlight
            // from the new data.
            jwSchoolTabBean.getData().get(index).setSelected(true);
            selectId = jwSchoolTabBean.getData().get(index).getClassId();
            jwSchoolTabAdapter.replaceAll(jwSchoolTabBean.getData());
            presenter.loadSchoolLessonData(selectId);
        }

    }

    @Override
    public void OnSchoolTabFail(String message) {
        swiper.setRefreshing(false);
        hideLoading(null);
        ToastUtils.toast(message);
    }

    @Override
    public void OnSchoolLessonData(JwSchoolLessonBean jwSchoolLessonBean) {
        hideLoading(null);
        if (jwSchoolLessonBean != null)
            jwSchoolLessonAdapter.replaceAll(jwSchoolLessonBean.getData());
    }

    @Override
    public void OnSchoolLessonDataFail(String message) {
        hideLoading(null);
        ToastUtils.toast(message);
    }


    /**
     * 获取课程分类
     */
    private void getData() {
        showLoading(null);
        presenter.loadSchoolTab();

    }

    @Override
    public void initListener() {
        super.initListener();

        //页面刷新控件的下拉事件
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading(null);
                presenter.loadSchoolTab();
            }
        });

        jwSchoolTabAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<JwSchoolTabBean.DataBean>() {
            @Override
            public void onItemClick(View view, JwSchoolTabBean.DataBean dataBean, int position) {
                for (JwSchoolTabBean.DataBean data : jwSchoolTabAdapter.getData()) {
                    data.setSelected(false);
                }
                index = position;
                dataBean.setSelected(true);
                jwSchoolTabAdapter.notifyDataSetChanged();
                showLoading(null);
                presenter.loadSchoolLessonData(dataBean.getClassId());
            }
        });

        jwSchoolLessonAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<JwSchoolLessonBean.DataBean>() {
            @Override
            public void onItemClick(View view, JwSchoolLessonBean.DataBean dataBean, int position) {
                QuickManager.INSTANCE.startWithH5(_mActivity, dataBean.getJumpLink(), "hasSpace=1/show_back");
                presenter.loadTutorialDetail(dataBean.getId());

            }
        });

        tvSchoolService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps on this view return early, so the service screen opens once.
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

        ivSchoolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                pop();
            }
        });


    }

    @Override
    public void initView() {
        //打点方法
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.jw_school.key, DelayPutStatHelper.DelayPutStatMnum.jw_school.loc, true);

        rcvTab = (RecyclerView) findViewById(R.id.rcv_tab);
        rcvList = (RecyclerView) findViewById(R.id.rcv_list);
        tvSchoolService = (ImageView) findViewById(R.id.tv_school_service);
        ivSchoolBack = (ImageView) findViewById(R.id.iv_school_back);
        rcvTab.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        jwSchoolTabAdapter = new JwSchoolTabAdapter(_mActivity);
        rcvTab.setAdapter(jwSchoolTabAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        jwSchoolLessonAdapter = new JwSchoolLessonAdapter(_mActivity);
        rcvList.setAdapter(jwSchoolLessonAdapter);
        // Found last, but OnSchoolTab and the refresh listener both use it, which is another
        // reason initView must run first.
        swiper = (SwipeRefreshLayout) findViewById(R.id.swiper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jw_school;
    }

    @Override
    public void initData() {
        getData();

    }
}
