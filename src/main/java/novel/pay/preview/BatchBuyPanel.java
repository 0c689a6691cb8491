package novel.pay.preview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.BannerInfo;
import com.lanmelor.ChargeClickListener;
import com.lanmelor.MinWidthUpdater2;
import com.lanmelor.Product;
import com.lanmelor.WidthSyncTask;

import java.util.List;

import app.message.DownloadBuyInfo;

/**
 * The batch-buy panel the pay preview, the read-aloud pay views and the download list open over
 * their own view. MUTIBUY lists the chapter counts one can buy at once (the host loads them on
 * onDismiss and hands them to startCountDown); confirm hands the chosen count to onHide (the
 * balance covers it) or onShow (recharge first). HALFBUY is the recharge offer: the host loads its
 * bean products on onConfirm and binds them with bindPreviewItems. DISCOUNT lists the discount
 * details.
 */
public class BatchBuyPanel extends android.widget.FrameLayout implements View.OnClickListener {
    public BatchBuyPanel(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
        inflateViews();
    }

    /** The screen the panel opens over and the listener told of its banner actions. */
    public android.view.ViewGroup parentView;
    public VipBannerListener bannerListener;
    public PayType payType;
    public app.message.ChapterInfo.BuyInfo buyInfo;

    public BatchBuyPanel(android.content.Context context, android.view.ViewGroup parentView, VipBannerListener bannerListener) {
        super(context);
        this.parentView = parentView;
        this.bannerListener = bannerListener;
        inflateViews();
    }

    public TextView statusText;
    public TextView messageText;
    public TextView balanceLabel;
    public ImageView balanceImage;
    public TextView confirmButton;
    public View closeArea;
    public TextView bannerText;

