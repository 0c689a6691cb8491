package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelShelfCreateGroupActivity extends android.app.Activity {
}
