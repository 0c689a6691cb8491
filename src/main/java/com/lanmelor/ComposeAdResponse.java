package com.lanmelor;

import java.util.List;

/** Written from its callers: the composed ad group of an AdData, its type and ad configs. */
public class ComposeAdResponse {
    public String composeType;
    public List<AdConfig2> adConfigs;
}
