/*
 * Bottom banner ad view that differs from its siblings only in layout: getLayoutRes returns the
 * download-button layout with a close button when StatsReporter2.isVipUser(isCompact) is true, and
 * the one without it otherwise.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.StatsReporter2;

@SuppressLint("ViewConstructor")
public class ReaderBottomBannerDownloadBtn extends BottomBannerAdView {
    public ReaderBottomBannerDownloadBtn(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }
    @Override
    public int getLayoutRes() {
        return StatsReporter2.isVipUser(isCompact) ? R.layout.reader_bottom_banner_pic32_text_downloadbtn_with_close_layout : R.layout.reader_bottom_banner_pic32_text_downloadbtn_layout;
    }
}
