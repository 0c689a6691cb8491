/*
 * Shows the ad tag inside a rounded card for the large bottom card. initViews stores the card and
 * its label in public fields, and updateTheme tints both with a faint card background and a gray
 * label. NovelAdVvBottomViewAdTagViewLarge reuses this layout and lookup and overrides only the
 * colors.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvBottomCardAdTagViewLarge extends BaseNovelCustomView {

    public RelativeCardView rootCard;

    public TextView adTagText;

    public NovelAdVvBottomCardAdTagViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        rootCard = (RelativeCardView) findViewById(R.id.bottom_card_ad_tag_root_layout);
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_card_ad_tag_large;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (rootCard != null) {
            // Alpha 0x0F is about 6 percent opacity: a faint white wash at night and a faint black
            // wash by day.
            rootCard.setCardBackgroundColor(isNight ? 0x0FFFFFFF : 0x0F000000);
        }
        if (adTagText != null) {
            // Night uses the darker gray 0x444444 and day the lighter 0x999999, both opaque.
            adTagText.setTextColor(isNight ? 0xFF444444 : 0xFF999999);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

}
