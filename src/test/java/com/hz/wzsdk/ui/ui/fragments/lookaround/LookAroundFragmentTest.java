package com.hz.wzsdk.ui.ui.fragments.lookaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hz.wzsdk.common.fragmentation.SupportActivity;
import com.hz.wzsdk.core.ui.adapter.base.TabPagerAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Look-around tab against the server stand-in: an app the server recommends shows in the
 * page's recommended list and its full list, with the download button to earn by it.
 */
@RunWith(RobolectricTestRunner.class)
public class LookAroundFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new LookAroundFragment();
        }
    }

    /** Stands in for the main fragment's tab pager: the look-around page is its second tab. */
    public static class PagerHost extends SupportActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            ViewPager pager = new ViewPager(this);
            pager.setId(R.id.fragment_container);
            setContentView(pager);
            pager.setAdapter(new TabPagerAdapter<>(getSupportFragmentManager(),
                    Arrays.asList(new Fragment(), new LookAroundFragment()), null));
            pager.setOffscreenPageLimit(2);
        }
    }

    /**
     * The look-around page waiting in a tab it is not on does not resume (its onResume loads
     * answer on views that its lazy initView makes only on opening); opening the tab shows the apps.
     */
    @Test
    public void theTabLoadsItsAppsOnViewsItHasMade() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());

        PagerHost host = Robolectric.buildActivity(PagerHost.class).setup().get();
        ViewPager tabs = host.findViewById(R.id.fragment_container);
        LookAroundFragment page = (LookAroundFragment) ((TabPagerAdapter<?>) tabs.getAdapter()).getItem(1);
        assertFalse(page.isResumed());
        tabs.setCurrentItem(1);
        waitFor(() -> page.getView().findViewById(R.id.rl_has_product).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_has_product).getVisibility());
    }

    @Test
    public void anAppTheServerRecommendsShowsOnThePage() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView recommended = host.findViewById(R.id.crv_list_recommend);
        RecyclerView all = host.findViewById(R.id.crv_list);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0 && all.getAdapter().getItemCount() > 0);

        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_has_product).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_no_product).getVisibility());
        assertEquals(1, recommended.getAdapter().getItemCount());
        assertEquals(2, all.getAdapter().getItemCount());
        // The row as the list binds it (the list may not be laid out yet when the data arrives).
        RecyclerView.Adapter adapter = recommended.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recommended, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View row = holder.itemView;
        assertEquals("Demo Earn", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("去赚钱", ((TextView) row.findViewById(R.id.tv_btn_name)).getText().toString());
    }
}
