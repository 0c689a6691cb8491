/*
 * Runnable that brings the download page in line after the download list changes: it always
 * notifies the adapter, then, only if the adapter holds an activity, pushes selection state, top
 * tip, banner text and VIP area visibility to it. Finally it either reselects matching items or,
 * by the activity's ubc page string, updates group states or the reader item, using the task's
 * vipFlag and payFlag.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import novel.download.list.DownloadListAdapter;
import app.app.reader.novel.download.app.status.DownloadStatus2;

/**
 * 刷新下载列表后，同步更新下载页{@link NovelDownloadListActivity Activity}状态的任务.
 */
public class DownloadStatusTask implements Runnable {


    /** 下载列表 */
    public final DownloadListAdapter controller;

    /** 是否已下载完成 */
    public final boolean downloaded;

    /** 当前列表任务项 */
    public final DownloadItem task;

    /** 当前列表章节信息 */
    public final ChapterInfo readerConfig;

    /** 当前Reader页项 */
    public final ItemGroup readerParams;

    /**
     * Constructor
     * @param controller 下载列表
     * @param downloaded 是否已下载完
     * @param task 当前列表任务项
     * @param readerConfig 当前列表章节信息
     * @param readerParams 当前Reader页项
     */
    public DownloadStatusTask(DownloadListAdapter controller, boolean downloaded, DownloadItem task,
                    ChapterInfo readerConfig, ItemGroup readerParams) {
        this.controller = controller;
        this.downloaded = downloaded;
        this.task = task;
        this.readerConfig = readerConfig;
        this.readerParams = readerParams;
    }


    @Override
    public void run() {

        // 更新主列表的状态
        controller.notifyChanged();

        // Without an activity only the list refresh happens, because every later step calls
        // methods on it.
        if (controller.activity != null) {

            // 更新主Activity的状态
            if (downloaded) {
                controller.activity.setSelectState(DownloadStatus2.STATUS_DOWNLOADED);
            } else {
                controller.activity.updateSelectAllIcon();
            }

            controller.activity.setMultiDownloadFlag(downloaded);
            controller.activity.setTopTip(task.tip);
            controller.activity.updateBannerText(task.bannerText, task.vipFlag == 1);
            // The VIP area is asked to show only while not downloaded, and vipFlag counts as set
            // only when it is exactly 1.
            controller.activity.setVipAreaVisible(!downloaded, task.vipFlag == 1);

            if (controller.hasSelectedBooks()) {
                // 选中匹配的书籍
                controller.selectMatchedItems();
            } else {
                // 按来源页面更新状态
                String ubc = controller.activity.getUbcPage();
                // An empty ubc or a finished download ends the run here. For example, downloaded
                // with ubc "Reader_Setting" scrolls to the book first, while downloaded with
                // "detail" returns without any update.
                if (TextUtils.isEmpty(ubc) || downloaded) {
                    // 已下载完成且来自Reader设置页时，定位到对应的书
                    if (downloaded && !TextUtils.isEmpty(ubc) && "reader_setting".equalsIgnoreCase(ubc)) {
                        controller.scrollToBook(readerConfig);
                    }
                    return;
                }

                boolean vip = task.vipFlag == 1;
                boolean pay = task.payFlag == 1;
                // Matching ignores case, and any other ubc value leaves the list as it is.
                if ("detail".equalsIgnoreCase(ubc)) {
                    // 详情页更新状态
                    controller.updateGroupStates(vip, pay);
                } else if ("reader_setting".equalsIgnoreCase(ubc)) {
                    // Reader页更新状态
                    if (pay) {
                        controller.toggleItem(vip, readerConfig, readerParams);
                    } else {
                        controller.updateAfterRemove(vip, readerConfig, readerParams);
                    }
                }
            }

        }
    }
}
