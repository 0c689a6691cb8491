/*
 * Reader callback whose start refreshes the shared cache; the constructor's holder argument is
 * ignored.
 */
package com.lanmelor;

public class StartupTask implements ReaderCallback4 {
    public StartupTask(DefaultValueHolder holder) {
    }

    @Override // com.lanmelor.ReaderCallback4
    public void start() {
        SharedCacheHolder.cache.refresh();
    }
}
