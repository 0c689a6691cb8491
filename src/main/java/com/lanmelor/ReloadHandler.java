/*
 * Ticks once per second through message 1. Each tick writes the shared countdown counter into the
 * reload button's text using a shared template, decrements the counter and schedules the next
 * tick. At zero it requests the current page's chapter from the active presenter, drops the empty
 * layout and refreshes the adapter. The adapter is held weakly, so ticks do nothing once it has
 * been collected.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import reader.model.PageItem;
import app.reader.presenter.ReaderPresenter;

/**
 * 倒计时刷新重新加载按钮上的文字，倒计时结束后重新请求当前页
 */
public class ReloadHandler extends Handler {
    /**
     * Held weakly so that pending delayed messages do not keep the adapter alive.
     */
    public WeakReference<ShiftPageAdapter> ownerRef;

    public ReloadHandler(ShiftPageAdapter owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        if (ownerRef != null) {
            ShiftPageAdapter owner = ownerRef.get();
            if (owner != null) {
                if (msg.what == 1) {
                    if (ShiftPageAdapter.getEmptyLayout(owner) != null) {
                        TextView text = ShiftPageAdapter.getEmptyLayout(owner)
                                .findViewById(com.example.novelaarmerge.R.id.empty_btn_reload);
                        String textStr = ReaderUtility.reloadTextTemplate;
                        if (!TextUtils.isEmpty(textStr) && textStr.contains("%s")) {
                            // A negative counter is shown as 0.
                            int countdownTimes = ReaderUtility.countdownSeconds <= 0 ? 0 : ReaderUtility.countdownSeconds;
                            textStr = String.format(textStr, countdownTimes);
                        }
                        text.setText(textStr);
                    }
                    int countdownTimes = ReaderUtility.countdownSeconds;
                    // Clearing pending ticks first keeps at most one tick queued on the adapter's
                    // handler.
                    ShiftPageAdapter.getHandler(owner).removeMessages(1);
                    // Starting from 2: this tick shows 2 and stores 1, the next shows 1 and stores
                    // 0, and the one after reloads the chapter.
                    if (countdownTimes > 0) {
                        countdownTimes--;
                        ShiftPageAdapter.getHandler(owner).sendEmptyMessageDelayed(1, 1000);
                    } else {
                        countdownTimes = 0;
                        ReaderPresenter presenter = (ReaderPresenter) AppHolder.currentPresenter;
                        PageItem item = owner.getItem(ShiftPageAdapter.getCurrentPosition(owner));
                        if (presenter != null && item != null) {
                            presenter.requestChapterContent(item.chapterIndex);
                        }
                        ShiftPageAdapter.setEmptyLayout(owner, null);
                        owner.refreshOnUiThread();
                    }
                    // 别忘了，倒数的最新数字要保存到全局的封装类里面
                    ReaderUtility.countdownSeconds = countdownTimes;
                } else {
                    super.handleMessage(msg);
                }
            }
        }
    }
}
