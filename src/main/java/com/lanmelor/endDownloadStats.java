package com.lanmelor;

/** Written from its callers. */

public class endDownloadStats extends com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogMenuView {
    public endDownloadStats(android.content.Context context) {
        super(context);
    }

    public void show() {
    }

}
