package com.baidu.searchbox.reader.litereader.view;

/**
 * Written from its callers: the lite reader's text page. The text engine is a stand-in that draws
 * nothing, so the page shows its text as a plain text view: the paragraphs from the page's start
 * to its end, on a page as high as the screen.
 */

public class TextPageView extends android.widget.TextView {
    public reader.model.PageItem textPage;

    public TextPageView(android.content.Context context) {
        this(context, null);
    }

    public TextPageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setMinHeight(context.getResources().getDisplayMetrics().heightPixels);
    }

    /** The canvas the engine lays pages out with (the stand-in's, which measures and draws nothing). */
    public static com.lanmelor.PaintCanvas createPaintCanvas(android.graphics.Canvas arg0, android.content.Context arg1) {
        return new com.lanmelor.AndroidPaintContext();
    }

    public void setTextPage(reader.model.PageItem arg0) {
        textPage = arg0;
        StringBuilder text = new StringBuilder();
        com.lanmelor.TextCursor start = arg0 != null ? arg0.start : null;
        com.lanmelor.TextCursor end = arg0 != null ? arg0.end : null;
        if (start != null && !start.isDetached() && end != null && !end.isDetached()) {
            for (int i = start.chapter.index; i <= end.chapter.index && i < start.chapter.book.getParagraphsNumber(); i++) {
                text.append(i > start.chapter.index ? "\n" : "").append(start.chapter.book.paragraphs.get(i));
            }
        }
        setText(text);
        invalidate();
    }

    public static Object createRenderer(android.graphics.Canvas arg0, Object arg1) {
        return createPaintCanvas(arg0, (android.content.Context) arg1);
    }

}
