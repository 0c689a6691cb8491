package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoCategoryBean;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoListBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Short-drama tab against the server stand-in, in the order ShortVideoFragment asks: the
 * category tags, then the first page of the first category's dramas; a later page comes back empty
 * (the fragment's end of list).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPresenterTest extends SdkTestStart {

    private static void await(List<?> results, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("no answer", results.size() < count);
    }

    @Test
    public void categoriesThenTheFirstCategoryPageByPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);

        final List<Object> categories = new ArrayList<>();
        final List<Object> pages = new ArrayList<>();
        ShortVideoPresenter presenter = new ShortVideoPresenter();
        presenter.attachView(new VideoTaskListener() {
            public void onTaskListResult(TaskMainBean result, int position) {
            }

            public void onTaskListResultFail(String msg) {
            }

            public void onShortVideoCategoryResult(ShortVideoCategoryBean result) {
                categories.add(result);
            }

            public void onShortVideoCategoryFail(String msg) {
                categories.add("fail: " + msg);
            }

            public void onShortVideoListResult(ShortVideoListBean result) {
                pages.add(result);
            }

            public void onShortVideoListFail(String msg) {
                pages.add("fail: " + msg);
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
            }

            public void onToast() {
            }
        });
        presenter.requestCategories("dev");
        await(categories, 1);
        assertTrue(String.valueOf(categories.get(0)), categories.get(0) instanceof ShortVideoCategoryBean);
        ShortVideoCategoryBean.ListBean first = ((ShortVideoCategoryBean) categories.get(0)).getList().get(0);
        assertEquals("都市", first.getName());

        presenter.requestShortVideoList("dev", 1, 10, 0, "category", null, first.getId() + "");
        await(pages, 1);
        ShortVideoListBean page1 = (ShortVideoListBean) pages.get(0);
        assertEquals(2, page1.getList().size());
        assertEquals(101, page1.getList().get(0).getShortplay_id());
        assertFalse(page1.getList().get(0).isHasAd());

        presenter.requestShortVideoList("dev", 2, 10, 0, "category", null, first.getId() + "");
        await(pages, 2);
        assertTrue(((ShortVideoListBean) pages.get(1)).getList().isEmpty());
    }
}
