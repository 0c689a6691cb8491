/*
 * Picks a reachable server base URL for the risk module and records it, along with a resolved
 * address, for later use. init reads the configured URL resource and runs initDomainList on
 * RiskTaskManager's pool. initDomainList splits the string into candidates, shuffles them and
 * probes each one with checkConfigDomain until one answers HTTP 200. That URL becomes
 * currentDomain and is persisted through saveDomain, and then the caller's callback runs.
 * Separately, resolveDomainIpsAsync queries a resolve endpoint on the pool and passes the first
 * usable entry to saveResolvedIp, which sets RiskConstant.ips and persists the matched URL.
 */
package com.lanmelor

import android.text.TextUtils
import app.callbacks.InitCallback
import com.lanlara.risk.task.RiskTaskManager
import com.lanlara.risk.utils.RiskConstant
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils
import com.lanlara.risk.utils.RiskSPUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object RiskDomainManager {
    val TAG = StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
    private val lock = SyncLock()
    /**
     * Set only by initDomainList, to the first candidate that passed the probe; it stays null if
     * none passed or the resource string was empty.
     */
    private var currentDomain: String? = null

    /**
     * Candidate base URLs in shuffled order; null until initDomainList runs with a non-empty
     * string.
     */
    private var domainList: MutableList<String>? = null

    /**
     * Returns at once and does the probing on a pool thread, so the callback also runs there. A
     * missing context gives an empty string, which skips probing but still fires the callback.
     */
    internal fun init(initCallback: InitCallback) {
        val s = RiskSDKUtils.mContext.get()?.getString(com.lanlara.risk.R.string.risk_base_urls) ?: ""
        val callback = initCallback

        val function = callback

        RiskTaskManager.getInstance().runOnThreadPool {
            initDomainList(s, lock = this@RiskDomainManager, function = function)
        }
    }

    private inline fun initDomainList(s: String, lock: RiskDomainManager, function: () -> Unit)  {
        try {
            if (!TextUtils.isEmpty(s)) {

                // If the separator is present, the string holds several URLs; otherwise the whole
                // string is treated as a single candidate.
                if (s.contains(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()))) {
                    lock.domainList = s.split(StringDecoder.combineToString(byteArrayOf(), byteArrayOf())).toMutableList()
                } else {
                    lock.domainList = ArrayList()
                    (lock.domainList as ArrayList<String>).add(s)
                }
                // 随机排序
                lock.domainList?.shuffle()
                // Probes run one after another, and the timeouts alone allow about 6 s per
                // candidate, so four unreachable hosts can delay the callback by roughly 24 s.
                for (url in lock.domainList!!) {
                    if (checkConfigDomain(url)) {
                        lock.currentDomain = url
                        saveDomain(url)
                        RiskLogUtils.e(TAG, "${lock.currentDomain}")
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            // Because this is in finally, the caller is notified after success, after no match and
            // after an exception.
            function()
        }

    }

    /**
     * Makes a blocking network call, so it must run off the main thread, as it does here from the
     * pool. Only a final status of exactly 200 counts: 204 or 404 give false, and any thrown error
     * (malformed URL, timeout, no network) is logged and gives false.
     */
    fun checkConfigDomain(s: String?): Boolean {
        if (TextUtils.isEmpty(s)) {
            // 如果URL为空或者null，直接返回false
            return false
        }
        RiskLogUtils.d(TAG, "$s")
        try {
            val okHttpClient =
                OkHttpClient().newBuilder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, java.util.concurrent.TimeUnit.SECONDS).build()
            // Request.Builder.url throws for a string that is not an http or https URL, and the
            // catch below turns that into false.
            val request = Request.Builder().url("$s/yd/api/cnt/cfg").build()
            val response = okHttpClient.newCall(request).execute()
            RiskLogUtils.d(TAG, "$response")
            return response.code() == 200

        } catch (e: Throwable) {
            RiskLogUtils.d(TAG, "$e")
            e.printStackTrace()
        }
        return false
    }

    /**
     * Overwrites any earlier stored value; within this object it is called only after a successful
     * probe.
     */
    fun saveDomain(domainUrl: String) {
        RiskSPUtils.getInstance().put(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()), domainUrl)
    }

    /**
     * Performs the same 200-only probe as checkConfigDomain, against a different fixed path.
     */
    fun checkDownloadDomain(domain: String?): Boolean {
        if (TextUtils.isEmpty(domain)) {
            // 如果URL为空或者null，直接返回false
            return false
        }
        RiskLogUtils.d(TAG, "$domain")
        try {
            val apiPath = "${StringDecoder.combineToString(byteArrayOf(), byteArrayOf())}"
            RiskLogUtils.d(TAG, "检查文件下载域名${domain}${apiPath}")
            val okHttpClient =
                OkHttpClient().newBuilder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, java.util.concurrent.TimeUnit.SECONDS).build()
            val request = Request.Builder().url("$domain${apiPath}").build()
            val response = okHttpClient.newCall(request).execute()
            RiskLogUtils.d(TAG, "$response")
            return response.code() == 200

        } catch (e: Throwable) {
            RiskLogUtils.d(TAG, "$e")
            e.printStackTrace()
        }
        return false
    }

    /**
     * Nothing reports when this finishes, so code that reads RiskConstant.ips must cope with it
     * not being set yet.
     */
    fun resolveDomainIpsAsync() {
        RiskTaskManager.getInstance().runOnThreadPool {
            fetchDomainIps()
        }
    }

    // 通过 resolve 接口解析配置的域名，取第一条有效结果保存其 IP
    private fun fetchDomainIps(): Unit {
        val mContext = RiskSDKUtils.mContext.get()
        // The whole lookup is skipped when there is no context or when RiskConstant.isLocalAddress
        // returns true.
        if (mContext != null && !RiskConstant.isLocalAddress(mContext)) {
            try {
                val domainUrls = arrayListOf<String>()
                val string = RiskSDKUtils.mContext.get()?.getString(com.lanlara.risk.R.string.risk_base_urls) ?: ""
                if (string.isEmpty()) {
                    return
                }

                // The resource string, with three fixed substrings removed, is sent as the host
                // query parameter.
                val compatibleUrl = string
                    .replace(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), "")
                    .replace(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), "")
                    .replace(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), "")
                val hostStr = "${StringDecoder.combineToString(byteArrayOf(), byteArrayOf())}"
                // Each resolver host gets its own request. The break below stops after the first
                // response that parses and has the expected array, and an exception moves on to
                // the next host.
                for (domainStr in domainUrls) {
                    try {
                        val domainUrl = "http://$domainStr/$hostStr/resolve?host=$compatibleUrl"
                        RiskLogUtils.d("host 域名 domainUrls $domainUrl")
                        try {
                            val result = HttpClientUtils.fetch(domainUrl)
                            RiskLogUtils.d("host 域名 domainUrls $result")
                            val jsonObject = JSONObject(result)
                            val array = jsonObject.getJSONArray(
                                StringDecoder.combineToString(
                                    byteArrayOf(),
                                    byteArrayOf(-30, 15, 76, 75, -49, -1, -48, 67)
                                )
                            )

                            // Entries with the checked key null, or with an empty list, are
                            // skipped. The first entry that passes both checks ends the scan,
                            // whether or not a configured URL matched.
                            for (j in 0 until array.length()) {
                                val jsonArray = array[j]
                                val object1 = jsonArray as JSONObject
                                if (object1.isNull(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()))) continue
                                val dataLength = object1.getJSONArray(
                                    StringDecoder.combineToString(byteArrayOf(-14, -58, 6), byteArrayOf())
                                ).length()
                                if (dataLength == 0) continue
                                val split = string.split(
                                    StringDecoder.combineToString(
                                        byteArrayOf(-50),
                                        byteArrayOf(-30, -94, 126, -21, 6, -62, 9, 56)
                                    )
                                )
                                // Picks the first configured URL whose text contains the entry's
                                // name, so a short name can match a longer URL. If no URL contains
                                // it, nothing is saved.
                                val host = split.firstOrNull { item ->
                                    item.contains(
                                        object1.getString(
                                            StringDecoder.combineToString(
                                                byteArrayOf(-64, -34, -79, 112),
                                                byteArrayOf(-88, -79, -62, 4, -37, -37, -35, -78)
                                            )
                                        )
                                    )
                                }
                                if (host != null) {
                                    // Only the first address is used; getString(0) throws on an
                                    // empty list, and the inner catch logs that.
                                    val resolveAddr = object1.getJSONArray(
                                        StringDecoder.combineToString(
                                            byteArrayOf(78, -1, 11),
                                            byteArrayOf(39, -113, 120, 18, 106, -6, 0, 1)
                                        )
                                    ).getString(0)
                                    saveResolvedIp(host, resolveAddr)
                                }
                                break
                            }
                            break
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                RiskLogUtils.e(TAG, "getDomainIps 拉取配置出错---${e.message}")
                e.printStackTrace()
            }
            RiskLogUtils.e(TAG, StringDecoder.combineToString(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Keeps visitDomainUrl up to 3 characters past the marker's index, then appends the IP and a
     * slash. With the marker at index 4, the first 7 characters are kept. If the marker is absent,
     * indexOf returns -1 and only the first 2 characters are kept.
     */
    private fun saveResolvedIp(visitDomainUrl: String, resolvedIp: String) {
        // 假设 resolvedIp 是 从上面那个域名解析来的ip
        val indexOf = visitDomainUrl.indexOf(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()))
        val substring = visitDomainUrl.substring(0, indexOf + 3)
        RiskConstant.ips = substring.plus(resolvedIp).plus("/")
        // Persists the full matched URL, not the IP, under its own key.
        RiskSPUtils.getInstance().put(StringDecoder.combineToString(byteArrayOf(), byteArrayOf()), visitDomainUrl)
    }

}
