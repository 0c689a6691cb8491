/*
 * Runnable that, when run, finds the banner image view inside the given banner view and loads into
 * it the URI that ReaderOperateBannerView.getBannerImageUri returns for that banner.
 */
package com.lanmelor;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ad.ReaderOperateBannerView;

public class BannerImageLoader implements Runnable {
    public final ReaderOperateBannerView banner;

    public BannerImageLoader(ReaderOperateBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        NovelContainerImageView imageView = (NovelContainerImageView) banner.findViewById(com.example.novelaarmerge.R.id.ad_pirated_banner);
        // If the banner has no such child view, run does nothing, not even the log call.
        if (imageView != null) {
            imageView.setImageURI(ReaderOperateBannerView.getBannerImageUri(banner));
            LogUtil.dumpStackTrace("ReaderOperateBannerView");
        }
    }
}
