package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Written from its callers. */

public class NovelShelfGroupSelectActivity extends android.app.Activity {
}
