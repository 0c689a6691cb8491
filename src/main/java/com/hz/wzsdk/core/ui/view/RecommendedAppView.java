/*
 * A card that shows one recommended app and reports what the user sees and taps. The constructor
 * reads dialogType, inflates the matching layout, asks RecommendManager to load its config, binds
 * the child views and calls refreshData. refreshData checks the click limits and then fetches
 * nodes asynchronously. From the callback it picks a random app among the first five, fills the
 * views, wires the button and reports a display action. updateButtonState lets callers run a
 * countdown. It shares buttonEnabled and listBean with refreshData, and the popup labels depend on
 * both.
 */
package com.hz.wzsdk.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.RecommendNodesBean;
import com.hz.wzsdk.core.entity.RecommendNodesCfgBean;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.lanmelor.ActivityUtils;
import com.lanmelor.HzLogger;
import com.lanmelor.RecommendManager;

import java.util.List;
import java.util.Random;

public class RecommendedAppView extends RelativeLayout {

    public RelativeLayout contentLayout;
    public ImageView appLogo;
    public TextView appName;
    public TextView downloadButton;
    public LinearLayout tagsLayout;
    public ShapeTextView firstTag;
    public TextView appDesc;
    /**
     * Replaced by a random pick on every refreshData callback, so a value set through setListBean
     * only lasts until the next fetch completes. It is null before the first result arrives, and
     * updateButtonState then treats the app as not installed.
     */
    public RecommendNodesBean.ListBean listBean;
    public MultipleTextView countDownView;
    public BonusResultBean mBonusResult;
    /**
     * Only notified after a non-repeated click on the download button, whatever the dialogType.
     */
    public HideListener statusListener;
    /**
     * 布局类型
     * 0默认列表项
     * 1弹窗
     * 2小弹窗
     * 3新版列表项
     */
    public int dialogType = 0;
    /**
     * 下载按钮是否可用
     */
    public boolean buttonEnabled = false;
    /**
     * Shown for every layout type except the small popup (2), where it is hidden on each refresh.
     */
    public ShapeTextView secondTag;

    public RecommendedAppView(Context context) {
        this(context, null);
    }

