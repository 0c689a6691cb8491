/*
 * Bottom-view ad tag that reuses the small card ad tag layout. It overrides only updateTheme,
 * which sets its own card background and text colors depending on whether night mode is on.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;

public class NovelAdVvBottomViewAdTagViewSmall extends NovelAdVvBottomCardAdTagViewSmall {

    public NovelAdVvBottomViewAdTagViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTheme() {
        // Colors are ARGB. At night the card gets a fainter translucent black and the text gray;
        // by day the card gets a stronger translucent black and the text opaque white. A view that
        // is null is simply left untouched.
        final boolean isNight = isNightMode();
        if (rootCard != null) {
            rootCard.setCardBackgroundColor(isNight ? 0x19000000 : 0x33000000);
        }
        if (adTagText != null) {
            adTagText.setTextColor(isNight ? 0xFF666666 : 0xFFFFFFFF);
        }
    }
}
