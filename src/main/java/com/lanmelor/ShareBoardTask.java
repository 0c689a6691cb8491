/*
 * Holds everything a share board needs and opens it when run: work binds a ShareBoardClickListener
 * to this task and then opens the board with circular item backgrounds, so the final fields set
 * here are what a later tap uses.
 */
package com.lanmelor;

import android.app.Activity;

import com.hz.wzsdk.core.share.HZShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareBoardTask extends Task2 {

    public final ShareAction shareAction;

    public final Activity activity;

    public final String desc;

    public final String webUrl;

    public final HZShareListener shareListener;

    public final String thumbImgUrl;

    public final String title;

    public ShareBoardTask(Object[] params, ShareAction shareAction, Activity activity, String desc, String webUrl, HZShareListener shareListener, String thumbImgUrl, String title) {
        super(params);
        this.shareAction = shareAction;
        this.activity = activity;
        this.desc = desc;
        this.webUrl = webUrl;
        this.shareListener = shareListener;
        this.thumbImgUrl = thumbImgUrl;
        this.title = title;
    }

    @Override
    public void work(Object... params) {
        // The callback is set before open so that the board being shown already carries it; the
        // params passed to work are not read here.
        shareAction.setShareboardclickCallback(new ShareBoardClickListener(this));
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        this.shareAction.open(config);
    }
}
