package com.lanmelor;

/** A js bridge's key: the page's name and the bridge class, e.g. "light_browser_NovelJsBridge". */
public class BridgeImpl extends StringProvider {
    public final NamedBase named;
    public final String bridgeName;

    public BridgeImpl(NamedBase named, String bridgeName) {
        this.named = named;
        this.bridgeName = bridgeName;
    }

    @Override
    public String getKey() {
        String page = named == null ? null : named.getName();
        return page == null ? bridgeName : page + "_" + bridgeName;
    }
}
