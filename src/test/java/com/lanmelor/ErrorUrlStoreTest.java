package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.http.ErrorBusinessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * error_url.db queues business errors until UrlReportUtils.uploadBizError has sent them; only
 * the rows that were sent are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorUrlStoreTest {

    @Test
    public void queuedErrorsAreReadBackAndOnlySentOnesDeleted() {
        XUtil.init(RuntimeEnvironment.getApplication());
        ErrorBusinessDao dao = ErrorUrlStore.getInstance().getErrorBusinessDao();

        ErrorBusinessBean first = bean(1, "http://127.0.0.1:18080/a", "500", 1000L);
        ErrorBusinessBean second = bean(2, "http://127.0.0.1:18080/b", null, 2000L);
        dao.putList(Arrays.asList(first, second));

        List<ErrorBusinessBean> all = dao.queryAll();
        assertEquals(2, all.size());
        ErrorBusinessBean read = all.get(0).getId() == 1 ? all.get(0) : all.get(1);
        assertEquals("http://127.0.0.1:18080/a", read.getUrl());
        assertEquals("500", read.getErrorCode());
        assertEquals(1000L, read.getCreateTime());

        ErrorBusinessBean third = bean(3, "http://127.0.0.1:18080/c", "404", 3000L);
        dao.insert(third);
        dao.deleteList(all);

        List<ErrorBusinessBean> left = dao.queryAll();
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getId());
        assertTrue(left.get(0).getErrorMsg().startsWith("failed"));
    }

    private static ErrorBusinessBean bean(int id, String url, String code, long time) {
        ErrorBusinessBean bean = new ErrorBusinessBean();
        bean.setId(id);
        bean.setUrl(url);
        bean.setErrorCode(code);
        bean.setErrorMsg("failed " + id);
        bean.setCreateTime(time);
        return bean;
    }
}
