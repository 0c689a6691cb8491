/*
 * Click handler that opens a forum page for the data bound to a comment view holder. If
 * AdUtils.isNetworkConnected returns false, it shows a tip toast instead.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.novelaarmerge.R;

import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * 贴吧点击监听器
 *
 */
public class TiebaClickListener implements View.OnClickListener {

    /** 贴吧信息视图持有者 */
    public final CommentViewHolder tiebaInfo;
    /** 应用上下文 */
    public final Context context;
    /** 贴吧名称 */
    public final String forumName;

    /**
     * 构造贴吧点击监听器
     * 
     * @param holder 贴吧信息视图持有者
     * @param forumName 贴吧名称
     * @param context 应用上下文
     */
    public TiebaClickListener(CommentViewHolder holder, String forumName, Context context) {
        this.tiebaInfo = holder;
        this.forumName = forumName;
        this.context = context;
    }

    /**
     * 点击事件处理
     * 
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // 检查数据有效性
        if (tiebaInfo.data != null && !TextUtils.isEmpty(forumName)) {
            // Clicks do nothing when the holder has no data or forumName is null or empty. When
            // the check fails, the toast uses the application context and duration 3.
            if (AdUtils.isNetworkConnected(context)) {
                // 打开贴吧
                AppContextHolder2.createSettings().openForum(tiebaInfo.data, forumName);
            } else {
                // 显示贴吧插件版本提示
                ToastHelper.makeText(context.getApplicationContext(), 
                        R.string.novel_tieba_plugin_version_tip)
                        .setDuration(3)
                        .show(false);
            }
        }
    }
}
