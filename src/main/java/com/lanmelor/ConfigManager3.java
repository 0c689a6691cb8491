/*
 * Keeps one in-memory dynamic config, seeded from SharedPreferences or a bundled asset, and
 * refreshes it from the server in a loop that reschedules itself. init runs once: it loads the
 * stored config if none is in memory, then calls fetchConfig with refreshCallback. Each fetch
 * result reaches refreshCallback, which restarts the ad timer on success and schedules the next
 * fetch either way. A successful fetch persists the decrypted response, replaces dynamicConfig and
 * posts an update event. The getters read dynamicConfig with null checks and fall back to
 * defaults.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.net.JsonUtil;
import com.hz.lib.xutil.resources.ResourceUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.api.WZSDK;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.disposables.Disposable;

/**
 * 管理Config的获取、刷新
 */
public class ConfigManager3 {
    public static String TAG = "oi0";
    public static final String DEFAULT_CONFIG_FILE = "wz_dynamic_config.json";

    public static final String CONFIG_KEY = "new_dynamic_config";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    public static volatile ConfigManager3 instance;

    public AdLoader2 helper = new AdLoader2();

    /**
     * Set on the first init call so that later calls return at once.
     */
    public boolean initialized;
    /**
     * Null until loadConfig or a successful fetch sets it; every getter below checks for null.
     */
    public NewDynamicConfig dynamicConfig;
    public ConfigCallback refreshCallback;
    public RxTimerUtils refreshTimer;

    public ConfigManager3() {
        // The same callback is passed to every fetch, so the loop keeps running after failures as
        // well as successes.
        refreshCallback = new ConfigCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {//成功了才重启定时器
                    InnerAdManager.getInstance().restartTimerAd();
                }
                // The interval is in milliseconds, as the one-minute default shows: a config
                // interval of 30000 schedules the next fetch 30 s later, while a missing config or
                // an interval of 0 or less gives 60000.
                long intervalTime;
                if (getConfig() != null
                        && getConfig().getBase() != null
                        && getConfig().getBase().getIntervalTime() > 0) {
                    intervalTime = getConfig().getBase().getIntervalTime();
                } else {
                    intervalTime = 60 * 1000;//默认一分钟
                }
                RxTimerUtils.get().timer(intervalTime, new RxTimerUtils.OnRxTimer() {
                    @Override
                    public void doNext(long number) {
                        // Each tick starts another fetch with the same callback, which schedules
                        // the tick after it.
                        fetchConfig(refreshCallback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        };
    }


    public interface ConfigCallback {
        void onResult(boolean success);
    }

    public static ConfigManager3 getInstance() {
        if (instance == null) {
            synchronized (ConfigManager3.class) {
                if (instance == null) {
                    instance = new ConfigManager3();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the stored or bundled config only when none is in memory and starts the fetch and
     * reschedule chain; later calls (the domain pool answers its callback more than once) find it
     * started.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // A config already set, for example by an earlier fetch, is not overwritten by the stored
        // copy.
        if (dynamicConfig == null) {
            loadConfig();
        }
        HzLogger.error2(TAG, "动态配置===>初始化");
        fetchConfig(refreshCallback);
    }


    public void loadConfig() {
        String cfg = SPUtils.getString(CONFIG_KEY, "");

        String json;
        // An empty or absent stored value falls back to the JSON file bundled in assets.
        if (TextUtils.isEmpty(cfg)) {
            json = ResourceUtils.getFileFromAssets(DEFAULT_CONFIG_FILE);
        } else {
            json = cfg;
        }
        dynamicConfig = JsonUtil.fromJson(json, NewDynamicConfig.class);
    }

    public void fetchConfig(final ConfigCallback callback) {

        HzLogger.error2(TAG, "动态配置===>拉取动态配置" + " ----  " + this);
        // Used only to log how long the fetch took.
        final long startTime = System.currentTimeMillis();
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    // 成功
                    WZSDK.dynamicConfigInit = true;
                    // The decrypted data is persisted before parsing is checked, so the next
                    // loadConfig reads it even if getJavaBean returns null here.
                    SPUtils.put(CONFIG_KEY, response.getDecryptData());//存储解密后数据
                    NewDynamicConfig newDynamicConfig = response.getJavaBean(NewDynamicConfig.class);
                    // Only a parsed, non-null bean replaces the config and reports success; the
                    // return skips the failure call below.
                    if (newDynamicConfig != null) {
                        HzLogger.error2(TAG, "动态配置===>拉取成功:" + (System.currentTimeMillis() - startTime) + "ms");
                        dynamicConfig = newDynamicConfig;
                        EventBusHelper.getInstance().postConfigUpdate(getConfig());
                        callback.onResult(true);
                        return;
                    }
                }
                // Reached on a server error flag or a response that could not be parsed.
                callback.onResult(false);

            }


            @Override
            public void onFail(String error) {
                super.onFail(error);
                callback.onResult(false);
            }
        };
        // The request is issued from an executor task; from then on the observer's callbacks drive
        // the loop.
        AppExecutors.getInstance().executeTask(new Task2() {
            @Override
            public void work(Object... objects) {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getDynamicConfig(RequestBodyFactory.buildParams(null)), observer);
            }
        });

    }


    /**
     * Falls back to 5 when any level of the config is missing or the item interval is 0 or less; a
     * configured 3 returns 3.
     */
    public int getListAdInterval() {
        int intervalNum = 5;
        if (dynamicConfig != null && dynamicConfig.getAdcontrol() != null && dynamicConfig.getAdcontrol().getListAd() != null) {
            if (dynamicConfig.getAdcontrol().getListAd().getItemIntervalNum() > 0) {
                intervalNum = dynamicConfig.getAdcontrol().getListAd().getItemIntervalNum();
            }
        }
        return intervalNum;
    }

    /**
     * Returns null when the config or its adcontrol section is missing.
     */
    public NewDynamicConfig.MistakeTouchConf getMistakeTouchConf2() {
        NewDynamicConfig newDynamicConfig = getConfig();
        if (newDynamicConfig != null && newDynamicConfig.getAdcontrol() != null) {
            return newDynamicConfig.getAdcontrol().getMistakeTouchConf();
        }
        return null;
    }

    /**
     * True only when cplvideo's isPageclose is exactly 1.
     */
    public boolean isPageCloseEnabled() {
        NewDynamicConfig newDynamicConfig = getConfig();
        return newDynamicConfig != null
                && newDynamicConfig.getAppIn() != null
                && newDynamicConfig.getAppIn().getCplvideo() != null
                && newDynamicConfig.getAppIn().getCplvideo().getIsPageclose() == 1;
    }

    public NewDynamicConfig getConfig() {
        return dynamicConfig;
    }
}
