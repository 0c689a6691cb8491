package com.lanmelor;

public class ItemState {
    public DownloadConfig config;
    public int count;
    public ProgressCallback progress;
    public boolean selected = false;
    /** The user's VIP info and the hint the reader's switch config shows (buildSwitchConfig). */
    public VipInfo vipInfo;
    public Object hint;

    public void setConfig(DownloadConfig downloadConfig) {
        this.config = downloadConfig;
        // Types 1 and 3 also clear all events on AdEventBus. A null config or any other type is
        // only stored.
        if (downloadConfig != null && (downloadConfig.type == 1 || downloadConfig.type == 3)) {
            AdEventBus.INSTANCE.clearAll();
        }
    }

    public ItemState(BaseContentModel baseContentModel) {
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

    public boolean isProgressActive() {
        ProgressCallback current = this.progress;
        // A missing progress callback counts as inactive.
        return current != null && current.active;
    }

    public String label;
    public int position;
    /** The ad-free tips config (show count, remind time, pictures). */
    public AdConfig adConfig;
}
