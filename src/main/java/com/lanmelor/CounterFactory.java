/*
 * Supplies Accumulator counters through one factory chosen once at class load; create delegates to
 * that factory, and LongCounter is the AtomicLong-backed fallback.
 */
package com.lanmelor;

import java.util.concurrent.atomic.AtomicLong;

@NonnullByDefault2
public final class CounterFactory {
    public static final Supplier3<Accumulator> factory;

    static {
        // Constructing a LongAdderCounter up front tests whether one can be built here; any
        // Throwable, including linkage errors, selects the LongCounter supplier instead, and the
        // choice stays fixed for the life of the class.
        Supplier3<Accumulator> supplier;
        try {
            new LongAdderCounter();
            supplier = new Supplier3<Accumulator>() {
                @Override // com.lanmelor.Supplier3
                public Accumulator get() {
                    return new LongAdderCounter();
                }
            };
        } catch (Throwable th) {
            supplier = new Supplier3<Accumulator>() {
                @Override // com.lanmelor.Supplier3
                public Accumulator get() {
                    return new LongCounter();
                }
            };
        }
        factory = supplier;
    }

    public static Accumulator create() {
        return factory.get();
    }

    /**
     * Each operation is a single atomic AtomicLong call, so concurrent add and increment calls are
     * not lost.
     */
    public static final class LongCounter extends AtomicLong implements Accumulator {
        public LongCounter() {
        }

        @Override // com.lanmelor.Accumulator
        public void add(long x) {
            getAndAdd(x);
        }

        @Override // com.lanmelor.Accumulator
        public void increment() {
            getAndIncrement();
        }

        @Override // com.lanmelor.Accumulator
        public long sum() {
            return get();
        }
    }
}
