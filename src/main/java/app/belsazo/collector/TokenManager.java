package app.belsazo.collector;

import android.content.Context;
import android.text.TextUtils;

import com.lanmelor.SecEnv;
import com.lanmelor.SecPlugin;
import com.lanmelor.PglSdk;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class TokenManager {
    public static final Map<String, CollectConfig> configs = new ConcurrentHashMap<>();
    public static volatile boolean initialized = false;

    public static synchronized boolean registerConfig(Context context, CollectConfig config, String processName, String actionName) {
        if (context == null) {
            throw new NullPointerException((String) NativeBridge.call(0x1000001, 0, 0, "",new byte[]{}));
        }
        if (config == null) {
            throw new NullPointerException((String) NativeBridge.call(0x1000001, 0, 0, "",new byte[]{}));
        }

        String configKey = config.appId != null && config.appId.length() > 0 ? config.appId : config.alternateKey;
        if (configKey == null || configKey.length() <= 0) {
            throw new NullPointerException((String) NativeBridge.call(0x1000001, 0, 0, "",new byte[]{}));

        }

        if (!initialized) {
            synchronized (TokenManager.class) {
                if (!initialized) {
                    initialize(context,processName);
                    initialized = true;
                }
            }
        }

        if (configs.containsKey(configKey)) {
            return false;
        }

        JSONArray configArray = new JSONArray();
        configArray.put(config.toTrimmedString(config.appId));
        configArray.put(config.toTrimmedString(config.sdkKey));
        configArray.put(config.toTrimmedString(config.alternateKey));
        configArray.put(config.toTrimmedString(config.channel));
        configArray.put(config.toTrimmedString(VersionInfo.getSdkVersion()));
        configArray.put(config.toTrimmedString(config.deviceId));
        configArray.put(config.toTrimmedString(config.installId));
        configArray.put(config.toTrimmedString(config.sessionId));
        configArray.put(config.toTrimmedString(config.region));
        configArray.put(config.toTrimmedString(config.extraInfo));
        configArray.put(String.valueOf(config.clientType));
        configArray.put(String.valueOf(config.mode));
        configArray.put(String.valueOf(config.flags));

        JSONArray whiteList = new JSONArray();
        for (Map.Entry<String, String> entry : config.whiteListParams.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                whiteList.put(config.toTrimmedString(entry.getKey()));
                whiteList.put(config.toTrimmedString(entry.getValue()));
            }
        }
        configArray.put(whiteList);

        JSONArray customConfig = new JSONArray();
        for (Map.Entry<String, String> entry : config.customParams.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                if (entry.getKey().equals("") && TextUtils.equals(entry.getValue(), "")) {
                    DeviceIdManager.enabled = false;
                }
                customConfig.put(config.toTrimmedString(entry.getKey()));
                customConfig.put(config.toTrimmedString(entry.getValue()));
            }
        }
        configArray.put(customConfig);

        Boolean result = (Boolean) HandlerRouter.callNativeWithString(67108865, configArray.toString());
        if (result) {
            configs.put(configKey, config);
            return true;
        }
        return false;
    }

    public static synchronized void initialize(Context context, String processName) {
        if (initialized) {
            return;
        }

        Context ctx = context.getApplicationContext();

        ContextHolder.getInstance().setContext(ctx);
        SdkInitializer.init(ctx, processName);

        NativeBridge.call(0x1000001, 0, 0, "", new byte[]{});

        // Handlers are looked up by their request code.
        HandlerRouter.register(16777218, new LoaderHandler());
        HandlerRouter.register(16777217, new ApkPathTask());

        NativeBridge.call(0x1000001, 0, 0, "", new byte[]{});

        HandlerRouter.register(16777219, new AccessibilityServicesTask());
        HandlerRouter.register(16777221, new ProviderInfoTask());
        HandlerRouter.register(16777222, new ReflectIntTask());
        HandlerRouter.register(16777223, new AppSetTask());
        HandlerRouter.register(16777224, new DeviceInfoHandler());
        HandlerRouter.register(16777225, new CpuInfoHandler());
        HandlerRouter.register(16777226, new MemInfoHandler());
        HandlerRouter.register(16777228, new CacheDirProvider());
        HandlerRouter.register(16777232, new VersionCodeTask());
        HandlerRouter.register(16777233, new VersionNameTask());
        HandlerRouter.register(16777235, new OaidTask());
        HandlerRouter.register(16777238, new PackageNameTask());
        HandlerRouter.register(16777239, new ServiceStatusTask());
        HandlerRouter.register(16777241, new IdCacheResetTask());
        HandlerRouter.register(16777242, new LocaleTask());
        HandlerRouter.register(16777243, new SettingHandler());
        HandlerRouter.register(16777244, new SecureSettingHandler());
        HandlerRouter.register(16777245, new SimStateChecker());
        HandlerRouter.register(16777246, new BatteryRefresher());
        HandlerRouter.register(16777247, new TokenInfoHandler());
        HandlerRouter.register(16777248, new TokenStateHandler());
        HandlerRouter.register(16777249, new IpHandler());
        HandlerRouter.register(16777250, new NetworkRecoverHandler());
        HandlerRouter.register(16777251, new GpuHandler());
        HandlerRouter.register(16777240, new ThermalHandler());
        HandlerRouter.register(16777252, new NetworkStateTask());
        HandlerRouter.register(16777253, new UuidTask());
        HandlerRouter.register(16777254, new StackTraceTask());
        HandlerRouter.register(16777255, new BatteryHandler());
        HandlerRouter.register(16777256, new ScreenHandler());
        HandlerRouter.register(16777257, new ReflectLongReader());
        HandlerRouter.register(16777258, new DebuggableChecker());
        HandlerRouter.register(16777259, new StringSinkTask());
        HandlerRouter.register(16777261, new VpnStateTask());

        HandlerRouter.register(33554435, new FalseTask());

        MonitorBootstrap.start();
        SecEnv.init();
        NativeBridge.call(0x1000003, 0, 0, null, ctx);

        initialized = true;
    }
    public static synchronized TokenCallback getSession(String processName) {
        if (processName == null) {
            throw new NullPointerException((String) NativeBridge.call(0x1000001, 0, 0, "",new byte[]{}));
        }

        if (!initialized) {
            return null;
        }

        Object sessionObj = HandlerRouter.callNativeWithString(67108866, processName);
        if (sessionObj == null) {
            return null;
        }

        CollectConfig config = configs.get(processName);
        if (config == null) {
            return null;
        }

        Context context = ContextHolder.getInstance().getContext();
        return new EventReporter(config, context, (Long) sessionObj);
    }

    public static Set<PglITokenObserver> tokenObservers = new CopyOnWriteArraySet<>();

    public static synchronized void attachObservers(String processName) {
        if (ContextHolder.getInstance().getContext() == null) {
            return;
        }

        CollectConfig config = configs.get(processName);
        TokenCallback session = getSession(processName);
        if (session == null || config == null) {
            return;
        }
        tokenObservers.addAll(config.observers);

        SecPlugin plugin = PglSdk.createPlugin(processName);
        if (plugin != null) {
            plugin.onInit((String) NativeBridge.call(0x1000001, 0, 0, "",new byte[]{}));
        }
    }

    public static void logout() {
        HandlerRouter.callNative(67108869);
    }

    public static void refreshSession() {
        HandlerRouter.callNative(67108868);
    }

    public static void dispatchToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            NativeBridge.call(0x1000001, 0, 0, "",new byte[]{});
            for (PglITokenObserver observer : tokenObservers) {
                observer.onTokenLoaded(token);
            }
        }
    }

    public static String getToken() {
        return (String) HandlerRouter.callNative(67108867);
    }

    public interface TokenCallback {
        Map<String, String> getHeaders(String url, byte[] body);
        void onRefresh(String token);
        void onStore(String token);
        String getToken();
        void onStatus(int status);
        void onFail(String error);
        void onLoad(String url);
    }
}
