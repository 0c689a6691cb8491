package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class AdapterLinearLayout extends android.widget.FrameLayout {
    public static void clearPressedState(com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout arg0) {
    }

    public void setPressedPosition(int arg0) {
    }

    public void setPressed(boolean arg0) {
    }

    public void invalidate() {
    }

    public void selectTab(int arg0) {
    }

    public void playSoundEffect(int arg0) {
    }

    public AdapterLinearLayout(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout.TabListener getTabListener(com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout arg0) {
        return null;
    }

    public static class TabListener {
    }

}
