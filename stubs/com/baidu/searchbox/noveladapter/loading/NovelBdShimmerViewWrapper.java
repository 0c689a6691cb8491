package com.baidu.searchbox.noveladapter.loading;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.ui.BdShimmerView;

/** Stand-in for the SDK adapter's loading shimmer: the shimmer view with a style type. */
public class NovelBdShimmerViewWrapper extends BdShimmerView {
    public int type;

    public NovelBdShimmerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }
}
