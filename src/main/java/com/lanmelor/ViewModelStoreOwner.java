/*
 * Exposes the ViewModelStore owned by the implementing object.
 */
package com.lanmelor;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
