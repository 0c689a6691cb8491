/*
 * Carries the data of one ad, set once through the constructor, and reports its display. show()
 * sends a show event whose style values StatsReporter2 derives from adId and adType, then hands
 * sourceId and extra to AdUtils.trackPosition.
 */
package com.lanmelor;

import android.text.TextUtils;

import novel.sdk.core.ui.stat.model.StatData;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdDisplayInfo {
    public String adId;
    public int adType;
    public String clickUrl;
    public String deepLink;
    public String desc;
    public String extra;
    public String hint;
    public String imageUrl;
    public String label;
    public int position;
    public String title;
    public String packageName;
    public int sourceId;

    public void show() {
        // The style arguments are looked up from adId and adType on each call, so changing these
        // public fields after construction changes what gets reported.
        CursorUtils.reportAdShow(StatsReporter2.getFromSource(true), "show", "afd", "1349", null, StatsReporter2.mapAdTypeToStyle(this.adId, this.adType), StatsReporter2.getAdStyleType(this.adId));
        ScreenKind screenKind = ScreenKind.NOVELDETAIL;
        StatTarget statTarget = StatTarget.IMAGE;
        StatData displayMode = StatData.SHOW;
        TextUtils.isEmpty(this.hint);
        AdUtils.trackPosition(this.sourceId, this.extra);
    }

    /**
     * Each argument is stored unchecked in the field of the same name; note that the parameter
     * order differs from the field declaration order.
     */
    public AdDisplayInfo(String adId, int adType, int position, String title, String imageUrl, String desc, String label, String clickUrl, String deepLink, String hint, String packageName, int sourceId, String extra) {
        this.adId = adId;
        this.adType = adType;
        this.position = position;
        this.title = title;
        this.imageUrl = imageUrl;
        this.desc = desc;
        this.label = label;
        this.clickUrl = clickUrl;
        this.deepLink = deepLink;
        this.hint = hint;
        this.packageName = packageName;
        this.sourceId = sourceId;
        this.extra = extra;
    }
}
