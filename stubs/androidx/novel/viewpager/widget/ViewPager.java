package androidx.novel.viewpager.widget;

/** Stand-in for the relocated androidx ViewPager: the real androidx.viewpager.widget.ViewPager. */

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) {
        super(context);
    }

    public ViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
