/* Stand-in for the Haorui ad SDK (no registry serves it): ads show as a plain view with a close control and report show, click and close as the user acts. */
package cn.haorui.sdk.core.ad.recycler;

import cn.haorui.sdk.core.loader.InteractionListener;

public interface RecylcerAdInteractionListener extends InteractionListener {
    void onAdClosed();

    void onAdRenderFailed();
}
