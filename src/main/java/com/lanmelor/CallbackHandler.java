/*
 * Receives a value as a ValueCallback and keeps the ContextHolder given at construction.
 */
package com.lanmelor;

public final class CallbackHandler implements ValueCallback {
   public final ContextHolder callback;

   public CallbackHandler(ContextHolder callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object t) {
      // Any argument that is not a CallbackResult fails here with ClassCastException.
      CallbackResult result = (CallbackResult) t;
      throw null;
   }
}
