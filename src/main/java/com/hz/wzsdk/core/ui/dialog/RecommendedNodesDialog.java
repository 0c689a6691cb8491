/*
 * Shows a non-cancellable dialog that passes a bonus result to a RecommendedAppView, which renders
 * the recommended app and its button. Setting up the views also raises the stored 'limitnum'
 * counter by one. A countdown callback keeps the view's button in its counting state until the
 * count reaches zero. After that, the close control reports action 1 for the view's current app
 * and calls the NodesActionListener's dismiss, while the view's own hide callback is forwarded as
 * onComplete.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.entity.RecommendNodesBean;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.core.ui.view.RecommendedAppView;
import com.lanmelor.HzLogger;
import com.lanmelor.RecommendManager;

public class RecommendedNodesDialog extends AdDialog {
    public Activity activity;
    public BonusResultBean bonusResult;
    public int dialogType;
    public boolean countDownFinished = false;

    public RecommendNodesBean nodesBean;
    public RecommendedAppView appView;

    public RecommendedNodesDialog(Activity context, BonusResultBean result, int dialogType) {
        super(context);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        this.setGravityWidth(Gravity.CENTER, 0.78f);

        this.activity = context;
        this.bonusResult = result;
        this.dialogType = dialogType;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_recommended_nodes;
    }

    @Override
    public void initAdViews() {
        // initListeners reads appView, so it depends on this lookup having already run.
        appView  = findViewById(R.id.rnv_nodes);
        appView.setBonusResult(bonusResult);

        // A missing count reads as 0, so the first showing stores 1.
        int times = TodaySpUtils.getInt("limitnum", 0);
        TodaySpUtils.putInt("limitnum", times + 1);
    }

    @Override
    public void initListeners() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Before the countdown ends the tap is ignored entirely, with no report and no
                // dismiss.
                if (countDownFinished) {
                    reportAction(1);
                    if(listener != null){
                        listener.dismiss();
                    }
                }
            }
        });

        // Whatever makes the app view hide, the caller is told through onComplete, not dismiss.
        appView.setStatusListener(new RecommendedAppView.HideListener() {
            @Override
            public void hide() {
                if (listener != null){
                    listener.onComplete();
                }
            }
        });

        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                HzLogger.infoDefault("弹窗广告倒计时是否结束：" + timer);
                // At zero or below, the view's button is shown. For a positive value such as 5,
                // the view is told to disable its button and show 5.
                if (timer <= 0) {
                    appView.setBtnVisibility(true);
                    countDownFinished = true;
                } else {
                    appView.updateButtonState(false, timer);
                    countDownFinished = false;
                }
            }
        });
    }

    /**
     * Reports an action code to RecommendManager for the app that appView currently holds, passing
     * its id, version code, version name and package. It does nothing when the view or its list
     * bean is null. The close control sends code 1.
     */
    public final void reportAction(int action) {
        if (appView != null) {
            RecommendNodesBean.ListBean listBean = appView.getListBean();
            if (listBean != null){
                RecommendManager.getInstance().reportAction(
                        listBean.getAppId(),
                        listBean.getAppVersionCode(),
                        listBean.getAppVersionName(),
                        action,
                        listBean.getPackageName()
                );
            }
        }
    }

    public NodesActionListener listener;
    public interface NodesActionListener {
        void dismiss();
        void onComplete();
    }
    public void setListener(NodesActionListener listener) {
        this.listener = listener;
    }
}
