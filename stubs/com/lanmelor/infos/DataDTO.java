/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its own-ad data beans, called members only. */
package com.lanmelor.infos;

import java.util.List;

/** One own-ad response: its ad entries, the first of which a feed view shows. */
public class DataDTO {
    public List<AdInfoDTO> adInfo;

    public List<AdInfoDTO> getAdInfo() {
        return adInfo;
    }
}
