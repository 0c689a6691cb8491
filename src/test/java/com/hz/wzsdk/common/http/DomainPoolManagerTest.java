package com.hz.wzsdk.common.http;

import static org.junit.Assert.assertEquals;


import com.hz.wzsdk.common.hzfinal.BaseFinalBean;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

/**
 * The domain pool's H5 domains (which end in "/", as the pages' paths are joined to them) pass
 * their check and are applied.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainPoolManagerTest extends SdkTestStart {

    @Test
    public void thePoolsH5DomainIsApplied() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        BaseFinalBean.UrlConstants urls = ContentConfig.mBaseFinalBean.getUrlConstants();
        urls.setAdmin_domain_h5("http://stale.invalid/");
        // a pool of its own: the process's pool has started already (it starts at most 3 times)
        Constructor<DomainPoolManager> make = DomainPoolManager.class.getDeclaredConstructor();
        make.setAccessible(true);
        make.newInstance().init(null);
        waitFor(() -> "http://127.0.0.1:18080/".equals(urls.getAdmin_domain_h5()));

        assertEquals("http://127.0.0.1:18080/", urls.getAdmin_domain_h5());
    }
}
