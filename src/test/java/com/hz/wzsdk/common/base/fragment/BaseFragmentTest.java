package com.hz.wzsdk.common.base.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.hz.wzsdk.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main tabs and every page built on BaseFragment: the page's content fills the page, and
 * the error view (reload) is laid over it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_modify_phone_layout;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void contentFillsThePageAndTheErrorViewIsLaidOverIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.showErrorView();

        View content = page.rootView.findViewById(R.id.root_view);
        View reload = page.rootView.getChildAt(page.rootView.getChildCount() - 1);
        assertEquals(R.id.ll_reload, reload.getId());
        page.rootView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        assertEquals(640, content.getMeasuredHeight());
        assertEquals(640, reload.getMeasuredHeight());
    }

    @Test
    public void theErrorViewMovesBetweenThePageAndAContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewGroup content = page.rootView.findViewById(R.id.root_view);

        // a failed load lays the error view over the page, a later one shows it in a container
        // (as the withdrawal page does), and a failed load after that lays it over the page again
        page.showErrorView();
        page.showErrorView(content);
        assertEquals(content, page.rootView.findViewById(R.id.ll_reload).getParent());
        page.showErrorView();
        assertEquals(page.rootView, page.rootView.findViewById(R.id.ll_reload).getParent());
    }
}
