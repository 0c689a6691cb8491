/*
 * Subscribes the fragment to the event bus when lazy initialization runs and unsubscribes it in
 * onDestroy; the isRegistered checks keep either step from repeating.
 */
package com.hz.wzsdk.common.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanmelor.BaseView;
import com.lanmelor.EventBusHelper;
import com.lanmelor.EventSubscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class EventBusFragment extends MvpFragment implements
    BaseView {

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBusHelper.getInstance().isRegistered(this)) {
      EventBusHelper.getInstance().unregister(this);
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    if (!EventBusHelper.getInstance().isRegistered(this)) {
      EventBusHelper.getInstance().register(this);
    }
  }

  @EventSubscribe(threadMode = ThreadMode.MAIN)
  public void onEventCallback(Object object) {
    onEvent(object);
  }

  public void onEvent(Object object) {
  }
}
