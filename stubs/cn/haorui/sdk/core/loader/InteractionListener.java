/* Stand-in for the Haorui ad SDK (no registry serves it): ads show as a plain view with a close control and report show, click and close as the user acts. */
package cn.haorui.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
