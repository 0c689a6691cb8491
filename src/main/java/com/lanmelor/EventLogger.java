package com.lanmelor;

import java.util.Iterator;
import java.util.List;

public final class EventLogger extends LogWrapper {
    @Override
    public void log(int level, int bizCode, List<String> tags, Throwable throwable, String msg, Object... args) {
        // Returns before building the item, so disabled logging does no tag or message formatting.
        if (LogDispatcher.isDisabled()) {
            return;
        }
        LogItem item = LogItem.builder().level(level).bizCode(bizCode).threadName(Thread.currentThread().getName()).throwable(throwable).tags(formatTags(tags)).message(formatMessage(msg, args)).build();
        LogDispatcher.record(item);
        // The item is recorded first, then each printer gets the same item.
        Iterator<LogPrinter> it = LogDispatcher.printers();
        while (it.hasNext()) {
            it.next().print(item);
        }
    }

    @Override
    public void setAppId(String appId) {
        // The appId is not stored here. Only a warning is emitted.
        warn("You should not set appId on global logger instance");
    }
}
