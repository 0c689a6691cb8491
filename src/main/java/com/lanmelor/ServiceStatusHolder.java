/*
 * Iterator over a BaseMap's entries that yields each entry's value instead of the entry itself.
 */
package com.lanmelor;

import common.base.lib.util.collect.internal.BaseMap;

public class ServiceStatusHolder extends BaseMap<Object, Object>.EntryIterator<Object> {
    public ServiceStatusHolder(BaseMap.Owner obj) {
        obj.owner.super();
    }

    @Override
    public Object next() {
        return currentEntry().value;
    }
}
