/*
 * Builds a centered toast whose view is a FreeAdTipsView, wraps it in a ToastRepeater with the
 * value 5000, stores that repeater in the shared NovelUtils.sessionInfo and starts it. The view's
 * picture comes from the current ad config, and the SdkReleaser it receives holds this runnable.
 */
package app.novel.download.toast;

import android.content.Context;
import android.widget.Toast;

import com.lanmelor.AdConfig5;
import com.lanmelor.DefaultsHolder;
import com.lanmelor.NovelUtils;
import com.lanmelor.SdkReleaser;
import com.lanmelor.ToastRepeater;

import app.ad.view.FreeAdTipsView;

public final class ToastRunnable implements Runnable {

    public ToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast toast;
        toast = NovelUtils.makeCenteredToast(context);
        // Any repeater already in sessionInfo is replaced before the view is set and start is
        // called.
        NovelUtils.sessionInfo = new ToastRepeater(toast, 5000);
        AdConfig5 mConfig;
        // The picture is null without an ad config. Otherwise it is adauthPic when ad auth is
        // enabled, else noAdauthPic.
        toast.setView(new FreeAdTipsView(context,
                (mConfig = DefaultsHolder.companion.adConfig) == null ? null
                        : NovelUtils.isAdAuthEnabled() ? mConfig.adauthPic : mConfig.noAdauthPic,
                true, new SdkReleaser(this)));
        NovelUtils.sessionInfo.start();
    }

    public final Context context;
}
