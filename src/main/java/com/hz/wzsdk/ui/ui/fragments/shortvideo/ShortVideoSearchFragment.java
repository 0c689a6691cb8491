/*
 * Search screen for short dramas: it shows up to 12 recent keywords, runs keyword searches through
 * the DJX service, lists the results and opens the chosen drama. initView finds the views, creates
 * both adapters, loads the history and requests a banner ad. initListener registers on those
 * adapters, so it needs initView to have run first. Three panes take turns on screen: the results
 * list, the history block and the no-result notice. A search shows the results, an error or empty
 * reply shows the notice, and clearing the input brings back the history. History is stored as one
 * comma-joined string with the newest keyword first; duplicates are removed and the list is capped
 * only when it is displayed.
 */
package com.hz.wzsdk.ui.ui.fragments.shortvideo;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.HistoryDeleteDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.adapter.shortvideo.ShortVideoHotSearchAdapter;
import com.hz.wzsdk.ui.ui.adapter.shortvideo.ShortVideoSearchResultAdapter;
import com.lanmelor.AdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class ShortVideoSearchFragment extends BaseCoreFragment {
    private static final String TAG = "ShortVideoSearchFragment";
    private CustomToolBar toolBar;
    private EditText etSearchKey;
    private ImageView ivClearSearch;
    private TextView tvSearch;
    private LinearLayout llHistory;
    private ImageView ivDeleteHistory;
    private LinearLayout llOperationHistory;
    private TextView tvDeleteAllHistory;
    private TextView tvSaveHistory;
    private RecyclerView rvSearchHistory;
    private ShortVideoHotSearchAdapter hotSearchAdapter;
    private RecyclerView rvSearchResult;
    private ShortVideoSearchResultAdapter searchResultAdapter;
    private LinearLayout llNoResult;
    /**
     * The deduplicated, capped history list last given to hotSearchAdapter; history item clicks
     * read keywords from it by position.
     */
    private List<String> result;
    private FrameLayout flAdBannerContainer;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        toolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView ivBack) {
                pop();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and starts no search.
                String keyword = etSearchKey.getText().toString().trim();
                if (keyword.isEmpty())
                    return;

                showVideoSearchResult(keyword);
            }
        });
        etSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearchKey.requestFocus();
            }
        });
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows for any non-empty text and is hidden again here once the
                // field is empty.
                ivClearSearch.setVisibility(View.VISIBLE);
                if (etSearchKey.getText().toString().isEmpty()) {
                    rvSearchResult.setVisibility(View.GONE);
                    llHistory.setVisibility(View.VISIBLE);
                    ivClearSearch.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.GONE);
                    showHistoryResearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        hotSearchAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }

                // Fills the field with the tapped keyword and moves the cursor to its end before
                // searching, so the input matches the search that runs.
                etSearchKey.setText(result.get(position));
                etSearchKey.requestFocus();
                etSearchKey.setSelection(etSearchKey.getText().toString().length());
                ivClearSearch.setVisibility(View.VISIBLE);
                showVideoSearchResult(result.get(position));
            }
        });
        searchResultAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<DJXDrama>() {
            @Override
            public void onItemClick(View view, DJXDrama djxDrama, int position) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }

                //跳转
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO_PLAY", djxDrama.id + "-" + djxDrama.index + "-" + djxDrama.total);
            }
        });
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }

                // Emptying the field triggers onTextChanged, which is what brings the history pane
                // back.
                etSearchKey.setText("");
            }
        });
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME done action or the Enter key. The event is consumed even
                // when the keyword is empty, and any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keyword = etSearchKey.getText().toString().trim();
                    if (keyword.isEmpty())
                        return true;
                    showVideoSearchResult(keyword);
                    return true;
                }
                return false;
            }
        });
        ivDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v))
                    return;
                showDeleteDialog();
            }
        });
    }

    private void showDeleteDialog() {
        HistoryDeleteDialog historyDialog = new HistoryDeleteDialog(_mActivity);
        historyDialog.setCallback(new HistoryDeleteDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Stores an empty string, so the following showHistoryResearch call hides the
                // history list.
                SPUtils.putString("shortVideoHistorySearch", "");
                showHistoryResearch();
                historyDialog.dismiss();
            }

            @Override
            public void onCancel() {
                historyDialog.dismiss();
            }
        });
        // The dialog goes through the dialog queue manager instead of being shown directly.
        DialogQueueManager.INSTANCE.addTask(_mActivity,historyDialog);
    }

    @Override
    public void initView() {
        toolBar = findViewById(R.id.tool_bar);
        etSearchKey = findViewById(R.id.et_search_key);
        ivClearSearch = findViewById(R.id.iv_clear_search);
        tvSearch = findViewById(R.id.tv_search);
        llHistory = findViewById(R.id.ll_history);
        ivDeleteHistory = findViewById(R.id.iv_delete_history);
        llOperationHistory = findViewById(R.id.ll_operation_history);
        tvDeleteAllHistory = findViewById(R.id.tv_delete_all_history);
        tvSaveHistory = findViewById(R.id.tv_save_history);
        rvSearchHistory = findViewById(R.id.rv_search_history);
        rvSearchResult = findViewById(R.id.rv_search_result);
        llNoResult = findViewById(R.id.ll_no_result);
        flAdBannerContainer = findViewById(R.id.fl_ad_banner_container);

        //历史搜索
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(_mActivity);
        rvSearchHistory.setLayoutManager(flexboxLayoutManager);
        rvSearchHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space below and to the right of each history item in the flex
                // layout.
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
                outRect.right = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });
        hotSearchAdapter = new ShortVideoHotSearchAdapter();
        rvSearchHistory.setAdapter(hotSearchAdapter);
        showHistoryResearch();

        //搜索结果
        rvSearchResult.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        searchResultAdapter = new ShortVideoSearchResultAdapter(_mActivity);
        rvSearchResult.setAdapter(searchResultAdapter);

        //广告
        AdManager.getInstance().showDefaultBannerAd(_mActivity,flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    /**
     * 显示历史搜索
     */
    private void showHistoryResearch() {
        // Example: stored "b,a,b," loses its trailing comma to become "b,a,b", splits into [b, a,
        // b], and the LinkedHashSet keeps the first occurrence of each, giving [b, a]; at most 12
        // entries are kept.
        String shortVideoHistorySearch = SPUtils.getString("shortVideoHistorySearch", "");
        if (!shortVideoHistorySearch.isEmpty()) {
            rvSearchHistory.setVisibility(View.VISIBLE);
            // Each search appends a comma after the keyword, so the stored string usually ends
            // with one; removing it avoids an empty last entry.
            if (shortVideoHistorySearch.endsWith(",")) {
                shortVideoHistorySearch = shortVideoHistorySearch.substring(0, shortVideoHistorySearch.length() - 1);
            }
            List<String> list = Arrays.asList(shortVideoHistorySearch.split(","));
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(list);
            result = new ArrayList<>(linkedHashSet);
            int size = Math.min(result.size(), 12);
            // The capped list is a subList view over the deduplicated ArrayList.
            result = result.subList(0, size);
            hotSearchAdapter.replaceAll(result);
        } else
            rvSearchHistory.setVisibility(View.GONE);
    }

    /**
     * 显示搜索结果
     */
    private void showVideoSearchResult(String keyword) {
        // The results pane is shown before the reply arrives, so it keeps showing the previous
        // results until onSuccess replaces them.
        rvSearchResult.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.GONE);
        llNoResult.setVisibility(View.GONE);

        // The keyword and the other arguments are passed to the service as they are; the reply
        // arrives in onError or onSuccess.
        DJXSdk.service().searchDrama(keyword,true,1, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onError(@NonNull DJXError djxError) {
                rvSearchResult.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                llNoResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, @Nullable DJXOthers djxOthers) {
                // A null or empty reply is handled like an error and shows the no-result notice.
                if (djxDramas == null || djxDramas.isEmpty()) {
                    rvSearchResult.setVisibility(View.GONE);
                    llHistory.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.VISIBLE);
                } else {
                    searchResultAdapter.replaceAll(djxDramas);
                }
            }
        });
        //保存历史搜索
        SPUtils.putString("shortVideoHistorySearch", keyword + "," + SPUtils.getString("shortVideoHistorySearch", ""));
    }
}
