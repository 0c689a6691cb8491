package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/* Stand-in for the Umeng share/sign-in SDK (not served by any registry). A share succeeds at once; a sign-in answers with a plain stand-in account. */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    public String text;
    public Object media;
    public final java.util.List<String[]> buttons = new java.util.ArrayList<>();

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject object) {
        media = object;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    /** Adds a custom board button (show word, key word, icon names); the stand-in board keeps the words. */
    public ShareAction addButton(String showWord, String keyWord, String icon, String grayIcon) {
        buttons.add(new String[]{showWord, keyWord});
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    /** Shares to the platform; the stand-in reports success at once. */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onResult(mPlatform);
        }
    }

    public void open() {
        open(null);
    }

    /** The stand-in board picks the first platform on the list. */
    public void open(ShareBoardConfig config) {
        if (mDisplayList.length == 0) {
            return;
        }
        SHARE_MEDIA platform = mDisplayList[0];
        if (mBoardListener != null) {
            mBoardListener.onclick(new SnsPlatform(platform), platform);
        } else {
            setPlatform(platform).share();
        }
    }
}
