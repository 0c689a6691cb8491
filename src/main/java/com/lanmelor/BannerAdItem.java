package com.lanmelor;

public class BannerAdItem extends BaseNovelAdView {
    public String url;

    public BannerAdItem(boolean show, String url) {
        super(show);
        this.url = url;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        reportClick();
    }

    @Override
    public void c() {
        reportClick();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        reportClick();
    }

    @Override
    public void f() {
        // Sends the same fields as the click report, but with "show".
        NovelShelfUtils
            .reportCpidEvent(placeId, "show", "readpage", "operating", "banner", adCode,
                adSource,
                tags);
    }

    @Override
    public void g() {
        reportClick();
    }

    /**
     * Handlers b, c, e and g all come here. It opens url first and then reports the click.
     */
    public final void reportClick() {
        NovelUtils4.openUrl(url);
        NovelShelfUtils
            .reportCpidEvent(placeId, "click", "readpage", "operating", "banner", adCode,
                adSource,
                tags);
    }
}
