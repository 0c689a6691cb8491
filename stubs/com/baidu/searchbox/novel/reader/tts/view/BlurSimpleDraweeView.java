package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;

/** Stand-in for the SDK's blurred image view: shows the image at the given address, unblurred. */
public class BlurSimpleDraweeView extends NovelContainerImageView {
    public BlurSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurURI(String uri) {
        setImageURI(uri);
    }
}
