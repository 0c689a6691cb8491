/*
 * Runs the batch chapter download screen for one book. It reads the book id and the tracking page
 * from the launching intent, then builds a chapter RecyclerView backed by DownloadListAdapter and
 * a bottom area showing the selected count, price, balance and a submit button. Each selection
 * change goes through onChaptersChanged, which refreshes the count and sends a ChapterBuyRequest
 * through checkChaptersPurchase. The submit button's current label decides what a tap does: free
 * download, purchase, a charge flow through BatchBuyPanel, or closing the screen. Static
 * DownloadRepository state is shared with the download process, and onResume reads it to show
 * progress.
 */
package com.baidu.searchbox.novel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.baidu.searchbox.noveladapter.loading.NovelBdShimmerViewWrapper;
import com.example.novelaarmerge.R;
import com.lanmelor.ConnectivityListener;
import com.lanmelor.AdapterHolderListener;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BaseEvent;
import com.lanmelor.BeanProductRequest;
import com.lanmelor.ChapterBuyCallback;
import com.lanmelor.ChapterBuyRequest;
import com.lanmelor.ChapterInfo;
import com.lanmelor.CloseClickListener;
import com.lanmelor.ColorResolver;
import com.lanmelor.ConsumeTouchListener;
import com.lanmelor.CursorUtils;
import com.lanmelor.DisplayUtils2;
import com.lanmelor.DownloadCache;
import com.lanmelor.DownloadRepository;
import com.lanmelor.DownloadEventHandler;
import com.lanmelor.DownloadHolder;
import com.lanmelor.DownloadItem;
import com.lanmelor.DownloadListClickListener;
import com.lanmelor.DownloadListClickListener2;
import com.lanmelor.DownloadListEventSubscriber;
import com.lanmelor.DownloadListVisibilityTask;
import com.lanmelor.DownloadToggleListener;
import com.lanmelor.DrawableUrlLoader;
import com.lanmelor.EmptyImpl;
import com.lanmelor.EventTracker;
import com.lanmelor.HideEmptyTextTask;
import com.lanmelor.ItemGroup;
import com.lanmelor.LeftIconClickListener;
import com.lanmelor.SlotInfo;
import com.lanmelor.LogUtil;
import com.lanmelor.LoginStatEvent;
import com.lanmelor.LoginSuccessEvent;
import com.lanmelor.LoginEventHandler;
import com.lanmelor.Placeholder;
import com.lanmelor.NetworkStatus;
import com.lanmelor.NetworkTask;
import com.lanmelor.NovelDownloadCallback;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils4;
import com.lanmelor.OpenVipEvent;
import com.lanmelor.OpenVipEventHandler;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.SetTextRunnable;
import com.lanmelor.SharedConfig;
import com.lanmelor.ShimmerVisibilityTask;
import com.lanmelor.StringUtils3;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.VisibilityRunnable;

import java.util.ArrayList;
import java.util.Map;

import app.message.ChapterInfo.BuyInfo;
import app.message.MultiDownloadBuyInfo;
import app.statusbar.StatusBarPlaceholder;
import novel.pay.preview.BatchBuyPanel;
import novel.pay.preview.PayType;
import novel.pay.preview.VipBannerListener;
import com.lanmelor.SettingsManager;
import app.app.reader.novel.download.app.status.DownloadStatus2;
import novel.download.list.DownloadListAdapter;
import core.core.novel.view.download.ui.DownloadListScrollListener;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import core.core.novel.view.widget.panel.FastScroller;

public class NovelDownloadListActivity extends StatusBarPlaceholder implements View.OnClickListener, VipBannerListener, ConnectivityListener {
    public static String TAG = "NovelDownloadListActivity";
    /**
     * Intent extra key for the book id. openWithLogin writes it and onCreate reads it.
     */
    public static String bookIdExtraKey = "key_book_id";
    public static String ubcPageExtraKey = "key_ubc_page";
    /**
     * Static, so it is shared by every instance. It is set to true in onConnectivityChanged and
     * read by isLoggedIn.
     */
    public static boolean userLoggedIn;
    public DownloadListAdapter adapter;
    public String bookId;
    public ImageView couponArrow;
    public TextView couponView;
    /**
     * The chapter id string that checkChaptersPurchase last sent. When the next id string is
     * identical, no new request is made.
     */
    public String lastChapterIds;
    public LinearLayoutManager layoutManager;
    /**
     * Sent with every tracking event. setMultiDownloadFlag switches it between the _0 and _1
     * forms.
     */
    public String multiDownloadTag = "multi_download_0";
    /**
     * Created lazily by the first coupon click or by startChargeBuy, then reused.
     */
    public BatchBuyPanel payDialog;
    /**
     * Created in onCreate before any listener is attached. onClick fills in its discount and
     * onConfirm reads its id.
     */
    public BuyInfo payParams;
    /**
     * Set by startChargeBuy. The next onResume uses it to run startPurchase once; applyVipInfo can
     * clear it first after showing the charge toast.
     */
    public boolean pendingChargeFlag;
    /**
     * The first visible adapter position seen by the previous updateHeaderPosition call.
     */
    public int scrollPosition;
    /**
     * The group whose state the pinned header shows at the moment.
     */
    public ItemGroup selectAllState;
    public RecyclerView recyclerView;
    public ImageView selectAllIcon;
    public TextView titleText;
    public TextView titleContentText;
    public ImageView rightIcon;
    public ImageView leftIcon;
    public TextView closeText;
    public View selectAllLayout;
    public TextView selectAllText;
    public View bottomDivider;
    public View rootView;
    /**
     * Written through setHeaderOffset. updateHeaderPosition compares it with the top of the next
     * group row to push the header up.
     */
    public float headerOffset;
    public ViewGroup headerGroup;
    public FastScroller fastScroller;
    public String ubcPage;
    public TextView topTipText;
    public View topTip;
    /**
     * Page-wide select-all state. toggleSelectAll cycles it and updateSelectAllIcon draws it.
     */
    public DownloadStatus2 selectState = DownloadStatus2.STATUS_NO_CHECK;
    public NovelNetworkErrorView networkErrorView;
    public NovelBdShimmerViewWrapper shimmerView;
    public LinearLayout vipArea;
    public View coverView;
    public View intervalDividingLine;
    public RelativeLayout bannerLayout;
    public TextView vipBannerText;
    public TextView vipBannerButton;
    public View nightMask;
    public TextView selectedChapterText;
    public TextView priceText;
    public TextView balanceText;
    public TextView needPayText;
    public TextView submitButton;
    public TextView tipDownloadText;
    public TextView declarationText;
    public LinearLayout vipBalanceContainer;
    public MultiDownloadBuyInfo vipInfo;
    /**
     * Makes sure the VIP area "show" event is reported at most once per activity instance.
     */
    public boolean vipExposureReported = false;
    /**
     * Set by buildPriceText when the book has free chapters. applyVipInfo reads it right away and
     * resets it.
     */
    public boolean isFreeBook = false;

    /**
     * Stores the offset on the activity and returns it, so a caller can use the assignment as an
     * expression.
     */
    public static float setHeaderOffset(NovelDownloadListActivity activity, float headerOffset) {
        activity.headerOffset = headerOffset;
        return headerOffset;
    }

