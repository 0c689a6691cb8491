/*
 * Shows a paged income list of one of three kinds, chosen by the "type" argument. Pages are
 * fetched through the injected presenter, and results come back through the MultiFissionListener
 * callbacks. initView binds the day-stat adapter for type 0 or the promotion adapter for types 1
 * and 2, and getData sends the matching request. Refresh, search and load-more all set the shared
 * startTime, endTime, withdrawMemberId and page fields before calling getData. Each callback then
 * reads page to decide whether to replace the list (page 1) or append to it.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDayStatBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDetailNewBean;
import com.hz.wzsdk.ui.ui.adapter.fission.JwFissionsIncomeDayStatAdapter;
import com.hz.wzsdk.ui.ui.adapter.fission.JwFissionsIncomePromotionAdapter;
import com.hz.wzsdk.ui.ui.dialog.JwInviteSearchDialog;
import com.lanmelor.AdManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MultiFissionListener;
import com.lanmelor.MultiFissionPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 邀请收益明细列表
 */
public class JwInviteIncomeListFragment extends BaseCoreFragment implements MultiFissionListener {
	/**
	 * Bundle key under which newInstance stores the list kind and initView reads it back.
	 */
	public static final String TYPE = "type";
	/**
	 * List kind: 0 uses the day-stat adapter and request, while 1 and 2 use the promotion adapter
	 * and the detail request with its last argument set to 1 or 0.
	 */
	private int type;
	/**
	 * 1-based page number: refresh and search reset it to 1, load-more adds one, and a failed
	 * later page takes that one back.
	 */
	private int page = 1;
	private int pageSize = 10;
	private MultipleTextView mtvTotalAmount;
	private CustomRecyclerView rvList;
	private ShapeTextView stvSearch;
	private FrameLayout flAdContainer;
	private LinearLayout llData;
	private TextView tvDate;

	@InjectPresenter
	public MultiFissionPresenter presenter;
	private JwFissionsIncomeDayStatAdapter dayStatAdapter;
	private JwFissionsIncomePromotionAdapter promotionAdapter;
	/**
	 * An empty startTime and endTime are sent as the range when no search range is set. Search
	 * fills them from the dialog or clears both back to empty.
	 */
	private String startTime = "";
	private String endTime = "";
	/**
	 * Millisecond forms of the range, which search updates whenever it gets both dates.
	 */
	private long beforeDate;
	private long afterDate = System.currentTimeMillis();
	/**
	 * Member filter from the search dialog. It is null until the first search and is sent only
	 * with the detail request for types 1 and 2.
	 */
	private String withdrawMemberId;
	/**
	 * Pattern matching the yyyy-MM-dd strings from the search dialog, used to turn them into
	 * millis.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * @param type 统计收益日：0  拉新收益：1 众推收益：2
	 */
	public static JwInviteIncomeListFragment newInstance(int type) {
		// The type goes into the fragment's arguments, and initView reads it back under TYPE.
		Bundle args = new Bundle();
		args.putInt(TYPE, type);
		JwInviteIncomeListFragment fragment = new JwInviteIncomeListFragment();
		fragment.addSupportArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_income_list;
	}

