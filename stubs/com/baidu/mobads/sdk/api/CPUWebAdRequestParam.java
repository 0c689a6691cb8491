/* Stand-in for the Baidu content-union SDK (no registry serves it): the settings of a content feed request. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUWebAdRequestParam {
    private final CpuLpFontSize lpFontSize;
    private final boolean lpDarkMode;
    private final String customUserId;
    private final Map<String, String> extras;

    private CPUWebAdRequestParam(Builder builder) {
        this.lpFontSize = builder.lpFontSize;
        this.lpDarkMode = builder.lpDarkMode;
        this.customUserId = builder.customUserId;
        this.extras = builder.extras;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public boolean isLpDarkMode() {
        return lpDarkMode;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String customUserId;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public Builder setCustomUserId(String id) {
            this.customUserId = id;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
