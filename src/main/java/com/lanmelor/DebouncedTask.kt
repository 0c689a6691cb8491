/*
 * Runs checkTask on the handler 500 ms after a main-thread trigger, and ignores further triggers
 * until that run ends and ready is set again.
 */
package com.lanmelor

class DebouncedTask(val checkTask: Runnable) : MainThreadTask() {
    @Volatile
    var ready: Boolean = true;
    override fun runOnMainThread() {
        if (this.ready) {
            this.ready = false;
            handler.removeCallbacks(this.checkTask);
            handler.postDelayed({  ->
                this.checkTask.run();
                this.ready = true;
            }, 500);
        }
    }
}
