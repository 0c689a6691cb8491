package com.lanmelor;

import android.view.View;

/**
 * View Attach 监听器
 * 用于监听 View 的 Attach 和 Detach 事件以管理 PopupCallback
 */
public class ViewAttachListener2 implements View.OnAttachStateChangeListener {

    /**
     * 弹窗回调接口实例
     */
    public final PopupCallback popupCallback;

    /**
     * overlayHost is accepted but not stored.
     */
    public ViewAttachListener2(OverlayHost overlayHost, PopupCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    /**
     * View 已附加到窗口时的回调
     *
     * @param v 已附加的 View
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        // The callback stays in the dispatcher's list only while the view is attached. Detaching
        // removes it again.
        ReaderLifecycleDispatcher.getInstance().listeners.add(popupCallback);
    }

    /**
     * View 从窗口分离时的回调
     *
     * @param v 已分离的 View
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        ReaderLifecycleDispatcher.getInstance().listeners.remove(popupCallback);
    }
}
