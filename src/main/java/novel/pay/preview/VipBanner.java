/*
 * Builds the VIP promotion row of a payment popup from a BannerInfo and reacts to taps on it. The
 * constructor inflates the row into rootView without attaching it. bindViews then looks up the
 * icon, container, text and button, themes them, registers this object as their click listener and
 * fills the texts. Both the banner text and the tracking name depend on data.status: 0 and 3 show
 * the text as given, 2 shows a countdown, and 1 builds nothing. A tap closes the popup through the
 * callback's panel and reports the click.
 */
package novel.pay.preview;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.AppUtils2;
import com.lanmelor.BannerInfo;
import com.lanmelor.NovelEventLogger;
import com.lanmelor.NovelUtils4;
import com.lanmelor.StringUtils3;

import app.common.ui.helper.ActivityTracker;

public class VipBanner implements View.OnClickListener {
    public View rootView;
    public ViewGroup parent;
    public ImageView iconView;
    public View containerView;
    public TextView contentText;
    public TextView button;
    public BatchBuyActionListener callback;
    public BannerInfo data;

    /**
     * data must be non-null, since its status is read first; with status 1 or a null parent no
     * view is inflated, rootView stays null, and bindViews and dismiss do nothing.
     */
    public VipBanner(ViewGroup parent, BannerInfo data, BatchBuyActionListener callback) {
        //activity vip条目不展示
        this.data = data;
        if (data.status == 1) {
            return;
        }
        if (parent != null) {
            rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.novel_pay_pop_activity_vip, parent, false);
        }
        this.parent = parent;
        this.callback = callback;
        bindViews();
    }

    public final void bindViews() {
        if (this.data == null) {
            return;
        }
        if (this.rootView == null) {
            return;
        }
        iconView = rootView.findViewById(R.id.novel_pay_pop_vip_icon);
        containerView = rootView.findViewById(R.id.novel_pay_pop_vip_container);
        contentText = rootView.findViewById(R.id.novel_pay_pop_vip_content);
        button = rootView.findViewById(R.id.novel_pay_pop_vip_button);
        // Theming runs before listeners and texts are set; each view is checked for null, so a
        // layout lacking one of them still binds the rest.
        this.applyTheme();
        if (button != null) {
            button.setOnClickListener(this);
        }
        if (containerView != null) {
            containerView.setOnClickListener(this);
        }
        this.updateTexts();
    }

    public final void updateTexts() {
        if (this.data == null) {
            return;
        }
        if (button != null && !TextUtils.isEmpty(data.buttonText)) {
            button.setText(data.buttonText);
        }
        if (contentText == null) {
            return;
        }
        // Statuses 0 and 3 show bannerText unchanged and keep the layout's text when bannerText is
        // empty.
        if (this.data.status == 3 || this.data.status == 0) {
            if (TextUtils.isEmpty(data.bannerText)) {
                return;
            }
            contentText.setText(data.bannerText);
        } else if (this.data.status == 2) {
            // status 2 shows the remaining time in place of the "X" in the banner text
            if (this.data.remainTime > 0) {
                String vipTime = "";
                if (this.data.remainTime > 0) {
                    vipTime = "0秒";
                    // remainTime is in seconds; above one day it shows days and hours, rounding
                    // any leftover seconds up to a whole hour, so 90001 gives 1天2小时 while 90000
                    // gives 1天1小时.
                    if (this.data.remainTime > 24 * 60 * 60) {
                        int day = (int) Math.floor(this.data.remainTime / (24 * 60 * 60));
                        int hour = (int) Math.ceil((this.data.remainTime - (long) day * 24 * 60 * 60) / (60 * 60));
                        if (this.data.remainTime - (long) day * 24 * 60 * 60 - (long) hour * 60 * 60 > 0) {
                            hour = hour + 1;
                        }
                        vipTime = day + "天" + hour + "小时";
                    } else if (this.data.remainTime > 60 * 60) {
                        // Exactly one day, 86400, is not above the day limit and lands here,
                        // showing 24小时0分.
                        int hour = (int) Math.floor(this.data.remainTime / (60 * 60));
                        int min = (int) Math.ceil((this.data.remainTime - (long) hour * 60 * 60) / 60);
                        vipTime = hour + "小时" + min + "分";
                    } else if (this.data.remainTime <= 60) {
                        if (this.data.remainTime > 0) {
                            // Up to one minute shows only seconds, so 45 gives 45秒.
                            vipTime = StringUtils3.build(new StringBuilder(), (int) Math.ceil(this.data.remainTime), "秒");
                        }
                    } else {
                        // Between one minute and one hour shows minutes and seconds, so 125 gives
                        // 2分5秒.
                        int min = (int) Math.floor(this.data.remainTime / 60);
                        int second = (int) Math.ceil(this.data.remainTime - min * 60L);
                        vipTime = min + "分" + second + "秒";
                    }
                }
                // Only the first X in bannerText is replaced, and bannerText is not checked for
                // null on this branch, so it must be set whenever remainTime is positive.
                String text = data.bannerText;
                contentText.setText(text.replaceFirst("X", vipTime));
            } else {
                if (TextUtils.isEmpty(this.data.bannerText)) {
                    return;
                }
                contentText.setText(data.bannerText);
            }
        }
    }

    public final void applyTheme() {
        if (iconView != null) {
            Drawable logo = NovelUtils4.getDrawableById(R.drawable.novel_pay_pop_activity_vip_icon);
            iconView.setImageDrawable(logo);
        }
        if (containerView != null) {
            Drawable background = NovelUtils4.getDrawableById(R.drawable.novel_pay_pop_activity_vip_background);
            containerView.setBackground(background);
        }
        if (contentText != null) {
            contentText.setTextColor(NovelUtils4.getColorById(R.color.NC172));
        }
        if (button != null) {
            Drawable background = NovelUtils4.getDrawableById(R.drawable.novel_pay_pop_activity_vip_button_background);
            button.setBackground(background);
            button.setTextColor(NovelUtils4.getColorById(R.drawable.novel_pay_pop_vip_button_textcolor));
        }
    }

    /**
     * The button and the container react the same way; the popup is dismissed only when data has a
     * non-empty cmd and a callback is set, and that callback is cast to BatchBuyPanel to reach its
     * adapter, while the click is reported either way.
     */
    @Override
    public void onClick(View v) {
        // 支付按钮
        if (v == button || v == containerView) {
            if (this.data != null && !TextUtils.isEmpty(this.data.cmd)) {
                ActivityTracker.recordClick();
                BatchBuyActionListener actionListener = this.callback;
                if (actionListener != null) {
                    BatchBuyPanel panel = (BatchBuyPanel) actionListener;
                    PayPopupWindow adapter = panel.adapter;
                    if (adapter != null) {
                        adapter.dismissWindow();
                    }
                }
            }
            //上报
            NovelEventLogger.reportMultiPurchaseValue("click", getTrackName());
        }
    }

    /**
     * Does nothing when no view was inflated, as with status 1 or a null parent.
     */
    public void dismiss() {
        if (this.rootView != null) {
            AppUtils2.detachFromParent(this.rootView);
        }
    }

    /**
     * Maps status to the name used in click reports: 2 gives renew2, 0 gives open and 3 gives
     * renew1; status 1, any other value or null data gives an empty string.
     */
    public final String getTrackName() {
        if (data == null) {
            return "";
        }
        if (this.data.status == 2) {
            return "VIP_banner_renew2";
        } else if (this.data.status == 0) {
            return "VIP_banner_open";
        } else if (this.data.status == 3) {
            return "VIP_banner_renew1";
        }
        return "";
    }
}
