/*
 * Shows the pay prompt for a paid chapter in the text-to-speech reader: the price, an auto-buy
 * checkbox, a coupon link and one action button that either logs in or buys. The constructor
 * inflates the layout and wires the helper listeners, bindActionView then supplies the external
 * button and loading view, and bindPayInfo fills in the price and auto-buy state for one book.
 * Clicks go to a direct chapter purchase through the ReadPaymentManager singleton, to a batch or
 * discount BatchBuyPanel, or to the login screen. Purchase results come back through the listener
 * that bindPayInfo registers on that singleton.
 */
package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AdSourceConfig;
import com.lanmelor.AutoBuyClickListener;
import com.lanmelor.BuyFailedRunnable;
import com.lanmelor.ChapterView;
import com.lanmelor.NovelSharedPrefHelper;
import com.lanmelor.NovelUtility;
import com.lanmelor.PaySingleClickListener;
import com.lanmelor.PaySingleClickListener2;
import com.lanmelor.PaySingleViewCallback;
import com.lanmelor.PurchaseSuccessTask;
import com.lanmelor.ReadPaymentManager;
import com.lanmelor.ReaderTtsTracker;
import com.lanmelor.ResultDispatcher;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.StringUtils3;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.ColorResolver;

import app.message.ChapterInfo;
import novel.pay.preview.PayType;
import novel.pay.preview.VipBannerListener;
import novel.pay.preview.BatchBuyPanel;
import app.ad.model2.ReaderManager;

public class PaySingleView extends LinearLayout {
    public TextView priceText;
    public LinearLayout autoBuyContainer;
    public LinearLayout priceContainer;
    public LinearLayout autoBuyMoreContainer;
    public TextView autoBuyMoreText;
    public ImageView autoBuyMoreIcon;
    public ImageView couponArrow;

    public TextView autoBuyCheckTip, couponDetailTip;
    /**
     * Starts checked; bindPayInfo only sets it to false or true and never resets it, so a false
     * from an earlier bind persists unless the saved global auto-buy status forces it back on.
     */
    public boolean autoBuyChecked = true;
    public BdBaseImageView autoBuyCheckIcon;
    public TextView descText;
    public TextView loginText;
    public TextView actionText;
    /**
     * Set only by bindActionView, together with actionText; they are not part of the inflated
     * layout.
     */
    public LoadingView loadingView;
    public View.OnClickListener buyMoreListener;

    public ChapterInfo.BuyInfo payInfo;
    public long bookId;
    public AdSourceConfig book;
    public BatchBuyPanel payDialog;
    public VipBannerListener payCallback;
    /**
     * Cast to ViewGroup whenever a BatchBuyPanel is built, so the parent passed to bindPayInfo
     * must be a ViewGroup before any panel opens.
     */
    public View parentView;

    public PaySingleView(Context context) {
        this(context, null);
    }

