/*
 * Abstract base that holds the timer state shared by subclasses: a running flag, the pending hide
 * task and the Handler it was posted to. Subclasses manage this state in startTimer and stopTimer.
 */
package app.ad.view.inner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.ad.view2.BaseAdView;

public abstract class TimedAdView extends BaseAdView {

    public boolean isTimerRunning;
    public Runnable hideTask;
    public Handler handler;

    public TimedAdView(Context context, AttributeSet attrs, boolean isCompact) {
        super(context, attrs, isCompact);
    }

    public abstract void startTimer();

    public abstract void stopTimer();
}
