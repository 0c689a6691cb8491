/*
 * Shows the TTS chapter-purchase panel and switches between the single-purchase pane and the multi
 * pane. The constructor inflates the layout, finds the child views in initViews, builds four 300
 * ms slide animations and hands this container to each listener object it attaches. bind reads the
 * payment model from ConfigManager4, parses the JSON in its placeName, then sets the title and the
 * single pane according to the status. switchToMulti and switchToSingle slide the two panes
 * sideways while animateContentHeight resizes contentView over the same 300 ms. Static accessors
 * give those listener classes access to the internal fields.
 */
package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdInfo4;
import com.lanmelor.AdSourceConfig;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ConfigManager4;
import com.lanmelor.DimenResolver;
import com.lanmelor.NovelUtils4;
import com.lanmelor.PayBackIconListener;
import com.lanmelor.PayBuyMoreListener;
import com.lanmelor.PayCloseClickListener;
import com.lanmelor.PayContainerAnimationListener;
import com.lanmelor.PaySingleExitListener;
import com.lanmelor.ReaderTtsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.AdStatus;
import app.message.ChapterInfo;

/**
 * Intent : tts读章购买展示页的最外层和Container, 也是一个View
 */
public class PayContainerView extends RelativeLayout {

    // 外层容器
    public View parentView;

    //标题栏view
    public TextView titleView;

    // 单次购买View
    public PaySingleView singleView;

    // 包月View
    public PayMultiView multiView;

    // 其余内容展示Container
    public PayContentView contentView;

    // 进入MultiView
    public Animation multiEnterAnim;

    // 消失SingleView
    public Animation singleExitAnim;

    // 进入SingleView
    public Animation singleEnterAnim;

    // 消失MultiView
    public Animation multiExitAnim;

    // 提交按钮
    public Button submitButton;

    // 回退按钮
    public ImageView backIcon;

    // 关闭按钮
    public ImageView closeIcon;

    // 单次/包月UI Model
    public AdSourceConfig payModel;

    /**
     * Filled by bind from the "buy_info" JSON string and passed on to singleView only in the buy
     * branch of the status switch.
     */
    public ChapterInfo.BuyInfo buyInfo;
    /**
     * Parsed from "bonus_info" in bind, but nothing else in this class reads it.
     */
    public ChapterInfo.FreeTrial bonusInfo;
    /**
     * Comes from the "gid" key, and optLong yields 0 when that key is missing; it is handed to
     * singleView.bindPayInfo.
     */
    public long gid;

    // 布局整体的点击事件
    public OnClickListener clickListener;

    /**
     * Found in initViews and shared with singleView through bindActionView, so both this container
     * and the single pane can hide or show it.
     */
    public LoadingView loadingView;

    public PayContainerView(Context context) {
        this(context, null, 0);
    }

    public PayContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before initViews, because every findViewById there looks up the
        // children this layout adds.
        LayoutInflater.from(context).inflate(R.layout.novel_pay_view_container_layout, this);

        // Must run before the listener wiring below, which dereferences singleView, multiView and
        // closeIcon, the fields this call assigns.
        initViews();

