/*
 * Routes a tap on the share board: the custom copy button, recognised by its display text, copies
 * the task's description and link, and every other item shares the task's link to the SHARE_MEDIA
 * the board reports.
 */
package com.lanmelor;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareBoardClickListener implements ShareBoardlistener {

    public final ShareBoardTask task;

    public ShareBoardClickListener(ShareBoardTask task) {
        this.task = task;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (snsPlatform.mShowWord.equals("复制内容")) {
            ShareHelper.copyText(task.activity, task.desc, task.webUrl, task.shareListener);
        } else {
            ShareHelper.shareWebUrl(task.activity, share_media, task.webUrl, task.thumbImgUrl, task.title, task.desc, task.shareListener);
        }
    }
}
