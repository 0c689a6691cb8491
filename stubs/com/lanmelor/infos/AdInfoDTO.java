/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its own-ad data beans, called members only. */
package com.lanmelor.infos;

/** One ad entry: its base info (texts, price, shake settings) and its material (images). */
public class AdInfoDTO {
    public AdBaseInfoDTO adBaseInfo;
    public AdMaterialInfoDTO adMaterialInfo;

    public AdBaseInfoDTO getAdBaseInfo() {
        return adBaseInfo;
    }

    public AdMaterialInfoDTO getAdMaterialInfo() {
        return adMaterialInfo;
    }
}
