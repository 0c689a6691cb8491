package com.baidu.searchbox.ui;

/** Written from its callers. */

public class BdShimmerView extends android.widget.FrameLayout {
    public void updateShimmer() {
    }

    public BdShimmerView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

}
