package com.lanmelor;

/**
 * What every ad format's adapter answers: load, whether it has loaded and is ready to show, the
 * info of the loaded ad, and release.
 */
public interface BaseAdApi {
    void load();

    boolean isLoaded();

    boolean isReady();

    AdInfo3 getAdInfo();

    void destroy();
}
