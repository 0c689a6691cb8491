/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its own-ad data beans, called members only. */
package com.lanmelor.infos;

/** One image of an ad: its material URL and its cover URL. */
public class MaterialFeatureDTO {
    public String materialUrl;
    public String coverUrl;

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
