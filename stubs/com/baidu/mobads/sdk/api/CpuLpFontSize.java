/* Stand-in for the Baidu content-union SDK (no registry serves it): landing-page font sizes. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
