/*
 * Drives the paid-chapter preview page shown inside the reader. The constructor inflates one
 * layout and initViews sizes and binds its widgets. updateDataToView parses each chapter's JSON
 * pay details into buyInfo and bonusInfo; when they are usable it shows the free-trial block, the
 * login block or the purchase block, then colours everything by the reader theme. Clicks go
 * through onClick to direct payment, batch-buy panels, a login screen, a sale guide or a reward
 * video. The panel callbacks load gid, chapter id and the auto-buy flag into the shared
 * ReadPaymentManager singleton, and static helpers expose fields and post work to the main-thread
 * handler.
 */
package com.baidu.searchbox.discovery.novel.view.pay;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.baidu.searchbox.novel.reader.widget.NovelPayPreviewTextView;
import com.baidu.searchbox.novel.reader.widget.NovelReaderLoginBtnView;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AdInfo4;
import com.lanmelor.AdUtils;
import com.lanmelor.AppEnvironment;
import com.lanmelor.PreviewAttachListener;
import com.lanmelor.BeanProductRequest;
import com.lanmelor.AdCrManager;
import com.lanmelor.BuySuccessTask;
import com.lanmelor.ClickThrottle;
import com.lanmelor.ColorResolver;
import com.lanmelor.CpaManager;
import com.lanmelor.EventTracker;
import com.lanmelor.ListViewScrollTracker;
import com.lanmelor.Logger2;
import com.lanmelor.NovelSharedPrefHelper;
import com.lanmelor.NetworkStatus;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.PayPreviewCallback;
import com.lanmelor.PayPreviewCallback3;
import com.lanmelor.PayPreviewTimer;
import com.lanmelor.PaymentListener;
import com.lanmelor.PostRefreshTask;
import com.lanmelor.ReadPaymentManager;
import com.lanmelor.ReaderUtility;
import com.lanmelor.ReportItem;
import com.lanmelor.ScreenUtil;
import com.lanmelor.CursorUtils;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.BookDatabase2;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.StringHelper;
import com.lanmelor.StringUtils3;
import com.lanmelor.ViewHolderData;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import novel.sdk.core.pay.model.BottomBannerInfo;
import app.message.ChapterInfo;
import novel.sdk.core.pay.model.CountDownInfo;
import app.ad.model2.AdStatus;
import app.ad.model2.ReaderManager;
import app.ad.model.AdResponseBody;
import app.ad.model.AdResponse;
import novel.pay.preview.BatchBuyPanel;
import novel.pay.preview.PayType;
import novel.pay.preview.VipBannerListener;

/**
 * Controller for the paid-chapter preview view. It inflates one layout in the constructor and
 * switches between the login, bonus and purchase blocks. It also receives the purchase-panel
 * callbacks (onShow, onHide, onDismiss, onConfirm, onSelect) through VipBannerListener.
 */
public class PayPreviewManager implements View.OnClickListener, VipBannerListener {
    /**
     * 支付预览标题文字大小
     */
    public static final int[] titleTextSizes = {53, 55, 63, 69, 75, 81, 88, 95, 101, 108};
    /**
     * 支付预览正文文字大小
     */
    public static final int[] contentTextSizes = {42, 44, 50, 55, 60, 65, 70, 76, 81, 86};
    /**
     * Holds the application context, never the context passed in. Starting activities from a
     * non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is why the login and video launches
     * below add it.
     */
    public Context context;
    /**
     * Inflated once in the constructor with no parent. Every widget field is found inside it, and
     * the focus changes before a panel opens are made on it.
     */
    public View inflatedView;
    /**
     * The pay_preview_root view. If the layout lacks it, initViews returns early and every widget
     * field stays null.
     */
    public View rootView;
    public TextView liteTitleText;
    public TextView titleText;
    public NovelPayPreviewTextView contentText;
    public View underLineView;
    public RelativeLayout loginRoot;
    public TextView loginTip;
    public TextView loginSubTip;
    public View previewRoot;
    public TextView singlePriceTip;
    public TextView couponDetailTip;
    public TextView payButton;
    public TextView couponButton;
    public LinearLayout autoBuyContainer;
    public ImageView couponArrow;
    public TextView autoBuyTip;
    public TextView timerText;
    public BdBaseImageView timerIcon;
    // 当前文字大小
    public int contentTextSize = 50;
    /**
     * The title size in pixels. 63 here and 50 for the content are the level-2 entries of the two
     * size tables, and initViews falls back to them when no valid level is found.
     */
    public int titleTextSize = 63;
    public LoadingView loadingView;

    /**
     * Shows the free-trial block. It is created in initViews over the bonus container and is
     * hidden whenever the login or purchase block is shown.
     */
    public BonusPreviewManager bonusPreviewManager;

    /**
     * Parsed from the bonus_info key. When its isFree7Days flag is set, the bonus block is shown
     * instead of the login or purchase block, whatever the pay status.
     */
    public ChapterInfo.FreeTrial bonusInfo;
    /**
     * 购买更多按钮容器
     */
    public LinearLayout buyMoreContainer;
    /**
     * Parsed from buyInfo.bottomData in showPayPreviewView. Its type picks the event label, its
     * link is opened on click, and applyTheme puts its day or night image back in place.
     */
    public BottomBannerInfo bottomBannerInfo;
    public LinearLayout bottomBannerContainer;
    public BdBaseImageView bottomBannerArrow;
    public NovelContainerImageView bottomLeftIcon;
    public TextView bottomTipText;
    /**
     * Book id read from the gid key of the pay JSON. optLong gives 0 when the key is missing, and
     * saveAutoBuyState writes only when gid is above zero.
     */
    public long gid;
    /** The paid chapter shown: title (adSourceId), preview text (adProviderKey), pay state (status), pay details (placeName JSON). */
    public AdInfo4 previewData;
    public LinearLayout autoBuyMoreContainer;
    public ImageView autoBuyMoreIcon;
    public TextView autoBuyMoreText;
    /**
     * The auto-buy flag, passed to every payment call as 1 or 0. It starts true, may be set false
     * from the stored per-book value, and flips on each click of the auto-buy row.
     */
    public boolean autoBuyEnabled = true;

    /**
     * Chapter id of the last purchase block drawn. A repeated cid skips the redraw, and
     * resetLastCid clears it so the next payable update draws again.
     */
    public String lastCid;
    /**
     * Panel reused by showBuyDialog and replaced by startMultiChapterBuy. onConfirm reads its
     * purchase source, auto-buy mode and count.
     */
    public BatchBuyPanel payDialog;
    /**
     * Bound to the main looper, so BuySuccessTask and PostRefreshTask run on the UI thread
     * whatever thread calls markCidState or postRefresh.
     */
    public Handler handler;
    /**
     * Set and read only through the static setListView and getListView helpers.
     */
    public ListView listView;
    /**
     * Sale countdown timer. startCountDown cancels the previous one before it creates the next.
     */
    public CountDownTimer countDownTimer;
    /**
     * Parsed from buyInfo.bookSaleAct. Its endTime is in seconds, so each check multiplies it by
     * 1000 before comparing it with System.currentTimeMillis.
     */
    public CountDownInfo countDownInfo;
    /**
     * Purchase details from the buy_info key; parseBuyInfo may leave it null. startCountDown and
     * the buy-more click check for null, but showPayPreviewView, doPay, onConfirm and the
     * pay-button click need it non-null.
     */
    public ChapterInfo.BuyInfo buyInfo;
    /**
     * Reward-video response. It is put into the video activity's intent as novel_ad_video_info.
     */
    public AdResponse adVideoInfo;
    /**
     * Time of the last accepted reward-video click. Another click within 500 ms of it does not
     * start the video.
     */
    public long lastClickTime = 0L;

