package com.lanmelor;

import java.util.Random;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Base of a counter that spreads contended updates over a table of cells: updates go to base until
 * a CAS on it fails, then to the cell picked by the thread's hash; the table doubles (up to the
 * number of CPUs) while cells keep colliding. The value is base plus all cells, combined by fn.
 */
public abstract class StripedCounterBase extends Number {

    /** One slot of the table. */
    public static final class Cell {
        public volatile long value;

        private static final AtomicLongFieldUpdater<Cell> VALUE =
                AtomicLongFieldUpdater.newUpdater(Cell.class, "value");

        public Cell(long x) {
            value = x;
        }

        public boolean cas(long cmp, long val) {
            return VALUE.compareAndSet(this, cmp, val);
        }
    }

    /** Each thread's probe into the table; null until the thread first meets contention. */
    public static final ThreadLocal<int[]> threadHashCode = new ThreadLocal<>();

    private static final Random rng = new Random();

    private static final int NCPU = Runtime.getRuntime().availableProcessors();

    /** The table of cells; null until the first contention, then a power of two in size. */
    public transient volatile Cell[] cells;

    /** The value while there is no contention, and a fallback while the table is being set up. */
    public transient volatile long base;

    /** Spin lock (0 or 1) held while the table is made, grown or given a cell. */
    public transient volatile int busy;

    private static final AtomicLongFieldUpdater<StripedCounterBase> BASE =
            AtomicLongFieldUpdater.newUpdater(StripedCounterBase.class, "base");
    private static final AtomicIntegerFieldUpdater<StripedCounterBase> BUSY =
            AtomicIntegerFieldUpdater.newUpdater(StripedCounterBase.class, "busy");

    public final boolean casBase(long cmp, long val) {
        return BASE.compareAndSet(this, cmp, val);
    }

    private boolean casBusy() {
        return BUSY.compareAndSet(this, 0, 1);
    }

    /** How an update x combines with a current value v. */
    public abstract long fn(long v, long x);

    /**
     * Handles an update that the fast path could not place: makes the table, adds cells, grows
     * the table or moves the thread to another cell, until the update lands.
     *
     * @param hc the thread's hash holder, or null if the thread has none yet
     * @param wasUncontended false if the caller's CAS on its cell just failed
     */
    public final void retryUpdate(long x, int[] hc, boolean wasUncontended) {
        int h;
        if (hc == null) {
            hc = new int[1];
            threadHashCode.set(hc);
            int r = rng.nextInt();
            h = hc[0] = (r == 0) ? 1 : r;
        } else {
            h = hc[0];
        }
        boolean collide = false;
        for (;;) {
            Cell[] as;
            Cell a;
            int n;
            long v;
            if ((as = cells) != null && (n = as.length) > 0) {
                if ((a = as[(n - 1) & h]) == null) {
                    if (busy == 0) {
                        Cell r = new Cell(x);
                        if (busy == 0 && casBusy()) {
                            boolean created = false;
                            try {
                                Cell[] rs;
                                int m;
                                int j;
                                if ((rs = cells) != null && (m = rs.length) > 0 && rs[j = (m - 1) & h] == null) {
                                    rs[j] = r;
                                    created = true;
                                }
                            } finally {
                                busy = 0;
                            }
                            if (created) {
                                break;
                            }
                            continue;
                        }
                    }
                    collide = false;
                } else if (!wasUncontended) {
                    wasUncontended = true;
                } else if (a.cas(v = a.value, fn(v, x))) {
                    break;
                } else if (n >= NCPU || cells != as) {
                    collide = false;
                } else if (!collide) {
                    collide = true;
                } else if (busy == 0 && casBusy()) {
                    try {
                        if (cells == as) {
                            Cell[] rs = new Cell[n << 1];
                            System.arraycopy(as, 0, rs, 0, n);
                            cells = rs;
                        }
                    } finally {
                        busy = 0;
                    }
                    collide = false;
                    continue;
                }
                // Move to another cell (xorshift).
                h ^= h << 13;
                h ^= h >>> 17;
                h ^= h << 5;
                hc[0] = h;
            } else if (busy == 0 && cells == as && casBusy()) {
                boolean init = false;
                try {
                    if (cells == as) {
                        Cell[] rs = new Cell[2];
                        rs[h & 1] = new Cell(x);
                        cells = rs;
                        init = true;
                    }
                } finally {
                    busy = 0;
                }
                if (init) {
                    break;
                }
            } else if (casBase(v = base, fn(v, x))) {
                break;
            }
        }
    }

    /** Sets base and every cell to initialValue. */
    public final void internalReset(long initialValue) {
        Cell[] as = cells;
        base = initialValue;
        if (as != null) {
            for (Cell a : as) {
                if (a != null) {
                    a.value = initialValue;
                }
            }
        }
    }
}
