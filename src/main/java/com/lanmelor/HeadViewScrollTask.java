/*
 * Runnable that shifts a shelf header to match its container's screen position less the header
 * height, then adds that height to the header view's stored offset; it does nothing while the
 * container is null.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.shelf.widget.NovelShelfListHeadView;

public class HeadViewScrollTask implements Runnable {
        public final NovelShelfListHeadView headView;
        public final int headViewHeight;

        public HeadViewScrollTask(NovelShelfListHeadView headView, int headViewHeight) {
            this.headView = headView;
            this.headViewHeight = headViewHeight;
        }

        @Override
        public void run() {
            if (NovelShelfListHeadView.getHeaderContainer(headView) != null) {
                int[] location = new int[2];
                NovelShelfListHeadView.getHeaderContainer(headView).getLocationOnScreen(location);

                // Apply the on-screen position only when it exceeds the current offset
                if ((location[1] - headViewHeight) > NovelShelfListHeadView.getCurrentOffset(headView)) {
                    NovelShelfListHeadView.setHeaderTranslation(headView, location[1] - headViewHeight);
                }
                // Runs whether or not the translation changed, so an offset of 0 becomes 120 for a
                // 120-pixel header.
                NovelShelfListHeadView.setCurrentOffset(headView,
                        NovelShelfListHeadView.getCurrentOffset(headView) + headViewHeight);
            }

        }
    }
