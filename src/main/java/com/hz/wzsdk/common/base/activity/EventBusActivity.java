/*
 * Registers each activity with EventBusHelper from onCreate until onDestroy and hands every event
 * it receives, on the main thread, to the onEvent hook, which does nothing unless a subclass
 * overrides it.
 */
package com.hz.wzsdk.common.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanmelor.EventBusHelper;
import com.lanmelor.BasePresenter;
import com.lanmelor.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class EventBusActivity<T extends BasePresenter> extends MvpActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    public void onEvent(Object event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallback(Object event) {
        onEvent(event);
    }
}
