/*
 * Shows a bottom sheet of share targets, with an optional title and description and an ad from
 * QuickManager in a container above them. The constructor stores the title, description and
 * activity. initAdViews binds the views, hides empty texts and starts the ad load, whose listener
 * shows or hides the container. initListeners wires each target to the ShareCallback, passing a
 * share-media type read from ContentConfig. Some taps also record a DelayPutStatHelper stat, and
 * the dialog closes from the cancel text, the close layout, or the copy and QR-code targets.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.StringUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.ColourTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.lanmelor.AdEventListener;

public class ShareDialog extends AdDialog {
    public FrameLayout flAdContainer;
    public RelativeLayout rlShareWx;
    public RelativeLayout rlSharePyq;
    public RelativeLayout rlShareQq;
    public RelativeLayout rlShareQzone;
    public ColourTextView ctvTitle;
    public TextView tvDesc;
    public RelativeLayout rlShareCopy;
    public RelativeLayout rlShareQrcode;
    public TextView tvCancel;
    /**
     * Kept from the constructor so it can be passed to QuickManager as the host for the ad.
     */
    public Activity activity;
    public String title;
    public String desc;
    /**
     * Gets the chosen share type or a cancel. Every share and close handler below checks it for
     * null, and with no callback set those taps do nothing.
     */
    public ShareCallback callback;
    public String appName;

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_share_bottom;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public void initAdViews() {
        rlShareWx = findViewById(R.id.rl_share_wx);
        rlSharePyq = findViewById(R.id.rl_share_pyq);
        rlShareQq = findViewById(R.id.rl_share_qq);
        rlShareQzone = findViewById(R.id.rl_share_qzone);
        rlShareCopy = findViewById(R.id.rl_share_copy);
        rlShareQrcode = findViewById(R.id.rl_share_qrcode);
        tvCancel = findViewById(R.id.tv_cancel);
        ctvTitle = findViewById(R.id.ctv_title);
        tvDesc = findViewById(R.id.tv_desc);
        flAdContainer = findViewById(R.id.fl_ad_container);

        // StringUtils.isEmpty decides visibility, so a null or empty title collapses the header
        // with GONE instead of leaving blank space; the description below is handled the same way.
        if (StringUtils.isEmpty(title)) {
            ctvTitle.setVisibility(View.GONE);
        } else {
            ctvTitle.setVisibility(View.VISIBLE);
            ctvTitle.setText(title);
        }
        if (StringUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }

        // Loads an ad into flAdContainer using the feed ID from AdConfig and the pop-bottom
        // location from ContentConfig; both static beans must be non-null when this runs, or the
        // chained getters throw.
        QuickManager.INSTANCE.showRealTimeInfoFlow(activity, flAdContainer, AdConfig.mAdConfigBean.getFeedID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPopbottomad(), 1, null, 1, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // The container is shown once an ad loads; both failure callbacks and
                // onAdDismissed set it back to GONE so no empty gap stays in the sheet.
                flAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShown(WzAdInfo info) {
                // This is the only place in this class that makes tvCancel visible, 3000 ms after
                // the ad shows. If the ad never shows, no code here reveals the cancel
                // button.
                flAdContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvCancel.setVisibility(View.VISIBLE);
                    }
                }, 3000);
            }

            @Override
            public void onAdShowFailed(WZAdError error) {
                flAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoadFailed(WZAdError error) {
                flAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdCountdown(long rewardTime) {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed(long showTime) {
                flAdContainer.setVisibility(View.GONE);
            }
        });

        // Cancel only dismisses; unlike the close layout it never reports onCancel to the
        // callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initListeners() {
        addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onShow() {
            }
        });
        // Each share target follows one pattern: when a callback exists, optionally record a stat,
        // then pass the matching share_media_type value from ContentConfig to onShare.
        rlShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The WeChat, friends-circle, copy and QR-code taps record a stat whose key
                    // and loc come from the matching DelayPutStatMnum entry; the QQ and Qzone
                    // handlers record none.
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_pop_wechat.key, DelayPutStatHelper.DelayPutStatMnum.invite_pop_wechat.loc, true);
                    // The dialog stays open after this share, as with the other social targets;
                    // only the copy and QR-code handlers dismiss it.
                    callback.onShare(ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat());
                }
            }
        });
        rlSharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_pop_friends.key, DelayPutStatHelper.DelayPutStatMnum.invite_pop_friends.loc, true);
                    callback.onShare(ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat_circle());
                }
            }
        });
        rlShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onShare(ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qq());
                }
            }
        });

        rlShareQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onShare(ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qzone());
                }
            }
        });

        rlShareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_pop_url.key, DelayPutStatHelper.DelayPutStatMnum.invite_pop_url.loc, true);
                    callback.onShare(ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_url());
                    // dismiss runs after onShare, so the callback still sees the dialog showing
                    // when it handles the copy request.
                    dismiss();
                }
            }
        });
        rlShareQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_pop_qrcode.key, DelayPutStatHelper.DelayPutStatMnum.invite_pop_qrcode.loc, true);
                    callback.onShare(ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_qrcode());
                    dismiss();
                }
            }
        });

        // close layout inherited from the base dialog
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onCancel is reported before dismiss, and both happen only when a callback is
                // set.
                if (callback != null) {
                    callback.onCancel();
                    dismiss();
                }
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
    public Drawable getCloseDrawable() {
        return null;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the caller: onShare receives the int media type read from ContentConfig's
     * share media config, and onCancel fires only from the close layout.
     */
    public interface ShareCallback {
        void onShare(int type);

        void onCancel();
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Stores title, desc and activity for initAdViews to read when it fills the header texts and
     * hosts the ad.
     */
    public ShareDialog(Activity activity, String title, String desc) {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // 80 is the value of Android's Gravity.BOTTOM, which matches the bottom share layout; 1f
        // is passed as the width argument.
        setGravityWidth(80, 1f);
        // Applies the R.style.mystyle animations to the dialog's window.
        getWindow().setWindowAnimations(R.style.mystyle);
        this.title = title;
        this.desc = desc;
        this.activity = activity;
    }
}
