/*
 * Reuses the parent's layout, view lookup and fields, and changes only the theme colors for the
 * tag shown on the large bottom view.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;

public class NovelAdVvBottomViewAdTagViewLarge extends NovelAdVvBottomCardAdTagViewLarge {

    public NovelAdVvBottomViewAdTagViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (rootCard != null) {
            // Both modes use stronger black washes than the parent: alpha 0x19 (about 10 percent)
            // at night and 0x33 (20 percent) by day.
            rootCard.setCardBackgroundColor(isNight ? 0x19000000 : 0x33000000);
        }
        if (adTagText != null) {
            adTagText.setTextColor(isNight ? 0xFF666666 : 0xFFFFFFFF);
        }
    }

}