    /**
     * Row holding the buy-more link. hideBuyMoreArea hides it only for whole-book purchases.
     */
    public RelativeLayout operateArea;
    public TextView buyMoreText;

    public int buyMoreState = 0; //1 倒计时状态 2显示激励视频
    /**
     * Check mark of the auto-buy row. updateAutoBuyIcon swaps its drawable by flag and theme, and
     * saveAutoBuyState saves the flag only while this icon is visible.
     */
    public BdBaseImageView autoBuyCheckIcon;
    /**
     * A static map shared by all instances. The first construction creates it and later ones reuse
     * it.
     */
    public static ConcurrentHashMap<Integer, Boolean> sCache;
    public NovelContainerImageView bonusVideoImage;
    public PayPreviewManager(Context context) {
        // Only the application context is kept. The constructor's own context is not stored.
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Inflated with a null root and attachToRoot false. The view is handed out through
        // getInflatedView for a host to attach.
        inflatedView = LayoutInflater.from(this.context).inflate(R.layout.novel_pay_preview, null, false);
        if (sCache == null) {
            sCache = new ConcurrentHashMap<>();
        }
        // Must run after the inflation above, because every lookup searches inflatedView.
        initViews();
    }

    public View getInflatedView() {
        ClickThrottle.hideKeyboard(inflatedView);
        return inflatedView;
    }

