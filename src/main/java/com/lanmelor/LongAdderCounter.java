package com.lanmelor;

import java.util.concurrent.atomic.LongAdder;

/**
 * Counter on a LongAdder, which scales under contention.
 */
public final class LongAdderCounter extends LongAdder implements Accumulator {
}
