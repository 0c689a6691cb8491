/*
 * Banner ad item that opens its url and reports a click cpid event when the name, description,
 * layout or image is clicked, and reports a show event when the banner is shown; download and
 * dismiss callbacks do nothing.
 */
package com.lanmelor;

public class BannerAdItem extends BaseNovelAdView {
    public String url;

    public BannerAdItem(boolean show, String url) {
        super(show);
        this.url = url;
    }

    @Override
    public void onDownloadClick() {
    }

    @Override
    public void onNameClick() {
        reportClick();
    }

    @Override
    public void onDescClick() {
        reportClick();
    }

    @Override
    public void onBannerDismiss() {
    }

    @Override
    public void onLayoutClick() {
        reportClick();
    }

    @Override
    public void onBannerShow() {
        // Uses the adCode, adSource and pageName fields inherited from BaseNovelAdView, with the
        // same fixed tags as the click report except "show".
        CursorUtils
            .reportCpidEvent("novel", "show", "readpage", "operating", "banner", adCode,
                adSource,
                pageName);
    }

    @Override
    public void onImageClick() {
        reportClick();
    }

    /**
     * The name, description, layout and image clicks all come here. It opens url first and then reports the click.
     */
    public final void reportClick() {
        NovelUtils4.openUrl(url);
        CursorUtils
            .reportCpidEvent("novel", "click", "readpage", "operating", "banner", adCode,
                adSource,
                pageName);
    }
}
