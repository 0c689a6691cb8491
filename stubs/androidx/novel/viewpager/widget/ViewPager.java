package androidx.novel.viewpager.widget;

/** Stand-in for the relocated androidx ViewPager: the real androidx.viewpager.widget.ViewPager. */

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) {
        super(context);
    }

    public ViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** The copy's page listener by its short names: a scrolled, f scroll state, g page selected. */
    public interface e {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void f(int state);

        void g(int position);
    }

    /** The same listener with its scrolled call under its long name. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void f(int state);

        void g(int position);
    }

    public void addOnPageChangeListener(final e listener) {
        super.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.g(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.f(state);
            }
        });
    }

    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.g(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.f(state);
            }
        });
    }
}
