package com.lanmelor;

import java.util.List;

/** One group of a raw ad: its templates, of which MaterialBundle.fromModel uses the first. */
public class AdRawGroup {
    public List<AdTemplate> templates;
}
