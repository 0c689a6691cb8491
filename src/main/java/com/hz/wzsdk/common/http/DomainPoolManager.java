/*
 * Picks a reachable API host and points the shared HTTP client at it. init starts
 * loadCachedDomains, which probes the cached domain list, or the comma-separated configured apiUrl
 * when nothing is cached, and then calls fetchOnlinePool. fetchOnlinePool reads the server's pool
 * entries: it updates the two H5 hosts and, for the request pool, probes a merged list and applies
 * the first reachable domain, falling back to loadCachedDomains when none answers. checkDomain
 * records unreachable domains in failedDomains, and reportFailedDomains sends them once a later
 * probe succeeds. A separate chain, refreshRemoteConfig → fetchRemoteConfig →
 * requestEncryptedUrls, stores rsaKey first and then the two RSA-decrypted strings read by
 * getKey/getIv and getPrimaryUrl/getSecondaryUrl.
 */
package com.hz.wzsdk.common.http;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.security.EncryptUtils;
import com.hz.sdk.core.CoreConfig;
import com.hz.wzsdk.common.hzfinal.BaseFinalBean;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.lanmelor.AppExecutors;
import com.lanmelor.DomainApi;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;
import com.lanmelor.MmkvStore;
import com.lanmelor.Task2;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 动态域名池
 * 校验本地缓存域名（没有缓存时使用本地配置的域名）以及后台域名池配置，选出可用域名并应用
 * 判断domainName是否可用的接口是：{domainName}/app/api/wz/connect/cfg
 * 请求报错即视为该域名不可用，失败的域名会上报服务器
 */
public class DomainPoolManager {
    public static final String TAG = "[JW域名池]";

    // 已执行的加载次数
    private int retryCount = 0;

    // 记录访问失败的域名（顺序队列）
    private List<String> failedDomains = new CopyOnWriteArrayList<>();
    // 本地配置的域名列表
    private List<String> domainList;
    // 本地缓存或本地配置中可用的域名
    private String localDomain;
    // 当前正在使用的域名
    private String currentDomain;

    /**
     * Private so that the single instance held by SingletonHolder is the only one, and all callers
     * share retryCount, failedDomains and currentDomain.
     */
    private DomainPoolManager() {
        // 私有化构造函数
    }

    public static DomainPoolManager getInstance() {
        return SingletonHolder.getInstance();
    }

    // 静态内部类实现单例
    private static class SingletonHolder {
        /**
         * The JVM creates this field lazily and thread-safely the first time SingletonHolder is
         * touched, which happens on the first getInstance call.
         */
        private static final DomainPoolManager instance = new DomainPoolManager();

        static DomainPoolManager getInstance() {
            return instance;
        }
    }

    /**
     * 初始化函数
     * 1. 先校验本地缓存域名，没有缓存时校验本地配置的域名
     * 2. 再去获取线上域名池
     * 3. 如果有可用域名，则应用为apihost
     * @param listener 初始化回调
     */
    public void init(DomainCallback listener) {
        HzLogger.error2(TAG, "域名初始化");
        loadCachedDomains(listener);
    }

