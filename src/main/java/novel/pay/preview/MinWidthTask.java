/*
 * Sets the minimum width of the owner's chapter image at the given index to the current measured
 * width of the chapter view at that index.
 */
package novel.pay.preview;

public class MinWidthTask implements Runnable {
    public final BatchBuyPanel owner;
    public final int index;

    public MinWidthTask(BatchBuyPanel bbp, int idx) {
        owner = bbp;
        index = idx;
    }

    @Override
    public void run() {
        BatchBuyPanel.getChapterImages(owner)[index]
                .setMinimumWidth(BatchBuyPanel.getChapterViews(owner)[index]
                        .getWidth());
    }
}
