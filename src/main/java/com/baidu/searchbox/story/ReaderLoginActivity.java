package com.baidu.searchbox.story;

/** Written from its callers. */

public class ReaderLoginActivity extends android.app.Activity {
}
