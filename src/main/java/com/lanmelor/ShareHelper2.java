/*
 * Builds social-share payloads and sends them through ShareAction. Each share method sets a
 * platform, attaches text or a media object from one of the build methods, registers the listener
 * and calls share(). openShareBoard instead opens a share panel at the bottom of the screen over a
 * list of platforms. The build methods turn app media holders into SDK media objects and throw
 * IllegalArgumentException on null input.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hz.lib.xutil.tip.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareHelper2 {
    /**
     * A null textMedia throws before any ShareAction is created, whereas shareContent passes its
     * string on without any check.
     */
    public static void shareText(Activity activity, SHARE_MEDIA platform, TextMedia textMedia, UMShareListener listener) {
        if(textMedia == null){
            throw new IllegalArgumentException("TextMedia is null");
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(textMedia.text)
                .setCallback(listener)
                .share();
    }

    public static void shareContent(Activity activity, SHARE_MEDIA platform, String content, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(content)
                .setCallback(listener)
                .share();
    }

    public static void shareImage(Activity activity, SHARE_MEDIA shareMedia, ImageSource imageMedia, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(buildImage(activity, imageMedia))
                .setCallback(listener)
                .share();
    }

    /**
     * Both text and image are attached, and the image goes through buildImage, so invalid image
     * data throws before anything is shared.
     */
    public static void shareImageText(Activity activity, SHARE_MEDIA platform, ImageTextMedia imageTextMedia, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(imageTextMedia.getText())
                .withMedia(buildImage(activity, imageTextMedia))
                .setCallback(listener)
                .share();
    }

    public static void shareWeb(Activity activity, SHARE_MEDIA shareMedia, ItemInfo webMedia, UMShareListener listener) {
        // A web item without a title is not shared: a toast is shown instead, and the listener
        // receives no callback from this method.
        if (TextUtils.isEmpty(webMedia.title)) {
            ToastUtils.toast("\u5206\u4eab\u4fe1\u606f\u6709\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }

        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(buildWeb(activity, webMedia))
                .setCallback(listener)
                .share();
    }

    public static void shareVideo(Activity activity, SHARE_MEDIA shareMedia, VideoMedia videoMedia, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(buildVideo(activity, videoMedia))
                .setCallback(listener)
                .share();
    }

    public static void shareMusic(Activity activity, SHARE_MEDIA shareMedia, ReportParams musicMedia, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(buildMusic(activity, musicMedia))
                .setCallback(listener)
                .share();
    }

    public static void shareQQMini(Activity activity, SHARE_MEDIA shareMedia, QQMiniMedia miniMedia, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(buildQQMini(activity, miniMedia))
                .setCallback(listener)
                .share();
    }

    public static void shareMinProgram(Activity activity, SHARE_MEDIA shareMedia, WxMinMedia miniProgramMedia, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(buildMinProgram(activity, miniProgramMedia))
                .setCallback(listener)
                .share();
    }

    public static void openShareBoard(Activity activity, SHARE_MEDIA[] displayList, UMShareListener listener) {
        ShareAction shareAction = new ShareAction(activity);

        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);

        // The panel shares a web item built here from fixed field values, not from caller input.
        ItemInfo webMedia = new ItemInfo();
        webMedia.title = "https://image.baidu.com/";
        webMedia.name = "\u767e\u5ea6\u56fe\u7247";
        webMedia.description = "asfasf a";
        webMedia.icon = "https://image.baidu.com/search/albumsdetail?tn=albumsdetail&word=%E6%B8%90%E5%8F%98%E9%A3%8E%E6%A0%BC%E6%8F%92%E7%94%BB&fr=albumslist&album_tab=%E8%AE%BE%E8%AE%A1%E7%B4%A0%E6%9D%90&album_id=409&rn=30";
        // open(config) shows the panel for displayList instead of sharing directly.
        shareAction.setDisplayList(displayList)
                .withMedia(buildWeb(activity, webMedia))
                .setCallback(listener)
                .open(config);
    }

    public static UMImage buildImage(Context context, ImageSource imageMedia){
        if(imageMedia == null){
            throw new IllegalArgumentException("ImageMedia is null");
        }
        UMImage image = null;
        // The first usable source wins, in this order: a non-empty uri, a non-zero resource id, a
        // file, then a bitmap that is not recycled. With an empty uri, resId 0 and a file set, a
        // file image is built even if a bitmap is also present.
        if(!TextUtils.isEmpty(imageMedia.getUri())){
            image = new UMImage(context, imageMedia.getUri());
        } else if(imageMedia.getResId() != 0){
            image = new UMImage(context, imageMedia.getResId());
        } else if(imageMedia.getFile() != null){
            image = new UMImage(context, imageMedia.getFile());
        } else if(imageMedia.getBitmap() != null && !imageMedia.getBitmap().isRecycled()){
            image = new UMImage(context, imageMedia.getBitmap());
        } else {
            // The exception is thrown when none of the four sources is usable.
            throw new IllegalArgumentException("ImageMedia data is invalid");
        }
        return image;
    }

    public static UMVideo buildVideo(Context context, VideoMedia videoMedia){
        if(videoMedia == null){
            throw new IllegalArgumentException("VideoMedia is null");
        }
        // The url builds the UMVideo, and the thumb value is wrapped in a UMImage for the context.
        UMVideo video = new UMVideo(videoMedia.url);
        video.setTitle(videoMedia.title);
        video.setThumb(new UMImage(context, videoMedia.thumb));
        video.setDescription(videoMedia.description);
        return video;
    }

    public static UMusic buildMusic(Context context, ReportParams musicMedia){
        if(musicMedia == null){
            throw new IllegalArgumentException("MusicMedia is null");
        }
        // The source builds the UMusic, the label becomes the thumbnail image and the category
        // becomes the target URL.
        UMusic umusic = new UMusic(musicMedia.source);

        umusic.setTitle(musicMedia.title);
        umusic.setThumb(new UMImage(context, musicMedia.label));
        umusic.setDescription(musicMedia.description);
        umusic.setmTargetUrl(musicMedia.category);
        return umusic;
    }

    public static UMWeb buildWeb(Context context, ItemInfo webMedia){
        if(webMedia == null){
            throw new IllegalArgumentException("WebMedia is null");
        }
        // The title field is the UMWeb constructor argument, while name becomes the shown title
        // and icon the thumbnail.
        UMWeb web = new UMWeb(webMedia.title);
        web.setTitle(webMedia.name);
        web.setThumb(new UMImage(context, webMedia.icon));
        web.setDescription(webMedia.description);
        return web;
    }

    public static UMMin buildMinProgram(Context context, WxMinMedia wxMinMedia){
        if(wxMinMedia == null){
            throw new IllegalArgumentException("WxMinMedia is null");
        }
        // webpageUrl builds the UMMin, and path and userName are copied to it unchanged.
        UMMin umMin = new UMMin(wxMinMedia.webpageUrl);
        umMin.setThumb(new UMImage(context, wxMinMedia.thumb));
        umMin.setTitle(wxMinMedia.title);
        umMin.setDescription(wxMinMedia.description);
        umMin.setPath(wxMinMedia.path);
        umMin.setUserName(wxMinMedia.userName);
        return umMin;
    }

    public static UMQQMini buildQQMini(Context context, QQMiniMedia qqMiniMedia){
        if(qqMiniMedia == null){
            throw new IllegalArgumentException("QQMiniMedia is null");
        }
        // The url builds the UMQQMini, and miniAppId and path are copied to it unchanged.
        UMQQMini umqqMini = new UMQQMini(qqMiniMedia.url);
        umqqMini.setThumb(new UMImage(context, qqMiniMedia.thumb));
        umqqMini.setTitle(qqMiniMedia.title);
        umqqMini.setDescription(qqMiniMedia.description);
        umqqMini.setMiniAppId(qqMiniMedia.miniAppId);
        umqqMini.setPath(qqMiniMedia.path);
        return umqqMini;
    }

}