    public static RelativeLayout getVipBannerLayout(NovelDownloadListActivity activity) { return activity.bannerLayout; }

    public static RecyclerView getRecyclerView(NovelDownloadListActivity activity) { return activity.recyclerView; }
    public static LinearLayoutManager getLayoutManager(NovelDownloadListActivity activity) { return activity.layoutManager; }

    /**
     * Returns the VIP banner text view.
     */
    public static TextView getSelectedChapterText(NovelDownloadListActivity activity) { return activity.vipBannerText; }

    public static TextView getVipBannerButton(NovelDownloadListActivity activity) { return activity.vipBannerButton; }

    public static ItemGroup getSelectAllState(NovelDownloadListActivity activity) { return activity.selectAllState; }

    /**
     * Opens the download list for a book. It does nothing for a null context or an empty id. With
     * no network it only shows a failure toast and starts nothing.
     */
    public static void openWithLogin(Context context, String bookId, String ubcPage) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        if (!NetworkStatus.isNetworkAvailable()) {
            ToastHelper.makeText(CursorUtils.getCurrentActivity(), R.string.novel_download_list_toast_failed_network).show();
            return;
        }
        AppEnvironment.getContext();
        NovelUtility.ensureInit();
        new Placeholder();
        AppEnvironment.getContext();
        new LoginStatEvent("login", "native", "novel_download");
        // The story download the broadcast left pending runs with the list's download pass
        // (DownloadThread, page "detail"), once the user taps download.
        DownloadRepository.pendingAction = ad.ad.download.core.model.ad.state.DownloadState.pendingTask instanceof Runnable
                ? (Runnable) ad.ad.download.core.model.ad.state.DownloadState.pendingTask : null;
        Intent intent = new Intent(context, NovelDownloadListActivity.class);
        intent.putExtra(bookIdExtraKey, bookId);
        intent.putExtra(ubcPageExtraKey, ubcPage);
        // Needed because the context passed in may not be an Activity, and Android requires this
        // flag to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * VipBannerListener callbacks this activity takes no action on.
     */
    @Override
    public void onShow(int value) {
    }

    @Override
    public void onHide(int value) {
    }

    @Override
    public void onDismiss() {
    }

    public static DownloadListAdapter getAdapter(NovelDownloadListActivity activity) { return activity.adapter; }

    public static NovelNetworkErrorView getNetworkErrorView(NovelDownloadListActivity activity) { return activity.networkErrorView; }

    public static String bookIdOf(NovelDownloadListActivity activity) { return activity.bookId; }

    public static ViewGroup getHeaderGroup(NovelDownloadListActivity activity) { return activity.headerGroup; }

    public static BuyInfo getPayParams(NovelDownloadListActivity activity) { return activity.payParams; }

    /**
     * Static bridge so code outside the class can trigger the private downloadFreeChapters.
     */
    public static void startFreeDownload(NovelDownloadListActivity activity) { activity.downloadFreeChapters(); }

    public static NovelBdShimmerViewWrapper getShimmerView(NovelDownloadListActivity activity) { return activity.shimmerView; }

    public static BatchBuyPanel getPayDialog(NovelDownloadListActivity activity) { return activity.payDialog; }

    /**
     * Static bridge that lets callbacks outside the class hand loaded purchase info to
     * applyVipInfo.
     */
    public static void onVipInfoLoaded(NovelDownloadListActivity activity, MultiDownloadBuyInfo vipInfo) {
        activity.applyVipInfo(vipInfo);
    }

    /**
     * Runs after the chapter list has loaded and picks one of three states. If the whole book is
     * already downloaded, it hides the purchase area and the cover and marks selectState as
     * downloaded. If the adapter already holds selected chapters, it calls toggleSelectAll(false,
     * true); from the default NO_CHECK that moves the page to YES_CHECK without reporting a click.
     * Otherwise it resets the button and the count to the nothing-selected state.
     */
    public static void handleChaptersLoaded(NovelDownloadListActivity activity) {
        DownloadListAdapter adapter = activity.adapter;
        if (adapter != null && adapter.isBookDownloaded(activity.bookId)) {
            LinearLayout vipArea = activity.vipArea;
            if (vipArea != null) {
                vipArea.setVisibility(View.GONE);
            }
            View coverView = activity.coverView;
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
            activity.setSelectState(DownloadStatus2.STATUS_DOWNLOADED);
        } else {
            DownloadListAdapter current = activity.adapter;
            if (current != null && current.hasSelectedBooks()) {
                activity.toggleSelectAll(false, true);
            } else {
                activity.updateSubmitButton(null, null);
                // A null list gives a count of 0, and checkChaptersPurchase then sends the id
                // string "0".
                activity.onChaptersChanged(null);
            }
        }
    }

    /**
     * Only values from 1 to 100 change the display. The -1 that onResume uses when no chapters are
     * pending, and 0, leave the price text as it is. For example, 40 becomes the formatted
     * progress string followed by "%". The coupon and the balance are hidden so the progress text
     * stands alone.
     */
    public void updateDownloadProgress(int progress) {
        if (progress > 0 && progress <= 100) {
            String processText = String.format(getString(R.string.novel_download_list_process), Integer.valueOf(progress)) + "%";
            this.priceText.setText(processText);
            this.couponView.setVisibility(View.GONE);
            this.couponArrow.setVisibility(View.GONE);
            this.vipBalanceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the network; without it the user only gets a toast. After asking the adapter to load
     * the download list, it shows the cover (0 is View.VISIBLE) and changes the button to the
     * continue-download label.
     */
    private void downloadFreeChapters() {
        if (!NetworkStatus.isNetworkAvailable()) {
            ToastHelper.makeText(CursorUtils.getCurrentActivity(), R.string.novel_download_list_toast_failed_network).show();
            return;
        }
        if (this.adapter != null) {
            this.adapter.loadDownloadList();
            setCoverVisibility(0);
            showContinueDownload();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores any click that comes within 500 ms of the previous one.
        if (NovelUtility.isFastClick(500L)) {
            return;
        }
        // Every click except the coupon text and its arrow is handled in this block, and the
        // method then returns. Only those two views reach the discount panel below.
        if (view.getId() != R.id.novel_vip_price_coupon && view.getId() != R.id.novel_vip_coupon_detail_arrow) {
            if (view.getId() == R.id.novel_bottom_vip_banner_button
                    || view.getId() == R.id.novel_bottom_vip_banner_layout) {
                // The VIP flag in the event follows the download item's payType; 1 counts as VIP,
                // and anything else, or a missing item, counts as non-VIP.
                DownloadItem download = DownloadRepository.findDownloadItem(this.bookId);
                boolean isVip = download != null && download.payType == 1;
                CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, isVip ? "open_viphalf_1" : "open_viphalf_0", this.bookId, null, null);
            }
            if (view.getId() == R.id.novel_vip_submit) {
                handleSubmitClick();
            }
            if (view.getId() == R.id.novel_vip_tip) {
                // Opens the explanation scheme of the adapter's current page only when that scheme
                // is non-empty, and reports the click only in that case.
                DownloadListAdapter adapter = this.adapter;
                if (adapter != null) {
                    DownloadItem item = adapter.currentPage;
                    String fallback = "";
                    if (!TextUtils.isEmpty(item != null ? item.explainScheme : "")) {
                        DownloadItem current = this.adapter.currentPage;
                        ColorResolver.openInTracker(current != null ? current.explainScheme : fallback);
                        CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "multidownload_explain", this.bookId, null, null);
                    }
                }
            }
            return;
        }
        // Applies any pending settings change before the panel is shown. startChargeBuy does the
        // same before it uses the panel.
        if (SettingsManager.getInstance(this).hasPendingChange()) {
            SettingsManager.getInstance(this).applyChange();
        }
        // The panel is attached to the root view with clipping off, built once and then reused for
        // later clicks.
        if (this.payDialog == null) {
            BatchBuyPanel panel = new BatchBuyPanel(this, (ViewGroup) this.rootView, this);
            panel.setClipChildren(false);
            this.payDialog = panel;
        }
        // The discount panel opens only when loaded purchase info with chapter detail exists.
        // Otherwise the click is just reported. Note that the shared payParams object is changed
        // in place.
        MultiDownloadBuyInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            MultiDownloadBuyInfo.MultiBuyChapterInfo chapterDetail = vipInfo.chapterDetail;
            if (chapterDetail != null) {
                BuyInfo buyInfo = this.payParams;
                buyInfo.discount = chapterDetail.discountInfo;
                this.payDialog.showBuyInfo(PayType.DISCOUNT, buyInfo);
                this.payDialog.show();
            }
        }
        EventTracker.reportYhPageClick("click");
    }

