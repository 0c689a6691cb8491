package androidx.novel.viewpager.widget;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PagerTabStrip {
    public androidx.novel.viewpager.widget.ViewPager mPager;
}
