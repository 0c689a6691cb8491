package com.velvovel.crestgain.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCNativePrepareExInfo extends CMCNativePrepareInfo {
    private List<View> appInfoClickViewList = new ArrayList<>();
    private List<View> permissionClickViewList = new ArrayList<>();
    private List<View> privacyClickViewList = new ArrayList<>();

    public List<View> getAppInfoClickViewList() { return appInfoClickViewList; }
    public void setAppInfoClickViewList(List<View> list) { appInfoClickViewList = list; }
    public List<View> getPermissionClickViewList() { return permissionClickViewList; }
    public void setPermissionClickViewList(List<View> list) { permissionClickViewList = list; }
    public List<View> getPrivacyClickViewList() { return privacyClickViewList; }
    public void setPrivacyClickViewList(List<View> list) { privacyClickViewList = list; }
}