    /**
     * Maps the submit button's current label to an action by comparing it with string resources.
     * This means whatever updateSubmitButton or showContinueDownload last wrote controls
     * behaviour. The "whole" label variants lead to the same actions as their plain forms. Any
     * other label, such as the loading text set by updateCouponView, does nothing. The method also
     * applies its own 500 ms fast-click check.
     */
    private void handleSubmitClick() {
        if (!NovelUtility.isFastClick(500L) && this.submitButton != null) {
            CharSequence actionCharSequence = this.submitButton.getText().toString();
            if (!TextUtils.isEmpty(actionCharSequence)) {
                if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_no_chapters))) {
                    ToastHelper.makeText(CursorUtils.getCurrentActivity(), R.string.novel_download_list_toast_select).setDismissable(false);
                    return;
                }
                if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_pay_download))) {
                    startPurchase();
                    CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "pay_download", this.bookId, null, null);
                    return;
                }
                if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_charge_pay_download))) {
                    startChargeBuy();
                    CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "charge_pay_download", this.bookId, null, null);
                    return;
                }
                // The continue-download label is shown while this book is downloading; tapping it
                // closes this screen.
                if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_continue_download))) {
                    CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "getback_download", this.bookId, null, null);
                    finish();
                    return;
                }
                if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_free_download))) {
                    downloadFreeChapters();
                    CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "free_download", this.bookId, null, null);
                } else if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_pay_download_whole))) {
                    startPurchase();
                    CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "pay_download", this.bookId, null, null);
                } else if (actionCharSequence.equals(getResources().getString(R.string.novel_download_list_vip_btn_charge_pay_download_whole))) {
                    startChargeBuy();
                    CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, "charge_pay_download", this.bookId, null, null);
                }
            }
        }
    }

    /**
     * Sends a buy request for the selected chapters. It stops if the activity is finishing, if
     * there is no network, or if no chapter ids can be built; the last case is only logged.
     */
    private void startPurchase() {
        if (isFinishing()) {
            return;
        }
        long bookIdLong = NovelUtils4.parseBookId(this.bookId);
        if (!NetworkStatus.isNetworkAvailable()) {
            ToastHelper.makeText(CursorUtils.getCurrentActivity(), R.string.novel_download_list_toast_failed_network).show();
            return;
        }
        String chapter_ids = DownloadRepository.buildChapterIds(this.adapter.getSelectedBooks());
        if (TextUtils.isEmpty(chapter_ids)) {
            LogUtil.error(TAG, "buyChapters failed cids null");
            return;
        }
        long book_id = bookIdLong;
        String cids = chapter_ids;
        String from = "reader";
        int bmode = 1;
        // split takes a regular expression, so the pipe must be escaped. Unescaped, it would match
        // the empty string at every position. For example, "11|12|13" gives a count of 3. Unlike
        // checkChaptersPurchase, which sends 0, this request carries the real count.
        int count = cids.split("\\|").length;
        NetworkTask apiChapterBuy = new ChapterBuyRequest(book_id, cids, from, bmode, count);
        // The response goes to NovelDownloadCallback, which is handed this activity.
        apiChapterBuy.callback = new NovelDownloadCallback(this);
        apiChapterBuy.loadAsync();
    }

    /**
     * Shows the shared panel in HALFBUY mode with the current payParams. Before that it clears
     * checked and sets the purchase source. Raising pendingChargeFlag makes the next onResume send
     * the purchase once.
     */
    private void startChargeBuy() {
        if (!NetworkStatus.isNetworkAvailable()) {
            ToastHelper.makeText(CursorUtils.getCurrentActivity(), R.string.novel_download_list_toast_failed_network).show();
            return;
        }
        if (SettingsManager.getInstance(this).hasPendingChange()) {
            SettingsManager.getInstance(this).applyChange();
        }
        if (this.payDialog == null) {
            BatchBuyPanel d = new BatchBuyPanel(this, (ViewGroup) this.rootView, this);
            d.setClipChildren(false);
            this.payDialog = d;
        }
        this.payDialog.checked = false;
        this.payDialog.purchaseSource = "chapter_purchase";
        this.payDialog.showBuyInfo(PayType.HALFBUY, this.payParams);
        this.pendingChargeFlag = true;
    }

    /**
     * Binds the bottom purchase area and starts it hidden. Clicks on the banner, the banner
     * button, the coupon, the arrow, the submit button and the tip go to this activity's onClick.
     * Run it before refreshDownloadStatus, which uses these fields without null checks.
     */
    private void initVipViews() {
        LinearLayout vipRoot = (LinearLayout) findViewById(R.id.novel_bottom_vip_area);
        this.vipArea = vipRoot;
        vipRoot.setVisibility(View.GONE);
        this.bannerLayout = (RelativeLayout) findViewById(R.id.novel_bottom_vip_banner_layout);
        ImageView bannerIcon = (ImageView) findViewById(R.id.novel_bottom_vip_banner_icon);
        this.vipBannerText = (TextView) findViewById(R.id.novel_bottom_vip_banner_text);
        this.vipBannerButton = (TextView) findViewById(R.id.novel_bottom_vip_banner_button);
        this.vipBannerButton.setOnClickListener(this);
        this.bannerLayout.setOnClickListener(this);
        this.nightMask = findViewById(R.id.novel_bottom_vip_banner_night_mask);
        this.selectedChapterText = (TextView) findViewById(R.id.novel_vip_selected_chapter);
        this.priceText = (TextView) findViewById(R.id.novel_vip_price);
        this.couponView = (TextView) findViewById(R.id.novel_vip_price_coupon);
        this.couponView.setOnClickListener(this);
        this.couponArrow = (ImageView) findViewById(R.id.novel_vip_coupon_detail_arrow);
        this.couponArrow.setOnClickListener(this);
        this.vipBalanceContainer = (LinearLayout) findViewById(R.id.novel_vip_balance_container);
        this.balanceText = (TextView) findViewById(R.id.novel_vip_balance);
        this.needPayText = (TextView) findViewById(R.id.novel_vip_need_pay);
        this.submitButton = (TextView) findViewById(R.id.novel_vip_submit);
        this.submitButton.setOnClickListener(this);
        LinearLayout tip = (LinearLayout) findViewById(R.id.novel_vip_tip);
        tip.setOnClickListener(this);
        this.tipDownloadText = (TextView) findViewById(R.id.novel_vip_tip_download);
        this.declarationText = (TextView) findViewById(R.id.novel_vip_tip_declaration);
        new DrawableUrlLoader().loadShelfImage(this, getResources(), this.bannerLayout, "novel_download_chapters_vip_bg");
    }

    /**
     * Clears isFreeBook and then scans the selection. The first chapter of type 3 or 10 returns
     * the VIP coupon price or the standard coupon price, chosen by isVipBook. For example, with
     * needPay 120 and chapter types [1, 3], the scan stops at index 1 and formats 120. If no
     * chapter matches and the book has free chapters, it hides the coupon, sets isFreeBook and
     * formats 0. Otherwise it formats needPay as the plain price.
     */
    public final String buildPriceText(int needPay) {
        this.isFreeBook = false;
        boolean isVip = DownloadRepository.isVipBook(this.bookId);
        if (this.adapter != null && this.adapter.getSelectedBooks() != null) {
            ArrayList<ChapterInfo> ls = this.adapter.getSelectedBooks();
            int i = 0;
            while (true) {
                if (i < ls.size()) {
                    int status = ls.get(i).type;
                    if (status != 3 && status != 10) {
                        i++;
                    } else {
                        if (isVip) {
                            return String.format(getString(R.string.novel_download_list_vip_coupon_vip_price), Integer.valueOf(needPay));
                        }
                        return String.format(getString(R.string.novel_download_list_vip_coupon_baidu_price), Integer.valueOf(needPay));
                    }
                } else {
                    break;
                }
            }
        }
        if (DownloadRepository.hasFreeChapters(this.bookId)) {
            this.couponView.setVisibility(View.GONE);
            this.couponArrow.setVisibility(View.GONE);
            this.isFreeBook = true;
            return String.format(getString(R.string.novel_download_list_vip_price), 0);
        }
        return String.format(getString(R.string.novel_download_list_vip_price), Integer.valueOf(needPay));
    }

    /**
     * An empty tip hides the tip bar. A non-empty tip shows the bar with its text and hides the
     * bottom divider instead, so the two are not both shown. The empty case leaves the divider as
     * it was.
     */
    public void setTopTip(String tip) {
        View hiddenView;
        if (TextUtils.isEmpty(tip)) {
            hiddenView = this.topTip;
        } else {
            this.topTip.setVisibility(View.VISIBLE);
            this.topTipText.setText(tip);
            hiddenView = this.bottomDivider;
        }
        hiddenView.setVisibility(View.GONE);
    }

    /**
     * Binds the header, list and error views and creates the adapter. bookId must already be read
     * from the intent, because loadAndBind uses it. The shimmer is shown until loading finishes.
     */
    private void initViews() {
        this.shimmerView = (NovelBdShimmerViewWrapper) findViewById(R.id.novel_download_shimmer_view);
        this.shimmerView.setType(1);
        setShimmerVisible(true);
        this.networkErrorView = (NovelNetworkErrorView) findViewById(R.id.novel_download_network_error_view);
        this.coverView = findViewById(R.id.novel_download_list_cover_view);
        this.topTipText = (TextView) findViewById(R.id.novel_top_tip_tv);
        this.topTip = findViewById(R.id.novel_top_tip);
        this.headerGroup = (ViewGroup) findViewById(R.id.novel_download_header_item);
        this.leftIcon = (ImageView) findViewById(R.id.left_icon);
        this.titleContentText = (TextView) findViewById(R.id.title_content);
        this.rightIcon = (ImageView) findViewById(R.id.right_icon);
        this.intervalDividingLine = findViewById(R.id.novel_download_interval_cell__dividing_line);
        this.closeText = (TextView) findViewById(R.id.novel_top_title_close);
        this.selectAllIcon = (ImageView) findViewById(R.id.novel_top_title_all_select_im);
        this.selectAllLayout = findViewById(R.id.novel_top_title_all_select_ll);
        this.titleText = (TextView) findViewById(R.id.novel_top_title_title);
        this.selectAllText = (TextView) findViewById(R.id.novel_top_title_all_select_tv);
        this.bottomDivider = findViewById(R.id.novel_top_title_bottom_divide);
        this.rootView = findViewById(R.id.novel_download_list_root);
        FrameLayout layout = (FrameLayout) findViewById(R.id.novel_top_download_list_layout);
        this.recyclerView = (RecyclerView) findViewById(R.id.novel_top_download_list_area);
        // The thumb drawable is picked for the theme at creation time. refreshDownloadStatus swaps
        // it when the theme changes.
        FastScroller fastScroller = new FastScroller(this.recyclerView, ColorResolver.getDrawableById(ThemeUtils2.isNightMode() ? R.drawable.novel_download_scrollbar_thumb_drawable_night : R.drawable.novel_download_scrollbar_thumb_drawable), ColorResolver.getDrawableById(R.drawable.novel_download_scrollbar_line_drawable), DisplayUtils2.dpToPx(this, 14.0f), DisplayUtils2.dpToPx(this, 38.0f));
        this.fastScroller = fastScroller;
        this.fastScroller.margin = DisplayUtils2.dpToPx(this, 6.0f);
        // Redraws the list so the scroller picks up the new 6 dp margin.
        this.fastScroller.recyclerView.invalidate();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.layoutManager = linearLayoutManager;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        DownloadListAdapter adapter = new DownloadListAdapter(this, this.recyclerView);
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.adapter.loadAndBind(this.bookId);
        this.adapter.recyclerHolder = new AdapterHolderListener(this);
        this.recyclerView.addOnScrollListener(new DownloadListScrollListener(this));
        this.closeText.setOnClickListener(new CloseClickListener(this));
        if (this.selectAllLayout != null) {
            this.selectAllLayout.setOnClickListener(new DownloadListClickListener2(this));
        }
        this.leftIcon.setOnClickListener(new LeftIconClickListener(this));
        this.headerGroup.setOnClickListener(new DownloadToggleListener(this));
        this.networkErrorView.setTextButtonClickListener(new DownloadListClickListener(this));
    }

    /**
     * Sets four animation resources: a slide in from the bottom, two holds, and a slide out to the
     * bottom. It is called before setContentView in onCreate.
     */
    private void applyDownloadAnimation() {
        setPendingAnimations(R.anim.novel_styles_slide_in_from_bottom, R.anim.novel_styles_hold, R.anim.novel_styles_hold, R.anim.novel_styles_slide_out_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isSlidingEnabled is false, the activity finishes before it registers anything.
        // onDestroy checks the same condition so it skips the matching cleanup.
        if (!isSlidingEnabled()) {
            finish();
            return;
        }
        applyDownloadAnimation();
        setContentView(R.layout.novel_download_list_activity);
        setTranslucent(true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.bookId = bundle.getString(bookIdExtraKey);
                this.ubcPage = bundle.getString(ubcPageExtraKey);
            }
        }
        // payParams must exist before the views get click listeners, because onClick and onConfirm
        // read it.
        this.payParams = new BuyInfo();
        this.pendingChargeFlag = false;
        initVipViews();
        initViews();
        NovelShelfUtils.register(this, LoginSuccessEvent.class, new LoginEventHandler(this));
        NovelShelfUtils.register(this, BaseEvent.class, new DownloadListEventSubscriber(this));
        NovelShelfUtils.register(this, OpenVipEvent.class, new OpenVipEventHandler(this));
        NovelShelfUtils.register(this, EmptyImpl.class, new DownloadEventHandler(this));
        SharedConfig.config.register(this, this);
        // Sets up the purchase request and the chapter count for whatever the adapter starts with.
        // A null selection counts as 0.
        ArrayList<ChapterInfo> selected = this.adapter.getSelectedBooks();
        checkChaptersPurchase(selected);
        updateChapterCount(selected != null ? selected.size() : 0);
        // Stays true while this screen is alive; onDestroy sets it back to false.
        DownloadRepository.active = true;
        CursorUtils.reportCpidEvent("novel", "show", this.ubcPage, this.multiDownloadTag, "page", this.bookId, null, null);
        LogUtil.debug("xyl oncreate = " + System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the early finish in onCreate. Nothing was registered in that case, so the method
        // returns early.
        if (!isSlidingEnabled()) {
            return;
        }
        ServiceLocator2.getInstance().unregister(this);
        // Pending chapters survive this screen only while the repository cache is still valid.
        if (!DownloadRepository.isCacheValid()) {
            DownloadRepository.pendingChapters.clear();
        }
        DownloadRepository.active = false;
        DownloadRepository.currentDialog = null;
        SharedConfig.config.unregister(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies theme colours on every resume, which also redraws the submit button
        // background.
        onThemeChanged(ThemeUtils2.isNightMode());
        // Completes a charge flow that startChargeBuy began. The flag is cleared right after, so
        // the purchase is sent once.
        if (this.pendingChargeFlag && this.adapter != null) {
            startPurchase();
            this.pendingChargeFlag = false;
        }
        // While this book downloads, the screen shows the cover, a count of 0, progress and the
        // continue label. Otherwise the cover is hidden (8 is View.GONE).
        if (DownloadRepository.isDownloading(this.bookId)) {
            setCoverVisibility(0);
            updateChapterCount(0);
            if (this.adapter != null && !isFinishing()) {
                int process;
                // Progress comes from the pending and still-downloading maps. With no pending
                // chapters it is -1, which updateDownloadProgress ignores. With pending chapters
                // but none downloading it is 100. For example, with 10 pending and 4 downloading
                // it is (10-4)/10*100 = 60.
                if (DownloadRepository.pendingChapters == null || DownloadRepository.pendingChapters.size() == 0) {
                    process = -1;
                } else {
                    Map<String, ChapterInfo> downloadingMap = DownloadRepository.downloadingMap;
                    if (downloadingMap == null || downloadingMap.size() <= 0) {
                        process = 100;
                    } else {
                        // share of pending chapters that are no longer downloading
                        float p = (float) (DownloadRepository.pendingChapters.size() - DownloadRepository.downloadingMap.size()) / DownloadRepository.pendingChapters.size() * 100.0f;
                        LogUtil.error(DownloadRepository.logTag, "calculate download process :" + p);
                        process = (int) p;
                    }
                }
                updateDownloadProgress(process);
            }
            showContinueDownload();
            return;
        }
        setCoverVisibility(8);
    }

    /**
     * Builds a "|"-joined chapter id string and requests purchase info for it. A null or empty
     * selection sends "0". Nothing is requested while the book is downloading.
     */
    public final void checkChaptersPurchase(ArrayList<ChapterInfo> selected) {
        long bookIdLong = NovelUtils4.parseBookId(this.bookId);
        String cids;
        if (selected != null && selected.size() != 0) {
            cids = "";
            for (ChapterInfo download : selected) {
                cids = StringUtils3.joinWith(StringUtils3.wrap(cids), download.id, "|");
            }
            if (!TextUtils.isEmpty(cids)) {
                // The loop leaves one trailing character, which is cut off here.
                cids = cids.substring(0, cids.length() - 1);
            }
        } else {
            cids = "0";
        }
        if (DownloadRepository.isDownloading(this.bookId)) {
            return;
        }
        // A new request goes out only when the id string differs from the last one sent.
        // lastChapterIds is updated before the response arrives, so the same selection is not
        // requested again whatever the outcome. updateCouponView shows loading placeholders first.
        if (!TextUtils.isEmpty(cids) && !TextUtils.equals(this.lastChapterIds, cids)) {
            updateCouponView(selected);
            this.lastChapterIds = cids;
            String from = "reader";
            NetworkTask apiChapterBuy = new ChapterBuyRequest(bookIdLong, cids, from, 1, 0);
            // ChapterBuyCallback is given both the activity and the selection the request was
            // built from.
            apiChapterBuy.callback = new ChapterBuyCallback(this, selected);
            apiChapterBuy.loadAsync();
        }
    }

    /**
     * Positions and fills the pinned group header as the list scrolls. scrollPosition still holds
     * the value from the previous call when the next row is checked, and is only updated
     * afterwards.
     */
    public void updateHeaderPosition() {
        if (!isFinishing()) {
            SlotInfo listData = this.adapter.getItemAt(this.scrollPosition + 1);
            if (listData instanceof ItemGroup) {
                ItemGroup itemGroup = (ItemGroup) listData;
                if (itemGroup == null) {
                    return;
                }
                // keep the pinned header pushed up while the next group scrolls under it
                View item = this.layoutManager.findViewByPosition(this.scrollPosition + 1);
                if (item != null) {
                    // No overlap keeps the header at rest. Otherwise it moves up by the overlap.
                    // For example, with headerOffset 48 and the next group's top at 30, y is -18.
                    if (this.headerOffset <= item.getTop()) {
                        this.headerGroup.setY(0.0f);
                    } else if (this.headerOffset > item.getTop()) {
                        float y = -(this.headerOffset - item.getTop());
                        this.headerGroup.setY(y);
                    }
                }
            } else {
                this.headerGroup.setY(0.0f);
            }
            // When the first visible row changes, the header snaps back to 0 before its content is
            // refilled.
            if (this.scrollPosition != this.layoutManager.findFirstVisibleItemPosition()) {
                this.scrollPosition = this.layoutManager.findFirstVisibleItemPosition();
                this.headerGroup.setY(0.0f);
            }
            // The header is hidden at the top of the list, and also when the first visible row is
            // a collapsed group.
            this.headerGroup.setVisibility(this.scrollPosition == 0 ? View.GONE : View.VISIBLE);
            if (this.scrollPosition == 0) {
                return;
            }
            SlotInfo listDataLayoutParam = this.adapter.getItemAt(this.scrollPosition);
            if (listDataLayoutParam != null && (listDataLayoutParam instanceof ItemGroup)) {
                ItemGroup group = (ItemGroup) listDataLayoutParam;
                this.headerGroup.setVisibility(group.expanded ? View.VISIBLE : View.GONE);
                if (!group.expanded) {
                    return;
                }
            }
            // A group row fills the header directly. A chapter row uses its parent group. Any
            // other row, or a chapter with no parent, leaves the header content unchanged.
            SlotInfo listDataLayoutParam2 = this.adapter.getItemAt(this.scrollPosition);
            if (listDataLayoutParam2 instanceof ItemGroup) {
                updateSelectionHeader((ItemGroup) listDataLayoutParam2);
            } else if (listDataLayoutParam2 instanceof ChapterInfo) {
                ChapterInfo chapterInfo = (ChapterInfo) listDataLayoutParam2;
                ItemGroup group2 = chapterInfo.parentGroup;
                if (group2 == null) {
                    return;
                } else {
                    updateSelectionHeader(group2);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Stores the group as selectAllState. The left icon shows the group's status and the right
     * icon shows whether it is expanded. Statuses outside the five checked leave the left icon as
     * it was.
     */
    public void updateSelectionHeader(ItemGroup group) {
        if (group == null) {
            return;
        }
        this.selectAllState = group;
        if (group.status == DownloadStatus2.STATUS_YES_CHECK) {
            this.leftIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_all_select));
        } else if (group.status == DownloadStatus2.STATUS_NO_CHECK) {
            this.leftIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_not_select));
        } else if (group.status == DownloadStatus2.STATUS_PART_CHECK) {
            this.leftIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_part_select));
        } else if (group.status == DownloadStatus2.STATUS_DOWNLOADED) {
            this.leftIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_all_downloaded));
        } else if (group.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
            this.leftIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_cant_not_select));
        }
        this.rightIcon.setImageDrawable(ColorResolver.getDrawableById(group.expanded ? R.drawable.novel_download_chapter_list_open : R.drawable.novel_download_chapter_list_close));
        ArrayList<ChapterInfo> items = group.items;
        if (items != null && items.size() > 0) {
            ChapterInfo firstChapter = items.get(0);
            ChapterInfo lastChapter = items.get(items.size() - 1);
            if (firstChapter != null && lastChapter != null) {
                String value = "";
                // Chapter indexes are 0-based and shown 1-based. A group with indexes 0 to 49
                // shows the range 1 to 50. A group whose first and last index are the same uses
                // the single-chapter title. An empty group keeps the previous title.
                if (firstChapter.index != lastChapter.index) {
                    value = String.format(getResources().getString(R.string.novel_download_list_interval_cell_duration), Integer.valueOf(firstChapter.index + 1), Integer.valueOf(lastChapter.index + 1));
                } else {
                    value = String.format(getResources().getString(R.string.novel_download_list_chapter_cell_title), Integer.valueOf(firstChapter.index + 1));
                }
                this.titleContentText.setText(value);
            }
        }
    }

    /**
     * Single entry point when the selection changes: it updates the count, then checks purchase
     * info.
     */
    public void onChaptersChanged(ArrayList<ChapterInfo> chapters) {
        updateChapterCount(chapters != null ? chapters.size() : 0);
        checkChaptersPurchase(chapters);
    }

    /**
     * Cycles selectState and applies it to every row. The method does nothing once the page is
     * marked downloaded or while finishing. PART_CHECK goes to YES_CHECK, but to NO_CHECK when the
     * current page is not free and the book's download item is locked. YES_CHECK goes to NO_CHECK.
     * Every other state, NO_CHECK and CANT_NOT_CHECK included, goes to YES_CHECK. A click is
     * reported only when isAutoSelect is true.
     */
    public void toggleSelectAll(boolean isAutoSelect, boolean supportLockSelect) {
        String selectAllText;
        if (this.selectState == DownloadStatus2.STATUS_DOWNLOADED || isFinishing()) {
            return;
        }
        if (this.selectState == DownloadStatus2.STATUS_PART_CHECK) {
            this.selectState = DownloadStatus2.STATUS_YES_CHECK;
            selectAllText = "select_all";
            if (this.adapter != null && !this.adapter.isFreePage()) {
                DownloadItem download = DownloadRepository.findDownloadItem(this.bookId);
                if (download != null && download.locked) {
                    this.selectState = DownloadStatus2.STATUS_NO_CHECK;
                    selectAllText = "delete_all";
                }
            }
        } else if (this.selectState == DownloadStatus2.STATUS_YES_CHECK) {
            this.selectState = DownloadStatus2.STATUS_NO_CHECK;
            selectAllText = "delete_all";
        } else {
            this.selectState = DownloadStatus2.STATUS_YES_CHECK;
            selectAllText = "select_all";
        }
        if (isAutoSelect) {
            CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, selectAllText, this.bookId, null, null);
        }
        DownloadListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setAllStatus(this.selectState, supportLockSelect);
        }
        updateSelectAllIcon();
        if (this.adapter != null && !isFinishing()) {
            this.adapter.notifyChanged();
        }
    }

    /**
     * Draws selectState on the select-all icon. It does nothing when that view is missing.
     */
    public void updateSelectAllIcon() {
        if (this.selectAllIcon == null) {
            return;
        }
        DownloadStatus2 ds = this.selectState;
        if (ds == DownloadStatus2.STATUS_DOWNLOADED) {
            this.selectAllIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_all_downloaded));
        } else {
            DownloadStatus2 ds2 = this.selectState;
            if (ds2 == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
                this.selectAllIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_cant_not_select));
            } else {
                DownloadStatus2 ds3 = this.selectState;
                if (ds3 == DownloadStatus2.STATUS_YES_CHECK) {
                    this.selectAllIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_all_select));
                } else {
                    DownloadStatus2 ds4 = this.selectState;
                    if (ds4 == DownloadStatus2.STATUS_NO_CHECK) {
                        this.selectAllIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_not_select));
                    } else {
                        DownloadStatus2 ds5 = this.selectState;
                        if (ds5 == DownloadStatus2.STATUS_PART_CHECK) {
                            this.selectAllIcon.setBackground(ColorResolver.getDrawableById(R.drawable.novel_download_chapters_part_select));
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the stored state and the select-all icon in step.
     */
    public void setSelectState(DownloadStatus2 state) {
        this.selectState = state;
        updateSelectAllIcon();
    }

    /**
     * Changes the shimmer through a task posted with NovelShelfUtils.postToMain, not by touching
     * the view directly.
     */
    public void setShimmerVisible(boolean visible) {
        NovelShelfUtils.postToMain(new ShimmerVisibilityTask(this, visible));
    }

    /**
     * Posts the network-error visibility change the same way as the shimmer.
     */
    public void showNetworkError(boolean visible) {
        NovelShelfUtils.postToMain(new VisibilityRunnable(this, visible));
    }

    /**
     * Takes a View visibility constant. Callers pass 0 (VISIBLE) and 8 (GONE).
     */
    public void setCoverVisibility(int visible) {
        if (this.coverView != null) {
            this.coverView.setVisibility(visible);
        }
    }

    /**
     * Reports select_vip_1 only when the book's download item exists and has payType 1; otherwise
     * it reports select_vip_0.
     */
    public void reportSelectVip() {
        DownloadItem download = DownloadRepository.findDownloadItem(this.bookId);
        int payType = (download == null || download.payType != 1) ? 0 : 1;
        CursorUtils.reportCpidEvent("novel", "click", this.ubcPage, this.multiDownloadTag, payType != 0 ? "select_vip_1" : "select_vip_0", this.bookId, null, null);
    }

    /**
     * When the network comes back, it sets the static flag and reloads the download list, but only
     * if something is selected.
     */
    @Override
    public void onConnectivityChanged() {
        if (NetworkStatus.isNetworkAvailable()) {
            userLoggedIn = true;
            if (this.adapter != null && this.adapter.hasSelectedBooks()) {
                this.adapter.loadDownloadList();
            }
        }
    }

    public void resetUbcPage() {
    }

    public String getUbcPage() {
        return this.ubcPage;
    }

    /**
     * true gives "multi_download_1" and false gives "multi_download_0" in later events.
     */
    public void setMultiDownloadFlag(boolean multiDownload) {
        this.multiDownloadTag = multiDownload ? "multi_download_1" : "multi_download_0";
    }

    @Override
    public void onThemeChanged(boolean night) {
        super.onThemeChanged(night);
        refreshDownloadStatus();
    }

    /**
     * Reapplies colours and drawables to every bound view for the current theme. It has no null
     * checks, so initVipViews and initViews must have run first. onResume reaches it through
     * onThemeChanged.
     */
    public final void refreshDownloadStatus() {
        boolean night = ThemeUtils2.isNightMode();
        this.coverView.setBackgroundColor(ColorResolver.getColorById(R.color.NC208));
        this.coverView.setOnTouchListener(new ConsumeTouchListener(this));
        this.topTip.setBackgroundColor(ColorResolver.getColorById(night ? R.color.ff333333 : R.color.novel_color_f5f5f5));
        this.topTipText.setTextColor(ColorResolver.getColorById(R.color.GC4));
        this.intervalDividingLine.setBackgroundColor(ColorResolver.getColorById(R.color.GC34));
        this.headerGroup.setBackgroundColor(ColorResolver.getColorById(R.color.GC18));
        this.titleContentText.setTextColor(ColorResolver.getColorById(R.color.GC1));
        this.rootView.setBackgroundColor(ColorResolver.getColorById(R.color.GC18));
        this.titleText.setTextColor(ColorResolver.getColorById(R.color.GC1));
        this.closeText.setTextColor(ColorResolver.getColorById(R.color.GC3));
        this.selectAllText.setTextColor(ColorResolver.getColorById(R.color.GC3));
        this.bottomDivider.setBackgroundColor(ColorResolver.getColorById(R.color.GC34));
        FastScroller fastScroller = this.fastScroller;
        Drawable drawableById = ColorResolver.getDrawableById(night ? R.drawable.novel_download_scrollbar_thumb_drawable_night : R.drawable.novel_download_scrollbar_thumb_drawable);
        fastScroller.verticalThumbDrawable = drawableById;
        // The new thumb is drawn right away only when the scroller's state is 1; otherwise it
        // appears on the next redraw.
        if (fastScroller.state == 1) {
            fastScroller.recyclerView.invalidate();
        }
        this.vipArea.setBackgroundColor(ColorResolver.getColorById(R.color.NC27));
        this.nightMask.setVisibility(night ? View.VISIBLE : View.GONE);
        this.selectedChapterText.setTextColor(ColorResolver.getColorById(R.color.GC1));
        this.priceText.setTextColor(ColorResolver.getColorById(R.color.GC1));
        this.couponView.setTextColor(ColorResolver.getColorById(R.color.GC4));
        this.couponArrow.setBackgroundResource(night ? R.drawable.novel_pay_preview_bouns_detail_rightarrow_night : R.drawable.novel_pay_preview_bouns_detail_rightarrow_day);
        this.balanceText.setTextColor(ColorResolver.getColorById(R.color.GC4));
        this.needPayText.setTextColor(ColorResolver.getColorById(R.color.NC1));
        // The no-chapters label gets the grey default background: the day shape tinted GC60, or
        // the night shape. Any other label gets the normal button background. updateSubmitButton
        // follows the same rule.
        if (TextUtils.equals(this.submitButton.getText().toString(), getResources().getString(R.string.novel_download_list_vip_btn_no_chapters))) {
            GradientDrawable background = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_download_list_button_default_bg_day);
            background.setColor(ColorResolver.getColorById(R.color.GC60));
            Drawable defaultDrawable = night ? ColorResolver.getDrawableById(R.drawable.novel_download_list_button_default_bg_night) : background;
            this.submitButton.setBackground(defaultDrawable);
        } else {
            this.submitButton.setBackgroundResource(night ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
        }
        this.submitButton.setTextColor(ColorResolver.getColorById(R.color.GC67));
        this.tipDownloadText.setTextColor(ColorResolver.getColorById(R.color.GC4));
        this.declarationText.setTextColor(ColorResolver.getColorById(R.color.NC7));
        this.vipBannerText.setTextColor(ColorResolver.getColorById(R.color.NC172));
        this.vipBannerButton.setTextColor(ColorResolver.getColorById(R.color.NC172));
    }

    /**
     * Shows loading placeholders while a purchase request is in flight. If any selected chapter is
     * of type 3 or 10, the price reads as VIP or standard loading, chosen by isVipBook; otherwise
     * it reads as free loading. A null selection counts as free. The button gets the loading
     * label, which no branch of handleSubmitClick matches, so taps do nothing until
     * updateSubmitButton replaces it.
     */
    public final void updateCouponView(ArrayList<ChapterInfo> selected) {
        boolean isVipBook = DownloadRepository.isVipBook(this.bookId);
        boolean isFreeChapter = true;
        if (selected != null) {
            for (ChapterInfo chapterInfo : selected) {
                int status = chapterInfo.type;
                if (status == 3 || status == 10) {
                    isFreeChapter = false;
                }
            }
        }
        if (this.priceText != null) {
            String price = isFreeChapter ? getResources().getString(R.string.novel_download_list_vip_coupon_free_loading) : getResources().getString(isVipBook ? R.string.novel_download_list_vip_coupon_vip_loading : R.string.novel_download_list_vip_coupon_baidu_loading);
            this.priceText.setText(price);
        }
        if (this.vipBalanceContainer != null) {
            this.vipBalanceContainer.setVisibility(View.VISIBLE);
        }
        if (this.balanceText != null) {
            this.balanceText.setText(getResources().getString(R.string.novel_download_list_vip_balance_default));
        }
        if (this.submitButton != null) {
            this.submitButton.setText(getResources().getString(R.string.novel_download_list_vip_btn_loading));
            this.submitButton.setBackgroundResource(ThemeUtils2.isNightMode() ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Each change is posted to the view's own message queue, not applied right away. An empty
     * banner text does not overwrite the current text.
     */
    public void updateBannerText(String bannerText, boolean enableButton) {
        if (this.bannerLayout != null) {
            this.vipBalanceContainer.post(new HideEmptyTextTask(this, bannerText));
        }
        if (this.vipBannerText != null && !TextUtils.isEmpty(bannerText)) {
            this.vipBannerText.post(new SetTextRunnable(this, bannerText));
        }
        if (this.vipBannerButton != null) {
            this.vipBannerButton.post(new DownloadListVisibilityTask(this, enableButton));
        }
    }

    public String getBookId() {
        return this.bookId;
    }

    /**
     * Does nothing when payParams has no positive id. Otherwise it reports the loading event and
     * requests that bean product, with DownloadHolder handling the reply.
     */
    @Override
    public void onConfirm() {
        int id = this.payParams.id;
        if (id <= 0) {
            return;
        }
        EventTracker.reportChargeHalf("show", "", "loading");
        NetworkTask request = new BeanProductRequest(id);
        request.callback = new DownloadHolder(this, id);
        request.loadAsync();
    }

    public void setVipAreaVisible(boolean visible, boolean isVip) {
        if (this.vipArea != null) {
            this.vipArea.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The show event fires only the first time the area becomes visible during this activity's
        // life.
        if (visible && !this.vipExposureReported) {
            CursorUtils.reportCpidEvent("novel", "show", this.ubcPage, this.multiDownloadTag, isVip ? "open_viphalf_1" : "open_viphalf_0", this.bookId, null, null);
            this.vipExposureReported = true;
        }
    }

    /**
     * Shows loaded purchase info in the bottom area. The balance container is made visible even
     * when the info is null, before the early return. The info is stored so that a later coupon
     * click can open the discount panel.
     */
    public final void applyVipInfo(MultiDownloadBuyInfo vipInfo) {
        if (isFinishing()) {
            return;
        }
        if (this.vipBalanceContainer != null) {
            this.vipBalanceContainer.setVisibility(View.VISIBLE);
        }
        if (vipInfo == null) {
            return;
        }
        this.vipInfo = vipInfo;
        if (this.priceText != null && vipInfo.chapterDetail != null) {
            // The coupon text and its arrow appear only when a discount exists.
            this.couponView.setVisibility(vipInfo.chapterDetail.discountInfo == null ? View.GONE : View.VISIBLE);
            this.couponArrow.setVisibility(this.vipInfo.chapterDetail.discountInfo == null ? View.GONE : View.VISIBLE);
            String priceText = buildPriceText(vipInfo.chapterDetail.needPayChargeBeans);
            this.priceText.setText(priceText);
            // The shortfall is shown when remainingChapterCount is below needPayChargeBeans. Its
            // text is needPayChargeBeans minus chargeBeans. For example, with 100 < 300 and 120
            // charge beans it shows 180.
            if (this.needPayText != null && vipInfo.remainingChapterCount < vipInfo.chapterDetail.needPayChargeBeans) {
                String needPay = String.format(getString(R.string.novel_download_list_vip_pay_diff), Integer.valueOf(vipInfo.chapterDetail.needPayChargeBeans - vipInfo.chargeBeans));
                this.needPayText.setVisibility(View.VISIBLE);
                this.needPayText.setText(needPay);
                // Clearing the flag here means the next onResume will not send startPurchase.
                if (this.pendingChargeFlag) {
                    ToastHelper.makeText(CursorUtils.getCurrentActivity(), R.string.novel_download_list_toast_charge).setDismissable(false);
                    this.pendingChargeFlag = false;
                }
                // isFreeBook was just set by buildPriceText, so a book with free chapters never
                // shows a shortfall.
                if (this.isFreeBook) {
                    this.needPayText.setVisibility(View.GONE);
                    this.isFreeBook = false;
                }
            } else if (this.needPayText != null) {
                this.needPayText.setVisibility(View.GONE);
            }
        } else {
            // Without chapter detail, the area falls back to the default price and hides the
            // shortfall, coupon and arrow.
            if (this.priceText != null) {
                this.priceText.setText(getResources().getString(R.string.novel_download_list_vip_price_default));
            }
            this.needPayText.setVisibility(View.GONE);
            this.couponView.setVisibility(View.GONE);
            this.couponArrow.setVisibility(View.GONE);
        }
        if (this.balanceText != null) {
            String balance = String.format(getString(R.string.novel_download_list_vip_balance), Integer.valueOf(vipInfo.chargeBeans));
            this.balanceText.setText(balance);
        }
    }

    @Override
    public void onSelect(int value) {
    }

    public boolean isLoggedIn() {
        return userLoggedIn;
    }

    /**
     * The count is formatted into the selected-chapters label; a missing view is skipped.
     */
    private void updateChapterCount(int count) {
        if (this.selectedChapterText != null) {
            String selected = String.format(getString(R.string.novel_download_list_vip_chapters_select), Integer.valueOf(count));
            this.selectedChapterText.setText(selected);
        }
    }

    /**
     * Switches the button to the continue label. In handleSubmitClick that label closes the
     * screen. A "show" event is reported on every call.
     */
    private void showContinueDownload() {
        if (this.submitButton != null) {
            String actionCharSequence = getResources().getString(R.string.novel_download_list_vip_btn_continue_download);
            if (!TextUtils.isEmpty(actionCharSequence)) {
                this.submitButton.setText(actionCharSequence);
                this.submitButton.setBackgroundResource(ThemeUtils2.isNightMode() ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
                CursorUtils.reportCpidEvent("novel", "show", this.ubcPage, this.multiDownloadTag, "getback_download", this.bookId, null, null);
            }
        }
    }

    /**
     * Reports a "show" event only when the label actually changes to free, pay or charge-pay
     * download. It compares against the text still on the button, so it must run before setText.
     */
    private void updateSubmitText(String value) {
        if (!TextUtils.isEmpty(value) && !value.equals(this.submitButton.getText().toString())) {
            if (value.equals(getResources().getString(R.string.novel_download_list_vip_btn_free_download))) {
                CursorUtils.reportCpidEvent("novel", "show", this.ubcPage, this.multiDownloadTag, "free_download", this.bookId, null, null);
            } else if (value.equals(getResources().getString(R.string.novel_download_list_vip_btn_pay_download))) {
                CursorUtils.reportCpidEvent("novel", "show", this.ubcPage, this.multiDownloadTag, "pay_download", this.bookId, null, null);
            } else if (value.equals(getResources().getString(R.string.novel_download_list_vip_btn_charge_pay_download))) {
                CursorUtils.reportCpidEvent("novel", "show", this.ubcPage, this.multiDownloadTag, "charge_pay_download", this.bookId, null, null);
            }
        }
    }

    /**
     * The label comes from DownloadRepository.buildButtonText using the selection, the book id and
     * the purchase info. An empty label leaves the button as it is. The no-chapters label gets the
     * grey default background and any other label the normal one.
     */
    public void updateSubmitButton(ArrayList<ChapterInfo> selectedBooks, MultiDownloadBuyInfo vipInfo) {
        if (this.submitButton != null) {
            String actionCharSequence = DownloadRepository.buildButtonText(getApplicationContext(), selectedBooks, getBookId(), vipInfo);
            updateSubmitText(actionCharSequence);
            if (!TextUtils.isEmpty(actionCharSequence)) {
                this.submitButton.setText(actionCharSequence);
                if (TextUtils.equals(actionCharSequence, getResources().getString(R.string.novel_download_list_vip_btn_no_chapters))) {
                    GradientDrawable background = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_download_list_button_default_bg_day);
                    background.setColor(ColorResolver.getColorById(R.color.GC60));
                    Drawable defaultDrawable = ThemeUtils2.isNightMode() ? ColorResolver.getDrawableById(R.drawable.novel_download_list_button_default_bg_night) : background;
                    this.submitButton.setBackground(defaultDrawable);
                } else {
                    this.submitButton.setBackgroundResource(ThemeUtils2.isNightMode() ? R.drawable.novel_download_list_button_bg_night : R.drawable.novel_download_list_button_bg_day);
                }
            }
        }
    }
}
