/*
 * Shows a non-cancelable notice dialog whose title, HTML body, button labels and layout depend on
 * an IndexNoticeBean and an integer moduleType (1, 2 or 3). initAdViews binds the views, sets
 * type-specific labels, fills the content through fillNoticeContent and refreshRecommendButtons,
 * installs a countdown listener and requests a banner ad. initListeners wires three buttons and
 * the recommended-app view to dismissal, with callback calls gated by moduleType. The countdown
 * disables all three buttons while seconds remain and shows the counter that matches the module
 * type.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.dialog.IndexNoticeBean;
import com.hz.wzsdk.core.ui.view.RecommendedAppView;
import com.lanmelor.AdManager;
import com.lanmelor.RichTextUtils;
import com.tencent.smtt.sdk.WebView;

public class IndexNoticeDialog extends AdDialog {
    public Activity activity;
    public NoticeCallback callback;
    public IndexNoticeBean noticeBean;
    /**
     * Selects the variant: 1 uses the exit/acknowledge labels and the single quit row when
     * continued use is off, 2 and 3 use the second label pair. Other values get no labels, content
     * or counter.
     */
    public int moduleType;
    public RelativeLayout twoBtnLayout;
    public RelativeLayout quitLayout;
    public WebView contentWebView;
    public TextView titleText;
    public RecommendedAppView appView;
    public TextView quitButton;
    public LinearLayout continueUseLayout;
    public TextView closeButton;
    public TextView enterButton;
    public FrameLayout adContainer;
    public MultipleTextView indexCountDownText;
    public MultipleTextView countDownText;

    /**
     * Behaves the same as setCallback; both return this so calls can be chained.
     */
    public IndexNoticeDialog setNoticeCallback(NoticeCallback callback) {
        this.callback = callback;
        return this;
    }

    public IndexNoticeDialog(Activity activity, IndexNoticeBean noticeBean, int moduleType) {
        super(activity);
        this.activity = activity;
        this.noticeBean = noticeBean;
        this.moduleType = moduleType;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Takes a double width ratio, where the history dialog passes a float literal for the same
        // 78%.
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public void initListeners() {
        // The quit button always reports cancel, whatever the module type.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.hz.lib.xutil.common.ClickUtils.isFastDoubleClick(view))
                    return;
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.hz.lib.xutil.common.ClickUtils.isFastDoubleClick(view))
                    return;
                // Only type 1 reports cancel from this button; for types 2 and 3 it just closes
                // the dialog.
                if (callback != null && moduleType == 1) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.hz.lib.xutil.common.ClickUtils.isFastDoubleClick(view))
                    return;
                // Only types 2 and 3 report onOk, so in type 1 this button closes the dialog
                // silently.
                if (callback != null && (moduleType == 2 || moduleType == 3)) {
                    callback.onOk();
                }
                dismiss();
            }
        });
        // Closes the dialog when the recommended-app view asks to hide, without notifying the
        // callback.
        appView.setStatusListener(new RecommendedAppView.HideListener() {
            @Override
            public void hide() {
                IndexNoticeDialog.this.dismiss();
            }
        });
    }

    /**
     * Requires noticeBean and all bound views to be non-null, so it is only called from
     * initAdViews after binding and the null check.
     */
    public final void fillNoticeContent() {
        String RichText = RichTextUtils.formatContent(noticeBean.getNoticeContent());
        // Formats the notice content into HTML and loads it with no base URL as UTF-8 text.
        contentWebView.loadDataWithBaseURL(null, RichText, "text/html", "UTF-8", null);
        contentWebView.setVisibility(View.VISIBLE);

        titleText.setText(noticeBean.getNoticeTitle());

        // When continued use is 0, type 1 shows only the quit row and types 2 and 3 show the
        // two-button row. Any other value shows the two-button row for every type. For example,
        // type 1 with continued use 1 shows the two buttons.
        if (noticeBean.getIsContinueUse() == 0) {
            if (moduleType == 1) {
                twoBtnLayout.setVisibility(View.GONE);
                quitLayout.setVisibility(View.VISIBLE);
            } else if (moduleType == 2 || moduleType == 3) {//有两种按钮，两个按钮都可显示
                twoBtnLayout.setVisibility(View.VISIBLE);
                quitLayout.setVisibility(View.GONE);
            }
            refreshRecommendButtons();
        } else {
            twoBtnLayout.setVisibility(View.VISIBLE);
            quitLayout.setVisibility(View.GONE);
            refreshRecommendButtons();
        }
    }

    /**
     * Swaps the quit and enter button backgrounds according to whether the recommended-app view is
     * shown. A recommendation flag of 0 hides the view and uses one background; any other value
     * shows the view with its button and uses the other.
     */
    public final void refreshRecommendButtons() {
        if (noticeBean.getIsRecommendProduct() == 0) {
            appView.setVisibility(View.GONE);
            quitButton.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
            enterButton.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
        } else {
            appView.setBtnVisibility(true);
            appView.setVisibility(View.VISIBLE);
            quitButton.setBackgroundResource(R.drawable.shape_common_button_r29_bg_6260);
            enterButton.setBackgroundResource(R.drawable.shape_common_button_r29_bg_6260);
        }
    }


    @Override
    public void initAdViews() {
        appView = findViewById(R.id.rav);
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        titleText = findViewById(R.id.tv_index_notice_title);
        contentWebView = findViewById(R.id.tv_index_notice_content);
        quitButton = findViewById(R.id.tv_index_notice_quite);
        continueUseLayout = findViewById(R.id.ll_continue_use);
        closeButton = findViewById(R.id.tv_close);
        enterButton = findViewById(R.id.tv_enter);
        quitLayout = findViewById(R.id.rl_index_notice_quit);
        twoBtnLayout = findViewById(R.id.rl_notice_two_btn);
        indexCountDownText = findViewById(R.id.mtv_btn_count_down_index);
        countDownText = findViewById(R.id.mtv_btn_count_down);
        //先定义好不同类型样式的显示文本是不同的。根据类型显示不同的按钮也是不同的
        if (noticeBean != null) {
            if (moduleType == 1) {
                closeButton.setText("退出");
                enterButton.setText("知道了");
                fillNoticeContent();
            } else if (moduleType == 2 || moduleType == 3) {//有两种按钮，两个按钮都可显示
                closeButton.setText("再看看");
                enterButton.setText("做任务");
                fillNoticeContent();
            }
        }
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long second) {
                // Disabling all three buttons while seconds remain keeps any of them from closing
                // the dialog early. At zero or below, both counters are hidden together because
                // only one was ever made visible.
                if (second <= 0) {
                    quitButton.setEnabled(true);
                    closeButton.setEnabled(true);
                    enterButton.setEnabled(true);

                    indexCountDownText.setVisibility(View.GONE);
                    countDownText.setVisibility(View.GONE);
                } else {
                    quitButton.setEnabled(false);
                    closeButton.setEnabled(false);
                    enterButton.setEnabled(false);

                    // Type 1 shows its counter next to the quit row and types 2 and 3 use the
                    // other one; e.g. second 5 in type 2 shows "5" in countDownText.
                    if (moduleType == 1) {
                        indexCountDownText.setVisibility(View.VISIBLE);
                        indexCountDownText.setContentText(second + "");
                    } else if (moduleType == 2 || moduleType == 3) {
                        countDownText.setVisibility(View.VISIBLE);
                        countDownText.setContentText(second + "");
                    }
                }
            }
        });
        AdManager.getInstance().showBannerAd(activity, adContainer, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    public IndexNoticeDialog setCallback(NoticeCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean canCloseEarly() {
        // Returns false here, whereas the history dialog returns true.
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_index_notice;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return false;
    }

    public interface NoticeCallback {
        void onOk();

        void onCancel();
    }
}
