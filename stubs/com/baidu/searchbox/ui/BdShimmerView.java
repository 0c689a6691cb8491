package com.baidu.searchbox.ui;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BdShimmerView extends android.widget.FrameLayout {
    public void updateShimmer() {
    }

    public BdShimmerView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

}
