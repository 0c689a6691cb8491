package novel.lib.core.ad.view.inner.widget;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BaseAdInnerView extends android.view.View {
    public BaseAdInnerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static void resume() {
    }

    public static void release() {
    }

}
