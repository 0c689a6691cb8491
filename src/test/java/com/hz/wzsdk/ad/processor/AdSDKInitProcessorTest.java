package com.hz.wzsdk.ad.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ReflectionUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.lanmelor.AdController;
import com.lanmelor.AdSdkHelper;
import com.lanmelor.SdkInitProcessor;
import com.lanmelor.SdkInitializer3;
import com.velvovel.crestgain.core.api.CMCCustomAdapterConfig;
import com.velvovel.crestgain.core.api.CMCSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The ad module joins the SDK start as WZSDK joins it (the processor named by the manifest's
 * SDK_INIT_PROCESSOR_1, created by name, then init): the ad controller is handed to QuickManager,
 * the custom adapters are registered and the mediation starts with the app's ad config.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSDKInitProcessorTest {

    @Test
    public void processorFromManifestRegistersAdaptersAndStartsMediation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WZSDK.preInit's steps before it starts the processors: MMKV, the helpers' context
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        XUtil.init(app);

        String name = AppUtils.getStringValueInMetaData("SDK_INIT_PROCESSOR_1");
        SdkInitProcessor processor = (SdkInitProcessor) ReflectionUtils.newInstance(name);
        processor.init(app);

        assertTrue(read(QuickManager.INSTANCE, QuickManager.class, "mAdProcessor") instanceof AdController);

        Map<?, ?> adapters = (Map<?, ?>) read(null, CMCSDK.class, "CUSTOM_ADAPTERS");
        assertEquals(23, adapters.size());
        CMCCustomAdapterConfig sigmob = (CMCCustomAdapterConfig) adapters.get(
                "com.velvovel.crestgain.network.sigmob.SigmobCMCInterstitialAdapter");
        assertTrue(sigmob.realTimeBidSwitch);
        assertEquals(600000L, sigmob.adCacheTime);

        assertTrue(CMCSDK.isInit());
        assertEquals("1001", AdConfig.mAdConfigBean.getAppid());
        assertEquals(AdSdkHelper.TOP_ON, AdSdkHelper.getPlatform());
    }

    private static Object read(Object target, Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }
}
