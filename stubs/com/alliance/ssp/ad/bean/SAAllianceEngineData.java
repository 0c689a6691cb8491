/* Stand-in for the Alliance (YouTui) ad SDK beans (no registry serves it): the ad data its internals read. */
package com.alliance.ssp.ad.bean;

import java.util.ArrayList;
import java.util.List;

public class SAAllianceEngineData {
    public List<SAAllianceAdData> data = new ArrayList<>();

    public List<SAAllianceAdData> getData() {
        return data;
    }
}
