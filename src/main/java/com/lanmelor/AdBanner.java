/*
 * Declares a resizable banner ad contract on top of BaseAdApi, adding a placement, an ad-source
 * listener and a load listener.
 */
package com.lanmelor;

public interface AdBanner extends BaseAdApi {
    void resize(int width, int height);

    @Override
    void destroy();

    @Override
    boolean isLoaded();

    @Override
    void load();

    void setPlacement(int placement);

    void setAdSourceListener(NodeListener listener);

    void setListener(AdLoadListener4 listener);

    @Override
    boolean isReady();
}
