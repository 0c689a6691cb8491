/*
 * Handles the book detail page's start-read button. Each show and each click is reported through
 * CursorUtils.reportGenuineSave with the same record and info fields, differing only in the action
 * string. A click then opens the book either through the record's copyTarget scheme or through a
 * ConfigHolder passed to the reader.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLarge;

public class StartReadListener implements NovelBookDetailStartReadViewLarge.Listener2 {

    @Override
    public void onStartReadClick(BookDetailInfo info) {
        // When isDoubleClick(500L) is true the click is dropped before it is reported or acted on.
        if(AdUtils.isDoubleClick(500L)){
            return;
        }
        if (info != null && info.tertiaryButton != null) {
            // The start-read button record the page's bridge builds (button type 3).
            MetadataRecord m = (MetadataRecord) info.tertiaryButton;
            CursorUtils.reportGenuineSave(m.parentPath, "click", "detail", "detail_read", (String) info.fromAction, m.freeSpace, Boolean.TRUE.equals(info.isGenuine), (String) info.saveContent);

            // With an empty copyTarget (the button's scheme) the reader opens from a config copied
            // out of the record. Otherwise the scheme is opened instead.
            if (TextUtils.isEmpty(m.copyTarget)) {
                ConfigHolder cfg = new ConfigHolder();
                cfg.appName = m.bookName;
                cfg.author = m.author;
                cfg.image = m.recursiveDir;
                cfg.channelCode = m.freeSpace;
                cfg.channel = (String) m.cid;
                // sizeBytes is turned into text with String.valueOf.
                cfg.free = String.valueOf(m.sizeBytes);
                cfg.slog = m.slog;
                cfg.deviceId = (String) m.updateTime;
                CursorUtils.openBookReader(cfg);
            } else {
                NovelUtils4.openUrl(m.copyTarget);
            }
        }
    }

    @Override
    public void onStartReadShow(BookDetailInfo info) {
        // Nothing is reported when info or its tertiaryButton is null.
        if (info != null && info.tertiaryButton != null) {
            MetadataRecord m = (MetadataRecord) info.tertiaryButton;
            CursorUtils.reportGenuineSave(m.parentPath, "show", "detail", "detail_read", (String) info.fromAction, m.freeSpace, Boolean.TRUE.equals(info.isGenuine), (String) info.saveContent);
        }
    }
}
