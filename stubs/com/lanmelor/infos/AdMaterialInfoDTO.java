/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its own-ad data beans, called members only. */
package com.lanmelor.infos;

import java.util.List;

/** An ad's material: its images. */
public class AdMaterialInfoDTO {
    public List<MaterialFeatureDTO> materialFeature;

    public List<MaterialFeatureDTO> getMaterialFeature() {
        return materialFeature;
    }
}
