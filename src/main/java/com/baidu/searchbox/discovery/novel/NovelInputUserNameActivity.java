package com.baidu.searchbox.discovery.novel;

/** Written from its callers: the host's page that asks for a comment user name (extras "gid", "key_from"). */
public class NovelInputUserNameActivity extends android.app.Activity {
}
