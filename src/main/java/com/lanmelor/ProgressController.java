/*
 * Drives one progress indicator through showing, stepping, completing and hiding; the indicator
 * may be a ProgressBar, a ProgressDialog, an Activity's window progress or a plain View. The
 * constructor stores the target in the one matching field, and each method acts only on the fields
 * that are not null. Showing resets the counters and records a tag on views under a fixed tag key.
 * Hiding clears that tag only when no tag is stored or the stored one matches. Calls from other
 * threads reach the main thread through run.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.androidquery.AQuery;

/**
 * A simple progress wrapper for dialog, progress bar, activities...
 */
public class ProgressController  implements Runnable{

    /** Whether the progress is indeterminate. */
    public boolean indeterminate;

    /** The maximum progress. */
    public int maxProgress;

    /** The progress value. */
    public int progressValue;

    /** The progress bar. */
    public ProgressBar progressBar;

    /** The progress dialog. */
    public ProgressDialog progressDialog;

    /** The activity. */
    public Activity activity;

    /** The target view. */
    public View targetView;

    /** The pending tag. */
    public String pendingTag;

    /**
     * A simple progress wrapper for dialog, progress bar, activities...
     *
     * @param target
     *            An object that represents a progress indicator (a progress bar, dialog, activity...).
     */
    public ProgressController(Object target) {
        // Checked in this order and the first match wins; ProgressBar comes before View because a
        // ProgressBar is also a View. Any other target leaves all four fields null, so the display
        // calls then change nothing.
        if (target instanceof ProgressBar) {
            this.progressBar = (ProgressBar) target;
        } else if (target instanceof ProgressDialog) {
            this.progressDialog = (ProgressDialog) target;
        } else if (target instanceof Activity) {
            this.activity = (Activity) target;
        } else if (target instanceof View) {
            this.targetView = (View) target;
        }
    }

    /**
     * Dismiss the loading indicator.
     *
     * @param tag
     *            The tag
     */
    public final void dismissLoading(String tag) {
        if (progressDialog != null) {
            new AQuery(progressDialog.getContext()).dismiss(progressDialog);
        }

        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setProgressBarVisibility(false);
        }

        if (progressBar != null) {
            // Stores the tag on the bar before the check below, so for a bar that check finds this
            // same tag and clears it.
            progressBar.setTag(1090453505, tag);
            progressBar.setVisibility(View.VISIBLE);

        }

        View view = progressBar != null ? progressBar : targetView;

