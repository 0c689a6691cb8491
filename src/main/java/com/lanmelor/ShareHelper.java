/*
 * Wraps the Umeng social SDK with static helpers that share text, web links and network images to
 * WEIXIN, WEIXIN_CIRCLE, QQ or QZONE, open a share board, copy a link to the clipboard, and run
 * authorization and user-info requests. Each share helper builds a ShareAction, attaches a
 * UMShareListener that logs every event and forwards it to an optional HZShareListener, and
 * reports anything thrown through that listener's onError. Integer platform types from
 * ContentConfig become SHARE_MEDIA values through toShareMedia, while the install, authorize and
 * login helpers use toWechatShareMedia, so only the WEIXIN type reaches the SDK there.
 * showShareBoard hands a ShareBoardTask to AppExecutors, and its click listener calls back into
 * copyText or shareWebUrl.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.display.DrawableUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.share.HZShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class ShareHelper {

    /**
     * Shares plain text to one platform. The result arrives asynchronously through the listener
     * callbacks, and a null shareListener is allowed because every callback checks it first.
     */
    public static void shareText(Activity mContext, SHARE_MEDIA shareMedia, String text, final HZShareListener shareListener) {
        try {
            // The builder chain ends in share(), so a failure while building or starting the share
            // lands in the catch below rather than in the UMShareListener.
            new ShareAction(mContext)
                    .withText(text)//分享内容
                    .setPlatform(shareMedia)//QQ好友，QQ空间，微信好友，微信朋友圈
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareText, share onStart(): " + platform);
                            if (shareListener != null) {
                                shareListener.onStart();
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareText, share onResult(): " + platform);
                            if (shareListener != null) {
                                shareListener.onResult();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            HzLogger.errorThrowableDefault("[Share] shareText, share onError(): " + platform, t);
                            if (shareListener != null) {
                                // The caller only receives the throwable's message, which is null
                                // if the SDK's error carries none.
                                shareListener.onError(t.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareText, share onCancel(): " + platform);
                            if (shareListener != null) {
                                shareListener.onCancel();
                            }
                        }
                    }).share();
        } catch (Throwable t) {
            // Catching Throwable gives callers a single failure path: errors raised synchronously
            // go to the same onError as errors the SDK reports later.
            HzLogger.errorThrowableDefault("[Share] shareText, share fail", t);
            if (shareListener != null) {
                shareListener.onError(t.getMessage());
            }
        }
    }

    /**
     * Converts the ContentConfig integer first; a type that matches none of the four configured
     * values passes a null platform on to shareText.
     */
    public static void shareTextByType(Activity mContext, int shareMediaType, String text, final HZShareListener shareListener) {
        shareText(mContext, toShareMedia(shareMediaType), text, shareListener);
    }

    /**
     * The share board's copy button lands here, and the work is done by copyLink, which puts the
     * text and the url on the clipboard together.
     */
    public static void copyText(Activity mContext, String text, String url, final HZShareListener shareListener) {
        copyLink(mContext, text, url, shareListener);
    }

    /**
     * Shares a link card made of url, title, description and thumbnail, with the same callback
     * forwarding and catch-all error handling as shareText.
     */
    public static void shareWebUrl(Activity mContext, SHARE_MEDIA shareMedia, String url, String imgUrl, String title, String text, final HZShareListener shareListener) {
        try {
            UMWeb web = new UMWeb(url);//分享网页地址
            web.setTitle(title);		//分享title
            web.setDescription(text);//分享描述
            // TextUtils.isEmpty treats null and "" alike, so either one selects the app-icon
            // bitmap as the thumbnail instead of a remote image.
            if (!TextUtils.isEmpty(imgUrl)) {
                web.setThumb(new UMImage(mContext, imgUrl));//分享图标
            } else {
                web.setThumb(new UMImage(mContext, DrawableUtils.toBitmap(AppUtils.getAppIcon())));//分享图标
            }

            new ShareAction(mContext)
                    .withMedia(web)//以链接形式分享
                    .setPlatform(shareMedia)//QQ好友，QQ空间，微信好友，微信朋友圈
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareWebUrl, share onStart(): " + platform);
                            if (shareListener != null) {
                                shareListener.onStart();
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareWebUrl, share onResult(): " + platform);
                            if (shareListener != null) {
                                shareListener.onResult();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            HzLogger.errorThrowableDefault("[Share] shareWebUrl, share onError(): " + platform, t);
                            if (shareListener != null) {
                                shareListener.onError(t.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareWebUrl, share onCancel(): " + platform);
                            if (shareListener != null) {
                                shareListener.onCancel();
                            }
                        }
                    }).share();
        } catch (Throwable t) {
            HzLogger.errorThrowableDefault("[Share] shareWebUrl, share fail", t);
            if (shareListener != null) {
                shareListener.onError(t.getMessage());
            }
        }
    }

    public static void shareWebUrlByType(Activity mContext, int shareMediaType, String url, String imgUrl, String title, String text, final HZShareListener shareListener) {
        shareWebUrl(mContext, toShareMedia(shareMediaType), url, imgUrl, title, text, shareListener);
    }

    /**
     * Shares a remote image whose preview comes from a second url. Unlike shareWebUrl there is no
     * fallback, so imgThumbUrl is used as given.
     */
    public static void shareImageNet(Activity mContext, SHARE_MEDIA shareMedia, String imgUrl, String imgThumbUrl, final HZShareListener shareListener) {
        try {
            //缩略图
            UMImage image = new UMImage(mContext, imgUrl);
            // The thumbnail is attached to the image itself, not to a separate media object.
            image.setThumb(new UMImage(mContext, imgThumbUrl));

            new ShareAction(mContext)
                    .withMedia(image)
                    .setPlatform(shareMedia)//QQ好友，QQ空间，微信好友，微信朋友圈
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareImageNet, share onStart(): " + platform);
                            if (shareListener != null) {
                                shareListener.onStart();
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareImageNet, share onResult(): " + platform);
                            if (shareListener != null) {
                                shareListener.onResult();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            HzLogger.errorThrowableDefault("[Share] shareImageNet, share onError(): " + platform, t);
                            if (shareListener != null) {
                                shareListener.onError(t.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            HzLogger.infoDefault("[Share] shareImageNet, share onCancel(): " + platform);
                            if (shareListener != null) {
                                shareListener.onCancel();
                            }
                        }
                    }).share();
        } catch (Throwable t) {
            HzLogger.errorThrowableDefault("[Share] shareImageNet, share fail", t);
            if (shareListener != null) {
                shareListener.onError(t.getMessage());
            }
        }
    }

    /**
     * Same conversion as the other ByType helpers: only the four configured platform values map to
     * a SHARE_MEDIA.
     */
    public static void shareImageNetByType(Activity mContext, int shareMediaType, String imgUrl, String imgThumbUrl, final HZShareListener shareListener) {
        shareImageNet(mContext, toShareMedia(shareMediaType), imgUrl, imgThumbUrl, shareListener);
    }

    /**
     * Opens the multi-platform board. Nothing is shared here; the chosen platform and the stored
     * title, text, url and image decide the share later, inside ShareBoardClickListener.
     */
    public static void showShareBoard(final Activity mContext, final String title, final String text, final String url, final String imgUrl, final HZShareListener shareListener) {
        ShareAction shareAction = createShareAction(mContext);
        // Reports the missing action through onError so the caller always gets some callback, even
        // when no board is opened.
        if (shareAction == null) {
            if (shareListener != null) {
                shareListener.onError("share action is null!!!");
            }
        } else {
            // Argument order differs from this method's parameters: the constructor takes text as
            // desc, url as webUrl and imgUrl as thumbImgUrl, then title last. The empty Object
            // array is the params value for Task2.
            AppExecutors.getInstance().executeTask(new ShareBoardTask(new Object[0], shareAction, mContext, text, url, shareListener, imgUrl, title));
        }
    }

    /**
     * Passes the host activity's result on to the SDK instance for that activity, which the SDK's
     * pending share and authorization flows read.
     */
    public static void onActivityResult(Activity mContext, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the SDK store its own state in the activity's outState bundle.
     */
    public static void onSaveInstanceState2(Activity mContext, Bundle outState) {
        UMShareAPI.get(mContext).onSaveInstanceState(outState);
    }

    /**
     * Releases the SDK instance obtained for this activity.
     */
    public static void release2(Activity mContext) {
        UMShareAPI.get(mContext).release();
    }

    //----------------------------------------------------复制链接--------------------------------------------------------

    public static void copyLink(Activity mActivity, String text, String url, final HZShareListener shareListener) {
        // onStart is sent before the clipboard is touched, so a listener sees onStart and then
        // either onResult or onError.
        try {
            if (shareListener != null) {
                shareListener.onStart();
            }
            // If the clipboard call throws, the catch turns it into onError, and no onResult or
            // toast follows.
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip joins text and url with one space: text "Hi" and url "abc" give "Hi abc",
            // and a null text is written as "null" by string concatenation.
            cmb.setPrimaryClip(ClipData.newPlainText("text", text + " " + url));
            // 将ClipData内容放到系统剪贴板里。
            if (shareListener != null) {
                shareListener.onResult();
                ToastUtils.toast("链接已复制，赶紧去分享吧！", 0);
            }
        } catch (Throwable t) {
            if (shareListener != null) {
                shareListener.onError(t.getMessage());
            }
        }
    }

    //----------------------------------------------------部分工具方法--------------------------------------------------------

    public static SHARE_MEDIA toShareMedia(int shareMediaType) {
        // Compares against the configured values in a fixed order: WEIXIN, WEIXIN_CIRCLE, QQ,
        // QZONE. If two configured values were equal, the earlier branch would always win.
        if (shareMediaType == ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat()) {
            return SHARE_MEDIA.WEIXIN;
        } else if (shareMediaType == ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat_circle()) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (shareMediaType == ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qq()) {
            return SHARE_MEDIA.QQ;
        } else if (shareMediaType == ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qzone()) {
            return SHARE_MEDIA.QZONE;
        }
        // Any unmatched integer yields null, and callers such as shareText pass that null straight
        // to the SDK.
        return null;
    }

    /**
     * Inverse of toShareMedia. For example, SHARE_MEDIA.QQ returns whatever
     * getShare_media_type_qq() is configured to.
     */
    public static int toShareMediaType(SHARE_MEDIA shareMedia) {
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            return ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat();
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat_circle();
        } else if (shareMedia == SHARE_MEDIA.QQ) {
            return ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qq();
        } else if (shareMedia == SHARE_MEDIA.QZONE) {
            return ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qzone();
        }
        // Platforms other than the four listed map to 0, which callers cannot tell apart from a
        // configured value of 0.
        return 0;
    }

    /**
     * Narrows the mapping to WEIXIN: only the configured WEIXIN value returns a platform, so for
     * QQ, QZONE and WEIXIN_CIRCLE the login and status helpers below take their failure branches.
     */
    public static SHARE_MEDIA toWechatShareMedia(int shareMediaType) {
        if (shareMediaType == ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat()) {
            return toShareMedia(shareMediaType);
        }
        return null;
    }

    /**
     * The board lists the four platforms plus one custom button. ShareBoardClickListener
     * recognises that button by its exact show word "复制内容", so changing the text here means
     * changing it there too.
     */
    public static ShareAction createShareAction(Activity mActivity) {
        return new ShareAction(mActivity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("复制内容", "复制内容", "umeng_socialize_copyurl", "umeng_socialize_copyurl");
    }

    /**
     * Answers false both for a null activity and for any non-WEIXIN type, and logs a warning in
     * either case without saying which one applied.
     */
    public static boolean isInstalled(Activity mActivity, int shareMediaType) {
        SHARE_MEDIA sharePlatform = toWechatShareMedia(shareMediaType);
        if (mActivity != null && sharePlatform != null) {
            // The SDK instance is obtained from the application context, while the activity itself
            // is passed to the install check.
            return UMShareAPI.get(mActivity.getApplicationContext()).isInstall(mActivity, sharePlatform);
        }
        HzLogger.warnDefault("[Share] isInstalled, platform not support, platformType: " + shareMediaType);
        return false;
    }

    /**
     * Same guard as isInstalled: only a non-null activity with the WEIXIN type reaches the SDK's
     * authorization check, and everything else returns false.
     */
    public static boolean isAuthorized(Activity mActivity, int shareMediaType) {
        SHARE_MEDIA sharePlatform = toWechatShareMedia(shareMediaType);
        if (mActivity != null && sharePlatform != null) {
            return UMShareAPI.get(mActivity.getApplicationContext()).isAuthorize(mActivity, sharePlatform);
        }
        HzLogger.warnDefault("[Share] isAuthorize, platform not support, platformType: " + shareMediaType);
        return false;
    }

    //----------------------------------------------------登录相关--------------------------------------------------------

    /**
     * Action codes passed to the callback: 0 authorize, 1 delete authorization, 2 get platform info.
     */
    public static void getPlatformInfo(Activity mActivity, int shareMediaType, final LogCallback listener) {
        // The guard is the same as in the other login helpers; every callback reports platformType
        // and action code 2.
        SHARE_MEDIA sharePlatform = toWechatShareMedia(shareMediaType);
        if (mActivity != null && sharePlatform != null) {
            final int platformType = shareMediaType;
            UMShareAPI.get(mActivity.getApplicationContext()).getPlatformInfo(mActivity, sharePlatform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onStart(), SHARE_MEDIA: " + share_media);
                    if (listener != null) {
                        listener.onStart(platformType, 2);
                    }
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onComplete(), SHARE_MEDIA: " + share_media + ", ACTION: " + action);
                    // User data is handed to onUserInfo before the listener's onSuccess, so
                    // anything saved there is already done when the caller is notified.
                    onUserInfo(platformType, data);
                    if (listener != null) {
                        listener.onSuccess(platformType, 2, data);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                    HzLogger.errorThrowableDefault("[Share] UMAuthListener, onError(), SHARE_MEDIA: " + share_media + ", ACTION: " + action, t);
                    if (listener != null) {
                        listener.onFailure(platformType, 2, t);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onCancel(), SHARE_MEDIA: " + share_media + ", ACTION: " + action);
                    if (listener != null) {
                        // Cancellation is reported through onStatus rather than onFailure, so
                        // callers tell cancel from error by which method fires.
                        listener.onStatus(platformType, 2);
                    }
                }
            });
        } else {
            if (listener != null) {
                // The activity check comes first, so when both the activity and the platform are
                // missing the message says "activity is null".
                listener.onFailure(shareMediaType, 2, new Throwable(mActivity == null ? "activity is null" : "shareMedia is null"));
            }
            HzLogger.warnDefault("[Share] getPlatformInfo, platform not support, platformType: " + shareMediaType);
        }
    }

    /**
     * Authorizes the WEIXIN account through the SDK; every callback reports action code 0. Unlike
     * getPlatformInfo, the returned data is not passed to onUserInfo.
     */
    public static void doOauthVerify2(final Activity mActivity, int shareMediaType, final LogCallback listener) {
        SHARE_MEDIA sharePlatform = toWechatShareMedia(shareMediaType);
        if (mActivity != null && sharePlatform != null) {
            final int platformType = shareMediaType;
            UMShareAPI.get(mActivity.getApplicationContext()).doOauthVerify(mActivity, sharePlatform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onStart(), SHARE_MEDIA: " + share_media);
                    if (listener != null) {
                        listener.onStart(platformType, 0);
                    }
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onComplete(), SHARE_MEDIA: " + share_media + ", ACTION: " + action);
                    if (listener != null) {
                        listener.onSuccess(platformType, 0, data);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                    HzLogger.errorThrowableDefault("[Share] UMAuthListener, onError(), SHARE_MEDIA: " + share_media + ", ACTION: " + action, t);
                    if (listener != null) {
                        listener.onFailure(platformType, 0, t);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onCancel(), SHARE_MEDIA: " + share_media + ", ACTION: " + action);
                    if (listener != null) {
                        listener.onStatus(platformType, 0);
                    }
                }
            });
        } else {
            HzLogger.warnDefault("[Share] doOauthVerify, platform not support, platformType: " + shareMediaType);
            if (listener != null) {
                // Failures found before the SDK call are reported synchronously through onFailure,
                // with the same message choice as getPlatformInfo.
                listener.onFailure(shareMediaType, 0, new Throwable(mActivity == null ? "activity is null" : "shareMedia is null"));
            }
        }
    }

    /**
     * Removes the stored authorization; every callback reports action code 1, and the guard is the
     * same WEIXIN-only check used above.
     */
    public static void deleteOauth(Activity mActivity, int shareMediaType, final LogCallback listener) {
        final SHARE_MEDIA sharePlatform = toWechatShareMedia(shareMediaType);
        if (mActivity != null && sharePlatform != null) {
            final int platformType = shareMediaType;
            UMShareAPI.get(mActivity.getApplicationContext()).deleteOauth(mActivity, sharePlatform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onStart(), SHARE_MEDIA: " + share_media);
                    if (listener != null) {
                        listener.onStart(platformType, 1);
                    }
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onComplete(), SHARE_MEDIA: " + share_media + ", ACTION: " + action);
                    if (listener != null) {
                        listener.onSuccess(platformType, 1, data);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                    HzLogger.errorThrowableDefault("[Share] UMAuthListener, onError(), SHARE_MEDIA: " + share_media + ", ACTION: " + action, t);
                    if (listener != null) {
                        listener.onFailure(platformType, 1, t);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {
                    HzLogger.infoDefault("[Share] UMAuthListener, onCancel(), SHARE_MEDIA: " + share_media + ", ACTION: " + action);
                    if (listener != null) {
                        listener.onStatus(platformType, 1);
                    }
                }
            });
        } else {
            HzLogger.warnDefault("[Share] deleteOauth, platform not support, platformType: " + shareMediaType);
            if (listener != null) {
                listener.onFailure(shareMediaType, 1, new Throwable(mActivity == null ? "activity is null" : "shareMedia is null"));
            }
        }
    }

    //----------------------------------------------------用户相关--------------------------------------------------------

    public static void onUserInfo(int shareMediaType, Map<String, String> map) {
        // Called from getPlatformInfo's onComplete with the platform type and the SDK's data map,
        // and forwards both unchanged.
        saveUserInfo(shareMediaType, map);
    }

    /**
     * Acts only for the configured WEIXIN type with a non-empty map; any other type, a null map or
     * an empty map does nothing.
     */
    public static void saveUserInfo(int shareMediaType, Map<String, String> map) {
        try {
            if (shareMediaType == ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat()
                    && map != null && map.size() > 0) {
                // only the field names are logged; the values may hold access tokens
                HzLogger.infoDefault("save local user info: " + map.keySet());
            }
        } catch (Throwable t) {
            // A Throwable here, including one from reading ContentConfig, is only logged, so
            // getPlatformInfo still goes on to notify its listener.
            HzLogger.errorThrowableDefault("save local user info fail", t);
        }
    }
}
