package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Written from its callers. */

public class NovelShelfCreateGroupActivity extends android.app.Activity {
}