    public RecommendedAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Falls back to type 0 when the attribute is absent. The TypedArray is recycled straight
        // after the single read, because it is a pooled resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecommendedNodesView);
        dialogType = typedArray.getInt(R.styleable.RecommendedNodesView_dialogType, 0);
        typedArray.recycle();
        // The layout must be inflated before initViews, since findViewById only searches this
        // view's children. Some layouts lack optional views, which is why countDownView and
        // appDesc are null-checked later.
        if (dialogType == 3) {
            LayoutInflater.from(context).inflate(R.layout.layout_recommended_nodes_item_new, this);
        } else if (dialogType == 2) {
            LayoutInflater.from(context).inflate(R.layout.layout_recommended_nodes_dialog_small, this);
        } else if (dialogType == 1) {
            // The popup layout records its exposure stat once per constructed view, before any
            // data is loaded.
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_recommend.key, DelayPutStatHelper.DelayPutStatMnum.pop_recommend.loc, true);
            LayoutInflater.from(context).inflate(R.layout.layout_recommended_nodes_dialog, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_recommended_nodes_item, this);
        }
        // refreshData reads cfgBean right after this. A null cfgBean means no click limit is
        // applied.
        RecommendManager.getInstance().loadConfig();
        initViews();
    }

    public final void initViews() {
        contentLayout = findViewById(R.id.rl_content);
        appLogo = findViewById(R.id.iv_app_logo);
        appName = findViewById(R.id.tv_app_name);
        downloadButton = findViewById(R.id.tv_app_download);
        tagsLayout = findViewById(R.id.ll_tags);
        firstTag = findViewById(R.id.stv_tag1);
        secondTag = findViewById(R.id.stv_tag2);
        appDesc = findViewById(R.id.tv_app_desc);
        countDownView = findViewById(R.id.mtv_btn_count_down);
        refreshData();
    }

    public RecommendNodesBean.ListBean getListBean() {
        return listBean;
    }

    /**
     * Despite its name, this does not change visibility. It sets the enabled state and clears any
     * countdown by passing zero seconds. For example, true leaves an enabled button reading "打开"
     * or "去赚钱" with the countdown view hidden.
     */
    public void setBtnVisibility(boolean show) {
        updateButtonState(show, 0);
    }

    public void setListBean(RecommendNodesBean.ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * 设置奖励结果并刷新数据
     */
    public void setBonusResult(BonusResultBean bonusResult) {
        // Storing the result triggers a new fetch and a new random pick, so the displayed app may
        // change.
        mBonusResult = bonusResult;
        refreshData();
    }

    public void refreshData() {
        RecommendNodesCfgBean cfgBean = RecommendManager.getInstance().cfgBean;
        // 全局点击数量限制
        if (cfgBean != null && cfgBean.getPopupMaxClickNum() > 0 &&
                (cfgBean.getClickNum() >= cfgBean.getPopupMaxClickNum() ||
                        TodaySpUtils.getInt("clickPopopDownload", 0) >= cfgBean.getPopupMaxClickNum())) {
            HzLogger.debugDefault("单日推荐点击数大于最大点击上限");
            contentLayout.setVisibility(GONE);
            return;
        }
        // The views are filled inside this callback, so the card may stay in its previous state
        // until the nodes arrive.
        RecommendManager.getInstance().fetchNodes(new RecommendManager.NodesCallback() {
            @Override
            public void onNodes(RecommendNodesBean noticeBean) {
                // A null response, null list or empty list hides the whole content area.
                if (null == noticeBean || null == noticeBean.getList() || noticeBean.getList().size() <= 0) {
                    contentLayout.setVisibility(GONE);
                    return;
                }
                contentLayout.setVisibility(VISIBLE);
                List<RecommendNodesBean.ListBean> allList = noticeBean.getList();
                // subList returns a view of the first five entries. With eight entries, the random
                // index below falls in 0 to 4.
                if (allList.size() > 5) {
                    allList = allList.subList(0, 5);
                }
                // A new Random is drawn on each refresh, so repeated refreshes can show different
                // apps.
                listBean = allList.get(new Random().nextInt(allList.size()));
                GlideUtils.with(getContext(), listBean.getAppIcon(), appLogo, ScreenUtils.dp2px(getContext(), 7));
                appName.setText(listBean.getAppName());
                // Installed apps get an open label and style. Others get the earn label and the
                // task button style.
                if (ActivityUtils.isAppInstalled(listBean.getPackageName(), getContext())) {
                    // A popup whose button is not yet enabled shows a fixed three-second label
                    // until updateButtonState rewrites the text.
                    if (dialogType == 1 && !buttonEnabled) {
                        if (countDownView != null) {
                            countDownView.setVisibility(VISIBLE);
                        }
                        downloadButton.setText("打开 ( 3 )");
                    } else {
                        downloadButton.setText("打开");
                        if (countDownView != null) {
                            countDownView.setVisibility(GONE);
                        }
                    }
                    downloadButton.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r24_bg_c446_7b10));
                } else {
                    if (dialogType == 1 && !buttonEnabled) {
                        if (countDownView != null) {
                            countDownView.setVisibility(VISIBLE);
                        }
                        downloadButton.setText("去赚钱 ( 3 )");
                    } else {
                        downloadButton.setText("去赚钱");
                        if (countDownView != null) {
                            countDownView.setVisibility(GONE);
                        }
                    }
                    downloadButton.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_4));
                }
                // The listener reads the listBean field at click time, so it acts on whichever app
                // the latest refresh picked.
                downloadButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeated taps within the ClickUtils window are ignored, which keeps one
                        // tap from launching and reporting twice.
                        if (ClickUtils.isFastDoubleClick(view)) return;
                        // The launch argument is the app id with "auto" appended. An appId of 42
                        // gives "42auto".
                        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", listBean.getAppId() + "auto");
                        // Click action codes differ per layout: 18 plus a stat for list types 0
                        // and 3, 2 plus a stat for the popup, and 20 for the small popup. Any
                        // other type reports nothing.
                        if (dialogType == 0 || dialogType == 3) {
                            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.referral_box_open_app_click.key, DelayPutStatHelper.DelayPutStatMnum.referral_box_open_app_click.loc, true);
                            RecommendManager.getInstance().reportAction(listBean.getAppId(), listBean.getAppVersionCode(), listBean.getAppVersionName(), 18, listBean.getPackageName());
                        } else if (dialogType == 1) {
                            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_recommend_open_app_click.key, DelayPutStatHelper.DelayPutStatMnum.pop_recommend_open_app_click.loc, true);
                            RecommendManager.getInstance().reportAction(listBean.getAppId(), listBean.getAppVersionCode(), listBean.getAppVersionName(), 2, listBean.getPackageName());
                        } else if (dialogType == 2) {
                            RecommendManager.getInstance().reportAction(listBean.getAppId(), listBean.getAppVersionCode(), listBean.getAppVersionName(), 20, listBean.getPackageName());
                        }
                        if (statusListener != null) {
                            statusListener.hide();
                        }
                    }
                });
                firstTag.setVisibility(VISIBLE);
                firstTag.setText(listBean.getTaskShowType());
                if (dialogType != 2) {
                    secondTag.setText(listBean.getCultivationType());
                    secondTag.setVisibility(VISIBLE);
                } else {
                    secondTag.setVisibility(GONE);
                }
                // appDesc is null-checked because not every inflated layout contains the
                // description view.
                if (appDesc != null) {
                    appDesc.setText(listBean.getAppBrief());
                }
                // Display action codes are 17 for list types, 15 for the popup and 19 for the
                // small popup. They are sent on every successful refresh, so each refresh reports
                // a new impression.
                if (dialogType == 0 || dialogType == 3) {
                    RecommendManager.getInstance().reportAction(listBean.getAppId(), listBean.getAppVersionCode(), listBean.getAppVersionName(), 17, listBean.getPackageName());
                } else if (dialogType == 1) {
                    RecommendManager.getInstance().reportAction(listBean.getAppId(), listBean.getAppVersionCode(), listBean.getAppVersionName(), 15, listBean.getPackageName());
                } else if (dialogType == 2) {
                    RecommendManager.getInstance().reportAction(listBean.getAppId(), listBean.getAppVersionCode(), listBean.getAppVersionName(), 19, listBean.getPackageName());
                }
            }
        });
    }

    /**
     * 更新按钮状态
     *
     * @param enable 按钮是否可以点击
     * @param second 读秒时间
     */
    public void updateButtonState(boolean enable, long second) {
        // buttonEnabled is stored so a later refreshData does not put back the fixed three-second
        // label once the button is enabled.
        downloadButton.setEnabled(enable);
        buttonEnabled = enable;
        // Installed state is checked against the current listBean. A null listBean falls into the
        // not-installed branch.
        if (listBean != null && ActivityUtils.isAppInstalled(listBean.getPackageName(), getContext())) {
            // Zero or negative seconds end the countdown. Positive seconds only show a count in
            // the popup layout; other layouts keep the plain label. For a popup with second 2 and
            // the app not installed, the button reads "去赚钱 ( 2 )" and the countdown view shows
            // "2".
            if (second <= 0) {
                downloadButton.setText("打开");
                if (countDownView != null) {
                    countDownView.setVisibility(GONE);
                }
            } else {
                if (dialogType == 1) {
                    if (countDownView != null) {
                        countDownView.setVisibility(VISIBLE);
                        countDownView.setContentText(second + "");
                    }
                    downloadButton.setText("打开 ( " + second + " )");
                } else {
                    downloadButton.setText("打开");
                    if (countDownView != null) {
                        countDownView.setVisibility(GONE);
                    }
                }
            }
            downloadButton.setBackground(ResUtils.getDrawable(R.drawable.shape_common_button_r24_bg_c446_7b10));
        } else {
            if (second <= 0) {
                if (countDownView != null) {
                    countDownView.setVisibility(GONE);
                }
                downloadButton.setText("去赚钱");
                // The breathing animation starts only for a popup, only when the app is not
                // installed and only when the countdown has finished. The installed branch never
                // animates.
                if (dialogType == 1) {
                    AnimationUtils.startBreathAnimation(downloadButton, new float[]{1.0f, 1.05f, 1.1f, 1.05f, 1.0f});
                }
            } else {
                if (dialogType == 1) {
                    if (countDownView != null) {
                        countDownView.setVisibility(VISIBLE);
                        countDownView.setContentText(second + "");
                    }
                    downloadButton.setText("去赚钱 ( " + second + " )");
                } else {
                    downloadButton.setText("去赚钱");
                    if (countDownView != null) {
                        countDownView.setVisibility(GONE);
                    }
                }
            }
            downloadButton.setBackground(ResUtils.getDrawable(R.drawable.shape_task_main_btn_4));
        }
    }

    public void setStatusListener(HideListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * A single callback that the card fires after the download button is clicked.
     */
    public interface HideListener {
        /**
         * 隐藏布局
         */
        void hide();
    }

}
