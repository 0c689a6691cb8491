/*
 * Extends two interfaces, adding calls that offer one serializable item or a whole blocking queue
 * of them.
 */
package com.lanmelor;

import java.io.Serializable;
import java.util.concurrent.BlockingQueue;

public interface ItemQueueApi extends ItemSinkOps, Logger4 {

    boolean offerItem(Serializable item);

    void offerAll(BlockingQueue<Serializable> items);
}