        if (view != null) {

            Object last = view.getTag(1090453505);
            if (last == null || last.equals(tag)) {
                view.setTag(1090453505, null);
                // Hiding needs an indeterminate bar, so a targetView with no bar keeps its
                // visibility and only loses its tag.
                if (progressBar != null && progressBar.isIndeterminate()) {
                    view.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Toggle loading.
     *
     * @param view
     *            The view
     * @param tag
     *            The tag
     * @param show
     *            The flag indicating if loading should be shown
     */
    public final void toggleLoading(Object view, String tag, boolean show) {

        // A target that is none of View, Dialog or Activity falls through every branch and is
        // ignored as well.
        if (view == null) {
            return; // do nothing.
        }

        if (view instanceof View) {

            View v = (View) view;
            ProgressBar pb = null;
            if (view instanceof ProgressBar) {
                pb = (ProgressBar) view;
            }

            if (show) {
                v.setTag(1090453505, tag);
                v.setVisibility(View.VISIBLE);

                if (pb != null) {
                    // A bar shown here restarts at 0 out of 100, unlike reset, which uses 10000.
                    pb.setProgress(0);
                    pb.setMax(100);
                }

            } else {
                Object last = v.getTag(1090453505);
                // Clears and hides only when no tag is stored or the stored tag equals this one,
                // so hiding with an old tag leaves the view shown for a later request.
                if (last == null || last.equals(tag)) {
                    v.setTag(1090453505, null);

                    if (pb != null && pb.isIndeterminate()) {
                        v.setVisibility(View.GONE);
                    }
                }

            }

        } else if (view instanceof Dialog) {

            Dialog dialog = (Dialog) view;
            AQuery aq = new AQuery(dialog.getContext());
            if (show) {
                aq.show(dialog);

            } else {
                aq.dismiss(dialog);
            }
        } else if (view instanceof Activity) {

            Activity act = (Activity) view;
            act.setProgressBarIndeterminateVisibility(show);
            act.setProgressBarVisibility(show);

            if (show) {
                act.setProgress(0);
            }
        }
    }

    /**
     * Reset the progress.
     */
    public void reset(){

        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setMax(10000);
        }

        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.setMax(10000);
        }

        if (activity != null) {
            activity.setProgress(0);
        }

        // Clears indeterminate and sets the counters to 0 of 10000, the scale incrementProgress
        // maps the activity's progress onto.
        indeterminate = false;
        progressValue = 0;
        maxProgress = 10000;

    }

    /**
     * Show loading indicator.
     *
     * @param tag
     *            The tag
     */
    public void showLoading(String tag) {
        // Resetting first means every show starts from zero in determinate mode, whatever an
        // earlier run left behind.
        reset();
        if (progressDialog != null) {
            new AQuery(progressDialog.getContext()).show(progressDialog);
        }

        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(true);
            activity.setProgressBarVisibility(true);
        }

        if (progressBar != null) {
            progressBar.setTag(1090453505, tag);
            progressBar.setVisibility(View.VISIBLE);
        }

        if (targetView != null) {
            targetView.setTag(1090453505, tag);
            targetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mark the progress as complete.
     */
    public void completeProgress() {
        if (progressBar != null) {
            progressBar.setProgress(progressBar.getMax());
        }
        if (progressDialog != null) {
            progressDialog.setProgress(progressDialog.getMax());
        }
        if (activity != null) {
            // 9999 is the highest value incrementProgress lets the activity reach, so this matches
            // that cap.
            activity.setProgress(9999);
        }

    }

    /**
     * Sets the maximum progress.
     *
     * @param max
     *            maximum progress value.
     */
    public void setProgressMax(int max) {
        // Zero or a negative value means the total is unknown. For example, setProgressMax(0) sets
        // indeterminate and uses 10000, and after that incrementProgress moves the bar and dialog
        // by 1 on each call, whatever value it is given.
        if (max <= 0) {
            indeterminate = true;
            max = 10000;
        }
        this.maxProgress = max;

        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setMax(max);
        }

        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.setMax(max);
        }

    }

    public void dismissLoadingOnUiThread(String tag) {
        if (ThreadUtils.isMainThread()) {
            dismissLoading(tag);
        } else {
            // The tag is kept in a field for run to read; a second call made before run executes
            // overwrites it.
            pendingTag = tag;
            ThreadUtils.post(this);
        }
    }

    /**
     * Incremental progress.
     *
     * @param value
     *            progress value
     */
    public void incrementProgress(int value) {

        if (progressBar != null) {
            progressBar.incrementProgressBy(indeterminate ? 1 : value);
        }
        if (progressDialog != null) {
            progressDialog.incrementProgressBy(indeterminate ? 1 : value);
        }

        if (activity != null) {
            int progress;

            if (indeterminate) {
                progress = progressValue++;
            } else {
                progress = progressValue += value;
                // Scales the count onto 0..10000. For example, with maxProgress 200, progressValue
                // 50 and value 50, progressValue becomes 100 and progress becomes 100*10000/200 =
                // 5000.
                progress = progressValue * 10000 / maxProgress;
            }

            activity.setProgress(progress > 9999 ? 9999 : progress);

        }
    }

    @Override
    public void run() {
        // Invoked when this is run after dismissLoadingOnUiThread posts it, and dismisses with the
        // tag stored there.
        dismissLoading(pendingTag);
    }
}
