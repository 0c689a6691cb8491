package com.lanmelor;

import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoCategoryBean;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoListBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;

/**
 * Callback contract for a task screen and short-video feed, covering the task list, the video
 * categories and the video list; each reports a result bean on success or a message on failure.
 */
public interface VideoTaskListener extends BaseView {

    /**
     * 任务列表数据返回
     */
    void onTaskListResult(TaskMainBean result, int position);
    /**
     * 任务列表数据返回 失败
     */
    void onTaskListResultFail(String msg);

    /**
     * 短视频分类列表数据返回
     */
    void onShortVideoCategoryResult(ShortVideoCategoryBean result);
    /**
     * 短视频分类列表数据返回 失败
     */
    void onShortVideoCategoryFail(String msg);

    /**
     * 短视频列表数据返回
     */
    void onShortVideoListResult(ShortVideoListBean result);
    /**
     * 短视频列表数据返回 失败
     */
    void onShortVideoListFail(String msg);
}
