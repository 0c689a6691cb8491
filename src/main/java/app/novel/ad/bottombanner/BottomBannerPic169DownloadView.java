/*
 * Supplies the pic169 banner with a download button, built from the application context.
 * AdUtils.isVipUser(isCompact) chooses the layout variant with a close button over the one
 * without.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;

import com.example.novelaarmerge.R;
import com.lanmelor.AdUtils;
import com.lanmelor.AppEnvironment;

@SuppressLint("ViewConstructor")
public class BottomBannerPic169DownloadView extends BottomBannerAdView {


    public BottomBannerPic169DownloadView(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public int getLayoutRes() {
        return AdUtils.isVipUser(isCompact)?
                R.layout.reader_bottom_banner_pic169_text_downloadbtn_with_close_layout:
                R.layout.reader_bottom_banner_pic169_text_downloadbtn_layout;
    }
}
