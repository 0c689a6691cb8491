package com.lanmelor;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ResultWaiterTest {

    @Test
    public void awaitReturnsWhenTheRoundCompletesBeforeItTakesTheLock() throws Exception {
        final ResultWaiter waiter = new ResultWaiter() {
        };
        long stamp = waiter.touch();
        Thread awaiting = new Thread(new Runnable() {
            @Override
            public void run() {
                waiter.await();
            }
        });
        awaiting.setDaemon(true);
        synchronized (waiter.lock) {
            awaiting.start();
            // await has read active as true and now waits for the lock.
            while (awaiting.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            waiter.complete(stamp, 0);
        }
        awaiting.join(2000);
        assertFalse(awaiting.isAlive());
    }
}
