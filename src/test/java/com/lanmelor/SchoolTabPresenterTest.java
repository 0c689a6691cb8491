package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.hz.wzsdk.ui.ui.fragments.invite.JwSchoolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * My tab against the server stand-in, through the presenter the tab injects: the school's
 * tutorial classes, the first one selected.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolTabPresenterTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the school page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new JwSchoolFragment();
        }
    }

    @Test
    public void schoolClassesReachTheTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);
        long end = System.currentTimeMillis() + 20000;

        final List<Object> results = new ArrayList<>();
        SchoolTabPresenter presenter = new SchoolTabPresenter();
        presenter.attachView(new MineView() {
            public void onMineInfoResult(MineInfo mineInfo) {
            }

            public void OnSchoolTab(JwSchoolTabBean result) {
                results.add(result);
            }

            public void OnSchoolTabFail(String message) {
                results.add("fail: " + message);
            }
        });
        presenter.loadSchoolTab();
        end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse("no answer", results.isEmpty());
        assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof JwSchoolTabBean);
        List<JwSchoolTabBean.DataBean> classes = ((JwSchoolTabBean) results.get(0)).getData();
        assertEquals(2, classes.size());
        assertEquals("新手入门", classes.get(0).getClassName());
        assertTrue(classes.get(0).isSelected());
        assertFalse(classes.get(1).isSelected());
    }

    /** The second class chosen, a refresh that brings one class back selects that class. */
    @Test
    public void aRefreshWithFewerClassesSelectsTheFirst() throws Exception {
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView tabs = host.findViewById(R.id.rcv_tab);
        waitFor(() -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).performClick();

        JwSchoolTabBean fewer = new Gson().fromJson("{\"data\":[{\"classId\":1,\"className\":\"新手入门\"}]}", JwSchoolTabBean.class);
        ((JwSchoolFragment) host.getTopFragment()).OnSchoolTab(fewer);
        assertTrue(fewer.getData().get(0).isSelected());
    }
}
