package com.lanmelor;

import android.view.View;
import android.widget.TextView;

/**
 * Each handler clears the tap highlight on the clicked TextView, opens the matching URL from the
 * ad info, logs, then sets feed status 4. A view that is not a TextView makes the cast throw.
 */
public final class SixElementClickListener implements SixElementText.ClickListener {
    public final ExpressFeedAdImpl adImpl;

    public SixElementClickListener(ExpressFeedAdImpl ExpressFeedAdImpl) {
        adImpl = ExpressFeedAdImpl;
    }

    @Override
    public final void onPrivacyClick(View view) {
        ((TextView) view).setHighlightColor(0);
        ExpressFeedAdImpl.openLink(adImpl, ExpressFeedAdImpl.getAdInfo(adImpl).getPrivacyUrl());
        AdLog.logInfo("ADallianceLog", "NMExpressFeedAdImpl: click privacy of sixElement");
        ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
    }

    @Override
    public final void onAppIntroClick(View view) {
        ((TextView) view).setHighlightColor(0);
        ExpressFeedAdImpl.openLink(adImpl, ExpressFeedAdImpl.getAdInfo(adImpl).getAppIntro());
        AdLog.logInfo("ADallianceLog", "NMExpressFeedAdImpl: click function of sixElement");
        ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
    }

    @Override
    public final void onPermissionClick(View view) {
        ((TextView) view).setHighlightColor(0);
        ExpressFeedAdImpl.openLink(adImpl, ExpressFeedAdImpl.getAdInfo(adImpl).getPermissionUrl());
        AdLog.logInfo("ADallianceLog", "NMExpressFeedAdImpl: click permission of sixElement");
        ExpressFeedAdImpl.setFeedStatus(adImpl, 4);
    }
}
