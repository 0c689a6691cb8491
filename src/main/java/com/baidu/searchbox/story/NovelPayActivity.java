package com.baidu.searchbox.story;

/** Written from its callers. */

public class NovelPayActivity extends android.app.Activity {
}
