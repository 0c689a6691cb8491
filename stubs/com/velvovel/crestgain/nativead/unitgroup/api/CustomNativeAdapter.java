package com.velvovel.crestgain.nativead.unitgroup.api;

import com.velvovel.crestgain.core.api.CMCBaseAdAdapter;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CustomNativeAdapter extends CMCBaseAdAdapter {
}
