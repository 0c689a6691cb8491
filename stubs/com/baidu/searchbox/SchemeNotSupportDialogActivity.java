package com.baidu.searchbox;

/** Written from its callers. */

public class SchemeNotSupportDialogActivity extends android.app.Activity {
}
