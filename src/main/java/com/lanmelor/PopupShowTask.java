/*
 * Shows the host's popup at its anchor and notifies the host. If the host is animated and its
 * container is non-null and attached, the anchor fades in from alpha 0 with a PopupFadeListener;
 * otherwise it is made fully opaque and visible at once.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import view.view.novel.view.PopupHost;

public class PopupShowTask implements Runnable {
    public final PopupHost host;

    @Override
    public void run() {
        host.popupWindow.showAtLocation(host.anchor, 55, 0, 0);
        host.onPopupShown();
        ViewGroup container;
        if (host.animated && (container = host.container) != null && ContentDispatcher.isAttached(container)) {
            host.anchor.setAlpha(0f);
            host.animator = ContentDispatcher.animate(host.anchor).alpha(1f);
            host.animator.setListener(new PopupFadeListener(this));
        } else {
            host.anchor.setAlpha(1f);
            host.anchor.setVisibility(View.VISIBLE);
        }
    }

    public PopupShowTask(PopupHost host) {
        this.host = host;
    }
}
