package com.lanmelor;

/**
 * 参数持有类
 * 用于持有DispatchState的状态，并提供获取参数的方法
 */
public class ArgsHolder implements EmptyMarker2 {

 public DispatchState holder; // 状态持有者

 /**
  * 构造函数
  * @param dispatchState 分发状态对象
  */
 public ArgsHolder(DispatchState dispatchState) {
  this.holder = dispatchState;
 }

 /**
  * 获取参数
  * 从持有的DispatchState中获取参数数组
  * @return 参数数组，若持有的状态为null则返回null
  */
 public Object[] getArgs() {
  DispatchState currentState = this.holder;
  Object[] args = null;
  if (currentState != null) {
   args = currentState.args;
  }
  return args;
 }
}
