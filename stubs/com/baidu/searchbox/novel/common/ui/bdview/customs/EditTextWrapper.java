package com.baidu.searchbox.novel.common.ui.bdview.customs;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class EditTextWrapper {
    public static Object getTextWatchers(com.baidu.searchbox.novel.common.ui.bdview.customs.EditTextWrapper arg0) {
        return null;
    }

}
