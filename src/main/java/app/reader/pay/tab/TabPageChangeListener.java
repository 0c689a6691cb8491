/*
 * Relays pager events to the tab host and restyles its first two tab labels. f is only forwarded
 * to the host's own listener, and scroll progress is ignored. g selects the tab at the given
 * position and forwards to the host's listener if one is set. It then makes the selected label
 * bold in NC1 and the other label normal in GC1. It also gives the first label a sort icon chosen
 * from the host's ascending-sort flag.
 */
package app.reader.pay.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.novel.viewpager.widget.ViewPager;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost;
import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;
import com.lanmelor.ReaderUtility;

import java.util.List;

/**
 * 页签切换监听
 *
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ReaderPagerTabHost host;

    public TabPageChangeListener(ReaderPagerTabHost readerPagerTabHost) {
        this.host = readerPagerTabHost;
    }

    @Override
    public void f(int state) {
        if (ReaderPagerTabHost.getPageChangeListener(this.host) != null) {
            ReaderPagerTabHost.getPageChangeListener(this.host).f(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void g(int position) {
        // The tab is switched before forwarding, and the labels are restyled only after the
        // listener returns.
        this.host.setCurrentTab(position);


        if (ReaderPagerTabHost.getPageChangeListener(this.host) != null) {
            ReaderPagerTabHost.getPageChangeListener(this.host).g(position);
        }
        List<TextView> textViews = ReaderPagerTabHost.getTabIndicator(host).getTextViews();
        // With fewer than two labels no styling happens, and positions other than 0 or 1 change
        // nothing in the switch.
        if(textViews == null || textViews.size() < 2) {
            return;
        }
        TextView tv1 = textViews.get(0);
        TextView tv2 = textViews.get(1);
        Drawable drawable;
        switch (position) {
            case 0:
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                host.getContext();
                tv1.setTextColor(ColorResolver.getColorById(R.color.NC1));
                host.getContext();
                tv2.setTextColor(ColorResolver.getColorById(R.color.GC1));
                //按钮图片
                drawable = ReaderUtility.getNovelResDrawable(ReaderPagerTabHost.isAscendingSort(host) ? "novel_chapter_sort_icon" : "novel_chapter_sort_inverse_icon");
                tv1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                host.getContext();
                tv1.setTextColor(ColorResolver.getColorById(R.color.GC1));
                host.getContext();
                tv2.setTextColor(ColorResolver.getColorById(R.color.NC1));

                //按钮图片
                drawable = ReaderUtility.getNovelResDrawable(ReaderPagerTabHost.isAscendingSort(host) ? "novel_chapter_sort_n" : "novel_chapter_sort_inverse");
                tv1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }
    }

}
