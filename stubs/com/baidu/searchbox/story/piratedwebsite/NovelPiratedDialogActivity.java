package com.baidu.searchbox.story.piratedwebsite;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelPiratedDialogActivity extends android.app.Activity {
    public static void ufON0ƩufON0ଟƩ(com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity arg0, app.ad.model2.BookInfo arg1) {
    }

    public static void ArV7wƮArV7wɧƮ(com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity arg0, app.ad.model2.BookInfo arg1) {
    }

    public static String getCidFromActivity(com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity arg0) {
        return null;
    }

    public void closeDialog() {
    }

    public static boolean getBookId(com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity arg0) {
        return false;
    }

}
