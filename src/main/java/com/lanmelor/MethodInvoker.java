/*
 * Creates instances by calling a stored reflective method on a stored target, after the base
 * class's instantiability check. The requested class is passed as the method's only argument, and
 * reflection errors propagate to the caller.
 */
package com.lanmelor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@code ClassInstantiator} that invokes a specified method.
 */
public final class MethodInvoker extends ClassInstantiator {
  public final Method method;
  public final Object target;

  public MethodInvoker(Method method, Object target) {
    this.method = method;
    this.target = target;
  }

  @Override
  public <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException {
    checkInstantiable(type);
    @SuppressWarnings("unchecked")
    T result = (T) method.invoke(target, type);
    return result;
  }
}
