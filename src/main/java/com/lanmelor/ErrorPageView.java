/*
 * Manages a full-size failure overlay inside a given container, built once and kept hidden until
 * needed. The constructor runs initViews, which inflates the layout into a new RelativeLayout,
 * looks up its buttons and adds the hidden root to the container. showRetryView reveals the
 * overlay with only the retry button and hides the other buttons. showRetryButton and
 * showReportButton can then reveal the change and report buttons, so they must be called after it.
 * Buttons are themed dark or light from the presenter's profile name, and reportedKeys decides
 * whether the report button reads as already sent.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.example.novelaarmerge.R;

import app.reader.presenter.ReaderPresenter;
import app.ad.model2.ReaderManager;
import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

public class ErrorPageView {
    /**
     * Set to true by showRetryView and cleared only by hideRetryButton.
     */
    public boolean errorShown;
    public Context context;
    /**
     * Taken from ServiceHolder at construction; it may be null, so it is checked before each
     * report.
     */
    public StatsReporter menuListener;
    public ViewGroup container;
    /**
     * Holds buildKey strings; a key's presence disables the report button and shows the success
     * text.
     */
    public Set<String> reportedKeys;
    /**
     * Created once by initViews and stays GONE until showRetryView runs.
     */
    public RelativeLayout rootView;
    public TextView retryButton;
    public TextView reportButton;
    /**
     * A plain View whose label lives in changeButtonText, so text colour is set on that field
     * instead.
     */
    public View changeButton;
    public TextView changeButtonText;
    public TextView subRegionButton;

    public ErrorPageView(Context context, ViewGroup container) {
        this.context = context;
        this.menuListener = ServiceHolder.sInstance.service;
        this.container = container;
        this.reportedKeys = new HashSet<>();
        initViews();
    }
    /**
     * count and flowCount become the retry button's left and bottom margins. The button is set up
     * only when it exists and AppHolder.instance is present, but the event report, the hiding of
     * the other buttons and the showing of the overlay happen in every case.
     */
    public void showRetryView(String retryText, int count, int flowCount, View.OnClickListener clickListener) {
        this.errorShown = true;
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        if (this.retryButton != null && presenter != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.retryButton.getLayoutParams();
            lp.setMargins(count, 0, 0, flowCount);
            this.retryButton.setLayoutParams(lp);
            this.retryButton.setText(retryText);
            this.retryButton.setOnClickListener(clickListener);
            this.retryButton.setVisibility(View.VISIBLE);
        }
        StatsReporter readerMenuListener = this.menuListener;
        if (readerMenuListener != null) {
            readerMenuListener.report(ReaderEvent.EVENT_SHOW_ERROR_PAGE);
        }
        if (this.changeButton != null) {
            this.changeButton.setVisibility(View.GONE);
        }
        if (this.reportButton != null) {
            this.reportButton.setVisibility(View.GONE);
        }
        hideSubRegionButton();
        // rootView is never null here because the constructor's initViews always creates it.
        this.rootView.setVisibility(View.VISIBLE);
        Context context = this.context;
        // Hide the soft keyboard while the error page is shown
        if (context instanceof Activity) {
            // The keyboard is hidden using the decor view's window token; a context that is not an
            // Activity skips this step.
            IBinder windowToken = ((Activity) context).getWindow().getDecorView().getWindowToken();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }
    /**
     * Sets up and shows the change button, not retryButton. It does not touch rootView, and
     * showRetryView hides this button, so it has to be called after showRetryView for the button
     * to appear.
     */
    public void showRetryButton(int marginLeft, int marginBottom, View.OnClickListener clickListener) {
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
        if (this.changeButton != null && this.changeButtonText != null && presenter != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.changeButton.getLayoutParams();
            lp.setMargins(marginLeft, 0, 0, marginBottom);
            this.changeButton.setLayoutParams(lp);
            this.changeButton.setOnClickListener(clickListener);
            // Only the exact profile "defaultDark" picks the dark background and colour; any other
            // name, including null, gets the light style.
            if ("defaultDark".equals(presenter.currentProfileName())) {
                this.changeButton.setBackgroundResource(R.drawable.bdreader_failed_page_button_dark_bg_selector);
                this.changeButtonText.setTextColor(this.context.getResources().getColor(R.color.ff76310f));
            } else {
                this.changeButton.setBackgroundResource(R.drawable.bdreader_failed_page_button_light_bg_selector);
                this.changeButtonText.setTextColor(this.context.getResources().getColor(R.color.ee6420));
            }
            this.changeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: category 3 and site "abc" give the key "3_abc". If that key is in reportedKeys, the
     * button is disabled with the success text; otherwise it is enabled with the normal text.
     */
    public final void updateReportState(int category, String siteName) {
        String key = buildKey(category, siteName);
        if (reportedKeys.contains(key)) {
            reportButton.setEnabled(false);
            reportButton.setText(context.getResources().getString(R.string.bdreader_failed_site_report_button_success_text));
        } else {
            reportButton.setEnabled(true);
            reportButton.setText(context.getResources().getString(R.string.bdreader_failed_site_report_button_text));
        }
    }

    /**
     * Works only while ReaderManager reports isPaused; when not paused the report button is
     * hidden. When paused but the button or the presenter is missing, nothing changes.
     */
    public void showReportButton(int category, String siteName, int marginLeft, int marginBottom, View.OnClickListener onClickListener) {
        if (ReaderManager.getInstance(this.context).isPaused) {
            ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
            if (this.reportButton != null && presenter != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.reportButton.getLayoutParams();
                layoutParams.setMargins(marginLeft, 0, 0, marginBottom);
                this.reportButton.setLayoutParams(layoutParams);
                this.reportButton.setOnClickListener(onClickListener);
                if ("defaultDark".equals(presenter.currentProfileName())) {
                    this.reportButton.setBackgroundResource(R.drawable.bdreader_failed_page_button_dark_bg_selector);
                    this.reportButton.setTextColor(this.context.getResources().getColor(R.color.ff76310f));
                } else {
                    this.reportButton.setBackgroundResource(R.drawable.bdreader_failed_page_button_light_bg_selector);
                    this.reportButton.setTextColor(this.context.getResources().getColor(R.color.ee6420));
                }
                // Runs after styling so the enabled state and text match the given category and
                // site before the button becomes visible.
                updateReportState(category, siteName);
                this.reportButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.reportButton.setVisibility(View.GONE);
    }

    /**
     * The category and site are joined with an underscore, so a null site gives "3_null" through
     * string concatenation.
     */
    public static String buildKey(int category, String siteName) {
        return category + "_" + siteName;
    }

    public void hideSubRegionButton() {
        TextView textView = subRegionButton;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears errorShown but leaves rootView visible; if retryButton is null, the flag stays set.
     */
    public void hideRetryButton() {
        if (this.retryButton != null) {
            this.retryButton.setVisibility(View.GONE);
            this.errorShown = false;
        }
    }

    /**
     * Hides only the change and report buttons, leaving the retry and sub-region buttons as they
     * are.
     */
    public void hideButtons() {
        if (this.changeButton != null) {
            this.changeButton.setVisibility(View.GONE);
        }
        if (this.reportButton != null) {
            this.reportButton.setVisibility(View.GONE);
        }
    }

    /**
     * The rootView null check makes later calls do nothing, so the overlay is never added to the
     * container twice.
     */
    public final void initViews() {
        if (this.rootView == null) {
            this.rootView = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.rootView.setLayoutParams(params);
            // Passing true attaches the inflated layout to rootView, which is why the lookups
            // below search rootView.
            LayoutInflater.from(this.context).inflate(R.layout.bdreader_main_failed_retry, this.rootView, true);

            this.changeButton = this.rootView.findViewById(R.id.bdreader_failed_site_change_button);
            this.changeButtonText = (TextView) this.rootView.findViewById(R.id.bdreader_failed_site_change_button_text);
            this.reportButton = (TextView) this.rootView.findViewById(R.id.bdreader_failed_site_report_button);
            this.retryButton = (TextView) this.rootView.findViewById(R.id.bdreader_failed_site_retry_button);
            this.subRegionButton = (TextView) this.rootView.findViewById(R.id.bdreader_failed_sub_region_button);

            this.changeButtonText.setText(context.getResources().getString(R.string.bdreader_failed_site_change_button_text));
            this.reportButton.setText(context.getResources().getString(R.string.bdreader_failed_site_report_button_text));

            // Hidden before it is attached, so the container never shows the overlay until
            // showRetryView.
            this.rootView.setVisibility(View.GONE);
            this.container.addView(this.rootView);
        }
    }

    /**
     * Passes flowCount on as the left margin and marginBottom as the bottom margin, using the
     * reload string as the retry text.
     */
    public void showEmptyReloadView(int flowCount, int marginBottom, View.OnClickListener onClickListener) {
        showRetryView(this.context.getResources().getString(R.string.bdreader_emptyview_reload), flowCount, marginBottom, onClickListener);
    }
}
