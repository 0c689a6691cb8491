/*
 * Shows a notice banner with a drawable resource as its background image, built on
 * BaseNoticeWindow's slide-in banner. It reports three outcomes to an ActivityNoticeListener: a
 * tap on the banner, a tap on the not-notice button, and dismissal by swipe or auto-close. The
 * base constructor inflates the layout and calls initView, which looks up the two image views and
 * wires the clicks, and show() applies the background again.
 */
package com.hz.wzsdk.core.ui.window;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.core.R;

public class ActivityNoticeWindow extends BaseNoticeWindow {

    public interface ActivityNoticeListener {
        void onContentClick();

        void onNotNoticeClick();

        void onDismiss();
    }

    /**
     * Optional; each callback is skipped while it is null.
     */
    private ActivityNoticeListener mListener;
    private ImageView mIvNoticeBg;
    private ImageView mTvNotNotice;

    private int bgResId;

    public ActivityNoticeWindow(Activity mActivity, int resId, long autoCloseTime) {
        super(mActivity, autoCloseTime);
        bgResId = resId;
    }

    private void initListener() {
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils reports as fast repeats are ignored. The banner is removed
                // before onContentClick runs, and remove() itself does not call onDismiss.
                if (ClickUtils.isFastDoubleClick(v)) return;
                remove();
                if (mListener != null) {
                    mListener.onContentClick();
                }
            }
        });
        mTvNotNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (mListener != null) {
                    mListener.onNotNoticeClick();
                }
                remove();
            }
        });
        // Passes the base class's dismiss callback on to the listener's onDismiss. In
        // BaseNoticeWindow that callback fires only on a swipe or when the auto-close timer fires.
        setOnDismissListener(new DismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mIvNoticeBg = mContentView.findViewById(R.id.iv_notice_bg);
        mTvNotNotice = mContentView.findViewById(R.id.tv_not_notice);
        // initView runs inside the base constructor, before this class's constructor assigns
        // bgResId, so at that point this applies resource 0; show() sets bgResId again.
        mIvNoticeBg.setBackgroundResource(bgResId);
        initListener();
    }

    @Override
    public synchronized void show() {
        super.show();
        mIvNoticeBg.setBackgroundResource(bgResId);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_activity_notice;
    }

    public void setOnDialogClickListener(ActivityNoticeListener listener) {
        mListener = listener;
    }
}
