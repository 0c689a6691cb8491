/*
 * Combines two jobs. getItem, getCount and indexOf serve the list passed to the first constructor,
 * and the remaining methods drive an inline video ad using the autoPlay constructor. setupAdViews
 * comes first: it creates a new presenter, stores the source id and display rule, and wires the
 * cover, title, sign, detail and download views with listeners that wrap this instance. bindAd
 * then attaches the shared player to the row's layout_player container and configures it with
 * parameters built from that state, and deferBind posts the binding for later. stopAndReport,
 * reportShow and dismissAd end the ad and send stats, and scheduleHide arms the delayed
 * HideRunnable.
 */
package com.lanmelor;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnViewBitmap;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerTitleView;
import com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer;
import com.baidu.searchbox.novel.ad.video.hv.widget.NovelAdHvCoverView;
import com.example.novelaarmerge.R;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * A list-backed item source. It also binds the inner video ad of a list row (the novel detail ad
 * controller):
 * Every field except rootView and autoPlay is static, so all instances share one ad, player,
 * presenter and hide timer; each bind replaces what the previous one set up.
 */
public class ListAdapter2<T> implements NovelAdDetailController {
    /**
     * Kept by reference, so later changes the caller makes to the list are visible here.
     */
    public List<T> list;
    public ListAdapter2(

    List<T> list){
        this.list=list;
    }

    public Object getItem(int index) {
        // An out-of-range index such as -1 or size() returns an empty String, not null and not an
        // exception.
        if(index>=0 && index<list.size() ){
            return list.get(index);
        }
        return "";
    }

    public int getCount() {
        return list.size();
    }

    public int indexOf(Object item) {
        return list.indexOf(item);
    }

    /**
     * The row most recently bound by this instance; deferBind only accepts that same row.
     */
    public View rootView;
    public static FeedCard adData;
    public static NovelAdHvCoverView coverView;
    public static NovelAdInnerDetailBtnView detailBtnView;
    public static NovelAdInnerDownloadBtnView downloadBtnView;
    public static Handler handler;
    public static Runnable hideRunnable;
    public static NovelAdHvPlayer adPlayer;

    public static AtomicBoolean guard = new AtomicBoolean(false);

    public static VideoEndCardPresenter presenter;
    /**
     * Passed into the presenter, the cover views and both sets of player parameters.
     */
    public boolean autoPlay;
    public static String sourceId;
    public static Flags displayRule;

