package androidx.novel.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

/**
 * Stand-in for a relocated copy of appcompat's AlertController (not served; the real one is not
 * public): the dialog's buttons with their click messages, the handler that dismisses it, the
 * scrolling content and the row layout of multi-choice lists.
 */
public class AlertController {
    public DialogInterface mDialog;
    public Handler mHandler;
    public Button mButtonPositive;
    public Message mButtonPositiveMessage;
    public Button mButtonNegative;
    public Message mButtonNegativeMessage;
    public Button mButtonNeutral;
    public Message mButtonNeutralMessage;
    /** The scrolling content whose scroll indicators are kept up to date. */
    public View g;
    public int mMultiChoiceItemLayout;

    /**
     * Shows each scroll indicator only while the content can scroll further that way.
     */
    public static void a(View content, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** What a dialog builder collects for the controller. */
    public static class AlertParams {
        public LayoutInflater mInflater;
        public boolean[] mCheckedItems;
        public String mIsCheckedColumn;
        public String mLabelColumn;
    }

    /** The list of a list dialog. */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
