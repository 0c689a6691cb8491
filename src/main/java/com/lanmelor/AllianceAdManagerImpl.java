/*
 * Factory for ISAAllianceAdManager whose createSAAllianceAd returns a new AllianceAdImpl built
 * from the given Activity.
 */
package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.ISAAllianceAdManager;
import com.alliance.ssp.ad.api.SAAllianceAd;

public final class AllianceAdManagerImpl implements ISAAllianceAdManager {

    @Override
    public final SAAllianceAd createSAAllianceAd(Activity activity) {
        return new AllianceAdImpl(activity);
    }
}
