/*
 * Global logger that builds one LogEntity per call, stamped with the calling thread's name, the
 * merged tags and the formatted message, and sends it to LogDispatcher and then to each registered
 * proxy.
 */
package com.lanmelor;

import java.util.Iterator;
import java.util.List;

public final class EventLogger extends LogWrapper {
    @Override
    public void log(int level, int bizCode, List<String> tags, Throwable throwable, String msg, Object... args) {
        // Returns before any formatting or entity building when dispatching is disabled.
        if (LogDispatcher.isDisabled()) {
            return;
        }
        LogEntity item = LogEntity.builder().level(level).logKind(bizCode).thread(Thread.currentThread().getName()).throwable(throwable).tags(withTags(tags)).message(format(msg, args)).build();
        LogDispatcher.dispatch(item);
        // The item is written first, then each registered proxy gets the same item.
        Iterator<LogProxy> it = LogDispatcher.proxies.values().iterator();
        while (it.hasNext()) {
            it.next().onLog(item);
        }
    }

    @Override
    public void setAppId(String appId) {
        warn("You should not set appId on global logger instance");
    }
}