    public final void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.novel_pay_batch_buy_panel, this, true);
        mainLayer = findViewById(R.id.batch_buy_main);
        closeArea = findViewById(R.id.batch_buy_close);
        statusText = findViewById(R.id.batch_buy_status);
        beanPanel = findViewById(R.id.batch_buy_banner);
        bannerImage = findViewById(R.id.batch_buy_banner_image);
        bannerText = findViewById(R.id.batch_buy_banner_text);
        detailLayer = findViewById(R.id.batch_buy_detail);
        chapterViews = new View[] {findViewById(R.id.batch_buy_option_0), findViewById(R.id.batch_buy_option_1),
                findViewById(R.id.batch_buy_option_2), findViewById(R.id.batch_buy_option_3),
                findViewById(R.id.batch_buy_option_4), findViewById(R.id.batch_buy_option_5)};
        chapterImages = new View[] {findViewById(R.id.batch_buy_option_tag_0), findViewById(R.id.batch_buy_option_tag_1),
                findViewById(R.id.batch_buy_option_tag_2), findViewById(R.id.batch_buy_option_tag_3),
                findViewById(R.id.batch_buy_option_tag_4), findViewById(R.id.batch_buy_option_tag_5)};
        chargeAttention = findViewById(R.id.batch_buy_charge_attention);
        chargeAttention.setOnClickListener(this);
        messageText = findViewById(R.id.batch_buy_message);
        balanceImage = findViewById(R.id.batch_buy_balance_icon);
        balanceLabel = findViewById(R.id.batch_buy_balance);
        confirmButton = findViewById(R.id.batch_buy_confirm);
        for (View option : chapterViews) {
            option.setOnClickListener(this);
        }
        confirmButton.setOnClickListener(this);
        closeArea.setOnClickListener(this);
        beanPanel.setOnClickListener(this);
    }

    /** Keeps the purchase info the panel offers and how (half price, several chapters, discount), and opens on it. */
    public void showBuyInfo(PayType payType, app.message.ChapterInfo.BuyInfo buyInfo) {
        this.payType = payType;
        this.buyInfo = buyInfo;
        selectedChapter = null;
        selectedProduct = null;
        for (View option : chapterViews) {
            option.setVisibility(GONE);
            option.setSelected(false);
        }
        detailLayer.setVisibility(GONE);
        beanPanel.setVisibility(GONE);
        chargeAttention.setVisibility(GONE);
        confirmButton.setVisibility(payType == PayType.DISCOUNT ? GONE : VISIBLE);
        confirmButton.setEnabled(false);
        messageText.setText("");
        balanceLabel.setText(buyInfo != null && buyInfo.account != null ? buyInfo.account.title : "");
        if (payType == PayType.MUTIBUY) {
            statusText.setText(R.string.novel_pay_preview_muti_chapter_buy_chapter_loading);
            downloadBuyInfo = null;
            show();
            // the host loads the chapter counts on offer and hands them to startCountDown
            if (bannerListener != null) {
                bannerListener.onDismiss();
            }
        } else if (payType == PayType.HALFBUY) {
            statusText.setText(buyInfo != null ? buyInfo.needPayText : "");
            if (halfBuyEnabled && !TextUtils.isEmpty(halfBuyText)) {
                messageText.setText(halfBuyText);
            }
            confirmButton.setText(R.string.novel_pay_preview_muti_chapter_buy_chargesubmit);
            show();
            // the host loads the bean products of the recharge offer and binds them with bindPreviewItems
            if (bannerListener != null) {
                bannerListener.onConfirm();
            }
        } else {
            bindDiscount(buyInfo != null ? buyInfo.discount : null);
            show();
        }
        post(new MinWidthUpdater2(this));
    }

    /** Lists the discount's rows (description and value) and its sum-up. */
    public final void bindDiscount(app.message.ChapterDetail discount) {
        if (discount == null) {
            statusText.setText("");
            return;
        }
        statusText.setText(discount.title);
        StringBuilder rows = new StringBuilder();
        if (discount.details != null) {
            for (String[] row : discount.details) {
                rows.append(row[0]).append(' ').append(row[1]).append('\n');
            }
        }
        if (discount.sumUp != null) {
            rows.append(discount.sumUp.desc).append(' ').append(discount.sumUp.val);
        }
        ((TextView) detailLayer).setText(rows.toString().trim());
        detailLayer.setVisibility(VISIBLE);
    }

    public android.view.View minWidthView;
    public android.view.View referenceView;

    public static android.view.View getMinWidthView(novel.pay.preview.BatchBuyPanel panel) {
        return panel.minWidthView;
    }

    public static android.view.View getReferenceView(novel.pay.preview.BatchBuyPanel panel) {
        return panel.referenceView;
    }

    /** Per chapter-count option: its image, kept at least as wide as its view (MinWidthTask). */
    public android.view.View[] chapterImages = new android.view.View[0];
    public android.view.View[] chapterViews = new android.view.View[0];

    public static android.view.View[] getChapterImages(BatchBuyPanel panel) {
        return panel.chapterImages;
    }

    public static android.view.View[] getChapterViews(BatchBuyPanel panel) {
        return panel.chapterViews;
    }

    /** The banner image, kept at least as wide as the bean panel (WidthSyncTask). */
    public android.view.View bannerImage;
    public android.view.View beanPanel;

    public static android.view.View getBannerImage(BatchBuyPanel panel) {
        return panel.bannerImage;
    }

    public static android.view.View getBeanPanel(BatchBuyPanel panel) {
        return panel.beanPanel;
    }

    public boolean halfBuyEnabled;
    public String halfBuyText;

    /** Shows the close control (the discount panels). */
    public void refreshCloseArea() {
        closeArea.setVisibility(VISIBLE);
    }

    public static android.view.View getBalanceImage(novel.pay.preview.BatchBuyPanel panel) {
        return panel.balanceImage;
    }

    public static android.view.View getBalanceLabel(novel.pay.preview.BatchBuyPanel panel) {
        return panel.balanceLabel;
    }

    public android.view.View vipImage;
    public android.view.View container;
    public android.view.View shadowImage;
    public android.view.View pageText;

    public static android.view.View getVipImage(novel.pay.preview.BatchBuyPanel panel) {
        return panel.vipImage;
    }

    public static android.view.View getContainer(novel.pay.preview.BatchBuyPanel panel) {
        return panel.container;
    }

    public static android.view.View getShadowImage(novel.pay.preview.BatchBuyPanel panel) {
        return panel.shadowImage;
    }

    public static android.view.View getPageText(novel.pay.preview.BatchBuyPanel panel) {
        return panel.pageText;
    }

    /** Whether the user chose to buy the following chapters automatically. */
    public boolean autoBuy;
    public String purchaseSource;
    public static String getPurchaseSource(BatchBuyPanel owner) { return owner.purchaseSource; }
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /** Opens the panel on the given purchase info. */
    public void show(PayType payType, app.message.ChapterInfo.BuyInfo buyInfo) {
        showBuyInfo(payType, buyInfo);
        show();
    }

    public void show() {
        if (getParent() == null && parentView != null) {
            parentView.addView(this);
        }
        setVisibility(VISIBLE);
    }

    public boolean checked;
    public static void setStatusText(novel.pay.preview.BatchBuyPanel panel, String text) {
        panel.statusText.setText(text);
    }

    public static void setSelectedCount(novel.pay.preview.BatchBuyPanel panel, int count) {
        panel.payCount = count;
    }

    public static int getSelectedCount(novel.pay.preview.BatchBuyPanel panel) {
        return panel.payCount;
    }

    public static void setMessageText(novel.pay.preview.BatchBuyPanel panel, String text) {
        panel.messageText.setText(text);
    }

    public static void refreshArrow(novel.pay.preview.BatchBuyPanel arg0) {
    }

    public static TextView getConfirmButton(novel.pay.preview.BatchBuyPanel panel) {
        return panel.confirmButton;
    }

    public static void resetPriceView(novel.pay.preview.BatchBuyPanel arg0) {
    }

    public static void refreshProgress(novel.pay.preview.BatchBuyPanel arg0) {
    }

    public static Object getAdapter(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static void setPageIndex(novel.pay.preview.BatchBuyPanel arg0, int arg1) {
    }

    /** The product answer the single-chapter pay view's batch panel lists (PayViewUpdater). */
    public com.lanmelor.BeanProductResult value;

    /** Lists the bean products of value as the recharge offer's options; the default one is chosen. */
    public void bindPreviewItems(int count) {
        List<Product> products = value != null && value.products instanceof List ? (List<Product>) value.products : null;
        if (products == null) {
            return;
        }
        int chosen = 0;
        for (int i = 0; i < chapterViews.length; i++) {
            Product product = i < products.size() ? products.get(i) : null;
            chapterViews[i].setVisibility(product != null ? VISIBLE : GONE);
            if (product != null) {
                ((TextView) chapterViews[i]).setText(product.description + " " + product.price);
                post(new MinWidthTask(this, i));
                if ("1".equals(product.isInitDefault)) {
                    chosen = i;
                }
            }
        }
        if (!products.isEmpty()) {
            selectOption(chosen);
        }
        chargeAttention.setVisibility(TextUtils.isEmpty((String) value.chargeText) ? GONE : VISIBLE);
    }

    /** The recharge offer's notes (the product answer's charge text), in the detail layer. */
    public static void showChargeAttention(BatchBuyPanel panel) {
        ((TextView) panel.detailLayer).setText(panel.value != null ? (String) panel.value.chargeText : "");
        panel.detailLayer.setVisibility(VISIBLE);
    }

    /** The recharge offer's option views and its notes link, as ChargeClickListener reads them. */
    public View chargeAttention;

    public static View getTipBar(BatchBuyPanel panel) {
        return panel.chapterViews[0];
    }

    public static View getOption1View(BatchBuyPanel panel) {
        return panel.chapterViews[1];
    }

    public static View getOption2View(BatchBuyPanel panel) {
        return panel.chapterViews[2];
    }

    public static View getLockPanel(BatchBuyPanel panel) {
        return panel.chapterViews[3];
    }

    public static View getOption4View(BatchBuyPanel panel) {
        return panel.chapterViews[4];
    }

    public static View getChapterImageView(BatchBuyPanel panel) {
        return panel.chapterViews[5];
    }

    public static View getRootView2(BatchBuyPanel panel) {
        return panel.chargeAttention;
    }

    /** The bean product chosen in the recharge offer, or null while none is. */
    public Product selectedProduct;

    public static Product getPayHelper(BatchBuyPanel panel) {
        return panel.selectedProduct;
    }

    /** The chapter-count option the user chose (MUTIBUY). */
    public DownloadBuyInfo.ChapterBuyInfo selectedChapter;

    public static void selectOption(BatchBuyPanel panel, int index) {
        panel.selectOption(index);
    }

    public final void selectOption(int index) {
        for (int i = 0; i < chapterViews.length; i++) {
            chapterViews[i].setSelected(i == index);
        }
        if (payType == PayType.MUTIBUY) {
            if (downloadBuyInfo == null || downloadBuyInfo.chapters == null || index >= downloadBuyInfo.chapters.size()) {
                return;
            }
            selectedChapter = downloadBuyInfo.chapters.get(index);
            payCount = selectedChapter.chapterInfo;
            if (selectedChapter.affordable == 1) {
                messageText.setText(String.format(getContext().getString(R.string.novel_pay_preview_muti_chapter_buy_chapters_beans_affordable),
                        String.valueOf(downloadBuyInfo.maxPayChapterCount)));
                confirmButton.setText(R.string.novel_pay_preview_muti_chapter_buy_submit);
            } else {
                messageText.setText(String.format(getContext().getString(R.string.novel_pay_preview_muti_chapter_self_recharge_bean),
                        String.valueOf(selectedChapter.shortOfBeans)));
                confirmButton.setText(R.string.novel_pay_preview_muti_chapter_buy_chargesubmit);
            }
        } else {
            List<Product> products = value != null && value.products instanceof List ? (List<Product>) value.products : null;
            if (products == null || index >= products.size()) {
                return;
            }
            selectedProduct = products.get(index);
        }
        confirmButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < chapterViews.length; i++) {
            if (v == chapterViews[i]) {
                selectOption(i);
                return;
            }
        }
        if (v == closeArea) {
            dismiss();
        } else if (payType == PayType.HALFBUY) {
            // the recharge offer: its notes and its confirm (the charge)
            new ChargeClickListener(this).onClick(v);
        } else if (v == beanPanel) {
            // the banner closes the panel only when it carries a command
            if (downloadBuyInfo != null && downloadBuyInfo.beanInfo != null && !TextUtils.isEmpty(downloadBuyInfo.beanInfo.cmd)) {
                dismiss();
            }
        } else if (v == confirmButton && payType == PayType.MUTIBUY && selectedChapter != null && payCount > 0
                && bannerListener != null) {
            // a count the balance covers is bought at once; otherwise the host opens the recharge first
            if (selectedChapter.affordable == 1) {
                dismiss();
                bannerListener.onHide(payCount);
            } else {
                bannerListener.onShow(payCount);
            }
        }
    }

    /** Whether the detail / secondary layer is running its closing animation. */
    public boolean detailLayerClosing;
    public boolean secondaryLayerClosing;

    public static boolean isDetailLayerClosing(novel.pay.preview.BatchBuyPanel panel) {
        return panel.detailLayerClosing;
    }

    public static boolean isSecondaryLayerClosing(novel.pay.preview.BatchBuyPanel panel) {
        return panel.secondaryLayerClosing;
    }

    public void hideTipView() {
    }

    /** Closes the panel (the reverse of show()). */
    public void dismiss() {
        setVisibility(GONE);
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public static void setSecondaryLayerClosing(novel.pay.preview.BatchBuyPanel panel, boolean closing) {
        panel.secondaryLayerClosing = closing;
    }

    /** The multi-chapter purchase the panel was last opened on. */
    public app.message.DownloadBuyInfo downloadBuyInfo;

    /** Opens the panel on a multi-chapter purchase once its preview has loaded. */
    public void startCountDown(app.message.DownloadBuyInfo buyInfo, PayType payType) {
        this.payType = payType;
        this.downloadBuyInfo = buyInfo;
        selectedChapter = null;
        payCount = 0;
        confirmButton.setEnabled(false);
        confirmButton.setText(R.string.novel_pay_preview_muti_chapter_buy_submit);
        statusText.setText(buyInfo.needPayText);
        messageText.setText(buyInfo.cashBackText);
        for (int i = 0; i < chapterViews.length; i++) {
            DownloadBuyInfo.ChapterBuyInfo chapter = buyInfo.chapters != null && i < buyInfo.chapters.size()
                    ? buyInfo.chapters.get(i) : null;
            chapterViews[i].setVisibility(chapter != null ? VISIBLE : GONE);
            chapterViews[i].setSelected(false);
            if (chapter != null) {
                ((TextView) chapterViews[i]).setText(chapter.chapterName);
                post(new MinWidthTask(this, i));
            }
        }
        // the VIP banner, unless its status says it is not shown
        BannerInfo banner = buyInfo.beanInfo;
        if (banner != null && banner.status != 1 && !TextUtils.isEmpty(banner.bannerText)) {
            bannerText.setText(banner.bannerText);
            beanPanel.setVisibility(VISIBLE);
            post(new WidthSyncTask(this));
        } else {
            beanPanel.setVisibility(GONE);
        }
        show();
    }

    public void bindBuyInfo(PayType payType, app.message.ChapterInfo.BuyInfo buyInfo) {
        showBuyInfo(payType, buyInfo);
    }

    public static void setTotalPayCount(novel.pay.preview.BatchBuyPanel arg0, Object arg1) {
    }

    public static void setSelectedRow(novel.pay.preview.BatchBuyPanel arg0, Object arg1) {
    }

    /** How many chapters the user chose to buy at once; 0 while none is chosen. */
    public int payCount;

    public int getPayCount() {
        return payCount;
    }

    public static novel.pay.preview.BatchBuyPanel.PayInfo getPayInfo(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.SelfRechargeText getSelfRechargeText(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public android.view.View detailLayer;

    public static android.view.View getDetailLayer(novel.pay.preview.BatchBuyPanel panel) {
        return panel.detailLayer;
    }

    public android.view.View secondaryLayer;

    public static android.view.View getSecondaryLayer(novel.pay.preview.BatchBuyPanel panel) {
        return panel.secondaryLayer;
    }

    public android.view.View extraLayer;

    public static android.view.View getExtraLayer(novel.pay.preview.BatchBuyPanel panel) {
        return panel.extraLayer;
    }

    public android.view.View mainLayer;

    public static android.view.View getMainLayer(novel.pay.preview.BatchBuyPanel panel) {
        return panel.mainLayer;
    }

    public static class PayInfo {
        public static boolean totalCount;
    }

    public static class SelfRechargeText {
        public static void setVisibility(int arg0) {
        }

    }

}