    public PaySingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Order matters: the layout must be inflated before initViews looks up its children, and
        // payCallback must exist before any panel is created with it.
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.novel_pay_view_single_layout, this);
        initViews();
        autoBuyMoreContainer.setOnClickListener(new PaySingleClickListener(this));
        payCallback = new ResultDispatcher(this);
        autoBuyContainer.setOnClickListener(new AutoBuyClickListener(this));
        PaySingleClickListener2 listener = new PaySingleClickListener2(this);
        // One listener instance handles both the coupon tip text and its arrow, so either one
        // behaves the same way.
        couponDetailTip.setOnClickListener(listener);
        couponArrow.setOnClickListener(listener);
    }

    // Accessors used by the listener and callback classes.
    public static View.OnClickListener getBuyMoreListener(PaySingleView view) {
        return view.buyMoreListener;
    }

    public static void refreshAutoBuyIcon(PaySingleView view) {
        view.updateAutoBuyIcon();
    }

    public static void triggerReload(PaySingleView view) {
        view.postReload();
    }

    public static AdSourceConfig getBook(PaySingleView view) {
        return view.book;
    }

    /**
     * The purchase always uses the buy type of the bound payInfo; the buyType argument is not
     * passed on.
     */
    public static void startPurchaseRequest(PaySingleView view, String buyType) {
        view.requestPurchase();
    }

    public static long getBookId(PaySingleView view) {
        return view.bookId;
    }

    public static void triggerBuyFailed(PaySingleView view) {
        view.postBuyFailed();
    }

    public static boolean isAutoBuyChecked(PaySingleView view) {
        return view.autoBuyChecked;
    }

    public static ChapterInfo.BuyInfo getPayInfo(PaySingleView view) {
        return view.payInfo;
    }

    public static void openDiscountDialog(PaySingleView view) {
        view.showDiscountDialog();
    }

    public static TextView getActionText(PaySingleView view) {
        return view.actionText;
    }

    public static BatchBuyPanel getPayDialog(PaySingleView view) {
        return view.payDialog;
    }

    public static void openBatchBuyPanel(PaySingleView view, boolean discountPanel, String purchaseSource) {
        view.showBatchBuyPanel(discountPanel, purchaseSource);
    }

    public static void startChapterPurchase(PaySingleView view, String type) {
        view.purchaseChapter(type);
    }

    public static void openLogin(PaySingleView view) {
        view.startLogin();
    }

    /**
     * Returns the value it stores so a caller can assign and test the new state in one expression.
     */
    public static boolean setAutoBuyChecked(PaySingleView view, boolean checked) {
        view.autoBuyChecked = checked;
        return checked;
    }

    public static LoadingView getLoadingView(PaySingleView view) {
        return view.loadingView;
    }

    /**
     * Looks up the inflated children and gives them theme-dependent colours and drawables. The
     * check icon starts with the day "selected" drawable until updateAutoBuyIcon replaces it.
     */
    public final void initViews() {
        autoBuyMoreContainer = (LinearLayout) findViewById(R.id.ll_auto_buy_more_container);
        priceText = (TextView) findViewById(R.id.tts_pay_tv_price);
        priceText.setTextColor(ColorResolver.getColorById(R.color.NC3));
        autoBuyContainer = (LinearLayout) findViewById(R.id.tts_pay_ll_auto_buy_container);
        autoBuyCheckTip = (TextView) findViewById(R.id.tts_pay_tv_auto_buy_check_tip);
        autoBuyCheckIcon = (BdBaseImageView) findViewById(R.id.tts_pay_bbiv_auto_buy_check_icon);
        autoBuyCheckIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_auto_buy_selected));
        couponDetailTip = (TextView) findViewById(R.id.tv_pay_preview_coupon_detail_tip);
        couponArrow = (ImageView) findViewById(R.id.iv_pay_preview_coupon_detail_arrow);
        couponArrow.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_bouns_detail_rightarrow));
        autoBuyMoreContainer = (LinearLayout) findViewById(R.id.ll_auto_buy_more_container);
        autoBuyMoreText = (TextView) findViewById(R.id.tv_auto_buy_more);
        autoBuyMoreIcon = (ImageView) findViewById(R.id.bbiv_auto_buy_more_icon);
        autoBuyMoreIcon.setImageDrawable(ColorResolver.getDrawableById(R.drawable.novel_pay_preview_auto_buy_more_icon));
        descText = (TextView) findViewById(R.id.tts_pay_single_desc);
        descText.setTextColor(ColorResolver.getColorById(R.color.NC3));
        loginText = (TextView) findViewById(R.id.tts_pay_single_login);
        loginText.setTextColor(ColorResolver.getColorById(R.color.NC69));
        priceContainer = (LinearLayout) findViewById(R.id.tts_pay_single_price);
        // Night mode uses one fixed grey for the three tip texts and day mode uses another, and
        // these colours are set only once at construction.
        if (ThemeUtils2.isNightMode()) {
            autoBuyCheckTip.setTextColor(Color.parseColor("#555555"));
            couponDetailTip.setTextColor(Color.parseColor("#555555"));
            autoBuyMoreText.setTextColor(Color.parseColor("#555555"));
        } else {
            autoBuyCheckTip.setTextColor(Color.parseColor("#66000000"));
            couponDetailTip.setTextColor(Color.parseColor("#66000000"));
            autoBuyMoreText.setTextColor(Color.parseColor("#66000000"));
        }
    }

    /**
     * Requires bindActionView to have run first, because updateTotalPayText writes to actionText
     * as soon as payInfo is non-null.
     */
    public void bindPayInfo(View parentView, AdSourceConfig book, ChapterInfo.BuyInfo payInfo, long bookId) {
        this.parentView = parentView;
        this.book = book;
        this.payInfo = payInfo;
        this.bookId = bookId;
        updateTotalPayText();
        // The label is needPayText followed by the formatted needPayBeans. For example, a
        // needPayBeans of 12 is appended as "12" into the format string.
        String totalPriceText = this.payInfo.needPayText +
                String.format(getContext().getString(R.string.novel_pay_preview_total_pay_count), StringUtils3.appendValue(new StringBuilder(), this.payInfo.needPayBeans, ""));
        this.priceText.setText(totalPriceText);

        String buyType = this.payInfo.buyType;
        // "all" uses INVISIBLE rather than GONE, so the row keeps its space in the layout. Any
        // other buy type leaves the current visibility as it is.
        if (TextUtils.equals("all", buyType)) {
            if (autoBuyContainer != null) {
                autoBuyContainer.setVisibility(INVISIBLE);
            }
        } else if (TextUtils.equals("chapter", buyType)) {
            if (autoBuyContainer != null) {
                autoBuyContainer.setVisibility(VISIBLE);
            }
        }
        if (TextUtils.isEmpty(this.payInfo.autoBuyText)) {
            // The default tip is written back into payInfo, so the shared BuyInfo object keeps it
            // for later readers.
            this.payInfo.autoBuyText = getContext().getResources().getString(R.string.novel_pay_preview_autobuy_tip_new);
        }
        if (autoBuyCheckTip != null) {
            autoBuyCheckTip.setText(this.payInfo.autoBuyText);
        }

        // Per-book auto-buy settings are consulted only when this book id carries the account
        // flag. Otherwise the checkbox keeps its current value.
        boolean hasSubBook = NovelUtility.hasAccountFlag(getContext(), String.valueOf(this.bookId));
        if (hasSubBook) {
            String autoBuyTxt = SearchBoxDownloadDao.getInstance().getAutoBuyText(this.bookId);
            try {
                // A stored value of "0" unchecks the box. Any other number leaves it unchanged,
                // and non-numeric text is logged and ignored.
                int bookAutoBuy = Integer.valueOf(autoBuyTxt);
                if (bookAutoBuy == 0) {
                    autoBuyChecked = false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            boolean novelAutoBuyStatus = NovelSharedPrefHelper.getNovelAutoBuyStatus();
            // The global preference overrides the per-book value. For example, a per-book "0" with
            // the global status true ends up checked. The action button's click stores the current
            // checkbox state into this preference.
            if (novelAutoBuyStatus) {
                autoBuyChecked = true;
            }
        }
        updateAutoBuyIcon();
        // Replaces any earlier listener on the singleton, so purchase results go to the view bound
        // most recently.
        ReadPaymentManager.getInstance().listener = new PaySingleViewCallback(this);
    }

    private void setAutobuyUpdateFlag(String id) {
    }

    /**
     * Chooses the night or day check drawable from the reader theme name that the script call
     * returns. "defaultDark" gets the night pair, and the six listed light themes get the day
     * pair. Any other theme name leaves the background unchanged.
     */
    public final void updateAutoBuyIcon() {
        Object theme = ReaderManager.getInstance(getContext()).callScriptFunction("getReaderTheme", new Object[0]);
        String themeString = (String) theme;

        if (themeString.equalsIgnoreCase("defaultDark")) {
            if (autoBuyChecked) {
                autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_selected_night);
            } else {
                autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_unselected_night);
            }
        } else if (themeString.equalsIgnoreCase("simple") || themeString.equalsIgnoreCase("gray")
                || themeString.equalsIgnoreCase("parchment") || themeString.equalsIgnoreCase("darkyellow")
                || themeString.equalsIgnoreCase("eye_friendly") || themeString.equalsIgnoreCase("memory")
                ) {
            if (autoBuyChecked) {
                autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_selected);
            } else {
                autoBuyCheckIcon.setBackgroundResource(R.drawable.novel_pay_preview_auto_buy_unselected);
            }
        }
    }

    /**
     * Resets the manager's purchase state to 0 before calling purchaseWithAd, then always opens
     * the half-buy panel with the source "chapter_purchase". The type argument is not read.
     */
    public final void purchaseChapter(String type) {
        ReadPaymentManager.getInstance().purchaseState = 0;
        ReadPaymentManager.getInstance().purchaseWithAd(book, payInfo.buyType, bookId);
        showBatchBuyPanel(false, "chapter_purchase");
    }

    public final void showBatchBuyPanel(boolean discountPanel, String purchaseSource) {
        // The batch panel is created once and reused. The checked flag and the purchase source are
        // set again on every call, so the values from the previous opening never carry over.
        if (payDialog == null) {
            payDialog = new BatchBuyPanel(getContext(), (ViewGroup) parentView, payCallback);
        }
        payDialog.checked = discountPanel;
        payDialog.purchaseSource = purchaseSource;
        payDialog.show(PayType.HALFBUY, payInfo);
    }

    public final void showDiscountDialog() {
        // A new panel is built on every call and is not stored in payDialog, so it does not share
        // state with the half-buy panel.
        BatchBuyPanel dialog = new BatchBuyPanel(getContext(), (ViewGroup) parentView, payCallback);
        dialog.show(PayType.DISCOUNT, payInfo);
        dialog.refreshCloseArea();
    }

    public final void requestPurchase() {
        loadingView.setMsg(R.string.novel_pay_preview_loading_text);
        loadingView.setVisibility(VISIBLE);
        // The checkbox state is sent as 1 for checked and 0 for unchecked. The loading view stays
        // visible until whatever handles the result hides it.
        ReadPaymentManager.getInstance().requestChapterBuy(getContext(), payInfo.buyType, bookId, book, autoBuyChecked ? 1 : 0);
    }

    public void updatePayState(boolean requireLogin) {
        // The action label set here doubles as state: the button's click handler compares its text
        // with the login label to decide between logging in and buying.
        descText.setText(requireLogin ? "精品章节，需登录百度帐号继续听书" : "本章为付费章节，需要购买后才可朗读");
        // Login mode hides the price and auto-buy rows entirely with GONE and shows the login
        // hint. Purchase mode does the reverse.
        int visibility = requireLogin ? GONE : VISIBLE;
        int loginVisibility = requireLogin ? VISIBLE : GONE;
        priceContainer.setVisibility(visibility);
        autoBuyContainer.setVisibility(visibility);
        loginText.setVisibility(loginVisibility);
        actionText.setText(requireLogin ? "立即登录" : "购买本章");
    }

    public final void postReload() {
        // Posting queues the task on this view's UI message queue, so it runs after the current
        // event finishes and can be triggered from a callback on another thread.
        post(new PurchaseSuccessTask(this));
    }

    public final void postBuyFailed() {
        post(new BuyFailedRunnable(this));
    }

    public final void startLogin() {
        Intent intent = new Intent(getContext(), ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1004);
        intent.putExtra("LOGIN_SOURCE", "novel_pay");
        // FLAG_ACTIVITY_NEW_TASK is needed because getContext() may not be an Activity, and
        // starting an activity from a non-Activity context requires this flag on Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        ChapterView.getInstance().reportLoginClick();
    }

    public void bindActionView(Button actionText, LoadingView loadingView) {
        this.actionText = actionText;
        this.loadingView = loadingView;
        // On each click the checkbox state is first saved as the global auto-buy status, so the
        // next bindPayInfo on a flagged book will force it on if it was checked.
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChapterView.getInstance().reportLoginClick();
                boolean autoChecked = autoBuyChecked;
                NovelSharedPrefHelper.setNovelAutoBuyStatus(autoChecked);
                if ("立即登录".contentEquals(PaySingleView.this.actionText.getText())) {
                    startLogin();
                    ReaderTtsTracker.getInstance().reportLogonClick();
                } else if (payInfo != null) {
                    ReaderTtsTracker.getInstance().reportPurchaseClick();
                    String buyType = payInfo.buyType;
                    // affordable == 1 buys directly through requestPurchase. Any other value goes
                    // to purchaseChapter, which opens the batch panel so the user can pay another
                    // way.
                    if (payInfo.affordable == 1) {
                        requestPurchase();
                    } else {
                        purchaseChapter(buyType);
                    }
                }
            }
        });
        // Safe to call before any pay info is bound, because updateTotalPayText returns at once
        // when payInfo is null.
        updateTotalPayText();
    }

    public final void updateTotalPayText() {
        if (payInfo == null) return;
        String buyType = payInfo.buyType;

        // When affordable is not 1, "all" shows the whole-book recharge label and any other
        // buyType the single-chapter one. When it is 1, a buyType other than "chapter" or "all"
        // leaves the text unchanged.
        if (payInfo.affordable == 1) {
            if (TextUtils.equals("chapter", buyType)) {
                actionText.setText(getContext().getString(R.string.novel_pay_preview_total_pay_siglechapter));
            } else if (TextUtils.equals("all", buyType)) {
                actionText.setText(getContext().getString(R.string.novel_pay_preview_total_pay_wholebook));
            }
        } else if (TextUtils.equals("all", buyType)) {
            actionText.setText(getContext().getString(R.string.novel_pay_preview_total_pay_rechage_wholebook));
        } else if (TextUtils.equals("chapter", buyType)) {
            actionText.setText(getContext().getString(R.string.novel_pay_preview_total_pay_rechage_siglechapter));
        } else {
            actionText.setText(getContext().getString(R.string.novel_pay_preview_total_pay_rechage_siglechapter));

        }
    }

    /**
     * Stored here and fetched through getBuyMoreListener by the listener on the auto-buy-more
     * container.
     */
    public void setOnBuyMoreListener(View.OnClickListener l) {
        buyMoreListener = l;
    }
}
