/*
 * Handles taps on a NovelPromptHost's prompt control, with feedback that depends on a tap count
 * kept on the host. The first tap animates, shows a message, runs a PressPromptTask for the host's
 * task id and bumps the shown count. Taps two and three, and every later tap, only change the
 * message and face image.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public class PromptClickListener implements View.OnClickListener {
    public final NovelPromptHost host;

    @Override
    public void onClick(View v) {
        final long id = host.getTaskId();
        // An id of 0 returns before clickCount is incremented, so those taps are never counted.
        if (0 == id) {
            return;
        }
        // 点催更时的响应逻辑
        host.clickCount++;
        if (host.clickCount == 1) {
            // 动画
            if (null != host.promptImage && null != host.promptAnimation) {
                host.promptImage.startAnimation(host.promptAnimation);
                NovelPromptHost.showPrompt(host, com.example.novelaarmerge.R.string.novel_prompt_normal_num);
            }

            // 催更
            new PressPromptTask(id).execute();

            // 递增 催更次数
            if (null != host.countView) {
                try {
                    int count = Integer.parseInt(host.countView.getText().toString());
                    // Only runs when the text parses as an integer, so "4" becomes "5";
                    // non-numeric text is left as it is.
                    host.countView.setText("" + (count + 1));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (host.clickCount == 2 || host.clickCount == 3) {
            NovelPromptHost.showPrompt(host, com.example.novelaarmerge.R.string.novel_prompt_over_num);
            host.faceView.setImageResource(com.example.novelaarmerge.R.drawable.novel_follow_face_tip2);
        } else {
            NovelPromptHost.showPrompt(host, com.example.novelaarmerge.R.string.novel_prompt_serious_over_num);
            host.faceView.setImageResource(com.example.novelaarmerge.R.drawable.novel_follow_face_tip3);
        }
    }

    public PromptClickListener(NovelPromptHost host) {
        this.host = host;
    }
}