    public ListAdapter2(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public static View getRootView(ListAdapter2 adapter) {
        return adapter.rootView;
    }

    /**
     * A static entry point that forwards to the instance's bindAd.
     */
    public static void bindAdFor(ListAdapter2 adapter, FeedCard ad, View view) {
        adapter.bindAd(ad, view);
    }

    // 延迟绑定
    public void deferBind(final FeedCard ad, final View row) {
        // A null row or a row other than the one last bound is ignored; otherwise the bind is
        // wrapped in a DeferredItemTask and handed to CursorUtils.postMain.
        if (row == null || row != rootView) return;
        CursorUtils.postMain(new DeferredItemTask(this, ad));
    }

    public final void bindAd(FeedCard adData, View rootView) {
        if (adData == null || rootView == null) return;
        try {
            ViewGroup layoutPlayer = rootView.findViewById(R.id.layout_player);
            // This check comes before any assignment, so a row without the player container leaves
            // every field unchanged.
            if (layoutPlayer == null) return;

            // This compares references, so a different FeedCard object counts as new even when its
            // contents match. It must be read before the static field is overwritten on the next
            // line.
            boolean isNewAd = (ListAdapter2.adData != adData);
            ListAdapter2.adData = adData;
            this.rootView = rootView;

            // The cover's Boolean tag is false after setupAdViews or dismissAd(true). The first
            // bind after either one sets it to true, resets the presenter and calls scheduleHide,
            // and later binds skip this block.
            if (coverView != null) {
                Object tag = coverView.getTag();
                if (tag != null && tag instanceof Boolean) {
                    Boolean isHide = (Boolean) tag;
                    if (!isHide) {
                        coverView.setTag(true);
                        if (presenter != null) {
                            presenter.reset();
                        }
                        scheduleHide();
                    }
                }
            }

            // Without a player, the bind ends by throwing; throw null raises a
            // NullPointerException, which the catch below logs.
            if (adPlayer == null) {
                NullChecks.throwNpe();
                throw null;
            }
            // A new ad object always goes through the three player calls below and continues, and
            // equal contents still count as new. For the same object, the method returns early
            // when the player check that stopAndReport tests first is true.
            if (isNewAd) {
                if (adPlayer.ho8mkĉho8mk͜ĉ()) {
                    adPlayer.Y00prňY00prطň(true);
                }

                adPlayer.Xrf33ĬXrf33ࡂĬ();
                adPlayer.M2gtođM2gtoঢđ();
            } else if (adPlayer.ho8mkĉho8mk͜ĉ()) {
                return;
            }

            // When this check fails, nothing is attached to the player, but the cover and
            // hide-timer work above has already run.
            if (!NetworkStatus.isWifiAvailable()) {
                return;
            }

            adPlayer.tiapRėtiapRೞė(layoutPlayer);
            // The else branch reads the static sourceId and displayRule, so setupAdViews must run
            // before it. Otherwise nulls go into AdUtils.buildAdParams, ExtendedConfig and
            // AdPlayParams.
            if (!adPlayer.wouaoząwouaozౖą()) {
                if (adPlayer.NgFxIaćNgFxIaટć()) {
                    NullChecks.checkNotNull(adPlayer.fjJQ4lĄfjJQ4lৌĄ());
                    adPlayer.fjJQ4lĄfjJQ4lৌĄ();
                    adPlayer.s5lwnĦs5lwnཽĦ(0);
                    adPlayer.m6p4xĒm6p4xాĒ();
                } else {
                    adPlayer.PfFYjĢPfFYjИĢ(true);
                    NullChecks.checkNotNull(adPlayer.fjJQ4lĄfjJQ4lৌĄ());
                    adPlayer.fjJQ4lĄfjJQ4lৌĄ();
                    adPlayer.JNTrKYĞJNTrKYࣩĞ(AdUtils.buildAdParams(adData, sourceId));
                    adPlayer.FMvfTłFMvfTѷł(new ExtendedConfig(autoPlay, false, adData, sourceId, null, null, displayRule), new ProxyBinder(this));
                    adPlayer.ZThDsĽZThDsʃĽ(new AdPlayParams(autoPlay, false, adData, sourceId, null, null));
                    adPlayer.tZBK9ĕtZBK9ฤĕ();
                }
            }
        } catch (Exception e) {
            // Only the message is logged, and the static adData and this rootView keep the new
            // values assigned above.
            Logger2.logError(e.getMessage());
        }
    }

    /**
     * Does nothing unless a player exists and its first check is true; both flags may be true, and
     * then paused and completed are both reported.
     */
    public static void stopAndReport(boolean isPause, boolean isComplete) {
        if (adPlayer != null) {
            if (adPlayer.ho8mkĉho8mk͜ĉ()) {
                adPlayer.RrEL3ĵRrEL3ݶĵ();
                if (isPause && presenter != null) {
                    presenter.onVideoPaused(adPlayer.fjJQ4lĄfjJQ4lৌĄ());
                }
                if (isComplete && presenter != null) {
                    presenter.onVideoCompleted(adPlayer.fjJQ4lĄfjJQ4lৌĄ());
                }
            }
        }
    }

    // Reports only once per presenter; the first call also records the start time if none was set
    public static void reportShow(StatTarget target) {
        // If lastShowTime is still 0, it is set to now and the reported duration is about 0 ms. If
        // it was set 5000 ms earlier, about 5000 ms is reported. The report is sent only when
        // adEnabled is set.
        if (presenter != null && !presenter.autoPlayEnabled) {
            presenter.autoPlayEnabled = true;
            if (presenter.lastShowTime == 0) {
                presenter.lastShowTime = System.currentTimeMillis();
            }
            if (presenter.adEnabled) {
                AdReporter.report(ScreenKind.NOVELDETAIL,
                        target,
                        presenter.adUrl,
                        System.currentTimeMillis() - presenter.lastShowTime);
            }
        }
    }

    /**
     * Acts only when a player exists and any of its three checks is true. With clearState, it
     * resets the cover tag so the next bind arms the hide timer again, and cancels and drops the
     * pending hide. It then tells both buttons the card is hidden and calls reportShow with TITLE.
     */
    public static void dismissAd(boolean clearState) {
        if (adPlayer != null && (adPlayer.ho8mkĉho8mk͜ĉ() || adPlayer.NgFxIaćNgFxIaટć()
                || adPlayer.wouaoząwouaozౖą())) {
            adPlayer.Y00prňY00prطň(clearState);
            if (clearState) {
                if (coverView != null) {
                    coverView.setTag(false);
                }
                if (handler != null && hideRunnable != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                handler = null;
                if (detailBtnView != null) {
                    detailBtnView.onCardHidden();
                }
                if (downloadBtnView != null) {
                    downloadBtnView.onCardHidden();
                }
                reportShow(StatTarget.TITLE);
            }
        }
    }


    // 初始化视图
    public synchronized void setupAdViews(FeedCard adDetail, View rootView, String source, Flags rule) {
        if (rootView == null || adDetail == null) return;

        // A new presenter on every setup, so reportShow's once-only flag starts over.
        ListAdapter2.presenter=new VideoEndCardPresenter(autoPlay,false, adDetail, source,null,null);
        sourceId = source;
        displayRule = rule;
        this.rootView = rootView;
        adData = adDetail;
        // Without videoInfo, the ad state is stored but no views are wired, and the static views
        // from an earlier setup stay in place.
        if (adDetail.videoInfo == null) {
            return;
        }

        View innerAdRootLayout = rootView.findViewById(R.id.inner_ad_root_layout);
        if (innerAdRootLayout != null) {
            innerAdRootLayout.setOnClickListener(new ViewClickForwarder(this));
        }

        // The bitmap variants get the same data as the main views, but no click listeners.
        NovelAdHvCoverView bmpCover = this.rootView.findViewById(R.id.cover_view_bitmap);
        coverView = this.rootView.findViewById(R.id.cover_view);
        if (coverView != null) {
            // False tells bindAd that the hide timer has not been armed for this setup yet.
            coverView.setTag(false);
        }
        if (bmpCover != null) {
            bmpCover.m6p4xĒm6p4xాĒ(autoPlay, adDetail.videoInfo.posterImage);
        }
        if (coverView != null) {
            coverView.m6p4xĒm6p4xాĒ(autoPlay, adDetail.videoInfo.posterImage);
            // 设置视频封面点击监听
            coverView.setOnClickListener(new CoverClickListener2(this));
        }

        NovelAdInnerTitleView titleViewBitmap = this.rootView.findViewById(R.id.inner_ad_title_bitmap);
        NovelAdInnerTitleView titleView = this.rootView.findViewById(R.id.inner_ad_title);
        if (titleViewBitmap != null) {
            titleViewBitmap.setTitle(adDetail.title);
        }
        if (titleView != null) {
            titleView.setTitle(adDetail.title);
            titleView.setOnClickListener(new ClickDispatcher(this));
        }

        NovelAdInnerSignView signViewBitmap = this.rootView.findViewById(R.id.inner_ad_sign_bitmap);
        NovelAdInnerSignView signView = this.rootView.findViewById(R.id.inner_ad_sign);
        if (signViewBitmap != null) {
            signViewBitmap.tZBK9ĕtZBK9ฤĕ(adDetail.displayName);
        }
        if (signView != null) {
            // In the callback shown, a() forwards to presenter.onUserNameClick and b() calls
            // dismissAd(true).
            signView.tZBK9ĕtZBK9ฤĕ(adDetail.displayName).m6p4xĒm6p4xాĒ(new NovelAdInnerSignView.a() {

                @Override
                public void a() {
                    if (presenter != null) {
                        presenter.onUserNameClick();
                    }
                }

                @Override
                public void b() {
                    dismissAd(true);
                }
            });
        }

        // Stored statically so dismissAd can tell this button the card is hidden.
        detailBtnView = this.rootView.findViewById(R.id.inner_detail_btn_view);
        if (detailBtnView != null) {
            detailBtnView.setOnClickListener(new ControlClickListener(this));
            detailBtnView.setCallback(new NovelAdInnerDetailBtnView.EmptyCallback() {});
        }

        NovelAdInnerDownloadBtnViewBitmap downloadViewBitmap = this.rootView.findViewById(R.id.inner_download_btn_view_bitmap);
        downloadBtnView = this.rootView.findViewById(R.id.inner_download_btn_view);
        if (downloadBtnView != null) {
            // Stays null unless both operation and descInfo exist; the popup and the bitmap button
            // get the same value.
            String downloadBtnSubTitle = null;
            if (adDetail.operation != null && adDetail.operation.descInfo != null) {
                downloadBtnSubTitle = adDetail.operation.descInfo.text;

            }

            AdValidator validator = new AdValidator(adDetail.appInfo, source);
            // One DownloadHelper is shared by both download buttons.
            DownloadHelper downloadHelper = new DownloadHelper(validator);
            Popup popup = AdUtils.createPopup(adDetail.displayName,
                    adDetail.userImage,
                    adDetail.videoInfo.extraInfo,
                    adDetail.docId,
                    adDetail.videoInfo.pageUrl,
                    source,
                    downloadBtnSubTitle);
            downloadBtnView.setDownloadMode(popup);
            downloadBtnView.setNovelAdInnerDownloadHelper(downloadHelper);
            popup.syncState();
            downloadBtnView.setListener(new NovelAdInnerDownloadBtnView.Listener() {

                @Override
                public void onDownloadClick() {
                    if (presenter != null) {
                        presenter.reportClick("addetailurl");
                        presenter.sendStat(ScreenKind.NOVELDETAIL, StatTarget.BUTTON);
                    }
                }

                @Override
                public void onDownloadConfirm() {
                    if (presenter != null) {
                        presenter.sendStat(ScreenKind.NOVELDETAIL, StatTarget.BUTTON);
                    }
                }
            });
            if (downloadViewBitmap != null) {
                downloadViewBitmap.setDownloadBtnSubTitle(downloadBtnSubTitle);
                downloadViewBitmap.setNovelAdInnerDownloadHelper(downloadHelper);
            }
            downloadBtnView.setCallback(new NovelAdInnerDownloadBtnView.Callback() {});

        }
    }

    public static void scheduleHide() {
        try {
            // Cancels any pending hide first, so at most one is queued at a time.
            if (handler != null && hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
            }
            hideRunnable = new HideRunnable();
            // A no-argument Handler binds to the calling thread's Looper and throws on a thread
            // without one; the catch below logs that.
            handler = new Handler();
            // Defaults to 3000 ms. When displayRule is enabled, its mode value is used as the
            // delay instead, so a mode of 5000 hides after 5 s.
            int delay = 3000;
            if (displayRule != null && displayRule.enabled) {
                delay = displayRule.mode;
            }
            handler.postDelayed(hideRunnable, delay);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
    }
}
