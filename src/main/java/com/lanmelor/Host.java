/*
 * Binds a feed ad card to one shared video player, cover view and app download views, and records
 * exposure, pause and resume stats for it. bindAd stores the slot id, rule, card and a new
 * VideoStatsTracker, shows the posters, resets the cover's tag to FALSE and binds the download and
 * bottom views. onLayoutReady hands an ApplyTask to CursorUtils.postMain, and bindView drives the
 * player, tracking the cover exposure once for each FALSE tag. The player, cover, tracker, slot
 * id, rule and current card are static, so every Host instance shares them and the latest bind
 * wins. The tracker is created only in bindAd, so the tracking methods do nothing until bindAd has
 * run.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.ad.video.vv.NovelAdVvPlayer;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvCoverView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvDownloadAppInfoView;
import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;
import com.baidu.searchbox.novel.ad.video.vv.widget.small.NovelAdVvBottomViewSmall;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class Host {
    public static String slotId;
    public static Flags adRule;
    /**
     * Passed into every callback and tracker built here, so the small or large layout choice
     * reaches the stats as well.
     */
    public boolean largeMode;
    public static NovelAdVvPlayer player;
    public static NovelAdVvCoverView coverView;
    public static FeedCard currentItem;
    /**
     * Per instance, unlike the other state; onLayoutReady compares against it to drop events from
     * views this Host has not bound.
     */
    public View rootView;
    public static VideoStatsTracker statsTracker;

    /**
     * Acts only when given the same View object that the last bindAd or bindView stored; any other
     * view is ignored.
     */
    public void onLayoutReady(FeedCard data, View view) {
        if (view != null && view == rootView) {
            CursorUtils.postMain(new ApplyTask(this, data));
        }
    }

    public final void bindView(FeedCard item, View rootView) {
        if (item == null || rootView == null) {
            return;
        }
        try {
            final ViewGroup playerLayout = (ViewGroup) rootView.findViewById(R.id.layout_player);
            if (playerLayout == null) {
                return;
            }
            boolean isDifferentItem = false;
            // Compared by reference, so an equal but distinct FeedCard still counts as a new item.
            if (currentItem != item) {
                isDifferentItem = true;
            }
            currentItem = item;
            this.rootView = rootView;

            // bindAd and toggleVideoPlayback(true) set the tag to FALSE. The first bindView
            // afterwards flips it to TRUE, so trackExposure runs once until the tag is set to
            // FALSE again.
            if (coverView != null) {
                Object coverViewData = coverView.getTag();
                {
                    // a FALSE tag means the cover exposure has not been tracked yet
                    if (coverViewData != null && (coverViewData instanceof Boolean)) {
                        Boolean coverViewBool = (Boolean) coverViewData;
                        if (!coverViewBool) {
                            coverView.setTag(Boolean.TRUE);

                            if (statsTracker != null) {
                                statsTracker.trackExposure();
                            }
                        }
                    }
                }
            }

            // A missing player ends the bind with an exception, which the catch below only logs.
            NovelBaseVideoPlayer fullVideoPlayer = player;
            if (fullVideoPlayer == null) {
                NullChecks.throwNpe();
                throw null;
            }

            // For a new card the player is reset and bindView calls itself. Because currentItem
            // now equals item, the second pass takes the else branch, so the recursion is only one
            // level deep.
            if (isDifferentItem) {
                if (fullVideoPlayer.ho8mkĉho8mk͜ĉ()) {
                    player.J2bveŊJ2bveྨŊ(true);
                }
                player.Xrf33ĬXrf33ࡂĬ();
                player.M2gtođM2gtoঢđ();
                bindView(item, rootView);

            } else {
                if (fullVideoPlayer.ho8mkĉho8mk͜ĉ()) {
                    return;
                }

                // From here the player gets the layout, and what follows depends on
                // NetworkStatus.isWifiAvailable.
                player.tiapRėtiapRೞė(playerLayout);
                if (NetworkStatus.isWifiAvailable()) {
                    if (player.wouaoząwouaozౖą()) {
                        return;
                    }

                    if (player.NgFxIaćNgFxIaટć()) {
                        NullChecks.checkNotNull(player.fjJQ4lĄfjJQ4lৌĄ());
                        player.fjJQ4lĄfjJQ4lৌĄ();
                        player.s5lwnĦs5lwnཽĦ(0);
                        player.m6p4xĒm6p4xాĒ();

                    } else {
                        // This branch builds a fresh set of callbacks from largeMode, item, slotId
                        // and adRule before calling tZBK9ĕtZBK9ฤĕ.
                        player.PfFYjĢPfFYjИĢ(true);
                        NullChecks.checkNotNull(player.fjJQ4lĄfjJQ4lৌĄ());
                        player.fjJQ4lĄfjJQ4lৌĄ();
                        player.JNTrKYĞJNTrKYࣩĞ(AdUtils.buildParams(item, slotId));

                        player.mV6QDŇmV6QD႔Ň(new VideoAdCallback(this.largeMode, item, slotId, adRule), new DetailUrlTracker(this.largeMode, item, slotId), new ConfigWrapper(this));

                        player.FMvfTłFMvfTѷł(new FeedTailAdHandler(this.largeMode, item, slotId));
                        player.tZBK9ĕtZBK9ฤĕ();
                    }

                } else {
                    // Without Wi-Fi, callbacks are attached only when wouaozą… and NgFxIać… both
                    // return false; ZThDsĽZThDsʃĽ is called either way.
                    if (!player.wouaoząwouaozౖą() && !player.NgFxIaćNgFxIaટć()) {
                        player.mV6QDŇmV6QD႔Ň(new VideoAdCallback(this.largeMode, item, slotId, adRule), new DetailUrlTracker(this.largeMode, item, slotId), new ConfigWrapper(this));
                    }
                    player.ZThDsĽZThDsʃĽ();
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed cast of layout_player, is only logged. currentItem
            // and rootView keep the values already written above.
            AdLog.logError(this, e.getMessage());
        }
    }

    /**
     * The lock is this instance, while most fields written here are static and shared with every
     * other Host.
     */
    public synchronized void bindAd(FeedCard data, View rootView, String slotId, Flags adRule) {
        if (rootView == null || data == null) {
            return;
        }

            // The tracker is replaced before the videoInfo check, so even a card without video
            // gets new reported and startTime state.
            statsTracker = new VideoStatsTracker(this.largeMode, data, slotId);

            this.slotId = slotId;
            this.adRule = adRule;
            this.rootView = rootView;
            this.currentItem = data;

            // A card without videoInfo keeps the new static state but gets no cover, download,
            // bottom-view or player binding.
            if (data.videoInfo == null) {
                return;
            }

            // The bitmap cover only shows the poster. The cover_view found next is the one kept
            // statically: it gets the FALSE tag and the click listener.
            NovelAdVvCoverView coverView2 = (NovelAdVvCoverView) rootView.findViewById(R.id.cover_view_bitmap);

            coverView = (NovelAdVvCoverView) this.rootView.findViewById(R.id.cover_view);
            if (coverView != null) {
                coverView.setTag(Boolean.FALSE);
            }

            if (coverView2 != null) {
                coverView2.showPoster(this.largeMode, data.videoInfo.posterImage);
            }

            if (coverView != null) {
                coverView.showPoster(this.largeMode, currentItem.videoInfo.posterImage);
                coverView.setOnClickListener(new CoverClickListener(this));
            }

            bindDownloadManager(this.rootView, data, slotId);

            // The small and large bottom views get identical data. A PopupInfo is built only for
            // style "largeVideoDownloadVertical"; otherwise the popup passed is null.
            View bottomView = rootView.findViewById(R.id.mask_bottom_view_bitmap);
            if (bottomView != null) {
                if (bottomView instanceof NovelAdVvBottomViewSmall) {
                    NovelAdVvBottomViewSmall view = (NovelAdVvBottomViewSmall) bottomView;
                    Popup popup = null;
                    if ("largeVideoDownloadVertical".equals(data.style)) {
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.title = data.displayName;
                        popupInfo.imageUrl = data.userImage;
                        popupInfo.publishTime = data.publishTime;
                        popupInfo.docId = data.docId;
                        popupInfo.channel = data.channel;
                        popupInfo.slotId = slotId;

                        popup = new Popup(popupInfo);
                    }
                    FeedCard.VideoInfo video = data.videoInfo;
                    view.bindData(true, video.posterImage,
                            video.videoUrl, video.bannerTitle, popup, null, null, null, null);

                } else if (bottomView instanceof NovelAdVvBottomViewLarge) {
                    NovelAdVvBottomViewLarge view = (NovelAdVvBottomViewLarge) bottomView;
                    Popup popup = null;
                    if ("largeVideoDownloadVertical".equals(data.style)) {
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.title = data.displayName;
                        popupInfo.imageUrl = data.userImage;
                        popupInfo.publishTime = data.publishTime;
                        popupInfo.docId = data.docId;
                        popupInfo.channel = data.channel;
                        popupInfo.slotId = slotId;

                        popup = new Popup(popupInfo);
                    }
                    FeedCard.VideoInfo video = data.videoInfo;
                    view.bindData(true, video.posterImage,
                            video.videoUrl, video.bannerTitle, popup, null, null, null, null);
                }
            }

            // The player may not exist yet; in that case no params are pushed, and bindView later
            // pushes them in its Wi-Fi branch.
            if (player != null) {
                player.JNTrKYĞJNTrKYࣩĞ(AdUtils.buildParams(data, slotId));
            }

            return;
    }

    public Host(boolean largeMode) {
        this.largeMode = largeMode;
    }

    /**
     * Does nothing unless the player exists and one of its three status calls returns true.
     * Passing true also sets the cover tag back to FALSE and reports a TITLE detail exposure.
     */
    public static void toggleVideoPlayback(boolean isMuted) {
        NovelBaseVideoPlayer video = player;
        if (video != null && (video.ho8mkĉho8mk͜ĉ() || player.NgFxIaćNgFxIaટć() || player.wouaoząwouaozౖą())) {
            player.J2bveŊJ2bveྨŊ(isMuted);

            if (isMuted) {
                if (coverView != null) {
                    coverView.setTag(Boolean.FALSE);
                }
                reportDetailExposure(StatTarget.TITLE);
            }
        }
    }

    /**
     * Acts only when ho8mkĉ… returns true. If both flags are set, trackPause runs before
     * trackResume, with the same player.
     */
    public static void pauseAndTrack(boolean shouldReport, boolean shouldTrack) {
        NovelBaseVideoPlayer video = player;
        if (video != null && video.ho8mkĉho8mk͜ĉ()) {
            player.RrEL3ĵRrEL3ݶĵ();
            if (shouldReport && statsTracker != null) {
                statsTracker.trackPause(player);
            }

            if (shouldTrack && statsTracker != null) {
                statsTracker.trackResume(player);
            }
        }
    }

    /**
     * Reports at most once per tracker, because reported is set before the reportEnabled check; a
     * tracker with reporting disabled never reports later. A startTime of 0 is treated as unset
     * and replaced with now, so the duration is about 0 ms. A startTime 1500 ms in the past gives
     * 1500.
     */
    public static void reportDetailExposure(StatTarget target) {
        if (statsTracker != null && !statsTracker.reported) {
            statsTracker.reported = true;
            if (statsTracker.startTime == 0) {
                statsTracker.startTime = System.currentTimeMillis();
            }

            if (statsTracker.reportEnabled) {
                long duration = System.currentTimeMillis() - statsTracker.startTime;
                AdReporter.report(ScreenKind.NOVELDETAIL, target, statsTracker.slotId, duration);
            }
        }
    }

    /**
     * One AdValidator, built from the card's appInfo and slot id, is shared by both download
     * views. When isValid returns false, neither view is bound.
     */
    public final void bindDownloadManager(View rootView, FeedCard data, String slotId) {
        if (data == null) {
            return;
        }

        AdValidator validator = new AdValidator(data.appInfo, slotId);
        if (validator.isValid()) {
            View adContainer = rootView.findViewById(R.id.ad_view_container);
            View adContainerBitmap = rootView.findViewById(R.id.ad_view_container_bitmap);
            if (adContainer != null) {
                NovelAdVvDownloadAppInfoView downloadView = (NovelAdVvDownloadAppInfoView) adContainer.findViewById(R.id.novel_view_ad_inner_vv_download_app_info);
                if (downloadView != null) {
                    downloadView.setNovelAdDownloadViewManager(validator);
                }
            }

            if (adContainerBitmap != null) {
                NovelAdVvDownloadAppInfoView downloadView = (NovelAdVvDownloadAppInfoView) adContainerBitmap.findViewById(R.id.novel_view_ad_inner_vv_download_app_info);
                if (downloadView != null) {
                    downloadView.setNovelAdDownloadViewManager(validator);
                }
            }
        }
    }
}
