/*
 * Checks whether a set of domains resolve to acceptable IP addresses and reports each round's
 * outcome through CheckCallback. init reads comma-separated fallback URLs and blacklist IPs from
 * ContentConfig, loads the domain list from the dynamic config, and starts a timer whose ticks
 * call checkAllDomains. A round submits one checkDomain task per URL to a ten-thread pool. Each
 * task resolves the host, tests it against the remote blacklist (or the local one while the remote
 * list is empty), stores a true or false result and calls notifyIfAllChecked. The checking flag
 * keeps rounds from overlapping and is cleared only once every URL of the round has a result.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.IpConfigBean;
import com.hz.wzsdk.core.entity.ResultBean;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DomainChecker {
    public static final String TAG = "域名解析";
    public static final int REFRESH_INTERVAL_SECONDS = 3600 * 12;
    public static final int TIMEOUT_SECONDS = 30;
    public static final int MAX_URLS = 100;
    /**
     * Returns the single instance held by InstanceHolder, which the JVM creates when the holder
     * class is first initialized.
     */
    public static DomainChecker getInstance() {
        return InstanceHolder.get();
    }

    public boolean initialized = false;
    /**
     * Fallback URLs from config, checked when the dynamic config yields no domains.
     */
    public Set<String> localUrls = new HashSet<>();
    public Set<String> domainUrls = new HashSet<>();
    /**
     * fetchRemoteIpList replaces this list as a whole rather than editing it, so a checking thread
     * reads either the old or the new complete list.
     */
    public volatile List<String> remoteIpList = new ArrayList<>();
    /**
     * Blacklist used in place of remoteIpList while the remote list is empty.
     */
    public List<String> localIps = new ArrayList<>();
    /**
     * Per-round results keyed by URL, cleared when a round starts. The round ends when the map's
     * size reaches the round's URL count.
     */
    public volatile HashMap<String, Boolean> checkResults = new HashMap<>();
    public ExecutorService ioExecutor = Executors.newFixedThreadPool(10, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "wz-domain-io");
        }
    });

    /**
     * Set by checkUrls. It is cleared at once for an empty set, or by notifyIfAllChecked after the
     * last result.
     */
    public boolean checking = false;
    /**
     * The URL set of the running round. checkDomain passes it on so that notifyIfAllChecked
     * compares the result count against the right size.
     */
    private volatile Set<String> roundUrls = domainUrls;

    public interface CheckCallback {
        void onUnreachable();

        void onHijacked(String ips);

        void onNormal();
    }

    public DomainChecker() {
    }

    public void init() {
        // Later calls return here, so a second call neither re-parses the lists nor starts another
        // timer.
        if (initialized) {
            return;
        }
        initialized = true;
        String localUrlStr = ContentConfig.mBaseFinalBean.local_net_urls;
        if (!TextUtils.isEmpty(localUrlStr)) {
            // Entries are not trimmed, so "a.com, b.com" gives "a.com" and " b.com" with a leading
            // space. split also drops trailing empty strings, so "a,b," yields two entries.
            if (localUrlStr.contains(",")) {
                String[] split = localUrlStr.split(",");
                List<String> strings = Arrays.asList(split);
                localUrls.addAll(strings);
            } else {
                localUrls.add(localUrlStr);
            }
        }

        String localIpStr = ContentConfig.mBaseFinalBean.local_ips;
        if (!TextUtils.isEmpty(localIpStr)) {
            if (localIpStr.contains(",")) {
                String[] split = localIpStr.split(",");
                List<String> strings = Arrays.asList(split);
                localIps.addAll(strings);
            } else {
                localIps.add(localIpStr);
            }
        }
        // Loads the domains before the first tick, so the first round can use them.
        refreshDomainList();

        // The delays are 180000 ms and 900000 ms, which are three and fifteen minutes. Each tick
        // starts a round whose callbacks only log.
        new RxTimerUtils().interval(3 * 60 * 1000L, 15 * 60 * 1000L, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                HzLogger.debug2(TAG, "开始解析域名");
                checkAllDomains(new CheckCallback() {
                    @Override
                    public void onUnreachable() {
                        HzLogger.debug2(TAG, "域名访问不了");

                    }

                    @Override
                    public void onHijacked(String ip) {
                        HzLogger.debug2(TAG, "域名被劫持了");
                    }

                    @Override
                    public void onNormal() {
                        HzLogger.debug2(TAG, "域名正常");
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Keeps the previous domainUrls unless every link of the config chain is present and the list
     * is non-empty. Only then is the set cleared and refilled with each entry's domain URL.
     */
    public final void refreshDomainList() {
        NewDynamicConfig currentConfig = ConfigManager3.getInstance().getConfig();
        if (currentConfig != null
                && currentConfig.getAdcontrol() != null
                && currentConfig.getAdcontrol().getAdcommon() != null
                && currentConfig.getAdcontrol().getAdcommon().getAcDomainList() != null
                && !currentConfig.getAdcontrol().getAdcommon().getAcDomainList().isEmpty()) {
            domainUrls.clear();
            List<NewDynamicConfig.DomainConfig> acDomainList = currentConfig.getAdcontrol().getAdcommon().getAcDomainList();
            for (NewDynamicConfig.DomainConfig config : acDomainList) {
                domainUrls.add(config.getDomainUrl());
            }
        }
    }

    /**
     * When the address is blacklisted, returns false, fires onHijacked and records two delayed
     * stats, one for the url#ip pair and one for the url. A null callback is skipped.
     */
    public final boolean passesBlacklist(List<String> blacks, String url, String ipAddress, CheckCallback callback) {
        HzLogger.debug2(TAG, "检查黑名单, url: " + url + "#ip: " + ipAddress);
        boolean blacklisted = isBlacklisted(url, ipAddress, blacks);
        if (blacklisted) {
            if (callback != null) {
                callback.onHijacked(ipAddress);
            }
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.IP_BLACK.key, url + "#" + ipAddress, true);
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.HOST_CHECK_FAIL.key, url, true);
            return false;
        }
        return true;
    }

    public final void checkUrls(final Set<String> urls, final CheckCallback callback) {
        // A round already in progress turns this call into a no-op, and this call's callback is
        // never invoked.
        if (checking) {
            return;
        }
        checking = true;
        checkResults.clear();
        // A null or empty set finishes the round at once and counts as normal.
        if (urls == null || urls.isEmpty()) {
            checking = false;
            if (callback != null) {
                callback.onNormal();
            }
            return;
        }
        // Assigned before any task is submitted, so no task of this round sees the previous
        // round's set. Because urls is a Set, each URL gets one task and one result key, so the
        // result count can reach urls.size().
        roundUrls = urls;
        for (final String url : urls) {
            ioExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    checkDomain(url, callback);
                }
            });
        }
    }

    public void checkAllDomains(final CheckCallback callback) {
        // The fetch runs asynchronously, so a round started now may still check against localIps.
        if (remoteIpList.isEmpty()) {
            HzLogger.debug2(TAG, "请求ip列表");
            fetchRemoteIpList();
        }
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                // Prefers domainUrls. When that set is empty, it reloads the config once and falls
                // back to localUrls if the config still yields nothing.
                if (domainUrls.isEmpty()) {
                    refreshDomainList();
                    if (domainUrls.isEmpty()) {
                        checkUrls(localUrls, callback);
                    } else {
                        checkUrls(domainUrls, callback);
                    }
                } else {
                    checkUrls(domainUrls, callback);
                }
            }
        });
    }

    /**
     * With three URLs, only the third result makes 3 == 3. Any false value then suppresses
     * onNormal. Hijacks were already reported by passesBlacklist, and resolve failures give no
     * callback.
     */
    public final synchronized void notifyIfAllChecked(Set<String> urls, CheckCallback callback) {
        HzLogger.debug2(TAG, "checkResult.size()---" + checkResults.size() + ", size---" + urls.size());
        if (checkResults.size() == urls.size()) {
            boolean failed = false;
            for (Boolean checkResult : checkResults.values()) {
                if (checkResult != null && !checkResult) {
                    failed = true;
                }
            }
            if (!failed) {
                if (callback != null) {
                    callback.onNormal();
                }
            }
            // Reset whether or not the round passed, so the next checkUrls call can start.
            checking = false;
        }
    }

    public static class InstanceHolder {
        public static final DomainChecker INSTANCE = new DomainChecker();

        public static DomainChecker get() {
            return INSTANCE;
        }
    }

    public final void report(int type, String host, String hostIps, int status) {
        // 空实现
    }

    /**
     * Runs the signed request on the single IO executor. On a non-error response with a non-empty
     * list, it collects each entry's string into a new list and swaps that list in. An empty list,
     * a parse exception or onFail leaves the previous list in place.
     */
    public final void fetchRemoteIpList() {
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                HttpClient.INSTANCE.getCustomService(3, 2, WzApi.class)
                        .listIpAnalysis(RequestBodyFactory.getSignedParams())
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        .subscribe(new CommonObserver<ResultBean>() {
                            @Override
                            public void onSuccess(ResultBean resultBean) {
                                super.onSuccess(resultBean);
                                if (!resultBean.getError()) {
                                    IpConfigBean ipConfigBean = null;
                                    try {
                                        ipConfigBean = resultBean.getJavaBean(IpConfigBean.class);
                                        if (ipConfigBean != null && ipConfigBean.getList() != null && !ipConfigBean.getList().isEmpty()) {
                                            List<String> ips = new ArrayList<>();
                                            List<IpConfigBean.IpConfig> list = ipConfigBean.getList();
                                            for (IpConfigBean.IpConfig ip : list) {
                                                ips.add(ip.getStr());
                                            }
                                            remoteIpList = ips;
                                            HzLogger.debug2(TAG, "黑名单列表: " + GsonUtils.toJson(remoteIpList));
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
     * Each entry is either one address, matched exactly, or a range "start~end" tested with
     * IpAddressUtils.isIpInRange. Empty entries are skipped.
     */
    public final boolean isBlacklisted(String url, String ip, List<String> blackIps) {
        //空ip或局域网ip直接视为命中黑名单
        if (TextUtils.isEmpty(ip) || ip.startsWith("192.168")) {
            return true;
        }
        // Entries are tried in order, and the first range or exact match wins.
        for (String blackIp : blackIps) {
            if (!TextUtils.isEmpty(blackIp) && blackIp.contains("~")) {
                try {
                    String[] split = blackIp.split("~");
                    boolean inRange = IpAddressUtils.isIpInRange(ip, split[0], split[1]);
                    if (inRange) {
                        report(2, url, ip, 4);
                        HzLogger.debug2(TAG, "命中黑名单区间, ip: " + ip + "#区间： " + blackIp);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A range entry is never also compared as an exact address.
                continue;
            }
            if (!TextUtils.isEmpty(blackIp) && blackIp.equals(ip)) {
                HzLogger.debug2(TAG, "命中黑名单, ip: " + ip + "#黑名单ip： " + blackIp);
                report(2, url, ip, 3);
                return true;
            }
        }
        return false;
    }

    /**
     * Each of the three paths stores one result and calls notifyIfAllChecked exactly once. A path
     * missing either step would leave the round unfinished and checking still set.
     */
    public final void checkDomain(String url, CheckCallback callback) {
        String host = IpAddressUtils.resolveHost(url);
        HzLogger.debug2(TAG, "getINetAddress, url: " + url + "#" + host);
        // 域名解析失败
        if (TextUtils.isEmpty(host)) {
            putResult(url, false);
            report(1, url, null, 2);
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.PING_HOST_FAIL.key, url, true);
            HzLogger.debug2(TAG, url + " 检测结果：false");
            notifyIfAllChecked(roundUrls, callback);
            return;
        }
        //远程列表为空用本地黑名单校验，否则用远程黑名单校验
        boolean passed = true;
        // localIps applies only while the remote list has not been loaded.
        if (remoteIpList.isEmpty()) {
            passed = passesBlacklist(localIps, url, host, callback);
        } else {
            passed = passesBlacklist(remoteIpList, url, host, callback);
        }
        if (!passed) {
            putResult(url, false);
            HzLogger.debug2(TAG, url + " 检测结果：false");
            notifyIfAllChecked(roundUrls, callback);
            return;
        }
        // 正常情况
        report(1, url, host, 1);
        putResult(url, true);
        HzLogger.debug2(TAG, url + " 检测结果：true");
        notifyIfAllChecked(roundUrls, callback);
    }

    /**
     * Shares the instance lock with notifyIfAllChecked, so a put and a size check never
     * interleave.
     */
    private synchronized void putResult(String url, boolean result) {
        checkResults.put(url, result);
    }

}
