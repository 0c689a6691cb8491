/*
 * Picks the picture-and-text bottom banner layout, adding a close button only when
 * StatsReporter2.isVipUser(isCompact) is true; all other behavior is inherited from
 * BottomBannerAdView.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.StatsReporter2;

/**
 * [底部Banner广告]阅读器底部的icon+title+desc广告
 */
@SuppressLint("ViewConstructor")
public class ReaderBottomBannerPicText extends BottomBannerAdView {
    public ReaderBottomBannerPicText(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }
    @Override
    public int getLayoutRes() {
        return StatsReporter2.isVipUser(isCompact) ? R.layout.reader_bottom_banner_pic32_text_with_close_layout : R.layout.reader_bottom_banner_pic32_text_layout;
    }
}