    /**
     * 加载本地缓存域名，如果没有缓存
     * 再使用本地静态配置的域名ContentConfig.mBaseFinalBean.getUrlConstants().getApiUrl()
     */
    private void loadCachedDomains(DomainCallback listener) {
        // retryCount caps how often this runs at three, which ends the loop where fetchOnlinePool
        // falls back here and this method calls fetchOnlinePool again.
        if (retryCount >= 3) return; // 最多执行3次
        // Every probe is a blocking HTTP call, so the whole scan runs on the IO executor, and init
        // returns before any domain is chosen.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                String domainListStr = MmkvStore.getDefaultInstance().getDecryptedString("DOMAIN_NAME", "");
                List<String> domains = new ArrayList<>();
                // A non-empty cache takes priority: the configured apiUrl is consulted only when
                // nothing is cached, and mergeDomainNames has already folded it into the cached
                // list.
                if(!TextUtils.isEmpty(domainListStr)){
                    domains = GsonUtils.fromJson(domainListStr,  new TypeToken<List<String>>(){}.getType());
                    HzLogger.error2(TAG, "缓存域名列表：" + GsonUtils.toJson(domains));
                    for (String domain : domains) {
                        // Domains are probed in list order and the first one that answers wins;
                        // each failed probe can take up to the two 3000 ms timeouts.
                        if (checkDomain(domain)) {
                            localDomain = domain;
                            applyDomain(domain);
                            HzLogger.error2(TAG, "本地缓存域名：" + localDomain + "可用");
                            if (listener != null) {
                                listener.onResult(true);
                            }
                            // When no domain answers, the listener is not called here; the online
                            // pool still gets a chance below.
                            break;
                        }
                    }
                } else {
                    // Without a BaseFinalBean or its url constants there is nothing to probe, and
                    // only the online pool is tried.
                    BaseFinalBean baseFinalBean = ContentConfig.mBaseFinalBean;
                    if (baseFinalBean != null && baseFinalBean.getUrlConstants() != null) {
                        String apiUrl = ContentConfig.mBaseFinalBean.getUrlConstants().getApiUrl(); // 多个域名用","分割
                        if (!TextUtils.isEmpty(apiUrl)) {
                            if(apiUrl.contains(",")){
                                // apiUrl "a,b" becomes the list [a, b]; a value with no comma
                                // becomes a one-element list.
                                domainList = Arrays.asList(apiUrl.split(","));
                            } else {
                                domainList = new ArrayList<>();
                                domainList.add(apiUrl);
                            }
                            HzLogger.error2(TAG, "本地域名列表：" + GsonUtils.toJson(domainList));
                            for (String domain : domainList) {
                                if (checkDomain(domain)) {
                                    localDomain = domain;
                                    applyDomain(domain);
                                    HzLogger.error2(TAG, "本地域名：" + localDomain + "可用");
                                    if (listener != null) {
                                        listener.onResult(true);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // 无论localDomain是否为空，都拉取远程配置
                fetchOnlinePool(listener);
                // The increment comes after fetchOnlinePool is called, and that call only queues
                // the request, so each pass counts once toward the three-run limit.
                retryCount++;
            }
        });
    }

    /**
     * 请求网络域名池
     */
    public void fetchOnlinePool(DomainCallback listener) {
        HzLogger.error2(TAG, "拉取线上域名池配置");
        // The observer is built here and subscribed on the IO executor below; its callbacks run on
        // an RxJava io thread.
        CommonObserver<BaseResultBean> observer = new CommonObserver<BaseResultBean>() {
            // Holds the merged request-pool list from the most recent type-4 entry, so it lives as
            // long as this observer.
            List<String> candidates;

            @Override
            public void onFail(String message) {
                super.onFail(message);
                HzLogger.error2(TAG, "拉取配置出错---" + message);
            }

            @Override
            public void onSuccess(BaseResultBean baseResultBean) {
                super.onSuccess(baseResultBean);

                // getError false marks an accepted response; on error nothing is applied and no
                // fallback is started.
                if (!baseResultBean.getError()) {
                    try {
                        List<DomainPoolBean> domainPoolBeans = baseResultBean
                                .getJavaBean(new TypeToken<List<DomainPoolBean>>() {
                        });
                        // An empty or missing pool sends control back to the cached or configured
                        // domains, subject to the retryCount limit.
                        if (domainPoolBeans == null || domainPoolBeans.isEmpty()) {
                            HzLogger.error2(TAG, "后台域名池配置为空，使用本地域名");
                            loadCachedDomains(listener);
                            return;
                        }

                        HzLogger.error2(TAG, "后台域名池配置列表---" + GsonUtils.toJson(domainPoolBeans));
                        for (DomainPoolBean pool : domainPoolBeans) {
                            // Only use types 2, 3 and 4 are handled; other values fall through the
                            // switch and are ignored.
                            switch (pool.getUseType()) {
                                case 2: // H5 admin 域名
                                    if (pool.getDomainNameList() == null || pool.getDomainNameList().isEmpty()) {
                                        continue;
                                    }
                                    for (DomainPoolBean.DomainNameBean domain : pool.getDomainNameList()) {
                                        if (TextUtils.isEmpty(domain.getDomainName())) {
                                            continue;
                                        }
                                        // Every reachable admin domain overwrites the previous
                                        // one, so the last reachable entry in the list is the one
                                        // that stays.
                                        boolean isOnline = checkDomain(domain.getDomainName());
                                        if (isOnline) {
                                            ContentConfig.mBaseFinalBean.getUrlConstants().setAdmin_domain_h5(domain.getDomainName());
                                        }
                                    }
                                    break;
                                case 3: // H5 活动域名
                                    if (pool.getDomainNameList() == null || pool.getDomainNameList().isEmpty()) {
                                        continue;
                                    }
                                    for (DomainPoolBean.DomainNameBean domain : pool.getDomainNameList()) {
                                        if (TextUtils.isEmpty(domain.getDomainName())) {
                                            continue;
                                        }
                                        // As with type 2, the last reachable activity domain in
                                        // list order is the one kept.
                                        boolean isOnline = checkDomain(domain.getDomainName());
                                        if (isOnline) {
                                            ContentConfig.mBaseFinalBean.getUrlConstants().setActivity_domain_h5(domain.getDomainName());
                                        }
                                    }
                                    break;
                                case 4: // 请求域名池
                                    // The server's domains come first, followed by the configured
                                    // ones, and the merged list is also written to the cache read
                                    // by loadCachedDomains.
                                    candidates = mergeDomainNames(pool.getDomainNameList());
                                    if (candidates.isEmpty()) {
                                        HzLogger.error2(TAG, "后台域名全部不可用，使用本地域名");
                                        loadCachedDomains(listener);
                                        // continue here moves on to the next pool entry, not to
                                        // the next case.
                                        continue;
                                    }
                                    boolean canUse = false;
                                    // An explicit iterator lets blank entries be removed from
                                    // candidates during the scan.
                                    Iterator<String> iterator = candidates.iterator();
                                    while (iterator.hasNext()) {
                                        String domainName = iterator.next();
                                        if (TextUtils.isEmpty(domainName)) {
                                            HzLogger.error2(TAG, "域名为空");
                                            iterator.remove();
                                            continue;
                                        }
                                        boolean isOnline = checkDomain(domainName);
                                        if (isOnline) {
                                            HzLogger.error2(TAG, "域名: " + domainName + "可用");
                                            // Applying switches the Retrofit base URL
                                            // asynchronously, and the break stops probing the
                                            // remaining candidates.
                                            applyDomain(domainName);
                                            if (listener != null) {
                                                listener.onResult(true);
                                            }
                                            canUse = true;
                                            break;
                                        }else {
                                            HzLogger.error2(TAG, "域名: " + domainName + "不可用");
                                        }
                                    }
                                    // If no candidate answered, the local list is tried again,
                                    // which calls fetchOnlinePool once more until retryCount
                                    // reaches three.
                                    if (!canUse) {
                                        HzLogger.error2(TAG, "后台域名全部不可用，使用本地域名");
                                        loadCachedDomains(listener);
                                    }
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure or a missing url constants object ends processing of
                        // this response with no fallback and no listener call.
                        HzLogger.error2(TAG, "拉取配置出错---" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            // The Disposable is not stored, so this request cannot be cancelled from here.
            @Override
            public void onSubscribe(Disposable d) {
            }
        };
        AppExecutors.getInstance().executeIo(new Task2() {
            @Override
            public void work(Object... objects) {
                // Uses whichever Retrofit instance is current; after applyDomain that is the one
                // rebuilt for the chosen domain.
                HttpClient.INSTANCE.getService(DomainApi.class)
                        .getDomainPool(RequestBodyFactory.buildParams(null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(observer);
            }
        });
    }

    /**
     * Returns the server domains followed by the configured ones with duplicates removed, for
     * example server [a, b] and apiUrl "b,c" give [a, b, c].
     */
    private List<String> mergeDomainNames(List<DomainPoolBean.DomainNameBean> domains) {
        String apiUrl = ContentConfig.mBaseFinalBean.getUrlConstants().getApiUrl();
        List<String> domainNames = new ArrayList<>();
        if (!TextUtils.isEmpty(apiUrl)) {
            if (apiUrl.contains(",")) {
                // Arrays.asList gives a fixed-size list, which is fine because it is only read by
                // the addAll below.
                domainNames = Arrays.asList(apiUrl.split(","));
            } else {
                domainNames = new ArrayList<>();
                domainNames.add(apiUrl);
            }
        }
        List<String> domainNamesList = new ArrayList<>();
        for(int i = 0; domains != null && i< domains.size(); i++){
            // Inserting at index size() appends, so the server's order is kept; null names are
            // copied too and are dropped later by the candidate scan.
            domainNamesList.add(domainNamesList.size(),domains.get(i).getDomainName());
        }
        domainNamesList.addAll(domainNamesList.size(),domainNames);
        //添加完后去重
        domainNamesList = new ArrayList<>(new LinkedHashSet<>(domainNamesList));
        HzLogger.error2(TAG, "合并域名列表：" + GsonUtils.toJson(domainNamesList));
        // Overwrites the cached list on every type-4 entry, so the next loadCachedDomains probes
        // this merged order.
        MmkvStore.getDefaultInstance().putString("DOMAIN_NAME",GsonUtils.toJson(domainNamesList));
        return domainNamesList;
    }

    // 域名可用性检查接口
    private boolean checkDomain(String domain) {
        boolean canUse = true;
        // An empty or null domain counts as unreachable and is not added to failedDomains.
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        HzLogger.error2(TAG, "检查域名" + domain);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(domain + "/app/api/wz/connect/cfg");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connect and read are each limited to 3000 ms, so one dead host costs up to about six
            // seconds.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestProperty("Connection", "keep-alive");
            // getInputStream throws for HTTP error statuses as well as network errors, so both
            // count as unreachable.
            InputStream inputStream = connection.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder responseBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                responseBuilder.append(line);
            }
            reader.close();
            String response = responseBuilder.toString();
            // The body is only logged; any readable response counts as success whatever it
            // contains.
            HzLogger.error2(TAG, response);
            // 检查 failedDomains 是否不为空
            if (!failedDomains.isEmpty()) {
                //这时候把 failedDomains 结果上报服务器
                reportFailedDomains();
            } else {
                HzLogger.error2(TAG, "domainNameList:没有ping失败域名！");
            }
        } catch (Throwable e) {
            // The domain is appended every time it fails, so repeats collect until
            // reportFailedDomains removes them from the list.
            canUse = false;
            HzLogger.error2(TAG, "检查域名报错" + e);
            // 将失败的 domain 添加到 failedDomains 中
            failedDomains.add(domain);
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Disconnecting in finally frees the connection on both the success path and the
                // failure path.
                connection.disconnect();
            }
        }
        return canUse;
    }
    // 获取当前正在使用的域名
    public String getCurrentDomain() {
        return currentDomain;
    }

    public interface DomainCallback {
        /**
         * Called with true only, and possibly more than once, since both the local scan and the
         * online pool may find a reachable domain.
         */
        void onResult(boolean success);
    }

    /**
     * 请求远程配置信息
     */
    public void refreshRemoteConfig() {
        // Starts the two-step chain: the key is fetched first, then the encrypted values are
        // decrypted with it.
        fetchRemoteConfig();
    }

    /**
     * Set by fetchRemoteConfig from the decrypted response data and used by requestEncryptedUrls
     * to RSA-decrypt the "setyKy" and "setyVi" values.
     */
    private String rsaKey; // RSA密钥

    /**
     * Holds the decrypted "setyKy" value; getKey and getPrimaryUrl both return it, and it stays
     * null until requestEncryptedUrls succeeds.
     */
    private String primaryUrl;

    /**
     * Holds the decrypted "setyVi" value, which getIv and getSecondaryUrl both return.
     */
    private String secondaryUrl;

    /** The response AES key ("setyKy") that requestEncryptedUrls fetched. */
    public String getKey() {
        return primaryUrl;
    }

    /** The response AES iv ("setyVi") that requestEncryptedUrls fetched. */
    public String getIv() {
        return secondaryUrl;
    }

    /**
     * Runs on the IO executor, so the base URL, currentDomain and the Retrofit client change after
     * this method returns.
     */
    private void applyDomain(final String domain) {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                try {
                    // CoreConfig.baseUrl is updated together with the rebuilt Retrofit instance,
                    // so code reading either one sees the new host.
                    CoreConfig.baseUrl = domain;
                    currentDomain = domain;
                    HttpClient.INSTANCE.reCreateRetrofit(domain);
                } catch (Throwable e) {
                    // If rebuilding fails, CoreConfig.baseUrl and currentDomain already hold the
                    // new domain, and the error is only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a snapshot of failedDomains with duplicates removed; called from checkDomain after a
     * successful probe.
     */
    private void reportFailedDomains() {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> object = new HashMap<>();
                // The snapshot is taken before the request, so domains that fail while the report
                // is in flight stay in the list for the next report.
                List<String> uniqueDomains = new ArrayList<>(new LinkedHashSet<>(failedDomains));
                object.put("domainNameList", uniqueDomains);
                HzLogger.error2(TAG, "domainNameList:" + GsonUtils.toJson(uniqueDomains));
                // The report goes through the current Retrofit client, which a successful probe
                // has usually just pointed at a reachable host.
                HttpClient.INSTANCE.getService(DomainApi.class)
                        .reportDomains(RequestBodyFactory.buildParams(object))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new CommonObserver<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                super.onSuccess(baseResultBean);
                                //上报成功，清空 failedDomains
                                if (!baseResultBean.getError()) {
                                    // The reported entries are removed only when the server accepts the report.
                                    // On error or failure they are kept and sent again after the next
                                    // successful check.
                                    failedDomains.removeAll(uniqueDomains);
                                    HzLogger.error2(TAG, "domainNameList:上报成功！");
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                            }
                        });
            }
        });
    }

    /**
     * Needs rsaKey set before it runs, so it is started only from fetchRemoteConfig's success
     * path.
     */
    private void requestEncryptedUrls() {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.getService(DomainApi.class)
                        .getEncryptedUrls(RequestBodyFactory.getSignedParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new CommonObserver<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                super.onSuccess(baseResultBean);
                                if (!baseResultBean.getError()) {
                                    // Empty decrypted data leaves primaryUrl and secondaryUrl
                                    // unchanged.
                                    String jsonStr = baseResultBean.getDecryptData();
                                    if (TextUtils.isEmpty(jsonStr)) {
                                        return;
                                    }
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonStr);

                                        // Each field is handled on its own, so a response holding
                                        // only one of the keys updates only that value.
                                        if (jsonObject.has("setyKy")) {
                                            String encryptedKy = jsonObject.getString("setyKy");
                                            // Decrypts with rsaKey; an exception from the
                                            // decryption or from JSON parsing is caught below and
                                            // leaves the earlier values in place.
                                            String decryptedKy = EncryptUtils.decryptRSA(encryptedKy, rsaKey);
                                            primaryUrl = decryptedKy;
                                            // Also written to TodaySpUtils under "requestUrl2";
                                            // the second value goes to "requestUrl3".
                                            TodaySpUtils.putString("requestUrl2", primaryUrl);
                                        }

                                        if (jsonObject.has("setyVi")) {
                                            String encryptedVi = jsonObject.getString("setyVi");
                                            String decryptedVi = EncryptUtils.decryptRSA(encryptedVi, rsaKey);
                                            secondaryUrl = decryptedVi;
                                            TodaySpUtils.putString("requestUrl3", secondaryUrl);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                            }
                        });
            }
        });
    }

    /**
     * Fetches the value stored in rsaKey; success with non-empty data triggers
     * requestEncryptedUrls.
     */
    private void fetchRemoteConfig() {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.getService(DomainApi.class)
                        .getRemoteConfig(RequestBodyFactory.getSignedParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new CommonObserver<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                super.onSuccess(baseResultBean);
                                if (!baseResultBean.getError()) {
                                    String resultDataStr = baseResultBean.getDecryptData();
                                    if (TextUtils.isEmpty(resultDataStr)) {
                                        return;
                                    }
                                    // rsaKey is replaced on every successful fetch, and the
                                    // encrypted values are always requested after it is set.
                                    rsaKey = resultDataStr;
                                    // 拿到密钥后再请求加密的url
                                    requestEncryptedUrls();
                                }
                            }
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                            }
                        });
            }
        });
    }

    /**
     * Returns the same value as getKey: the decrypted "setyKy" value, or null until it has been
     * fetched.
     */
    public String getPrimaryUrl() {
        return primaryUrl;
    }

    /**
     * Returns the same value as getIv: the decrypted "setyVi" value, or null until it has been
     * fetched.
     */
    public String getSecondaryUrl() {
        return secondaryUrl;
    }
}
