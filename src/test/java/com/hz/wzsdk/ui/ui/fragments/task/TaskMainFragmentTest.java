package com.hz.wzsdk.ui.ui.fragments.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;
import com.lanmelor.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task tab lays out its task rows, which the page scrolls to, on the screen: each row as
 * high as its content, so the second step's row is there to tap after the first.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMainFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new TaskMainFragment();
        }
    }

    @Test
    public void theTaskTabShowsItsTaskRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerUser(app);
        AdConfig.init();
        // the SDK's login loads the user info before the main page shows its tabs (WZSDK's MineInfoTask)
        UserInfoManager.getInstance().getUserInfo(info -> { });
        waitFor(() -> UserInfoManager.getInstance().getMineInfo() != null);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = host.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 1);

        assertEquals("task rows laid out", 2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("观看视频2", second.getText().toString());
        assertTrue(list.getChildAt(1).getHeight() > 0);
    }
}
