/*
 * Touch listener that stores each MotionEvent's action on its LiteReaderView and then branches on
 * a code read back from the view through its static accessors. Code 0 records the x and y
 * position, code 2 passes absolute distances from stored values, and code 1 may post a
 * ReaderViewLayoutTask or a delayed DelayedScrollRunnable2. Exceptions are swallowed and it always
 * returns false, so the event is never consumed here.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ReaderTouchListener implements View.OnTouchListener {

    public final LiteReaderView readerView;

    public ReaderTouchListener(LiteReaderView liteReaderView) {
        this.readerView = liteReaderView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            LogUtil.info("LiteReaderView", "onTouch: three things" + motionEvent.getAction());
            LiteReaderView.setTouchAction(this.readerView, motionEvent.getAction());
            if (LiteReaderView.PMOieYĊPMOieY̗Ċ(this.readerView) == 0) {
                // With code 0 the raw x and y are stored on the view.
                LiteReaderView.setDownX(this.readerView, motionEvent.getX());
                LiteReaderView.setDownY(this.readerView, motionEvent.getY());
            }
            if (LiteReaderView.PMOieYĊPMOieY̗Ċ(this.readerView) == 2) {
                LiteReaderView.m6p4xĒm6p4xాĒ(this.readerView);
                // With code 2 the absolute x and y offsets from two values read back from the view
                // are passed back in.
                LiteReaderView.E5LhuŲE5Lhu॓Ų(this.readerView, Math.abs(motionEvent.getX() - LiteReaderView.LNDLHČLNDLH҅Č(this.readerView)));
                LiteReaderView.DolxnĖDolxnෆĖ(this.readerView, Math.abs(motionEvent.getY() - LiteReaderView.tt2oĐtt2oࣵĐ(this.readerView)));
            }

            // Code 1 takes this path only while a value read from the view is at most 7 and
            // getScrollState() returns 0.
            if (LiteReaderView.PMOieYĊPMOieY̗Ċ(this.readerView) == 1 &&
                    LiteReaderView.M2gtođM2gtoঢđ(this.readerView) <= 7 && LiteReaderView.cLlZFưcLlZF͢ư(this.readerView).getScrollState() == 0) {
                // With no tracker or a tracker in state 0, a fresh GestureTracker2 is set and a
                // task holding this listener and the event is posted; a non-zero state is passed
                // on with the event at once.
                if (LiteReaderView.yAjNQǋyAjNQĬǋ(this.readerView) == null || LiteReaderView.yAjNQǋyAjNQĬǋ(this.readerView).state == 0) {
                    LiteReaderView.JNTrKYĞJNTrKYࣩĞ(this.readerView, new GestureTracker2());
                    LiteReaderView.cLlZFưcLlZF͢ư(this.readerView).post(new ReaderViewLayoutTask(this, motionEvent));
                } else if (LiteReaderView.yAjNQǋyAjNQĬǋ(this.readerView).state != 0) {
                    LiteReaderView.RrEL3ĵRrEL3ݶĵ(this.readerView, LiteReaderView.yAjNQǋyAjNQĬǋ(this.readerView).state, motionEvent);
                }
            }

            if (LiteReaderView.PMOieYĊPMOieY̗Ċ(this.readerView) == 1) {
                LiteReaderView.IY6o9ƇIY6o9ծƇ(this.readerView, 0);
                // The runnable is posted with a 50 ms delay, only when one value is below 200 and
                // the other above 200.
                if (LiteReaderView.tZBK9ĕtZBK9ฤĕ(this.readerView) < 200.0F && LiteReaderView.F1USLşF1USLුş(this.readerView) > 200.0F) {
                    LiteReaderView.cLlZFưcLlZF͢ư(this.readerView).postDelayed(new DelayedScrollRunnable2(this), 50);
                }
            }

            // Runs on every event, after all branches, passing the code read back from the view.
            LiteReaderView.tiapRėtiapRೞė(this.readerView, LiteReaderView.PMOieYĊPMOieY̗Ċ(this.readerView));
        } catch (Exception e) {
        }
        return false;
    }
}