	// 默认查询最近7天
	private void initTime() {
		// Counts back six days so that both ends are included in the range: run on the 10th, it
		// gives the 4th to the 10th. Only the range fields change here; page is not reset and
		// nothing is reloaded.
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_YEAR, -6);
		beforeDate = calendar.getTime().getTime();
		String start = DateUtils.millis2String(beforeDate, "yyyy-MM-dd");
		afterDate = System.currentTimeMillis();
		String end = DateUtils.millis2String(afterDate, "yyyy-MM-dd");
		startTime = start;
		endTime = end;
	}

	@Override
	public void initListener() {
		super.initListener();
		stvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JwInviteSearchDialog jwInviteSearchDialog = new JwInviteSearchDialog(_mActivity, type,
						new JwInviteSearchDialog.SearchListener() {
							@Override
							public void onSearch(String startDate, String endDate, String memberId) {
								startTime = startDate;
								endTime = endDate;
								withdrawMemberId = memberId;
								// A range is applied only when both dates are present. If either
								// is empty, both are cleared and the date label is hidden, so the
								// request carries no range.
								if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
									beforeDate = DateUtils.string2Millis(startTime, dateFormat);
									afterDate = DateUtils.string2Millis(endTime, dateFormat);
									tvDate.setText(startTime + " 至 " + endTime);
									tvDate.setVisibility(View.VISIBLE);
								} else {
									startTime = "";
									endTime = "";
									tvDate.setText("");
									tvDate.setVisibility(View.GONE);
								}
								// Every search restarts at page 1, so the callback replaces the
								// list instead of appending to it.
								page = 1;
								showLoading(null);
								getData();
							}
						});
				jwInviteSearchDialog.show();
				jwInviteSearchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Hides the soft keyboard 50 ms after the search dialog is dismissed.
						postDelayed(new Runnable() {
							@Override
							public void run() {
								KeyboardUtils.hideSoftInput(stvSearch);
							}
						}, 50);
					}
				});

			}
		});
		rvList.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh() {
				// Refresh restarts at page 1 and shows the loading view until a callback hides it.
				page = 1;
				showLoading(null);
				getData();
			}

			@Override
			public void onLoadMore() {
				// Load-more asks for the next page without a loading view. If that request fails,
				// multiFissionFail steps page back so the same page is asked for again.
				page++;
				getData();
			}
		});
	}

	@Override
	public void initView() {
		type = getSupportArguments().getInt(TYPE);
		mtvTotalAmount = (MultipleTextView) findViewById(R.id.mtv_totalAmount);
		stvSearch = (ShapeTextView) findViewById(R.id.stv_search);
		rvList = (CustomRecyclerView) findViewById(R.id.rv_list);
		rvList.setLoadMoreEnabled(true);
		rvList.setRefreshEnabled(true);
		flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
		llData = (LinearLayout) findViewById(R.id.ll_data);
		tvDate = (TextView) findViewById(R.id.tv_date);
		// Each kind gets its own adapter, and the callbacks use only the adapter that matches the
		// kind. Types 1 and 2 also report a show stat here.
		if (type == 0) {
			dayStatAdapter = new JwFissionsIncomeDayStatAdapter(_mActivity);
			rvList.setAdapter(dayStatAdapter);
		} else if (type == 1) {
			DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_earnings_show.key,
					DelayPutStatHelper.DelayPutStatMnum.invite_earnings_show.loc, true);
			promotionAdapter = new JwFissionsIncomePromotionAdapter(_mActivity, type);
			rvList.setAdapter(promotionAdapter);
		} else if (type == 2) {
			DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.promotion_earnings_show.key,
					DelayPutStatHelper.DelayPutStatMnum.promotion_earnings_show.loc, true);
			promotionAdapter = new JwFissionsIncomePromotionAdapter(_mActivity, type);
			rvList.setAdapter(promotionAdapter);

		}
		rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
		// Adds dp_10 of space below every row.
		rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
									   @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
			}
		});
	}

	@Override
	public void initData() {
		// The first load uses the current field values: page 1, an empty range and a null member
		// unless they were already changed.
		getData();

	}

	/**
	 * Sends the request for the current kind, page and filters. Any type other than 0, 1 or 2
	 * sends nothing.
	 */
	private void getData() {
		if (type == 0) {
			presenter.requestIncomeDayStat(startTime, endTime, page, pageSize);
		} else if (type == 1) {
			presenter.requestIncomeDetail(startTime, endTime, withdrawMemberId, page, pageSize, 1);
		} else if (type == 2) {
			presenter.requestIncomeDetail(startTime, endTime, withdrawMemberId, page, pageSize, 0);
		}
	}

	/**
	 * Errors show a toast. A failed first page shows the empty view; a failed later page steps the
	 * page back so the next load-more asks for it again.
	 */
	@Override
	public void multiFissionFail(String s) {
		hideLoading(null);
		ToastUtils.toast(s);
		if (page > 1) {
			page--;
			rvList.loadMoreComplete();
		} else {
			rvList.refreshComplete();
			showEmptyView(null);
		}
	}

	@Override
	public void multiFissionMyIncome(MultiFissionIncomeBean fissionIncomeBean) {

	}

	@Override
	public void multiFissionMyIncomeDetail(MultiFissionIncomeDetailNewBean fissionIncomeDetailBean) {
		// On page 1 this stops the refresh indicator and resets load-more. A null or empty list
		// then hides the list, shows "0" as the total, shows the empty state over llData and loads
		// a feed ad into flAdContainer. A non-empty list instead hides the ad container and
		// replaces the adapter content. On later pages an empty result marks the list as having no
		// more, and rows are appended otherwise.
		hideLoading(null);
		hideEmptyView(null);
		if (page == 1) {
			rvList.refreshComplete();
			rvList.loadMoreReLoad();
			if (fissionIncomeDetailBean == null || fissionIncomeDetailBean.getList() == null || fissionIncomeDetailBean.getList().size() == 0) {
				rvList.setVisibility(View.GONE);
				mtvTotalAmount.setContentText("0");
				showEmptyView(llData);
				AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
			} else {
				rvList.setVisibility(View.VISIBLE);
				flAdContainer.setVisibility(View.GONE);
				// The total shown comes from the first row's getTotalIncomeSummary.
				mtvTotalAmount.setContentText(fissionIncomeDetailBean.getList().get(0).getTotalIncomeSummary());
				promotionAdapter.replaceAll(fissionIncomeDetailBean.getList());
			}
		} else {
			if (fissionIncomeDetailBean == null || fissionIncomeDetailBean.getList() == null || fissionIncomeDetailBean.getList().size() == 0) {
				rvList.hasNoMore();
			} else {
				promotionAdapter.addAll(fissionIncomeDetailBean.getList());
				rvList.loadMoreComplete();
			}
		}
	}

	@Override
	public void multiFissionMyIncomeDayStat(MultiFissionIncomeDayStatBean fissionIncomeDayStatBean) {
		// Follows the same page-1 and later-page rules as the detail callback, but fills
		// dayStatAdapter from the day-stat bean.
		hideLoading(null);
		hideEmptyView(null);
		if (page == 1) {
			rvList.refreshComplete();
			rvList.loadMoreReLoad();
			if (fissionIncomeDayStatBean == null || fissionIncomeDayStatBean.getList() == null || fissionIncomeDayStatBean.getList().size() == 0) {
				rvList.setVisibility(View.GONE);
				showEmptyView(llData);
				mtvTotalAmount.setContentText("0");
				AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
			} else {
				rvList.setVisibility(View.VISIBLE);
				flAdContainer.setVisibility(View.GONE);
				// The total is again read from the first row, here of the day-stat list.
				mtvTotalAmount.setContentText(fissionIncomeDayStatBean.getList().get(0).getTotalIncomeSummary());
				dayStatAdapter.replaceAll(fissionIncomeDayStatBean.getList());
			}
		} else {
			if (fissionIncomeDayStatBean == null || fissionIncomeDayStatBean.getList() == null || fissionIncomeDayStatBean.getList().size() == 0) {
				rvList.hasNoMore();
			} else {
				dayStatAdapter.addAll(fissionIncomeDayStatBean.getList());
				rvList.loadMoreComplete();
			}
		}
	}

}