        // SingleView : 0 - (-1)
        singleExitAnim = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                            );
        // RELATIVE_TO_SELF -1.0 moves the pane left by its own full width, so the single pane
        // slides out to the left while the multi pane comes in from the right.
        singleExitAnim.setDuration(300);

        // SingleView : -1 - 0
        singleEnterAnim = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                            );
        singleEnterAnim.setDuration(300);

        // MultiView 1 - 0
        multiEnterAnim = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                            );
        multiEnterAnim.setDuration(300);

        // MultiView 0 - 1
        multiExitAnim = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                            );
        // All four slides and the height animator use 300 ms, so the panes and the content height
        // finish together.
        multiExitAnim.setDuration(300);

        //默认点击购买更多按钮
        singleView.setOnBuyMoreListener(new PayBuyMoreListener(this));

        // 回到单次购买的View
        multiView.setOnBackIconClickListener(new PayBackIconListener(this));

        // 监听通过SingleView切换到MultiView,并且消失后的事件
        singleExitAnim.setAnimationListener(new PaySingleExitListener(this));

        // 监听通过MultiView返回SingleView,并且消失后的事件
        multiExitAnim.setAnimationListener(new PayContainerAnimationListener(this));

        // PayContentViw关闭事件
        closeIcon.setOnClickListener(new PayCloseClickListener(this));
    }

    public void bind(View parentView) {
        this.parentView = parentView;
        this.payModel = ConfigManager4.getInstance().getAdInfo();
        // If there is no model, or its placeName is empty, bind returns before the switch, so the
        // title keeps the "购买本章" set in initViews.
        if (payModel == null) {
            return;
        }

        String jsonStr = payModel.placeName;
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            jsonObject.optInt("show_autobuy_setting");
            // These fields are only overwritten when parsing succeeds; after a JSONException,
            // values from an earlier bind or from the steps before the failure stay in place.
            gid = jsonObject.optLong("gid");

            // 购买信息
            String buyJsonStr = jsonObject.optString("buy_info");
            buyInfo = ChapterInfo.parseBuyInfo(buyJsonStr);

            // 体验信息
            String bonusJsonStr = jsonObject.optString("bonus_info");
            bonusInfo = ChapterInfo.parseFreeTrial(bonusJsonStr);

            if (buyInfo == null && bonusInfo == null
                        && payModel.status == AdStatus.STATUS_NOT_LOGIN) {
                    // 目前处理为未登录购买按钮
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The switch uses the enum's ordinal position. Ordinal 1 marks the pane as pay-state true
        // and titles it "登录". Ordinal 2 binds the parsed buy info and reports a buy-page show. Any
        // other ordinal leaves the views unchanged. The switch runs even after a JSON failure.
        switch (payModel.status.ordinal()) {
            case 1:
                singleView.updatePayState(true);
                titleView.setText("登录");
                break;
            case 2:
                titleView.setText("购买本章");
                singleView.updatePayState(false);
                singleView.bindPayInfo(this.parentView, payModel, buyInfo, gid);
                ReaderTtsTracker.getInstance().reportChapterBuyShow();
                break;
            default:
                break;
        }

    }

    // 供外部监听类访问的内部状态
    public static ChapterInfo.BuyInfo getBuyInfo(PayContainerView view) {
        // Each accessor returns the field as it is, so callers can get null before initViews or
        // bind has set it, for example a buyInfo that the parser returned as null.
        return view.buyInfo;
    }

    public static View.OnClickListener getClickListener(PayContainerView view) {
        return view.clickListener;
    }

    public static PayMultiView getMultiView(PayContainerView view) {
        return view.multiView;
    }

    public static Button getSubmitButton(PayContainerView view) {
        return view.submitButton;
    }

    public static TextView getTitleView(PayContainerView view) {
        return view.titleView;
    }

    public static View getParentView(PayContainerView view) {
        return view.parentView;
    }

    public static ImageView getBackIcon(PayContainerView view) {
        return view.backIcon;
    }

    public static PaySingleView getSingleView(PayContainerView view) {
        return view.singleView;
    }

    public static AdInfo4 getPayModel(PayContainerView view) {
        return view.payModel;
    }

    public static long getGid(PayContainerView view) {
        return view.gid;
    }

    public static LoadingView getLoadingView(PayContainerView view) {
        return view.loadingView;
    }

    public final void initViews() {
        setBackground(NovelUtils4.getDrawableById(R.drawable.bdreader_menu_background));

        // Loading属性
        loadingView = (LoadingView) findViewById(R.id.novel_pay_preview_loading);
        singleView = (PaySingleView) findViewById(R.id.tts_pay_psv_single);
        multiView = (PayMultiView) findViewById(R.id.tts_pay_psv_multi);

        submitButton = (Button) findViewById(R.id.bt_pay_submit);
        submitButton.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_tts_pay_button_bg));
        submitButton.setTextColor(NovelUtils4.getColorById(R.color.GC84));
        // The submit button and the loading view belong to this layout, but singleView receives
        // them here so it can drive them.
        singleView.bindActionView(submitButton, loadingView);

        backIcon = (ImageView) findViewById(R.id.tts_pay_iv_back);
        backIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_pay_back_icon));
        // multiView gets the back icon, which starts out GONE at the end of this method.
        multiView.setBackImageView(backIcon);

        contentView = (PayContentView) findViewById(R.id.tts_pay_content_container);

        // 标题文案
        titleView = (TextView) findViewById(R.id.tts_pay_title);
        titleView.setTextColor(NovelUtils4.getColorById(R.color.NC3));

        // 关闭按钮
        closeIcon = (ImageView) findViewById(R.id.tts_pay_close_icon);
        closeIcon.setImageDrawable(
                NovelUtils4.getDrawableById(R.drawable.bdreader_chapter_menu_close));

        titleView.setText("购买本章");
        backIcon.setVisibility(GONE);
    }

    /**
     * 切换展示MultiView
     */
    public static void switchToMulti(PayContainerView view) {
        // The multi pane is made visible before its slide starts so the slide is seen. This method
        // never hides singleView itself; the only hook on the end of singleExitAnim is the
        // listener set in the constructor.
        view.multiView.setVisibility(VISIBLE);
        view.multiView.startAnimation(view.multiEnterAnim);
        view.singleView.startAnimation(view.singleExitAnim);

        //动画变更高度
        view.animateContentHeight(true);

    }

    /**
     * 切换展示SingleView
     */
    public static void switchToSingle(PayContainerView view) {
        // This mirrors switchToMulti: the single pane slides back in from the left while the multi
        // pane slides out to the right and the content shrinks.
        view.singleView.setVisibility(VISIBLE);
        view.multiView.startAnimation(view.multiExitAnim);
        view.singleView.startAnimation(view.singleEnterAnim);

        //动画变更高度
        view.animateContentHeight(false);
    }

    /**
     * 动画变更高度
     */
    public final void animateContentHeight(boolean animateToMulti) {
        AppEnvironment.getContext();
        int start = DimenResolver.dp(140f);
        AppEnvironment.getContext();
        int end = DimenResolver.dp(240f);

        ObjectAnimator animator = null;

        if (animateToMulti) {
            // ObjectAnimator drives the "viewHeight" property by reflection, so contentView must
            // provide a setViewHeight(int) setter. When growing, the height runs from the value
            // DimenResolver.dp gives for 140 up to the value for 240; when shrinking, it runs back
            // down.
            animator = ObjectAnimator.ofInt(contentView,"viewHeight" , start, end);
        } else {
            animator = ObjectAnimator.ofInt(contentView, "viewHeight", end, start);
        }
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 隐藏LoadingView
     */
    public void hideLoading() {
        // Only a loading view that is present and currently VISIBLE is changed, so repeated calls
        // do nothing.
        if (loadingView != null
                && loadingView.getVisibility() == VISIBLE) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * 设置当前大的容器的点击事件
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is only stored and super is not called, so View's own click handling for
        // this container is never registered; outside classes fetch the listener through
        // getClickListener.
        this.clickListener = listener;
    }
}
