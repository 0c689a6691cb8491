/*
 * Registers every window with the event bus in its constructor and unregisters it in onDestroy.
 * One subscriber, marked for main-thread delivery, accepts any posted object and passes it to
 * onEvent, which subclasses override.
 */
package com.hz.wzsdk.common.base.window;

import android.app.Activity;

import com.lanmelor.EventBusHelper;
import com.lanmelor.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class EventBusWindow extends LifeCycleWindow {

    public EventBusWindow(Activity context) {
        super(context);
        EventBusHelper.getInstance().register(this);
    }

    /**
     * override window#onEvent(obj) to receive posted events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventCallback(Object obj){
        onEvent(obj);
    }

    public void onEvent(Object obj){}

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

}
