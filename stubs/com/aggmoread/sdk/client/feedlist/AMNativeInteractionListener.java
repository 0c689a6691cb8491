/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.feedlist;

import com.aggmoread.sdk.client.AMError;

public interface AMNativeInteractionListener {
    void onAdExposed();

    void onAdClicked();

    void onAdError(AMError error);

    void onADStatusChanged(int status);

    void onLoadApkProgress(int progress);
}
