package com.lanmelor;

/**
 * The ad side of a light-browser page that its toolbar presenter releases when the toolbar is set
 * up again (LightBrowserContainer hands itself in).
 */
public interface HandButtonLinearLayoutAdInfo {

    void release();

}
