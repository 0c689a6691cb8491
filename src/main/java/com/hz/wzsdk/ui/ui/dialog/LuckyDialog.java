/*
 * Shows a centered image dialog that cannot be cancelled. type 1 selects the short-video image,
 * type 2 the song-guessing image, and any other value keeps the image set in the layout.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;

import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;

public class LuckyDialog extends AdDialog {
    public ImageView imageView;
    public int type;//1 短视频 2 猜歌

    public LuckyDialog(Activity activity, int type) {
        super(activity);
        this.type = type;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78D);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_lucky;
    }

    @Override
    public void initAdViews() {
        imageView = findViewById(R.id.iv_lucky_image);
        if (type == 1) {
            imageView.setImageResource(R.drawable.ic_lucky_short_video);
        } else if (type == 2) {
            imageView.setImageResource(R.drawable.ic_lucky_guessing_songs);
        }
    }

    /**
     * No click handling is attached, so closing depends only on the base class.
     */
    @Override
    public void initListeners() {

    }
}
