package com.lanmelor;

/**
 * 状态监听器接口
 * 用于处理状态变化事件的回调
 */
public interface StateListener2 {
 /**
  * 状态变化回调方法
  * @param newState 新的状态值
  */
 void onStateChanged(boolean newState);
}
