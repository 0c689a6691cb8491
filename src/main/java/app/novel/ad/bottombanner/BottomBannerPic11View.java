/*
 * Provides the pic11 banner variant. Its placeholder ignores the aspect flag, and every click
 * other than close is passed to its download button.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;
import android.view.View;

import com.example.novelaarmerge.R;
import com.lanmelor.AdUtils;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BaseNovelAdView;

@SuppressLint("ViewConstructor")
public class BottomBannerPic11View extends BottomBannerAdView {

    public BottomBannerPic11View(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public int getPlaceholderImageRes(boolean is169Unused) {
        // The is169 argument is ignored; only night mode chooses between the pic_11 night and day
        // placeholders.
        return isNightMode() ?
                R.drawable.novel_ic_bottom_banner_pic_11_append_default_img_night :
                R.drawable.novel_ic_bottom_banner_pic_11_append_default_img_day;
    }

    @Override
    public int getLayoutRes() {
        // Users that AdUtils.isVipUser reports as VIP get the layout variant that has a close
        // button.
        return AdUtils.isVipUser(isCompact)?
                R.layout.reader_bottom_banner_pic11_text_downloadbtn_with_close_layout :
                R.layout.reader_bottom_banner_pic11_text_downloadbtn_layout;
    }

    @Override
    public void onClick(View view) {
        if (view == closeView) {
            if (listener != null) {
                ((BaseNovelAdView) listener).initAdState();
            }
        } else {
            // Any other click on a wired view repeats a click on the download button, so taps on
            // the layout, picture, name or description all behave as a download tap.
            if (downloadButton != null) {
                downloadButton.performClick();
            }
        }
    }
}
