/*
 * Supplies a banner ad view built from the application context with no XML attributes; its only
 * change from the parent is the container layout resource it inflates.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;

@SuppressLint("ViewConstructor")
public class BottomBannerAdContainerView extends BottomBannerAdView {


    public BottomBannerAdContainerView(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reader_bottom_banner_ad_container_layout;
    }
}
