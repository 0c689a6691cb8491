/*
 * Shows a centered, non-cancellable dialog at 85% width that pairs this app's own name with
 * another app's icon and name, then opens that app by package name and closes itself. The bean
 * passed to the constructor supplies every target detail. The AdDialog hooks turn off ads,
 * intervals and auto-dismiss, so the timer started in initAdViews is the only way the dialog
 * closes.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.earn.AppDetailBean;
import com.lanmelor.ActivityUtils;

public class OpenInstalledAppDialog extends AdDialog {

    /**
     * Read inside initAdViews and again when the timer fires, so it must be non-null by the time
     * the views are built.
     */
    public AppDetailBean appDetail;

    public ImageView srcIconView;
    public TextView srcAppName;
    public ImageView targetIconView;
    public TextView targetAppName;

    public OpenInstalledAppDialog(Activity activity, AppDetailBean appDetailBean) {
        super(activity, 3000L);
        this.appDetail = appDetailBean;
        // Back presses and outside touches are both ignored, which leaves the timer as the only
        // path that dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    @Override
    public boolean shouldAutoDismiss() {
        // Returns false because closing is handled by the timer callback in initAdViews.
        return false;
    }

    @Override
    public void initAdViews() {
        srcIconView = findViewById(R.id.iv_dialog_open_installed_srcimg);
        srcAppName = findViewById(R.id.tv_dialog_open_installed_srcappname);
        targetIconView = findViewById(R.id.iv_dialog_open_installed_tarimg);
        targetAppName = findViewById(R.id.tv_dialog_open_installed_tarappname);
        // The source side always shows the host app's name, taken from the app_name string
        // resource.
        srcAppName.setText(getContext().getString(R.string.app_name));
        // If the icon cannot be loaded, the default avatar drawable is shown in its place.
        GlideUtils.with(getContext(), appDetail.getAppIcon(), targetIconView, 30, R.drawable.ic_setting_def_avatar);
        targetAppName.setText(appDetail.getAppName());
        // Open the target app shortly after the dialog is shown
        RxTimerUtils.get().timer(2500L, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                // The app is opened before dismiss, while the dialog's context is still attached.
                ActivityUtils.openApp(appDetail.getPackageName(), getContext());
                // Needs the qualified this, because a plain this here would refer to the anonymous
                // timer listener.
                OpenInstalledAppDialog.this.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_open_installed;
    }

    @Override
    public void initListeners() {

    }
}
