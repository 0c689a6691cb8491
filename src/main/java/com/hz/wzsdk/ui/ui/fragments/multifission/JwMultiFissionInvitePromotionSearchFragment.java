/*
 * Searches fans by member ID and shows the results as a paged list with load-more. Tapping search
 * trims the typed ID, saves it in `memberId`, resets `pageNum` to 1 and asks the presenter for the
 * first page; scrolling to the end raises `pageNum` and requests the next page with the same saved
 * ID. Results come back through the `FissionView` callbacks, where `myFansSuccess` and
 * `myFansFail` read `pageNum` to decide between replacing the list, appending to it, or undoing
 * the page step. A bottom banner ad is shown when the view is built, and a top feed ad appears
 * only when a first page comes back empty.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionFansBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionPromotionBean;
import com.hz.wzsdk.ui.ui.adapter.fission.JwFissionsFansAdapter;
import com.lanmelor.AdManager;
import com.lanmelor.FissionView;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PromotionFansLoader;

import java.util.List;

public class JwMultiFissionInvitePromotionSearchFragment extends BaseCoreFragment implements FissionView {

    private LinearLayout llBack;
    private EditText etMemberId;
    private ImageView ivDelIcon;
    private ShapeTextView stvSearch;
    private LinearLayout llNoFans;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;
    private CustomRecyclerView rvList;

    @InjectPresenter
    public PromotionFansLoader presenter;
    /**
     * Each request asks for 10 rows; `pageNum` is 1-based and is shared by the click handler, the
     * load-more listener and both fan callbacks.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private String memberId;
    private JwFissionsFansAdapter fansAdapter;
    private long lastRefreshTime;
    public boolean isPullRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_fission_invite_promotion_search;
    }

    @Override
    public void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        etMemberId = (EditText) findViewById(R.id.et_memberId);
        ivDelIcon = (ImageView) findViewById(R.id.iv_del_icon);
        stvSearch = (ShapeTextView) findViewById(R.id.stv_search);
        llNoFans = (LinearLayout) findViewById(R.id.ll_no_fans);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);
        rvList = (CustomRecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshEnabled(false);
        fansAdapter = new JwFissionsFansAdapter(_mActivity);
        rvList.setAdapter(fansAdapter);

        // The banner goes into the second container, which is separate from the one used for the
        // feed ad on an empty first page.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
                // The keyboard is hidden after `pop()`, so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(_mActivity);
            }
        });
        stvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped so one search does not start several first-page
                // loads.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                KeyboardUtils.hideSoftInput(stvSearch);
                // The ID is stored in a field so later load-more calls reuse the searched ID even
                // if the user edits the text box afterwards.
                memberId = etMemberId.getText().toString().trim();
                // Resetting to page 1 makes `myFansSuccess` replace the list instead of appending
                // to the previous search's rows.
                pageNum = 1;
                // The loading indicator shown here is hidden in both `myFansSuccess` and
                // `myFansFail`.
                showLoading(null);
                presenter.loadFans(pageSize, pageNum, memberId);
            }
        });
        etMemberId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMemberId.requestFocus();
            }
        });
        etMemberId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the box holds at least one character.
                if (s.length() > 0) {
                    ivDelIcon.setVisibility(View.VISIBLE);
                } else {
                    ivDelIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires `onTextChanged` with length 0, which hides the delete
                // icon again.
                etMemberId.setText("");
            }
        });
        rvList.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. If that page fails, `myFansFail`
                // lowers it again, so the next load-more asks for the same page.
                pageNum++;
                presenter.loadFans(pageSize, pageNum, memberId);
            }
        });
    }

    @Override
    public void myPromotionSuccess(MultiFissionPromotionBean result) {

    }

    @Override
    public void myPromotionFail(String message) {

    }

    @Override
    public void myFansSuccess(MultiFissionFansBean result) {
        hideLoading(null);
        // Page 1 means a fresh search, so the list is replaced and the empty view may show. Any
        // higher page is appended.
        if (pageNum == 1) {
            if (isPullRefresh) {
                isPullRefresh = false;
                rvList.refreshComplete();
            }
            // This runs before the emptiness check, so it happens for both empty and non-empty
            // first pages.
            rvList.loadMoreReLoad();
            if (result != null && result.getList() != null && result.getList().size() > 0) {
                llNoFans.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                List<MultiFissionFansBean.FansListBean> list = result.getList();
                fansAdapter.replaceAll(list);
            } else {
                rvList.setVisibility(View.GONE);
                llNoFans.setVisibility(View.VISIBLE);
                // The feed ad loads only on an empty first page. An empty later page just ends
                // paging.
                AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
            }
        } else {
            // Example with 25 fans: pages 1 and 2 each add 10 rows and page 3 adds 5. Page 4
            // returns nothing, so `hasNoMore` is called and `pageNum` stays at 4.
            if (result != null && result.getList() != null && result.getList().size() != 0) {
                fansAdapter.addAll(result.getList());
                rvList.loadMoreComplete();
            } else {
                rvList.hasNoMore();
            }
        }
    }

    @Override
    public void myFansFail(String message) {
        hideLoading(null);
        // A first-page failure hides the list. A later-page failure keeps the rows already shown.
        if (pageNum > 1) {
            // This undoes the increment from `onLoadMore`. For example, a failed page 3 sets
            // `pageNum` back to 2, and the next load-more retries page 3.
            pageNum--;
            rvList.loadMoreComplete();
        } else {
            rvList.setVisibility(View.GONE);
            llNoFans.setVisibility(View.VISIBLE);
        }
        ToastUtils.toast(message);
    }
}
