/*
 * Groups what one resource load needs: ids, the target view item, provider, settings, a loading
 * listener and a shared lock. Every field is fixed at construction except callback, which is
 * assigned later.
 */
package com.lanmelor;

import java.util.concurrent.locks.ReentrantLock;

public final class ResourceHolder {

    public final String resourceId;

    public final String resourceName;
    public final ViewItem viewItem;
    public final ResourceProvider provider;
    public final ReaderSettings2 settings;
    public final ReentrantLock lock;
    public final ImageLoadingListener loadingListener;
    public ResourceCallback callback;

    /**
     * The fourth argument, not the second, becomes resourceName.
     */
    public ResourceHolder(String str, ViewItem viewItem, ResourceProvider provider, String str2, ReaderSettings2 settings, ImageLoadingListener imageLoadingListener, ReentrantLock reentrantLock) {
        this.resourceId = str;
        this.viewItem = viewItem;
        this.provider = provider;
        this.settings = settings;
        this.loadingListener = imageLoadingListener;
        this.lock = reentrantLock;
        this.resourceName = str2;
    }
}
