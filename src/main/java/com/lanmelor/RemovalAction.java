/*
 * Callback that, on any SelectionEvent, removes its stored key from the captured
 * AnimationDrawable2, ignoring the event's contents.
 */
package com.lanmelor;

public class RemovalAction implements ResultCallback18<SelectionEvent> {
   public final AnimationDrawable2 animationDrawable;
   public final String key;

   public RemovalAction(AnimationDrawable2 animationDrawable, String key) {
      this.animationDrawable = animationDrawable;
      this.key = key;
   }

   @Override
   public void onResult(SelectionEvent evt) {
      this.animationDrawable.remove(this.key);
   }
}
