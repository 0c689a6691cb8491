/*
 * Implements a Filter whose accept method returns true for every item, null included, since the
 * item is never read.
 */
package com.lanmelor;

import common.core.util.base.filter.Filter;
import common.core.util.base.filter.Item;

public final class AcceptAllFilter implements Filter {
    @Override
    public boolean accept(Item item) {
        return true;
    }
}
