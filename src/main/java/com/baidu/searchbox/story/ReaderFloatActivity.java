package com.baidu.searchbox.story;

import android.app.Activity;

/**
 * The reader's floating (translucent) screen that {@link com.lanmelor.FloatActivityCallback}
 * belongs to; its users call no members, and nothing in the tree starts it.
 */
public class ReaderFloatActivity extends Activity {
}
