/*
 * Stores the multi-role TTS trial dialog message in ConfigManager4 under TtsGuideHelper's key,
 * choosing the ad or plain text by mode.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;

public class TtsTrailDialogTask implements Runnable{
    public final int mode;
    public TtsTrailDialogTask(NovelCoreReaderManagerCallbackImpl callbackImpl, int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        // 1 使用带广告的提示文案，2 使用普通提示文案，其余不处理
        int task = mode == 1 ? 1 : mode == 2 ? 0 : -1;
        // Any mode other than 1 or 2 leaves the stored message untouched.
        if (task == -1) return;

        String text = NovelRuntime.getAppContext().getString((task == 1 == true ?
                R.string.novel_global_tts_multi_roles_trail_dialog_message_ad :R.string.novel_global_tts_multi_roles_trail_dialog_message));
        ConfigManager4.getInstance().putString(TtsGuideHelper.TRAIL_DIALOG_MESSAGE_KEY,text );
    }
}
