/*
 * Smaller start-read button that inherits all binding, theming and first-show reporting from
 * NovelBookDetailStartReadViewLarge and only swaps in the small start-read layout.
 */
package com.baidu.searchbox.novel.bookdetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.novelaarmerge.R;

public class NovelBookDetailStartReadViewSmall extends NovelBookDetailStartReadViewLarge {
    public NovelBookDetailStartReadViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_book_detail_start_read_small;
    }
}
