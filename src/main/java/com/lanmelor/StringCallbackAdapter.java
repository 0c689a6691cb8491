/*
 * Adapts a completion callback so the delegate receives an empty string when the work completes.
 */
package com.lanmelor;

public final class StringCallbackAdapter implements ReaderCallback4 {
  public final Callback2 delegate;

  public StringCallbackAdapter(Callback2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onComplete() {
    delegate.onResult("");
  }
}
