package com.baidu.searchbox.reader.litereader.view;

/** Written from its callers. */

public class TextPageView extends android.view.View {
    public reader.model.PageItem textPage;

    public TextPageView(android.content.Context context) {
        super(context);
    }

    public TextPageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static com.lanmelor.PaintCanvas createPaintCanvas(android.graphics.Canvas arg0, android.content.Context arg1) {
        return null;
    }

    public void setTextPage(reader.model.PageItem arg0) {
        textPage = arg0;
        invalidate();
    }

    public static Object createRenderer(android.graphics.Canvas arg0, Object arg1) {
        return null;
    }

}
