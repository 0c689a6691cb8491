/*
 * Bottom banner ad view whose only own logic is picking its layout: the button layout with a close
 * button when StatsReporter2.isVipUser(isCompact) is true, and the plain one otherwise.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.StatsReporter2;

@SuppressLint("ViewConstructor")
public class ReaderBottomBannerBtn extends BottomBannerAdView {
    public ReaderBottomBannerBtn(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }
    @Override
    public int getLayoutRes() {
        return StatsReporter2.isVipUser(isCompact) ? R.layout.reader_bottom_banner_pic32_text_btn_with_close_layout : R.layout.reader_bottom_banner_pic32_text_btn_layout;
    }
}
