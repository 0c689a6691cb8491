package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLarge;

public class StartReadListener implements NovelBookDetailStartReadViewLarge.Listener2 {

    @Override
    public void onStartReadClick(BookDetailInfo info) {
        // Taps that AdUtils.isDoubleClick(500L) flags as repeats return here, so they neither send
        // a click report nor open anything.
        if(AdUtils.isDoubleClick(500L)){
            return;
        }
        if (info != null && info.metadata != null) {
            MetadataRecord m = info.metadata;
            // The click is reported before the branch, so it is sent whether the reader opens or
            // copyTarget is handled.
            CursorUtils.reportGenuineSave(m.parentPath, "click", "detail", "detail_read", info.chapterId, m.freeSpace, info.extra, info.bookId);

            // With an empty copyTarget the reader opens from a config copied out of the metadata.
            // Otherwise copyTarget is passed on and the reader is not opened here.
            if (TextUtils.isEmpty(info.metadata.copyTarget)) {
                ConfigHolder cfg = new ConfigHolder();
                cfg.appName = m.appName;
                cfg.appVersion = m.appVersion;
                cfg.rootDir = m.recursiveDir;
                cfg.channelCode = m.freeSpace;
                cfg.channel = m.channel;
                cfg.sizeBytes = m.sizeBytes;
                cfg.extraInfo = m.extraInfo;
                cfg.deviceId = m.deviceId;
                CursorUtils.openBookReader(cfg);
            } else {
                ColorResolver.handleCopyTarget(m.copyTarget);
            }
        }
    }

    @Override
    public void onStartReadShow(BookDetailInfo info) {
        if (info != null && info.metadata != null) {
            MetadataRecord m = info.metadata;
            CursorUtils.reportGenuineSave(m.parentPath, "show", "detail", "detail_read", info.chapterId, m.freeSpace, info.extra, info.bookId);
        }
    }
    // reader2: members written from their callers
    public static void onFirstShow(com.lanmelor.BookDetailInfo arg0) {
    }

    // reader2: end
}
