package com.baidu.searchbox.discovery.novel.video.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmelor.AdVideoClickListener2;
import com.lanmelor.AdVideoClickListener3;
import com.lanmelor.AdVideoClickListener4;
import com.lanmelor.AdVideoViewClickListener;
import com.lanmelor.AdVideoViewHolder;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils4;
import com.lanmelor.VideoClickListener2;

import java.util.HashMap;

/**
 * The reader's video ad, shown in a dialog: the video (a plain dark area; playback is the
 * device's), the ad's icon, title and action button, each of which reports its click and opens
 * the ad's landing page, and a close mark that dismisses the dialog, tells the close listener and
 * reports the close.
 */
public class NovelAdVideoView extends FrameLayout {
    public AdData adData;
    public Dialog dialog;
    public CloseListener closeListener;
    public String reportSource;
    public final AdVideoViewHolder holder;
    public final TextView titleView;

    public NovelAdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = new AdVideoViewHolder(this);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View video = new View(context);
        video.setBackgroundColor(Color.DKGRAY);
        video.setOnClickListener(new AdVideoClickListener2(this));
        column.addView(video, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(180)));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        View icon = new View(context);
        icon.setBackgroundColor(0xFF3377FF);
        icon.setOnClickListener(new AdVideoClickListener3(this));
        bar.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
        titleView = new TextView(context);
        titleView.setOnClickListener(new AdVideoClickListener4(this));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView button = new TextView(context);
        button.setText("View");
        button.setOnClickListener(new VideoClickListener2(this));
        bar.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new AdVideoViewClickListener(this));
        addView(close, new LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.END));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Shows the ad: its title. */
    public void setAdData(AdData adData) {
        this.adData = adData;
        titleView.setText(adData != null ? adData.title : null);
    }

    /** The ad's click: opens its landing page. */
    public static void performAction(NovelAdVideoView view) {
        if (view.adData != null) {
            NovelUtils4.openUrl(view.adData.url);
        }
    }

    public static AdData getAdData(NovelAdVideoView view) {
        return view.adData;
    }

    public static Dialog getDialog(NovelAdVideoView view) {
        return view.dialog;
    }

    public static CloseListener getCloseListener(NovelAdVideoView view) {
        return view.closeListener;
    }

    public static String getReportSource(NovelAdVideoView view) {
        return view.reportSource;
    }

    /** The ad's report fields: the open book and the ad. */
    public HashMap<String, String> buildReportParams(AdData data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bookid", String.valueOf(NovelUtility.getSessionId()));
        params.put("adid", data.sourceId);
        return params;
    }

    /** One video ad: its id, type and extra for the reports, its title and landing page. */
    public static class AdData {
        public String sourceId;
        public String type;
        public String extra;
        public String title;
        public String url;
    }

    /** Told when the ad is closed. */
    public interface CloseListener {
        void onClose();
    }
}
