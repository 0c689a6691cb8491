package com.lanmelor;

/**
 * Handles one round at a time: touch starts it, complete or release ends it, and await blocks
 * until then. The host's answers (ReaderManager.logEvent, a record here) complete the round.
 */
public abstract class ResultWaiter implements StatLogger {
    public Object lock = new Object();
    public long stamp;
    public ResultCallback23 callback;
    public Object[] args;
    public int resultCode;
    public boolean waiting = false;
    public boolean active = false;

    public ResultWaiter() {
        // A stamp of -1 means no round is active.
        stamp = -1;
    }

    public long touch() {
        synchronized (lock) {
            args = null;
            resultCode = -1;
            active = true;
            stamp = System.currentTimeMillis();
            return stamp;
        }
    }

    public final void wakeWaiters() {
        synchronized (lock) {
            if (waiting) {
                waiting = false;
                lock.notifyAll();
            }
        }
    }

    public void await() {
        while (active) {
            synchronized (lock) {
                try {
                    // complete may have ended the round since active was read.
                    if (!active) break;
                    waiting = true;
                    lock.wait();

                } catch (InterruptedException iexcp) {
                    // An interrupt ends the round, so await returns instead of waiting again.
                    reset();
                }
            }
        }
    }


    public void release(long stamp) {
        synchronized (lock) {
            if (stamp == this.stamp) {
                active = false;
                this.stamp = -1;
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            active = false;
            this.stamp = -1;
        }
    }

    public void complete(long stamp, int resultCode, Object... args) {
        synchronized (lock) {
            // A stale stamp leaves the result untouched, but waiters are still woken.
            if (stamp == this.stamp) {
                this.resultCode = resultCode;
                this.args = args;
            }
            release(stamp);
            wakeWaiters();
        }
    }


    public void clear() {
        synchronized (this.lock) {
            this.reset();
            wakeWaiters();
        }
    }

    /** The host's answer to the round stamped tag. */
    @Override
    public void record(long tag, int code, Object... args) {
        complete(tag, code, args);
    }
    public void onResult(long arg0, int arg1, Object[] arg2) {
    }

    public void removeCallback() {
    }

    public boolean errorCode;
    public void clearCallback() {
    }
}
