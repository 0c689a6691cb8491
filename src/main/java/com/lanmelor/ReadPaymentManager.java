/*
 * Drives paid reading of a novel. Chapter buys, whole-book buys, chapter-read requests and payment
 * submission each build a request object, attach a callback wrapping this manager and start it.
 * Callers first store the target through prepareBuy (ad info, chapter id, novel id) and set
 * readMode, and then dispatchReadMode picks the matching request. handleBuyResult and
 * handleConfirm later reuse the stored novel id to buy the whole book. A pay type or mode of -1 is
 * replaced by the novel's stored auto-buy setting, and one shared instance comes from getInstance.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import app.message.BuyInfo;
import app.message.ChapterInfo;
import app.message.DownloadBuyInfo;
import com.lanmelor.PayResult;
import app.ad.model2.ReaderManager;
import app.novel.sdk.message.model.MessageInfo;

public final class ReadPaymentManager implements AnalyticsManager {
    public static ReadPaymentManager instance;

    public ContentValues values = new ContentValues();
    /**
     * Selects the action dispatchReadMode takes; together with cid, gid, adInfo and payAmount it
     * forms the per-purchase state this manager reuses across calls.
     */
    public int readMode;
    public ActionHandler listener;
    public String cid;
    public AdInfo4 adInfo;
    public long gid;
    public int payAmount;

    public void buyChapter(Context context, long novelId, String chapterId, AdInfo4 adInfo, int price, int payType) {
        // An empty chapter id falls back to the cid key in adInfo.placeName, then to
        // adInfo.extraData.name; with adInfo null it becomes "", e.g. chapterId "" and adInfo null
        // give id "".
        String id = chapterId;
        if (TextUtils.isEmpty(id)) {
            if (adInfo != null) {
                id = NovelUtility.getJsonString(adInfo.placeName, "cid");
                if (TextUtils.isEmpty(id) && adInfo.extraData != null) {
                    id = adInfo.extraData.name;
                }
            } else {
                id = "";
            }
        }
        int autoBuy = payType;
        // -1 means the stored auto-buy setting of the novel is used
        if (payType == -1) {
            String tmp = BookDatabase2.getInstance().getAutoBuyText(novelId);
            try {
                // A non-numeric stored setting leaves autoBuy at -1, which is then sent unchanged
                // in the request.
                autoBuy = Integer.valueOf(tmp);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        BuyRequest task = new BuyRequest(novelId, id, "buy", "chapter", price, autoBuy);
        task.callback = new ActionCallbackAdapter(this);
        task.execute();
    }

    public void buyNovel(Context context, long novelId) {
        BuyNovelRequest task = new BuyNovelRequest(novelId);
        task.callback = new ResultCallback15(this);
        task.execute();
    }

    public boolean isChapterReadable(Context context) {
        boolean result = true;
        try {
            AdInfo4 chapter = (AdInfo4)ReaderManager.getInstance(context).callScriptFunction("getCurrentChapter", new Object[0]);
            if (chapter != null) {
                // A chapter whose status_code is 103 is reported unreadable; any exception,
                // including a missing or non-numeric code, leaves the default true.
                int status = Integer.valueOf(NovelUtility.getJsonString(chapter.placeName, "status_code")).intValue();
                if (status == 103) {
                    result = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public void requestReadChapters(Context context, String audioId, long novelId, AdInfo4 adInfo, int mode) {
        String model = "";
        // Maps the request kind onto the request model: "all" stays "all", "chapter" becomes
        // "one", and anything else sends an empty model.
        if (TextUtils.equals("all", audioId)) {
            model = "all";
        } else if (TextUtils.equals("chapter", audioId)) {
            model = "one";
        }
        int payMode = mode;
        if (mode == -1) {
            String tmp = BookDatabase2.getInstance().getAutoBuyText(novelId);
            try {
                // Same fallback as buyChapter: an unparsable stored setting keeps payMode at -1.
                payMode = Integer.valueOf(tmp);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        // This path takes cid only from adInfo, placeName first and extraData.name second, and it
        // stays empty when adInfo is null.
        String cid = "";
        if (adInfo != null) {
            cid = NovelUtility.getJsonString(adInfo.placeName, "cid");
            if (TextUtils.isEmpty(cid) && adInfo.extraData != null) {
                cid = adInfo.extraData.name;
            }
        }
        ChapterRequest task = new ChapterRequest(novelId, cid, "reader", audioId, model, payMode);
        task.callback = new ReadChapterCallback(this);
        task.execute();
    }
    public void handleBuyResult(PayResult result) {
        if (result == null) {
            return;
        }
        // Status 1 goes straight into a whole-book buy of the novel stored by prepareBuy, with a
        // null context; every other status goes to the listener, if one is set.
        if (result.status == 1) {
            buyNovel(null, this.gid);
            return;
        }
        if (this.listener != null) {
            this.listener.onPayStatusChanged(result.status);
        }
    }

    // readMode 0 requests chapters, 1 buys a chapter, 2 buys the whole novel
    public void dispatchReadMode(Context context) {
        // Any other readMode value does nothing; the ids come from fields set beforehand, and -1
        // makes the stored auto-buy setting apply.
        if (this.readMode == 0) {
            requestReadChapters(context, this.cid, this.gid, this.adInfo, -1);
        } else if (this.readMode == 1) {
            buyChapter(context, this.gid, "", this.adInfo, this.payAmount, -1);
        } else if (this.readMode == 2) {
            buyNovel(context, this.gid);
        }
    }

    public boolean isPayPreview(Context context) {
        Object result = ReaderManager.getInstance(context).callScriptFunction("isPayPreviewShowing", new Object[0]);
        // A null script result counts as no preview; a non-Boolean result would throw
        // ClassCastException here.
        if (result != null) {
            return ((Boolean)result).booleanValue();
        }
        return false;
    }

    public final void unlockPreview(BuyOrderResult result) {
        // A null order result is ignored; otherwise its order id and source go into a
        // BuyResultRequest whose callback also receives the original result.
        if (result != null) {
            BuyResultRequest task = new BuyResultRequest(result.naOrderId, result.source);
            task.callback = new ResultDispatchCallback(this, result);
            task.execute();
        }
    }

    public void fetchReaderInfo(Context context, long bookId, String chapterId, int chapterType, Callback6<DownloadBuyInfo> callback) {
        ReaderInfoRequest task = new ReaderInfoRequest(bookId, chapterId, "reader", chapterType);
        task.callback = callback;
        task.execute();
    }

    public void fetchBuyInfo(Context context, long bookId, String chapterId, int chapterType, int payType, Callback6<DownloadBuyInfo> callback) {
        BuyInfoRequest task = new BuyInfoRequest(bookId, chapterId, "reader", chapterType, payType);
        task.callback = callback;
        // Unlike fetchReaderInfo, which calls execute, this request is started with loadSync.
        task.loadSync();
    }

    public void applyPreviewFlag(boolean flag) {
        // The flag is written both to the settings store and to the static PreviewState field, so
        // the two stay in step only if changed here together.
        PreviewSettings.getInstance().setPreviewMode(flag);
        PreviewState.previewMode = flag;
    }

    public static ReadPaymentManager getInstance() {
        ReadPaymentManager readPaymentManager;
        synchronized (ReadPaymentManager.class) {
            // Both null checks run while holding the class lock, so at most one instance is ever
            // created.
            if (instance == null) {
                synchronized (ReadPaymentManager.class) {
                    if (instance == null) {
                        instance = new ReadPaymentManager();
                    }
                }
            }
            readPaymentManager = instance;
        }
        return readPaymentManager;
    }

    public void submitPayment(String orderId, String paymentId, Float amount, String signature, ActionHandler listener) {
        // The same listener is wrapped in both callback arguments of postPaymentRequest.
        NetworkStatus.postPaymentRequest(orderId, paymentId, amount, signature, new ActionCallback2(this, listener), new CallbackAdapter(this, listener));
    }

    /**
     * Recharges with a bean product of the recharge offer (its id, description and price) through
     * the cashier's pre-pay (NetworkStatus.prePay); the callback hears the cashier's answer.
     */
    public void charge(String productId, String desc, float price, String appCode, ChargeCallback callback) {
        NetworkStatus.prePay(productId, desc, price, appCode, callback, callback);
    }

    /**
     * The sale offer's confirm (FloatGuideHandler): buys the whole book prepared by prepareBuy at
     * its sale price.
     */
    public void handleConfirm(MessageInfo messageInfo) {
        buyNovel(AppEnvironment.getContext(), this.gid);
    }

    public void saveSettings(ChapterInfo info) {
        // A null info is ignored; otherwise its book status and cashback button text are stored
        // through ChapterInfo's static savers.
        if (info != null) {
            ChapterInfo.saveBookStatus(info.getBookStatus());
            ChapterInfo.saveCashbackButtonDoc(info.getCashbackButtonDoc());
        }
    }

    public void prepareBuy(AdInfo4 adInfo, String cid, long novelId) {
        // Stores the target that dispatchReadMode and handleBuyResult later read; readMode and
        // payAmount are not set here.
        this.adInfo = adInfo;
        this.cid = cid;
        this.gid = novelId;
    }
    public static Object purchaseState;
    public static Object paymentListener;
    public static android.content.ContentValues chapterValues;
    public static Object buyMultiChapter(android.content.Context arg0, long arg1, String arg2, int arg3, int arg4, com.lanmelor.PayPreviewCallback arg5) {
        return null;
    }

    public Object previewData;
    public Object buyType;
    public Object buyCount;
    public static void setActive(boolean arg0) {
    }

    public static Object payForBook(android.content.Context arg0, String arg1, long arg2, com.lanmelor.AdInfo4 arg3, int arg4) {
        return null;
    }

    public static void purchaseWithAd(com.lanmelor.AdSourceConfig arg0, String arg1, long arg2) {
    }

    public static void requestChapterBuy(android.content.Context arg0, String arg1, long arg2, com.lanmelor.AdSourceConfig arg3, int arg4) {
    }

    public static void purchase(com.lanmelor.AdSourceConfig arg0, String arg1, long arg2) {
    }
}
