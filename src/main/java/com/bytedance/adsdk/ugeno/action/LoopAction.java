/*
 * Fires the listener repeatedly on the main looper. handle reads the "loop" count and "duration"
 * delay from styles and posts message 1001 after that delay. onMessage then fires, counts down
 * remaining and posts again.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanmelor.ParseUtils;
import com.lanmelor.WeakHandler;

public class LoopAction extends ActionHandler implements WeakHandler.MessageListener {
    public int duration = 0;
    public int loopCount;
    public Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Fires still due; -1 marks an endless loop, which onMessage keeps decrementing below zero.
     */
    public int remaining = 0;

    public LoopAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... args) {
        if (this.styles != null) {
            int loop = ParseUtils.parseInt(this.styles.get("loop"), 0);
            this.loopCount = loop;
            // a non-positive loop count repeats without end
            if (loop <= 0) {
                this.remaining = -1;
            } else {
                this.remaining = loop;
            }
            this.duration = ParseUtils.parseInt(this.styles.get("duration"), 0);
        }
        this.handler.sendEmptyMessageDelayed(1001, this.duration);
        return true;
    }

    @Override
    public void onMessage(Message message) {
        if (message.what == 1001) {
            this.listener.onDataReady(this.view, this.type, this.data.getPayload());
            int left = this.remaining - 1;
            this.remaining = left;
            // With loop 3 and duration 500 the listener fires at about 500, 1000 and 1500 ms, then
            // remaining reaches 0 and the loop stops. A zero duration, including when styles is
            // missing, gives a single immediate fire.
            if (left < 0 && this.duration != 0) {
                this.handler.sendEmptyMessageDelayed(1001, this.duration);
            } else if (left > 0 && this.duration != 0) {
                this.handler.sendEmptyMessageDelayed(1001, this.duration);
            } else {
                this.handler.removeMessages(1001);
            }
        }
    }
}
