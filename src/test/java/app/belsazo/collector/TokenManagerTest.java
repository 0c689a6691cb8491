package app.belsazo.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {

    @Test
    public void registeredConfigRunsTheHandlersThroughTheBridge() {
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(TokenManager.registerConfig(context, new CollectConfig("app-1"), "main", null));

        assertEquals(context.getPackageName(), NativeBridge.call(16777238, 0, 0, null, null));
        assertEquals(Locale.getDefault().toString(), HandlerRouter.dispatch(16777242, 0, 0, null, null));
        assertEquals(Boolean.FALSE, HandlerRouter.dispatch(33554435, 0, 0, null, null));
        assertNotNull(TokenManager.getSession("app-1"));
    }

    @Test
    public void sameKeyRegistersOnce() {
        Context context = RuntimeEnvironment.getApplication();
        TokenManager.registerConfig(context, new CollectConfig("app-2"), "main", null);

        assertFalse(TokenManager.registerConfig(context, new CollectConfig("app-2"), "main", null));
    }

    @Test(expected = NullPointerException.class)
    public void configWithoutKeyIsRefused() {
        TokenManager.registerConfig(RuntimeEnvironment.getApplication(), new CollectConfig(""), "main", null);
    }

    @Test(expected = RuntimeException.class)
    public void unknownCodeHasNoHandler() {
        HandlerRouter.dispatch(1, 0, 0, null, null);
    }
}
