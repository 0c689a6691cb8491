/*
 * Click handler that detaches the banner it was built with from whichever parent view currently
 * holds it.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.story.ad.ReaderOperateBannerView;

/**
 * 关闭监听：点击时将横幅从父视图中移除
 */
public class BannerCloseListener implements View.OnClickListener {
    public final ReaderOperateBannerView banner;

    public BannerCloseListener(ReaderOperateBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        ViewGroup parent = (ViewGroup) banner.getParent();
        // A banner that was already removed has no parent, so repeated clicks do nothing.
        if (parent != null) {
            parent.removeView(banner);
        }
    }
}
