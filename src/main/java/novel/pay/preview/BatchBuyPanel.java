package novel.pay.preview;

/** Written from its callers. */

public class BatchBuyPanel extends android.widget.FrameLayout {
    public BatchBuyPanel(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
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
    }

    /** Keeps the purchase info the panel offers and how (half price, several chapters, discount). */
    public void showBuyInfo(PayType payType, app.message.ChapterInfo.BuyInfo buyInfo) {
        this.payType = payType;
        this.buyInfo = buyInfo;
    }

    public static novel.pay.preview.BatchBuyPanel.MinWidthView getMinWidthView(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.ReferenceView getReferenceView(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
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

    public Object halfBuyEnabled;
    public Object halfBuyText;
    public void refreshCloseArea() {
    }

    public static novel.pay.preview.BatchBuyPanel.BalanceImage getBalanceImage(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.BalanceLabel getBalanceLabel(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.VipImage getVipImage(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.Container getContainer(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.ShadowImage getShadowImage(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static novel.pay.preview.BatchBuyPanel.PageText getPageText(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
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

    public Object checked;
    public static void setStatusText(novel.pay.preview.BatchBuyPanel arg0, String arg1) {
    }

    public static void setSelectedCount(novel.pay.preview.BatchBuyPanel arg0, int arg1) {
    }

    public static Object getSelectedCount(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
    }

    public static void setMessageText(novel.pay.preview.BatchBuyPanel arg0, String arg1) {
    }

    public static void refreshArrow(novel.pay.preview.BatchBuyPanel arg0) {
    }

    public static Object getConfirmButton(novel.pay.preview.BatchBuyPanel arg0) {
        return null;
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
    public void bindPreviewItems(int arg0) {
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
        show();
    }

    public void bindBuyInfo(PayType payType, app.message.ChapterInfo.BuyInfo buyInfo) {
        this.payType = payType;
        this.buyInfo = buyInfo;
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

    public static class BalanceImage {
        public static void setMinimumWidth(Object arg0) {
        }

    }

    public static class BalanceLabel {
        public static Object getWidth() {
            return null;
        }

    }

    public static class ConfirmButton {
    }

    public static class Container {
        public static Object getWidth() {
            return null;
        }

    }

    public static class MinWidthView {
        public static void setMinimumWidth(Object arg0) {
        }

    }

    public static class PageText {
        public static Object getWidth() {
            return null;
        }

    }

    public static class PayInfo {
        public static boolean totalCount;
    }

    public static class ReferenceView {
        public static Object getWidth() {
            return null;
        }

    }

    public static class SelfRechargeText {
        public static void setVisibility(int arg0) {
        }

    }

    public static class ShadowImage {
        public static void setMinimumWidth(Object arg0) {
        }

    }

    public static class VipImage {
        public static void setMinimumWidth(Object arg0) {
        }

    }

}
