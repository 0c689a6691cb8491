/*
 * Acts as the one bridge object through which the SDK and the app exchange calls, choosing what to
 * do by the numeric id passed to call. Ids 2 and 3 are answered here with this singleton and the
 * app context. Ids 4 to 8 and 10 go through a Dispatcher, which must be set with setDispatcher
 * first. Id 9 hooks an EventListener into the LifecycleHandler, which getLifecycleCallbacks
 * exposes as Application.ActivityLifecycleCallbacks for the host to register.
 */
package com.bytedance.sdk.openadsdk.bridge2;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.lanmelor.ValueSetBuilder;

/**
 * 广告SDK与应用通信的桥
 */
public final class AdSdkBridge implements Bridge {

  /**
   * Stays null until setDispatcher is called, and while it is null, ids 4 to 8 and 10 return null.
   */
  private Dispatcher dispatcher;
  /**
   * Every id 9 call hands this handler a new wrapper, so registering one listener twice gives it
   * two wrappers.
   */
  private LifecycleHandler lifecycleCallbacks = new LifecycleHandler();

  /**
   * Declared volatile so that a thread which sees a non-null value in the first check also sees a
   * fully built object.
   */
  private static volatile AdSdkBridge instance = null;

  private AdSdkBridge() {
  }

  /**
   * The lock is taken only while instance is still null, and the second check inside it stops two
   * racing threads from each creating an object.
   */
  public static AdSdkBridge getInstance() {
    if (instance == null) {
      synchronized (AdSdkBridge.class) {
        if (instance == null) {
          instance = new AdSdkBridge();
        }
      }
    }
    return instance;
  }

  /**
   * The casts to T are unchecked, so a returnType that does not match the real object fails with
   * ClassCastException only where the caller uses the result. Unlisted ids return null.
   */
  @Override
  public <T> T call(int id, ValueSet values, Class<T> returnType) {
    T ret = null;

    switch (id) {
      case 2: {
        ret = (T) AdSdkBridge.getInstance();
        break;
      }
      case 3: {
        ret = (T) TTAppContextHolder.getContext();
        break;
      }
      // 这些调用都转给编号 4 的调用方处理
      case 4:
      case 5:
      case 6:
      case 7:
      // Passes the original id, values and returnType unchanged to caller 4; with no dispatcher,
      // or no caller under 4, the result stays null.
      case 8: {
        if (dispatcher != null) {
          Caller caller = dispatcher.getCaller(4);
          if (caller != null) {
            ret = caller.call(id, values, returnType);
          }
        }
        break;
      }

      case 9: {
        // A key 0 value that is not an EventListener, null included, is ignored and nothing is
        // registered.
        Object eventListener = values.objectValue(0, Object.class);
        if (eventListener instanceof EventListener) {
          EventListener listener = (EventListener) eventListener;
          registerEventListener(listener);
        }
        break;
      }
      // 按参数 0 给出的编号取调用方
      case 10: {
        if (dispatcher == null) {
          break;
        }
        // For example, 7 at key 0 returns dispatcher.getCaller(7), which can be null, as the check
        // for caller 4 allows.
        ret = (T)dispatcher.getCaller(values.intValue(0));
      }
    }

    return ret;
  }

  @Override
  public ValueSet values() {
    // Built anew on each call, with key 10000 set to 5.
    return ValueSetBuilder.create()
            .putInt(10000, 5)
            .build();
  }

  public void setDispatcher(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  /**
   * Foreground becomes event 1 and background event 0, both with null values, so the listener must
   * accept a null ValueSet.
   */
  private void registerEventListener(EventListener listener) {
    this.lifecycleCallbacks.register(new LifecycleHandler.LifecycleListener() {
      @Override
      public void onForeground() {
        listener.onEvent(1, null);
      }

      @Override
      public void onBackground() {
        listener.onEvent(0, null);
      }
    });
  }

  public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
    return lifecycleCallbacks;
  }
}
