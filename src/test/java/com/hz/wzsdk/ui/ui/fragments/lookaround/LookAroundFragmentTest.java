package com.hz.wzsdk.ui.ui.fragments.lookaround;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wzserver.LookAroundApi;

/**
 * W10 look-around tab against the server stand-in: an app the server recommends shows in the
 * page's recommended list and its full list, with the download button to earn by it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LookAroundFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new LookAroundFragment();
        }
    }

    @Test
    public void anAppTheServerRecommendsShowsOnThePage() throws Exception {
        LookAroundApi.clear();
        LookAroundApi.addApp(42, "Demo Earn", "com.example.demoearn", "http://127.0.0.1:18080/demo.apk", true);
        startSdk(RuntimeEnvironment.getApplication());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView recommended = host.findViewById(R.id.crv_list_recommend);
        RecyclerView all = host.findViewById(R.id.crv_list);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0 && all.getAdapter().getItemCount() > 0);

        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_has_product).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_no_product).getVisibility());
        assertEquals(1, recommended.getAdapter().getItemCount());
        assertEquals(1, all.getAdapter().getItemCount());
        // The row as the list binds it (the list may not be laid out yet when the data arrives).
        RecyclerView.Adapter adapter = recommended.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recommended, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View row = holder.itemView;
        assertEquals("Demo Earn", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("去赚钱", ((TextView) row.findViewById(R.id.tv_btn_name)).getText().toString());
    }
}
