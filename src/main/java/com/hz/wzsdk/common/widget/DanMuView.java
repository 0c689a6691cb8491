/*
 * Shows a horizontally scrolling strip of message items built from a list of task and withdrawal
 * records. The constructor inflates the layout and starts the scroll loop at once, so the strip
 * moves as soon as setModels installs a BarrageAdapter. Each tick scrolls the RecyclerView 2 px
 * and queues the next tick. The adapter reports an effectively endless item count and wraps
 * positions onto the list with a modulo, so the records repeat without end. setRow and
 * setDanMuType must be called before setModels, because their values are read only when the
 * adapter and layout manager are built.
 */
package com.hz.wzsdk.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hz.wzsdk.common.R;
import com.hz.wzsdk.common.http.danmu.DanMuTaskAndWithdrawBean;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.lanmelor.ActivityTracker3;

import java.util.List;

public class DanMuView extends ConstraintLayout {
    /**
     * Number of horizontal rows (spans) in the staggered grid, default 2; it is also the number of
     * leading spacer items when the adapter starts from the end.
     */
    private RecyclerView rvDanMu;
    private int mRow = 2;
    /**
     * 弹幕类型
     */
    private int type = 1;

    /**
     * Delay between scroll ticks in milliseconds; with a 2 px step this is about 1000 / 14 ≈ 71
     * ticks, roughly 143 px per second.
     */
    private static final long INTERVAL = 14;
    /**
     * Self-rescheduling tick: each run scrolls by a fixed step and posts itself again, so the
     * strip keeps moving until stopPlay removes the pending run.
     */
    private final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // Without the RecyclerView the runnable neither scrolls nor reschedules itself, which
            // ends the loop.
            if (rvDanMu != null) {
                //滚动的距离(px)
                rvDanMu.scrollBy(2, 0);
                //再次延时执行
                rvDanMu.postDelayed(this, INTERVAL);
            }
        }
    };

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as the parent, so the RecyclerView becomes a child and can be
        // found by id on the next line.
        LayoutInflater.from(context).inflate(R.layout.layout_danmu_rv, this);

        rvDanMu = findViewById(R.id.rv_dan_mu);
        // The loop starts before any adapter exists; until setModels runs, scrollBy has nothing to
        // move.
        startPlay();
    }

    /**
     * Replaces the adapter and layout manager on each call; a null or empty list returns early and
     * keeps whatever was shown before.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setModels(List<DanMuTaskAndWithdrawBean.TaskAndWithdrawList> list, boolean startFromEnd) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // mRow and type are copied into the adapter here, so later calls to setRow or setDanMuType
        // have no effect until setModels is called again.
        BarrageAdapter adapter = new BarrageAdapter(list, mRow, type, startFromEnd);

        if (rvDanMu != null) {
            // A horizontal staggered grid with mRow spans lays items out in mRow stacked rows that
            // all scroll together.
            rvDanMu.setLayoutManager(new StaggeredGridLayoutManager(mRow, StaggeredGridLayoutManager.HORIZONTAL));
            rvDanMu.setAdapter(adapter);
            // Returning true consumes every touch event, so the user cannot drag or fling the
            // strip; only the timed scrollBy moves it.
            rvDanMu.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Drops a pending tick queued through this view before scheduling a new one, then makes the
     * view visible.
     */
    public void startPlay() {
        removeCallbacks(slideRunnable);
        postDelayed(slideRunnable, INTERVAL);
        setVisibility(VISIBLE);
    }

    /**
     * Stops queuing ticks and hides the view; startPlay resumes both.
     */
    public void stopPlay() {
        removeCallbacks(slideRunnable);
        //设置为不可见
        setVisibility(GONE);
    }

    /**
     * Takes effect only on the next setModels call. 1 uses the cumulative-withdrawal wording; 2
     * picks wording per record.
     */
    public void setDanMuType(int type) {
        this.type = type;
    }

    /**
     * Takes effect only on the next setModels call, where it sets both the span count and the
     * spacer count.
     */
    public void setRow(int row) {
        mRow = row;
    }

    /**
     * Binds records to item views for an endless list; every position maps back into dataList with
     * a modulo.
     */
    public static class BarrageAdapter extends RecyclerView.Adapter<BarrageAdapter.ViewDataHolder> {
        private final List<DanMuTaskAndWithdrawBean.TaskAndWithdrawList> dataList;
        private final int row;
        private final int type;
        private final boolean startFromEnd;

        public BarrageAdapter(List<DanMuTaskAndWithdrawBean.TaskAndWithdrawList> modelList, int row, int type, boolean startFromEnd) {
            dataList = modelList;
            this.row = row;
            this.type = type;
            this.startFromEnd = startFromEnd;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewDataHolder holder, int position) {
            // Guards the modulo below against division by zero when the list is empty.
            if (dataList.isEmpty()) {
                return;
            }
            MultipleTextView mtv_content = holder.mtv_content;
            ImageView iv_avatar = holder.iv_avatar;
            View ll_barrage_item = holder.ll_barrage_item;
            // Holders are recycled, so width and visibility are set on every bind; otherwise a
            // reused item could keep a spacer's width or hidden state.
            ViewGroup.LayoutParams layoutParams = ll_barrage_item.getLayoutParams();

            // In start-from-end mode the first row positions are invisible spacers, so the real
            // items begin just past the right edge and scroll into view.
            if (startFromEnd) {

                if (position < row) {
                    int screenWidth = ScreenUtils.getScreenWidth(ll_barrage_item.getContext());

                    // With the default row of 2, position 0 gets MATCH_PARENT and position 1 gets
                    // screen width plus 43 dp; position 2 is reached only when row is greater than
                    // 2.
                    switch (position) {
                        case 1:
                            layoutParams.width = screenWidth + ScreenUtils.dp2px(ActivityTracker3.getInstance().getContext(), 10 + 33);
                            break;
                        case 2:
                            layoutParams.width = screenWidth + ScreenUtils.dp2px(ActivityTracker3.getInstance().getContext(), 10);
                            break;
                        default:
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            break;
                    }

                    // INVISIBLE rather than GONE keeps the spacer's width in the layout while
                    // drawing nothing.
                    ll_barrage_item.setVisibility(View.INVISIBLE);

                } else {
                    // Real data starts after the spacers; for example, with row 2, position 5
                    // gives targetIndex 3, which maps to record 0 of a three-item list.
                    int targetIndex = Math.max(position - row, 0);

                    String playerName = dataList.get(targetIndex % dataList.size()).getPlayerName();
                    float amount = dataList.get(targetIndex % dataList.size()).getAmount();
                    int isUpgradeReward = dataList.get(targetIndex % dataList.size()).getIsUpgradeReward();
                    int amountType = dataList.get(targetIndex % dataList.size()).getAmountType();

                    // Resets the width in case this holder was last bound as a spacer.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // Records with a zero amount are hidden instead of shown as zero.
                    ll_barrage_item.setVisibility(amount == 0f ? View.GONE : View.VISIBLE);

                    if (type == 1) {
                        mtv_content.setPrefixText(playerName + "在简玩累计提现");
                        mtv_content.setSuffixText("元");
                    } else if (type == 2) {
                        // The branches are checked in order: withdrawal type first, then the
                        // upgrade flag, then amount brackets (0, 0.9), [0.9, 1.5), and finally
                        // everything else, including amounts of 1.5 or more and negative amounts.
                        if (amountType == 1) {
                            mtv_content.setPrefixText(playerName + "成功提现了");
                            mtv_content.setSuffixText("元");
                        } else if (isUpgradeReward == 1) {
                            mtv_content.setPrefixText(playerName + "财神赐福，任务奖励提升到");
                            mtv_content.setSuffixText("元");
                        } else if (amount > 0f && amount < 0.9) {
                            mtv_content.setPrefixText(playerName + "小试牛刀，开启了");
                            mtv_content.setSuffixText("元任务");
                        } else if (amount >= 0.9 && amount < 1.5) {
                            mtv_content.setPrefixText(playerName + "时来运转，开启了");
                            mtv_content.setSuffixText("元任务");
                        } else {
                            mtv_content.setPrefixText(playerName + "大展宏图，开启了");
                            mtv_content.setSuffixText("元任务");
                        }
                    }
                    // The amount text sits between the prefix and suffix, e.g. the prefix ending
                    // in "成功提现了", then "1.5", then "元".
                    mtv_content.setContentText(String.valueOf(amount));
                    GlideUtils.with(iv_avatar.getContext(), dataList.get(targetIndex % dataList.size()).getAvatar(), iv_avatar, -1, R.drawable.ic_setting_def_avatar);
                }
            } else {
                // Without spacers, every position maps directly into the list; for example,
                // position 7 with four records shows record 3.
                String playerName = dataList.get(position % dataList.size()).getPlayerName();
                float amount = dataList.get(position % dataList.size()).getAmount();
                int isUpgradeReward = dataList.get(position % dataList.size()).getIsUpgradeReward();
                int amountType = dataList.get(position % dataList.size()).getAmountType();

                ll_barrage_item.setVisibility(amount == 0f ? View.GONE : View.VISIBLE);

                if (type == 1) {
                    mtv_content.setPrefixText(playerName + "在简玩累计提现");
                    mtv_content.setSuffixText("元");
                } else if (type == 2) {
                    if (amountType == 1) {
                        mtv_content.setPrefixText(playerName + "成功提现了");
                        mtv_content.setSuffixText("元");
                    } else if (isUpgradeReward == 1) {
                        mtv_content.setPrefixText(playerName + "财神赐福，任务奖励提升到");
                        mtv_content.setSuffixText("元");
                    } else if (amount > 0f && amount < 0.9) {
                        mtv_content.setPrefixText(playerName + "小试牛刀，开启了");
                        mtv_content.setSuffixText("元任务");
                    } else if (amount >= 0.9 && amount < 1.5) {
                        mtv_content.setPrefixText(playerName + "时来运转，开启了");
                        mtv_content.setSuffixText("元任务");
                    } else {
                        mtv_content.setPrefixText(playerName + "大展宏图，开启了");
                        mtv_content.setSuffixText("元任务");
                    }
                }
                mtv_content.setContentText(String.valueOf(amount));
                mtv_content.setContentText(String.valueOf(amount));
                GlideUtils.with(iv_avatar.getContext(), dataList.get(position % dataList.size()).getAvatar(), iv_avatar, -1, R.drawable.ic_setting_def_avatar);
            }
            // Applies the width chosen above; only the start-from-end branch changes it.
            ll_barrage_item.setLayoutParams(layoutParams);

        }

        @NonNull
        @Override
        public ViewDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so that the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_barrage_item, parent, false);
            return new ViewDataHolder(view);
        }

        @Override
        public int getItemCount() {
            // A near-endless count lets the strip keep scrolling while the modulo in
            // onBindViewHolder repeats the records.
            return Integer.MAX_VALUE;
        }


        /**
         * Looks up the three item views once per inflated view so that binding reuses them.
         */
        public static class ViewDataHolder extends RecyclerView.ViewHolder {
            public MultipleTextView mtv_content;
            public ImageView iv_avatar;
            public View ll_barrage_item;

            public ViewDataHolder(@NonNull View itemView) {
                super(itemView);
                mtv_content = itemView.findViewById(R.id.tv_content);
                iv_avatar = itemView.findViewById(R.id.iv_avatar);
                ll_barrage_item = itemView.findViewById(R.id.ll_barrage_item);
            }
        }
    }


}
