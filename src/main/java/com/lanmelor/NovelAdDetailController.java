package com.lanmelor;

public interface NovelAdDetailController {
    /** Reports a tap on the given target of the novel detail ad. */
    static void reportTarget(novel.core.reader.business.ad.stat.StatTarget target) {
        AdReporter.reportClick(novel.core.reader.business.ad.stat.ScreenKind.NOVELDETAIL, target, null);
    }
}
