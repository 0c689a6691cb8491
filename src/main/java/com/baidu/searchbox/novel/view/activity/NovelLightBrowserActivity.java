package com.baidu.searchbox.novel.view.activity;

/** Written from its callers. */

public class NovelLightBrowserActivity extends android.app.Activity {
}
