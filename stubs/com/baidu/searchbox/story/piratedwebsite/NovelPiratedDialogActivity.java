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
        finish();
    }

    /** The pirated book the dialog is about; 0 when none was handed in. */
    public long bookId;

    public static long getBookId(com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity arg0) {
        return arg0.bookId;
    }

}
