/*
 * Supplies the video169 banner with text and a button, built from the application context.
 * AdUtils.isVipUser(isCompact) chooses the layout variant with a close button over the one
 * without.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;

import com.example.novelaarmerge.R;
import com.lanmelor.AdUtils;
import com.lanmelor.AppEnvironment;

@SuppressLint("ViewConstructor")
public class BottomBannerVideo169TextBtnView extends BottomBannerAdView {


    public BottomBannerVideo169TextBtnView(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public int getLayoutRes() {
        return AdUtils.isVipUser(isCompact)?
                R.layout.reader_bottom_banner_video169_text_btn_with_close_layout:
                R.layout.reader_bottom_banner_video169_text_btn_layout;
    }
}
