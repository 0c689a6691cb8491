/*
 * After a shelf group is removed, shows a success toast from a string resource and closes the held
 * activity. The group argument is never read.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity;

/***
 * 书架分组管理
 */
public class NovelShelfGroupPresenter {

    public final
    NovelShelfGroupActivity activity;


    public NovelShelfGroupPresenter(NovelShelfGroupActivity activity) {
        this.activity = activity;
    }

    public void onGroupRemoved(ColorCacheFactory group) {
        NovelUtils4
                .showMiddleToast(AppEnvironment.getContext().getString(com.example.novelaarmerge.R.string.novel_shelf_group_remove_success));
        activity.finish();
    }

}