    /**
     * Sets both text sizes, then binds the widgets and registers this manager as click listener.
     * The saved level 0..9 indexes the tables directly; otherwise the app font level minus one is
     * tried, and an index outside 0..9 falls back to 63 and 50. For example, saved level 4 gives
     * title 75 and content 60. Saved -1 with font level 3 gives index 2, which is 63 and 50. Font
     * level 0 gives index -1, which is the fallback again.
     */
    public final void initViews() {
        int fontSizeLevel = getSavedTextSizeLevel();
        if (fontSizeLevel >= 0 && fontSizeLevel < 10) {
            titleTextSize = titleTextSizes[fontSizeLevel];
        } else {
            fontSizeLevel = NovelUtility.getFontLevel() - 1;
            titleTextSize = fontSizeLevel >= 0 && fontSizeLevel < 10 ? titleTextSizes[fontSizeLevel] : 63;
        }
        // Reads the saved level again because fontSizeLevel may hold the fallback value from the
        // title branch above.
        fontSizeLevel = getSavedTextSizeLevel();
        if (fontSizeLevel >= 0 && fontSizeLevel < 10) {
            contentTextSize = contentTextSizes[fontSizeLevel];
        } else {
            fontSizeLevel = NovelUtility.getFontLevel() - 1;
            contentTextSize = fontSizeLevel >= 0 && fontSizeLevel < 10 ? contentTextSizes[fontSizeLevel] : 50;
        }

        rootView = inflatedView.findViewById(R.id.pay_preview_root);
        // Returns with every widget field still null. Only the two font sizes are set by then.
        if (rootView == null) {
            return;
        }
        // Attach and detach callbacks of the root go to a PreviewAttachListener built for this
        // manager.
        rootView.addOnAttachStateChangeListener(new PreviewAttachListener(this));
        titleText = (TextView) rootView.findViewById(R.id.pay_preview_title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        liteTitleText = (TextView) rootView.findViewById(R.id.tv_pay_preview_title_lite);

        // For signed-in readers, the main title moves up by 24dp and the lite title is hidden with
        // INVISIBLE, so it keeps its space. Otherwise, on a portrait notched screen, the lite
        // title is pushed down.
        if (NovelUtility.isSignedIn()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            int margin = (int) context.getResources().getDimension(R.dimen.novel_dimens_24dp);
            // Subtracts from the margin already in the layout params rather than setting an
            // absolute value.
            layoutParams.topMargin -= margin;
            titleText.setLayoutParams(layoutParams);
            liteTitleText.setVisibility(View.INVISIBLE);
        } else if (NovelUtility.isPortrait() && AdUtils.hasNotch(ActivityTracker.getCurrentActivity())) {
            // 刘海屏下标题下移状态栏高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liteTitleText.getLayoutParams();
            // Adds the status-bar height to the existing margin; for example, a 72 px bar over a
            // 20 px margin gives 92 px.
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight() + layoutParams.topMargin;
            liteTitleText.setLayoutParams(layoutParams);
        }

        contentText = (NovelPayPreviewTextView) rootView.findViewById(R.id.pay_preview_content);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        underLineView = rootView.findViewById(R.id.pay_under_line);

        // 红包引导容器
        RelativeLayout bonusRoot = (RelativeLayout) rootView.findViewById(R.id.relative_novel_bonus_root);
        // The bonus manager gets the application context and its own container, and it draws the
        // free-trial block there.
        bonusPreviewManager = new BonusPreviewManager(context, bonusRoot);

        loginRoot = (RelativeLayout) rootView.findViewById(R.id.relative_novel_pay_login_root);
        loginTip = (TextView) rootView.findViewById(R.id.tv_novel_pay_preview_login_tip);
        loginSubTip = (TextView) rootView.findViewById(R.id.tv_novel_pay_preview_login_sub_tip);
        NovelReaderLoginBtnView loginButton = (NovelReaderLoginBtnView) rootView.findViewById(R.id.btn_novel_pay_login);
        // Only the login button is null-checked. The lookups below call methods straight away, so
        // the layout must contain those views.
        if (loginButton != null) {
            loginButton.setOnClickListener(this);
        }

        // 普通的章节购买布局容器
        previewRoot = rootView.findViewById(R.id.relative_novel_pay_preview_root);

        singlePriceTip = (TextView) rootView.findViewById(R.id.tv_pay_preview_sigle_price_tip);
        couponDetailTip = (TextView) rootView.findViewById(R.id.tv_pay_preview_coupon_detail_tip);
        // Each clickable view below uses this manager as its listener, and onClick tells them
        // apart by view id.
        couponDetailTip.setOnClickListener(this);

        couponArrow = (ImageView)rootView.findViewById(R.id.iv_pay_preview_coupon_detail_arrow);
        couponArrow.setOnClickListener(this);


        autoBuyContainer = (LinearLayout) rootView.findViewById(R.id.ll_auto_buy_contrainer);
        autoBuyContainer.setOnClickListener(this);

        autoBuyCheckIcon = (BdBaseImageView) rootView.findViewById(R.id.bbiv_auto_buy_check_icon);

        autoBuyTip = (TextView) rootView.findViewById(R.id.tv_auto_buy_check_tip);

        payButton = (TextView) rootView.findViewById(R.id.bt_pay_submit);
        couponButton = (TextView) rootView.findViewById(R.id.tv_pay_preview_pay_button_coupon);
        // Clickable from the start. doPay turns this off while a payment is running.
        payButton.setClickable(true);

        autoBuyMoreContainer = (LinearLayout) rootView.findViewById(R.id.ll_auto_buy_more_container);
        autoBuyMoreText = (TextView) rootView.findViewById(R.id.tv_auto_buy_more);
        autoBuyMoreIcon = (ImageView) rootView.findViewById(R.id.bbiv_auto_buy_more_icon);
        autoBuyMoreContainer.setOnClickListener(this);


        //获取购买更多布局
        operateArea = (RelativeLayout) rootView.findViewById(R.id.rl_oprate_area_contrainer);
        buyMoreText = (TextView) rootView.findViewById(R.id.tv_pay_preview_buy_more);
        // Both the whole row and its text are clickable. Each reaches onClick, and only the text
        // id has a branch there.
        operateArea.setOnClickListener(this);
        buyMoreText.setOnClickListener(this);
        buyMoreContainer = (LinearLayout) rootView.findViewById(R.id.ll_pay_preview_buy_more);
        bonusVideoImage = (NovelContainerImageView) rootView.findViewById(R.id.sdv_buy_preview_bonus_video_tip);


        timerIcon = (BdBaseImageView) rootView.findViewById(R.id.bbiv_pay_preview_buy_oprate_tip_timer);
        timerText = (TextView) rootView.findViewById(R.id.tv_pay_preview_buy_oprate_tip_text);

        bottomBannerContainer = (LinearLayout) rootView.findViewById(R.id.ll_pay_preview_bottom_banner_contrainer);
        bottomLeftIcon = (NovelContainerImageView) rootView.findViewById(R.id.bbiv_pay_preview_buy_bottom_left_icon);
        bottomTipText = (TextView) rootView.findViewById(R.id.tv_pay_preview_buy_bottom_tip_text);
        bottomBannerArrow = (BdBaseImageView) rootView.findViewById(R.id.bbiv_bottom_banner_right_arrow);

        loadingView = (LoadingView) rootView.findViewById(R.id.novel_pay_preview_loading);
        // Default loading message. onDismiss and onConfirm swap in the multi-chapter message
        // before showing the spinner.
        loadingView.setMsg(R.string.novel_pay_preview_loading_text);
    }

    /**
     * Returns the now_text_size_sp level from the sp_novel preferences, or -1 when the preferences
     * object or the key is missing. initViews treats any value outside 0..9 as unset.
     */
    public final int getSavedTextSizeLevel() {
        SharedPreferences sharedPreferences = AppEnvironment.getContext().getSharedPreferences("sp_novel",
                Context.MODE_PRIVATE);
        int level = -1;
        if (sharedPreferences == null) {
            return level;
        }

        level = sharedPreferences.getInt("now_text_size_sp", -1);
        return level;
    }

    /**
     * Returns true only when the pay JSON gives buy info, bonus info or a not-logged-in status.
     * Null config, empty JSON or no usable data return false without redrawing.
     */
    public boolean updateDataToView(AdInfo4 config) {
        if (config == null) {
            return false;
        }
        // On the first config for a signed-in reader, if ListViewScrollTracker accepts config.adId
        // as a new key, its pending scroll is cleared.
        if (previewData == null && NovelUtility.isSignedIn()
                && ListViewScrollTracker.getInstance().updateKey(config.adId)) {
            ListViewScrollTracker.getInstance().pendingScroll = false;
        }
        // Stored before validation. A config with empty pay JSON still replaces the previous
        // chapter for later clicks and callbacks.
        previewData = config;
        String extraInfo = config.placeName;
        if (TextUtils.isEmpty(extraInfo)) {
            hasData = false;
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(extraInfo);
            jsonObject.optInt("show_autobuy_setting");
            gid = jsonObject.optLong("gid");
            buyInfo = ChapterInfo.parseBuyInfo(jsonObject.optString("buy_info"));
            bonusInfo = ChapterInfo.parseFreeTrial(jsonObject.optString("bonus_info"));
            // A not-logged-in status counts as data even without buy or bonus info, so the login
            // block can still appear. If parsing throws, hasData keeps its value from the previous
            // call, and gid or buyInfo may already hold new values.
            hasData = (buyInfo != null || bonusInfo != null || previewData.status == AdStatus.STATUS_NOT_LOGIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (hasData) {
            Logger2.logInfo("PayPreviewManager", "updateDataToView()");
            if (previewData != null) {
                if (titleText != null && contentText != null) {
                    titleText.setText(previewData.adSourceId);
                    liteTitleText.setText(previewData.adSourceId);
                    String content = previewData.adProviderKey;
                    // Blank text becomes empty. Otherwise the trimmed text gets two ideographic
                    // spaces (U+3000) in front as a paragraph indent.
                    contentText.setText(TextUtils.isEmpty(content) ? ""
                            : StringUtils3.concat("\u3000\u3000", content.trim()));
                    if (previewData != null) {
                        String adId = previewData.adId;
                        // Attaches the report item for this adId to the text view.
                        ReportItem reportItem = CpaManager.getReportItem(adId);
                        contentText.setComment(adId, reportItem);
                    }
                }
                //判断是否是bonusInfo还是普通布局
                if (bonusInfo != null && bonusInfo.isFree7Days) {
                    loginRoot.setVisibility(View.GONE);
                    previewRoot.setVisibility(View.GONE);
                    if (bonusPreviewManager != null) {
                        bonusPreviewManager.show(bonusInfo, previewData);
                    }
                } else {
                    // Chooses the block by the position of status in AdStatus: position 1 shows
                    // the login block, position 2 goes to the purchase block, and any other status
                    // changes neither block.
                    int ordinal = previewData.status.ordinal();
                    if (ordinal == 1) { // 未登录
                        if (bonusPreviewManager != null) {
                            bonusPreviewManager.hideLayout();
                        }
                        loginRoot.setVisibility(View.VISIBLE);
                        previewRoot.setVisibility(View.GONE);
                        EventTracker.reportLogonShow();
                    } else if (ordinal == 2) {
                        String currentExtraInfo = previewData.placeName;
                        boolean showPreviewView = false;
                        if (TextUtils.isEmpty(currentExtraInfo)) {
                            Logger2.logInfo("PayPreviewManager", "isRefreshView():" +
                                    "extraInfo is empty! refresh view!");
                            showPreviewView = true;
                        } else {
                            String cid = NovelUtility.getJsonString(currentExtraInfo, "cid");
                            if (!TextUtils.isEmpty(lastCid) && lastCid.equalsIgnoreCase(cid)) {
                                Logger2.logInfo("PayPreviewManager", "isRefreshView(): " +
                                        "mLastCid = cid, not refresh view!");
                            } else {
                                Logger2.logInfo("PayPreviewManager",
                                        StringHelper.newBuilder("isRefreshView(): lastCid=").append(lastCid)
                                        .append("cid=").append(cid).append("mLastCid != cid ,refresh view!")
                                        .toString());
                                lastCid = cid;
                                showPreviewView = true;
                            }
                        }
                        if (showPreviewView) {
                            showPayPreviewView(previewData);
                        }
                    }
                }
                // Registers a PaymentListener for this manager on the shared payment manager,
                // unless an AdCrManager instance reports its dialog as showing. clearListener
                // removes it.
                AdCrManager blurUtil = AdCrManager.getInstance();
                if (!(blurUtil != null && blurUtil.isDialogShowing())) {
                    ReadPaymentManager.getInstance().paymentListener = new PaymentListener(this);
                }
            }
            if (previewData != null) {
                try {
                    // The theme name picks the colours. defaultDark gives night mode on black. The
                    // six paper themes use day mode with the reader's own background colour and
                    // return early. Any other or empty name gives day mode on white.
                    String status = (String) ReaderManager.getInstance(context)
                            .callScriptFunction("getReaderTheme", new Object[0]);
                    int dayOrNight = 0;
                    String colorStr;
                    if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("defaultDark")) {
                        colorStr = "#000000";
                        dayOrNight = 1;
                    } else {
                        if (!TextUtils.isEmpty(status) && (status.equalsIgnoreCase("simple")
                                || status.equalsIgnoreCase("gray") || status.equalsIgnoreCase("parchment")
                                || status.equalsIgnoreCase("darkyellow") || status.equalsIgnoreCase("eye_friendly")
                                || status.equalsIgnoreCase("memory"))) {
                            applyTheme(0, ReaderUtility.getReaderController().getBackgroundColor());
                            return true;
                        }
                        colorStr = "#FFFFFF";
                    }
                    applyTheme(dayOrNight, Color.parseColor(colorStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Set only by updateDataToView: false for empty pay JSON, and otherwise whether usable data
     * was parsed.
     */
    public boolean hasData = false;

    /**
     * Runs only when buyInfo has a bookSaleAct that has not ended. It then sets buyMoreState to 1,
     * shows the buy-more row with the underlined tip and the time left, reports the show, and
     * starts a PayPreviewTimer that ticks every 1000 ms.
     */
    public final void startCountDown() {
        if (buyInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(buyInfo.bookSaleAct)) {
            //开始解析倒计时
            countDownInfo = new CountDownInfo(buyInfo.bookSaleAct);
            if (!isCountDownFinished()) {
                buyMoreState = 1;
                if (buyMoreContainer != null) {
                    buyMoreContainer.setVisibility(View.VISIBLE);
                }
                if (bonusVideoImage != null) {
                    bonusVideoImage.setVisibility(View.INVISIBLE);
                }
                if (operateArea != null) {
                    operateArea.setVisibility(View.VISIBLE);
                }
                if (buyMoreText != null) {
                    buyMoreText.setVisibility(View.VISIBLE);
                    setUnderlinedBuyMoreText(countDownInfo.buyMoreTip);
                    updateCountDownText();
                }
                EventTracker.reportCxNovel("show");
                if (countDownInfo != null && !isCountDownFinished()) {
                    // Cancels the earlier timer, so repeated redraws leave only the newest timer
                    // started here.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new PayPreviewTimer(this, 1000L * countDownInfo.endTime, 1000L);
                    countDownTimer.start();
                }
            }
        }
    }

    /**
     * With no countdown, the sale counts as finished. endTime is in seconds, so endTime 100 ends
     * at 100000 ms, and the sale is over once the clock reaches that value.
     */
    public final boolean isCountDownFinished() {
        if (countDownInfo == null) {
            return true;
        }
        long current = System.currentTimeMillis();
        long endTime = countDownInfo.endTime * 1000L;
        return current >= endTime;
    }

    /**
     * Shows the whole seconds left as two units, using integer division. 90061 s gives 1 day and
     * 3661 s, and 3661/3600 is 1, so "1天1小时". 3725 s gives "1小时2分". 75 s gives "1分15秒". 30 s gives
     * "30秒".
     */
    public final void updateCountDownText() {
        String text = "";
        if (countDownInfo != null && !isCountDownFinished()) {
            long current = System.currentTimeMillis();
            long end = countDownInfo.endTime * 1000L;
            long duration = (end - current) / 1000L;
            // Strictly more than a day. Exactly 86400 s falls to the hour branch and shows
            // "24小时0分".
            if (duration > 60 * 60 * 24) {//>一天
                int day = (int) (Math.floor(duration / (60 * 60 * 24)));
                duration = duration - day * 24L * 60 * 60;
                int hour = (int) (Math.ceil(duration / 3600));
                text = day + "天" + hour + "小时";
            } else if (duration > 60 * 60) {
                int hour = (int) (Math.floor(duration / 3600));
                duration = duration - hour * 60L * 60;
                int minute = (int) (Math.ceil(duration / 60));
                text = hour + "小时" + minute + "分";
            } else if (duration > 60) {
                int minute = (int) (Math.floor(duration / 60));
                duration = duration - minute * 60L;
                int second = (int) (Math.ceil(duration));
                text = minute + "分" + second + "秒";
            } else {
                // Under one second left, the division gives 0.
                if (duration > 0) {
                    text = StringUtils3.appendAndToString(new StringBuilder(), (int) (Math.ceil(duration)), "秒");
                } else {
                    //不足一秒直接显示0
                    text = "0秒";
                }
            }
        }
        // Text is written only while the timer label is visible. A finished or missing countdown
        // writes an empty string.
        if (timerText != null && timerText.getVisibility() == View.VISIBLE) {
            timerText.setText(text);
        }
    }

    /**
     * Fills the normal purchase block from buyInfo, which must be non-null. It sets the price
     * line, the pay button text by affordability and buy type, the coupon badge, the auto-buy row
     * and icon, the countdown and the bottom banner. A buyType other than chapter or all leaves
     * the button text and the auto-buy row as they were.
     */
    public final void showPayPreviewView(AdInfo4 config) {
        Logger2.logInfo("PayPreviewManager", "showPayPreviewView()");
        if (bonusPreviewManager != null) {
            bonusPreviewManager.hideLayout();
        }
        loginRoot.setVisibility(View.GONE);
        previewRoot.setVisibility(View.VISIBLE);
        // The price line is needPayText plus the total-count format string. For example, payCount
        // 3 becomes the string "3" for the placeholder.
        String tempSinglePriceTip = buyInfo.needPayText
                + String.format(context.getString(R.string.novel_pay_preview_total_pay_count),
                StringUtils3.appendAndToString(new StringBuilder(), buyInfo.payCount, ""));
        singlePriceTip.setText(tempSinglePriceTip);
        String buyType = buyInfo.buyType;

        EventTracker.reportYhPageClick("show");

        // affordable 1 means the balance covers the purchase: the button pays directly and the
        // coupon badge is hidden.
        if (buyInfo.affordable == 1) {
            //可支付提示
            if (TextUtils.equals("chapter", buyType)) {
                payButton.setText(context.getString(R.string.novel_pay_preview_chapter_pay));
                EventTracker.reportChapterBuyEvent("show", "paychapter");
            } else if (TextUtils.equals("all", buyType)) {
                payButton.setText(context.getString(R.string.novel_pay_preview_total_pay_wholebook));
                EventTracker.reportChapterBuyEvent("show", "payall");
            }
            if (couponButton != null) {
                couponButton.setVisibility(View.INVISIBLE);
            }
        } else {
            //显示充值按钮： 充值并购买按钮
            if (TextUtils.equals("all", buyType)) {
                payButton.setText(context.getString(R.string.novel_pay_preview_total_pay_rechage_wholebook));
                EventTracker.reportChapterBuyEvent("show", "payall");
            } else if (TextUtils.equals("chapter", buyType)) {
                payButton.setText(context.getString(R.string.novel_pay_preview_total_pay_rechage_siglechapter));
                EventTracker.reportChapterBuyEvent("show", "paychapter");
            }
            //支付按钮上的角标文案
            if (buyInfo != null) {
                String cashbackIconDoc = buyInfo.cashbackIconDoc;
                if (!TextUtils.isEmpty(cashbackIconDoc)) {
                    if (couponButton != null) {
                        couponButton.setVisibility(View.VISIBLE);
                        couponButton.setText(cashbackIconDoc);
                    }
                } else {
                    if (couponButton != null) {
                        couponButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // 更新自动购买
        if (TextUtils.equals("all", buyType)) {
            if (autoBuyContainer != null) {
                autoBuyContainer.setVisibility(View.INVISIBLE);
            }
        } else if (TextUtils.equals("chapter", buyType)) {
            if (autoBuyContainer != null) {
                autoBuyContainer.setVisibility(View.VISIBLE);
                EventTracker.reportAutoPay("show");
            }

        }
        payButton.setOnClickListener(this);
        // The default tip is written back into buyInfo, so later redraws of the same data reuse
        // it.
        if (TextUtils.isEmpty(buyInfo.autoBuyText)) {
            buyInfo.autoBuyText = context.getResources().getString(R.string.novel_pay_preview_autobuy_tip_new);
        }
        if (autoBuyTip != null) {
            autoBuyTip.setText(buyInfo.autoBuyText);
        }
        // Only books with an account flag restore the stored value. A stored 0 turns auto-buy off,
        // other numbers leave it, and a null or non-numeric value throws NumberFormatException and
        // is ignored. The global preference then turns the flag back on if it is set, so stored 0
        // with preference true ends true. Without the account flag, the value in memory is kept.
        if (NovelUtility.hasAccountFlag(context, String.valueOf(gid))) {
            String autoBuyState = BookDatabase2.getInstance().getAutoBuyText(gid);
            try {
                if (Integer.valueOf(autoBuyState) == 0) {
                    autoBuyEnabled = false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (NovelSharedPrefHelper.getNovelAutoBuyStatus()) {
                autoBuyEnabled = true;
            }
        }
        updateAutoBuyIcon();
        EventTracker.reportPayChapters("show");
        // Restarted on every redraw. The countdown is read again from buyInfo each time.
        startCountDown();
        if (!TextUtils.isEmpty(buyInfo.bottomData)) {
            bottomBannerInfo = new BottomBannerInfo(buyInfo.bottomData);
            if (bottomBannerContainer == null) {
                return;
            }
            // The banner is shown only with a non-empty text and a link that is neither empty nor
            // the literal "null". Otherwise it is hidden, and the method returns without setting
            // images or reporting.
            if (!TextUtils.isEmpty(bottomBannerInfo.link) && !TextUtils.isEmpty(bottomBannerInfo.text)
                    && !"null".equalsIgnoreCase(bottomBannerInfo.link)) {
                bottomBannerContainer.setVisibility(View.VISIBLE);
                bottomBannerContainer.setOnClickListener(this);
            } else {
                if (bottomBannerContainer != null) {
                    bottomBannerContainer.setVisibility(View.INVISIBLE);
                }
                return;
            }
            if (!TextUtils.isEmpty(bottomBannerInfo.dayImage)) {
                if (bottomLeftIcon != null) {
                    bottomLeftIcon.setImageURI(Uri.parse(bottomBannerInfo.dayImage));
                }
            }
            if (!TextUtils.isEmpty(bottomBannerInfo.text)) {
                if (bottomLeftIcon != null) {
                    bottomTipText.setText(bottomBannerInfo.text);
                }
            }
            // Reports the banner show with a label for each of the five known types. Any other
            // type reports nothing.
            if ("monthly".equalsIgnoreCase(bottomBannerInfo.type)) {
                //续订包月提示
                CursorUtils.reportCommonEvent("novel", "show", "chapterbuy", "paynovel", "ywby");
            } else if ("checkin".equalsIgnoreCase(bottomBannerInfo.type)) {
                //签到领书券
                CursorUtils.reportCommonEvent("novel", "show", "chapterbuy", "paynovel", "shuquan");
            } else if ("bonus".equalsIgnoreCase(bottomBannerInfo.type)) {
                //红包活动
                CursorUtils.reportCommonEvent("novel", "show", "chapterbuy", "paynovel", "huodong");
            } else if ("membershipplus_discount".equalsIgnoreCase(bottomBannerInfo.type)) {
                //vip低价购
                CursorUtils.reportCommonEvent("novel", "show", "chapterbuy", "paynovel", "vip_purchase_discount");
            } else if ("membershipplus_free".equalsIgnoreCase(bottomBannerInfo.type)) {
                //vip免费读
                CursorUtils.reportCommonEvent("novel", "show", "chapterbuy", "paynovel", "vip_purchase_free");
            }
        } else {
            if (bottomBannerContainer != null) {
                bottomBannerContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only a Boolean changes the flag. null or any other type leaves it unchanged.
     */
    public void applyAutoBuyState(Object autoBuy) {
        if (autoBuy == null) {
            return;
        }
        if (autoBuy instanceof Boolean) {
            autoBuyEnabled = (Boolean) autoBuy;
        }
    }

    /**
     * Returns the flag boxed as a Boolean.
     */
    public Object getAutoBuyEnabled() {
        return autoBuyEnabled;
    }

    /**
     * Underlines the whole string. Null or empty text leaves the previous text in place.
     */
    public final void setUnderlinedBuyMoreText(String data) {
        if (buyMoreText != null && !TextUtils.isEmpty(data)) {
            SpannableString stringBuilder = new SpannableString(data);
            stringBuilder.setSpan(new UnderlineSpan(), 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buyMoreText.setText(stringBuilder);
        }
    }

    /**
     * 保存是否开启自动购买
     */
    public static void saveAutoBuyState(PayPreviewManager manager) {
        // Saves "1" or "0" for the book only when gid is positive and the auto-buy check icon
        // exists and is visible.
        if (manager.gid > 0 && manager.autoBuyCheckIcon != null && manager.autoBuyCheckIcon.getVisibility() == View.VISIBLE) {
            String autoBuyState = manager.autoBuyEnabled ? "1" : "0";
            SearchBoxDownloadDao.updateDownload(manager.gid, autoBuyState);
        }
    }

    /**
     * Dark theme uses the night check drawables, and the six paper themes use the day ones. An
     * empty or unknown theme name leaves the icon as it was. autoBuyCheckIcon must be bound.
     */
    public final void updateAutoBuyIcon() {
        String status = (String) ReaderManager.getInstance(context).callScriptFunction("getReaderTheme", new Object[0]);
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase("defaultDark")) {
                if (autoBuyEnabled) {
                    autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_selected_night);
                } else {
                    autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_unselected_night);
                }
            } else if (status.equalsIgnoreCase("simple") || status.equalsIgnoreCase("gray")
                    || status.equalsIgnoreCase("parchment") || status.equalsIgnoreCase("darkyellow")
                    || status.equalsIgnoreCase("eye_friendly") || status.equalsIgnoreCase("memory")) {
                if (autoBuyEnabled) {
                    autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_selected);
                } else {
                    autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_unselected);
                }
            }
        }
    }

    /**
     * 支付之后，本地修改章节状态
     */
    public static void markCidState(PayPreviewManager host, int payType) {
        // The chapter id comes from the cid key of the pay JSON, or from extraData.name when that
        // is empty. It is recorded as 0 in the shared chapterValues, and then BuySuccessTask is
        // posted to the main thread.
        String cid = NovelUtility.getJsonString(host.previewData.placeName, "cid");
        if (TextUtils.isEmpty(cid) && host.previewData.extraData != null) {
            cid = host.previewData.extraData.name;
        }
        ContentValues chapterValues = ReadPaymentManager.getInstance().chapterValues;
        if (chapterValues != null) {
            chapterValues.put(cid, Integer.valueOf(0));
        }
        // Posted rather than run directly, so the task runs on the main looper after the current
        // work.
        host.handler.post(new BuySuccessTask(host));
    }

    public static void postRefresh(PayPreviewManager host) {
        // Posts the refresh task to the main looper for this manager.
        host.handler.post(new PostRefreshTask(host));
    }

    /**
     * Returns the same timer it stores, so a caller can assign it and use it in one expression.
     */
    public static CountDownTimer setCountDownTimer(PayPreviewManager manager, CountDownTimer timer) {
        manager.countDownTimer = timer;
        return timer;
    }

    public static ListView getListView(PayPreviewManager manager) {
        return manager.listView;
    }

    public static CountDownTimer getCountDownTimer(PayPreviewManager manager) {
        return manager.countDownTimer;
    }

    public static AdInfo4 getPreviewData(PayPreviewManager manager) {
        return manager.previewData;
    }

    public static int getBuyMoreState(PayPreviewManager manager) {
        return manager.buyMoreState;
    }

    /**
     * Clears the remembered chapter id, so the next payable update redraws the purchase block even
     * for the same cid.
     */
    public static void resetLastCid(PayPreviewManager manager) {
        manager.lastCid = null;
    }

    /**
     * Static entry to updateCountDownText, which reads the clock and writes to the timer label
     * only while it is visible.
     */
    public static void refreshCountDownText(PayPreviewManager manager) {
        manager.updateCountDownText();
    }

    public static boolean checkCountDownFinished(PayPreviewManager manager) {
        return manager.isCountDownFinished();
    }

    /**
     * Runs startCountDown again. It reparses the sale data and replaces any running timer.
     */
    public static void restartCountDown(PayPreviewManager manager) {
        manager.startCountDown();
    }

    public static LoadingView getLoadingView(PayPreviewManager manager) {
        return manager.loadingView;
    }

    public static long getGid(PayPreviewManager manager) {
        return manager.gid;
    }

    public static void launchNovelHome(PayPreviewManager manager) {
        manager.openNovelHome();
    }

    public static Context getContext(PayPreviewManager manager) {
        return manager.context;
    }

    public static BatchBuyPanel getPayDialog(PayPreviewManager manager) {
        return manager.payDialog;
    }

    public static View inflatedViewOf(PayPreviewManager manager) {
        return manager.inflatedView;
    }

    /**
     * Static entry to showBuyDialog with the given auto-buy mode and purchase source.
     */
    public static void openBuyDialog(PayPreviewManager manager, boolean autoBuy, String source) {
        manager.showBuyDialog(autoBuy, source);
    }

    public static CountDownInfo getCountDownInfo(PayPreviewManager manager) {
        return manager.countDownInfo;
    }

    public static TextView getPayButton(PayPreviewManager manager) {
        return manager.payButton;
    }

    /**
     * Stores and returns the given list view.
     */
    public static ListView setListView(PayPreviewManager manager, ListView listView) {
        manager.listView = listView;
        return listView;
    }

    /**
     * 根据日夜间模式切换内容样式
     * dayOrNight == 1 表示夜间
     */
    public final void applyTheme(int dayOrNight, int pageTotal) {
        // pageTotal is used as the root background colour. dayOrNight 0 applies day colours, 1
        // applies night colours, and any other value only refreshes the auto-buy icon.
        updateAutoBuyIcon();
        if (dayOrNight == 0) {
            rootView.setBackgroundColor(pageTotal);
            // Alpha-prefixed colours such as #89000000 give translucent black text over whatever
            // background was set above.
            liteTitleText.setTextColor(Color.parseColor("#89000000"));
            titleText.setTextColor(Color.parseColor("#292929"));
            contentText.setTextColor(Color.parseColor("#292929"));
            underLineView.setBackgroundColor(Color.parseColor("#1A000000"));
            loginTip.setTextColor(Color.parseColor("#333333"));
            loginSubTip.setTextColor(Color.parseColor("#999999"));
            singlePriceTip.setTextColor(Color.parseColor("#333333"));
            couponDetailTip.setTextColor(Color.parseColor("#66000000"));
            couponArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.novel_pay_preview_bouns_detail_rightarrow_day));
            payButton.setTextColor(Color.parseColor("#FFFFFF"));
            payButton.setBackgroundResource(R.drawable.pay_button_bg_day);
            autoBuyTip.setTextColor(Color.parseColor("#66000000"));
            couponButton.setBackgroundResource(R.drawable.scale_pay_discount_left_to_right);
            buyMoreText.setTextColor(ColorResolver.getColorById(R.color.NC1));
            buyMoreContainer.setBackgroundResource(R.drawable.scale_pay_discount_left_to_right);
            timerText.setTextColor(Color.parseColor("#6e3a0c"));
            timerIcon.setBackgroundResource(R.drawable.novel_pay_preview_paydiscount_timer_day);
            // Day variant of the bonus-video tip image.
            updateBonusVideoImage(false);
            bottomBannerContainer.setBackgroundResource(R.drawable.novel_pay_preview_bottombanner_daybg);
            // The banner's day image is set only when present. Otherwise the icon keeps its
            // current image.
            if (bottomBannerInfo != null && !TextUtils.isEmpty(bottomBannerInfo.dayImage)) {
                bottomLeftIcon.setImageURI(bottomBannerInfo.dayImage);
            }
            bottomTipText.setTextColor(Color.parseColor("#333333"));
            bottomBannerArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.novel_pay_preview_bottom_banner_rightarrow_day));
            autoBuyMoreContainer.setBackground(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_buy_more_chapters_shape));
            autoBuyMoreText.setTextColor(Color.parseColor("#66000000"));
            autoBuyMoreIcon.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_auto_buy_more_icon));
        } else if (dayOrNight == 1) {
            rootView.setBackgroundColor(pageTotal);
            liteTitleText.setTextColor(Color.parseColor("#5A5A5A"));
            titleText.setTextColor(Color.parseColor("#666666"));
            contentText.setTextColor(Color.parseColor("#666666"));
            underLineView.setBackgroundColor(Color.parseColor("#1AFFFFFF"));
            loginTip.setTextColor(Color.parseColor("#666666"));
            loginSubTip.setTextColor(Color.parseColor("#494949"));
            singlePriceTip.setTextColor(Color.parseColor("#666666"));
            couponDetailTip.setTextColor(Color.parseColor("#666666"));
            couponArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.novel_pay_preview_bouns_detail_rightarrow_night));
            payButton.setTextColor(Color.parseColor("#80ffffff"));
            payButton.setBackgroundResource(R.drawable.pay_button_bg_night);
            autoBuyTip.setTextColor(Color.parseColor("#666666"));
            couponButton.setBackgroundResource(R.drawable.scale_pay_discount_left_to_right_night);
            buyMoreText.setTextColor(ColorResolver.getColorById(R.color.NC1));
            buyMoreContainer.setBackgroundResource(R.drawable.scale_pay_discount_left_to_right_night);
            timerText.setTextColor(Color.parseColor("#391F07"));
            timerIcon.setBackgroundResource(R.drawable.novel_pay_preview_paydiscount_timer_night);
            // Night variant of the bonus-video tip image.
            updateBonusVideoImage(true);
            bottomBannerContainer.setBackgroundResource(R.drawable.novel_pay_preview_bottombanner_nightbg);
            bottomBannerArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.novel_pay_preview_bottom_banner_rightarrow_night));
            // The banner's night image is set only when present.
            if (bottomBannerInfo != null && !TextUtils.isEmpty(bottomBannerInfo.nightImage)) {
                bottomLeftIcon.setImageURI(bottomBannerInfo.nightImage);
            }
            bottomTipText.setTextColor(Color.parseColor("#666666"));
            autoBuyMoreContainer.setBackground(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_buy_more_chapters_shape_night));
            autoBuyMoreText.setTextColor(Color.parseColor("#666666"));
            autoBuyMoreIcon.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_auto_buy_more_icon_night));
        }
    }

    /**
     * Closes the reader's book menu if it is open and lets child views take focus. It then reuses
     * or creates the panel and shows it in HALFBUY mode. The auto-buy mode and source set here are
     * what onConfirm later reads from payDialog.
     */
    public final void showBuyDialog(boolean autoBuy, String source) {
        if (ReaderManager.getInstance(context).isBookMenuVisible()) {
            ReaderManager.getInstance(context).toggleBookMenu();
        }
        if (inflatedView != null) {
            ((ViewGroup) inflatedView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        if (payDialog == null) {
            payDialog = new BatchBuyPanel(context,
                    (ViewGroup) rootView, PayPreviewManager.this);
        }
        payDialog.autoBuy = autoBuy;
        payDialog.purchaseSource = source;
        payDialog.show(PayType.HALFBUY, buyInfo);
    }

    public final void onAdVideoClick() {
        // Without a network, only a toast is shown and nothing is reported.
        boolean networkAvailable = NetworkStatus.isNetworkAvailable();
        if (!networkAvailable) {
            ToastHelper.makeToast(context, context.getString(R.string.novel_video_no_network)).setCancelable(false);
            return;
        }
        try {
            AdResponseBody adBody = adVideoInfo.body;
            // 这里总会抛出异常，跳转逻辑在 catch 中执行
            throw new NullPointerException();
        } catch (Exception e) {
            Logger2.logWarn("onEvaVideoClick Novel payPage AdVideo Request:", e.getMessage());
            // Marks the reward video as not_complete before the video activity starts.
            NovelSharedPrefHelper.setEvaVideoState("not_complete");
            // The chapter id is empty when no chapter data is set.
            String chapterId = previewData == null ? "" : NovelUtility.getJsonString(previewData.placeName, "cid");
            NovelShelfUtils.reportUbcEvent(AdUtils.getFromSource(true), "click", "afd", "913", null, null, "encourage");
            Intent intent = new Intent(context, NovelAdJiliVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bookid", String.valueOf(gid));
            intent.putExtra("chapterID", chapterId);
            // reward is 0 without buy info. chapter_price falls back to 0 the same way.
            intent.putExtra("reward", buyInfo == null ? 0 : Integer.valueOf(buyInfo.reward).intValue());
            intent.putExtra("source_invoke_encourage_video", 1000);
            intent.putExtra("novel_ad_video_info", adVideoInfo);
            intent.putExtra("chapter_price", buyInfo != null ? buyInfo.costBeans : 0);
            context.startActivity(intent);
        }
    }

    public final void updateBonusVideoImage(boolean isOff) {
        if (bonusVideoImage != null) {
            StringBuilder builder;
            int drawableId;
            if (isOff) {
                builder = StringHelper.newBuilder("res://");
                builder.append(context.getPackageName());
                builder.append("/");
                drawableId = R.drawable.novel_pay_preview_bonus_activities_tip_night;
            } else {
                builder = StringHelper.newBuilder("res://");
                builder.append(context.getPackageName());
                builder.append("/");
                drawableId = R.drawable.novel_pay_preview_bonus_activities_tip;
            }
            Uri uri = Uri.parse(builder.append(drawableId).toString());
            bonusVideoImage.setImageURI(uri);
        }
    }

    /**
     * Sets the shared listener to null, whichever manager registered it.
     */
    public void clearListener() {
        ReadPaymentManager.getInstance().paymentListener = null;
    }

    /**
     * Parses a fixed JSON with mode, intent string, class name and a min_v field, then hands it to
     * the settings dispatcher. Any parse or dispatch error is only logged.
     */
    public final void openNovelHome() {
        try {
            String home = "{\"mode\":0,\"intent\":\"intent:#Intent;action=android.intent.action.MAIN;" +
                    "component=com.baidu.searchbox/.discovery.novel.NovelHomeActivity;" +
                    "S.param={\\\"tab\\\":1000};launchFlags=0x04000000;S.invoke_fragment=DiscoveryNovelHomeFragment;" +
                    "S.key_novel_from_params=0_0;B.key_switch_to_home=true;end\"" +
                    ",\"class\":\"com.baidu.searchbox.discovery.novel.NovelHomeActivity\",\"min_v\":\"16783629\"}";
            JSONObject params = new JSONObject(home);
            AppEnvironment.createSettings().dispatchIntent(context, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the buy-more container and the video tip with INVISIBLE, so the layout keeps their
     * space.
     */
    public static void hideBuyMoreViews(PayPreviewManager manager) {
        if (manager.buyMoreContainer != null) {
            manager.buyMoreContainer.setVisibility(View.INVISIBLE);
        }
        if (manager.bonusVideoImage != null) {
            manager.bonusVideoImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * operateArea is hidden only for whole-book purchases. The buy-more container and the video
     * tip are hidden for every buy type.
     */
    public final void hideBuyMoreArea(String buyType) {
        if (TextUtils.equals("all", buyType)) {
            if (operateArea != null) {
                operateArea.setVisibility(View.INVISIBLE);
            }
        }
        if (buyMoreContainer != null) {
            buyMoreContainer.setVisibility(View.INVISIBLE);
        }
        if (bonusVideoImage != null) {
            bonusVideoImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Routes each click by view id. An id with no branch below is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_novel_pay_login) {
            //登录按钮点击埋点
            EventTracker.reportLogonClick();
            Intent intent = new Intent(context, ReaderLoginActivity.class);
            intent.putExtra("LOGIN_REQUEST_CODE", 1002);
            intent.putExtra("LOGIN_SOURCE", "novel_pay");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (view.getId() == R.id.tv_pay_preview_coupon_detail_tip ||
                view.getId() == R.id.iv_pay_preview_coupon_detail_arrow) {
            // A second click within 500 ms is dropped.
            if (AdUtils.isDoubleClick(500L)) {
                return;
            }
            if (ReaderManager.getInstance(context).isBookMenuVisible()) {
                ReaderManager.getInstance(context).toggleBookMenu();
            }
            if (inflatedView != null) {
                ((ViewGroup) inflatedView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
            // A new DISCOUNT panel kept only in a local variable. The payDialog field is
            // untouched, so onConfirm still reads the source of the earlier panel, if any.
            BatchBuyPanel payDialog = new BatchBuyPanel(context, (ViewGroup) rootView, PayPreviewManager.this);
            payDialog.show(PayType.DISCOUNT, buyInfo);
            payDialog.refreshCloseArea();
            EventTracker.reportYhPageClick("click");
        } else if (view.getId() == R.id.bt_pay_submit) {
            // buyInfo must be non-null here. An affordable purchase pays at once; otherwise the
            // buy is prepared with readMode 0 and the recharge panel opens.
            ChapterInfo.BuyInfo info = this.buyInfo;
            String buyType = info.buyType;
            if (info.affordable == 1) {
                checkPayType(buyType);
                doPay();
            } else {
                checkPayType(buyType);
                ReadPaymentManager.getInstance().readMode = 0;
                ReadPaymentManager.getInstance().prepareBuy(previewData, buyInfo.buyType, gid);
                showBuyDialog(false, "chapter_purchase");
            }
            EventTracker.reportChapterBuyEvent("click", TextUtils.equals("all", buyType)
                    ? "payall" : "paychapter");
        } else if (view.getId() == R.id.ll_auto_buy_contrainer) {
            // The new value is also saved as the global preference, which showPayPreviewView uses
            // to override a stored per-book off.
            if (autoBuyEnabled) {
                autoBuyEnabled = false;
            } else {
                autoBuyEnabled = true;
            }
            NovelSharedPrefHelper.setNovelAutoBuyStatus(autoBuyEnabled);
            EventTracker.reportAutoPay("click");
            updateAutoBuyIcon();
        } else if (view.getId() == R.id.ll_auto_buy_more_container) {
            //购买多少章非常规购买弹窗
            startMultiChapterBuy();
            EventTracker.reportPayChapters("click");
        } else if (view.getId() == R.id.tv_pay_preview_buy_more) {
            if (buyMoreState == 0) {
                // 非倒计时、非激励视频状态下按购买多章处理
                startMultiChapterBuy();
                EventTracker.reportPayChapters("click");
            } else if (buyMoreState == 1) {
                if (buyInfo != null && !TextUtils.isEmpty(buyInfo.bookSaleAct)) {
                    countDownInfo = new CountDownInfo(buyInfo.bookSaleAct);
                }
                // Reached with the countdown info from the last parse when bookSaleAct is now
                // empty. With no countdown info, only the click is reported.
                if (countDownInfo != null) {
                    ReadPaymentManager.getInstance().prepareBuy(previewData, "", gid);
                    try {
                        Intent intent = new Intent(ActivityTracker.getCurrentActivity(), NovelFloatGuideActivity.class);
                        intent.putExtra("guide_type", "buy_book_sale_bouns_dlg");
                        intent.putExtra("is_fullscreen", true);
                        intent.putExtra("extra", countDownInfo.extra);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityTracker.getCurrentActivity().startActivity(intent);
                    } catch (Exception e) {
                        Logger2.logError(e.toString());
                    }
                    EventTracker.reportSecondPageEvent("show", "popup");
                }
                EventTracker.reportCxNovel("click");
            } else if (buyMoreState == 2) {
                //激励视频
                if (System.currentTimeMillis() - lastClickTime >= 500L) {//防止快速重复点击
                    lastClickTime = System.currentTimeMillis();
                    onAdVideoClick();
                }
                // Reported on every click, including clicks dropped by the 500 ms check.
                EventTracker.reportChapterBuyValue("click", "adclick");
            }
        } else if (view.getId() == R.id.ll_pay_preview_bottom_banner_contrainer) {
            if (bottomBannerInfo != null && !TextUtils.isEmpty(bottomBannerInfo.link)) {
                // For the two membership types the link is not opened here. Every other type opens
                // the link through ActivityTracker.
                if ("membershipplus_discount".equalsIgnoreCase(bottomBannerInfo.type) ||
                        "membershipplus_free".equalsIgnoreCase(bottomBannerInfo.type)) {
                    ActivityTracker.getCurrentActivity();
                } else {
                    ActivityTracker.openUrl(context, bottomBannerInfo.link);
                }
                String buyType = "";
                if ("monthly".equalsIgnoreCase(bottomBannerInfo.type)) {
                    //续订包月提示
                    buyType = "ywby";
                } else if ("checkin".equalsIgnoreCase(bottomBannerInfo.type)) {
                    //签到领书券
                    buyType = "shuquan";
                } else if ("bonus".equalsIgnoreCase(bottomBannerInfo.type)) {
                    //红包活动
                    buyType = "huodong";
                } else if ("membershipplus_discount".equalsIgnoreCase(bottomBannerInfo.type)) {
                    //vip低价购
                    buyType = "vip_purchase_discount";
                } else if ("membershipplus_free".equalsIgnoreCase(bottomBannerInfo.type)) {
                    //vip免费读
                    buyType = "vip_purchase_free";
                } else {
                    // Unknown types return before the click report, after the link was already
                    // opened.
                    return;
                }
                CursorUtils.reportCommonEvent("novel", "click", "chapterbuy", "paynovel", buyType);
            }
        }
    }

    /**
     * 开始非常规购买流程
     */
    public final void startMultiChapterBuy() {
        if (ReaderManager.getInstance(context).isBookMenuVisible()) {
            ReaderManager.getInstance(context).toggleBookMenu();
        }
        if (inflatedView != null) {
            ((ViewGroup) inflatedView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        // Always builds a new MUTIBUY panel and stores it in payDialog, replacing any earlier one.
        payDialog = new BatchBuyPanel(context, (ViewGroup) rootView, PayPreviewManager.this);
        payDialog.show(PayType.MUTIBUY, buyInfo);
    }

    public final void checkPayType(String type) {
        if (!"all".equals(type)) {
            "chapter".equals(type);
        }
    }

    public final void doPay() {
        // Blocks further pay clicks and shows the loading view before payForBook starts. The flag
        // is passed as 1 or 0.
        payButton.setClickable(false);
        loadingView.setMsg(R.string.novel_pay_preview_loading_text);
        loadingView.setVisibility(View.VISIBLE);
        Logger2.logInfo("PayPreviewManager", "doPayTask():" + "buyType=" + buyInfo.buyType + "gid=" + gid);
        ReadPaymentManager.getInstance().payForBook(context, buyInfo.buyType, gid,
                previewData, autoBuyEnabled ? 1 : 0);
    }

    @Override
    public void onSelect(int number) {
        // number is the chapter count chosen in the panel. With no chapter data, nothing is
        // bought. PayPreviewCallback receives the result for this manager.
        if (previewData != null) {
            String cid = NovelUtility.getJsonString(previewData.placeName, "cid");
            if (TextUtils.isEmpty(cid) && previewData.extraData != null) {
                cid = previewData.extraData.name;
            }
            ReadPaymentManager.getInstance().buyMultiChapter(context, gid, cid,
                    autoBuyEnabled ? 1 : 0, number, new PayPreviewCallback(PayPreviewManager.this));
        }
    }

    @Override
    public void onShow(int batch) {
        // Configures the shared payment manager (readMode 1, per-chapter, batch size) before
        // opening the recharge panel in auto-buy mode.
        checkPayType("all");
        // With no chapter data, the shared manager is not changed and no panel opens.
        if (previewData != null) {
            String cid = NovelUtility.getJsonString(previewData.placeName, "cid");
            if (TextUtils.isEmpty(cid) && previewData.extraData != null) {
                cid = previewData.extraData.name;
            }
            ReadPaymentManager.getInstance().readMode = 1;
            ReadPaymentManager paymentManager = ReadPaymentManager.getInstance();
            paymentManager.previewData = previewData;
            paymentManager.buyType = "chapter";
            paymentManager.gid = gid;
            paymentManager.buyCount = batch;
            showBuyDialog(true, "multi_purchase");
        }
    }

    @Override
    public void onDismiss() {
        // Shows the multi-chapter loading message, then asks the shared manager for reader info on
        // this book and chapter. ViewHolderData receives the result for this manager.
        loadingView.setMsg(R.string.novel_pay_preview_muti_chapter_buy_chapter_loading);
        loadingView.setVisibility(View.VISIBLE);
        if (previewData != null) {
            String cid = NovelUtility.getJsonString(previewData.placeName, "cid");
            if (TextUtils.isEmpty(cid) && previewData.extraData != null) {
                cid = previewData.extraData.name;
            }
            ReadPaymentManager.getInstance().fetchReaderInfo(context, gid, cid, autoBuyEnabled ? 1 : 0, new ViewHolderData(this));
        }
    }

    @Override
    public void onHide(int batch) {
        checkPayType("all");
        if (previewData != null) {
            String cid = NovelUtility.getJsonString(previewData.placeName, "cid");
            if (TextUtils.isEmpty(cid) && previewData.extraData != null) {
                cid = previewData.extraData.name;
            }
            ReadPaymentManager.getInstance().buyChapter(context, gid, cid,
                    previewData, batch, autoBuyEnabled ? 1 : 0);
        }
    }

    @Override
    public void onConfirm() {
        // The count defaults to buyInfo.payCount, which must be non-null. A panel opened in
        // auto-buy mode with a non-zero count overrides it, so payCount 1 with a panel count of 10
        // gives 10. Then a BeanProductRequest for that count runs, and PayPreviewCallback3 gets
        // the result.
        loadingView.setMsg(R.string.novel_pay_preview_muti_chapter_buy_chapter_loading);
        loadingView.setVisibility(View.VISIBLE);
        int batch = buyInfo.payCount;
        String source = "";
        if (payDialog != null) {
            source = payDialog.purchaseSource;
            if (payDialog.autoBuy && payDialog.getPayCount() != 0) {
                batch = payDialog.getPayCount();
            }
        }
        EventTracker.reportChargeHalf("show", source, "loading");
        NetworkTask request = new BeanProductRequest(batch);
        request.callback = new PayPreviewCallback3(PayPreviewManager.this, batch);
        request.execute();
    }
}
