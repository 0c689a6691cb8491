package com.lanmelor

import android.text.TextUtils
import app.callbacks.RiskDataCallback
import app.callbacks.RiskReportSender
import app.callbacks.TokenResponseHandler
import com.lanlara.risk.sdk.entity.ServiceRiskData
import com.lanlara.risk.stat.bean.AdCodeBitInfo
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskLogUtils
import com.lanlara.risk.utils.RiskSDKUtils
import com.lanlara.risk.utils.RiskSPUtils
import com.lanlara.risk.utils.net.RiskHZParameter
import java.util.concurrent.ConcurrentHashMap

/**
 * The risk SDK's exchange with its domain: registers the device (which hands back the token),
 * reports device and ad data, fetches the risk data that sets the ad limits and keeps the last
 * risk data it got.
 */
class RiskReportStore private constructor() {
    private val reportData: MutableMap<String, Any> = ConcurrentHashMap()

    @Volatile
    private var channel: String = ""

    fun setChannelId(channelId: String?) {
        channel = channelId ?: ""
    }

    fun getChannelId(): String = channel

    /** Starts a fresh fetch of the risk data; the answer replaces the cached one. */
    fun refreshRiskData() {
        fetchRiskData { }
    }

    companion object {
        const val PATH_REGISTER = "/yd/api/dev/register"
        const val PATH_REPORT = "/yd/api/dev/report"
        const val PATH_RISK_DATA = "/yd/api/risk/data"
        const val PATH_VIP = "/yd/api/vip/bind"
        const val PATH_AD_CODE = "/yd/api/ad/code"
        const val PATH_STATE = "/yd/api/dev/state"
        const val SP_RISK_DATA = "risk_service_data"

        @JvmField
        val instance = RiskReportStore()

        @Volatile
        private var cachedServiceRiskData: ServiceRiskData? = null

        @JvmStatic
        fun getToken(): String = RiskHZParameter.token

        /** The device's parameters and token, the body of every device report. */
        private fun deviceBody(): MutableMap<String, Any?> {
            val body = HashMap<String, Any?>()
            try {
                @Suppress("UNCHECKED_CAST")
                body.putAll(RiskParamsCollector.collectParams() as Map<String, Any?>)
            } catch (e: Throwable) {
                RiskLogUtils.e("collectParams: $e")
            }
            try {
                body["build"] = RiskParamsCollector.getBuildInfo()
            } catch (e: Throwable) {
                RiskLogUtils.e("getBuildInfo: $e")
            }
            body["appKey"] = RiskSDKUtils.appKey
            body["cid"] = RiskSDKUtils.cid
            body["subCid"] = RiskSDKUtils.subCid
            body["sourceId"] = RiskSDKUtils.sourceId
            body["packageName"] = RiskSDKUtils.mContext.get()?.packageName ?: ""
            body["token"] = getToken()
            return body
        }

        private fun tokenBody(): MutableMap<String, Any?> = hashMapOf("token" to getToken())

        /** Registers the device; the answer carries the token. */
        @JvmStatic
        fun reportFullDeviceInfo(onSuccess: () -> Unit, onFail: () -> Unit) {
            HttpRequest2().request(PATH_REGISTER, deviceBody(), { json ->
                TokenResponseHandler(instance, onSuccess).invoke(json)
            }, { error ->
                RiskLogUtils.e("register failed: $error")
                onFail()
            })
        }

        /** Reports the device again, e.g. when the network comes back. */
        @JvmStatic
        fun reportDeviceInfoAsync() {
            if (TextUtils.isEmpty(getToken())) {
                return
            }
            HttpRequest2().request(PATH_REPORT, deviceBody(), { }, { })
        }

        @JvmStatic
        fun refreshState() {
            reportState(false)
        }

        @JvmStatic
        fun reportState(registered: Boolean) {
            val body = tokenBody()
            body["registered"] = registered
            HttpRequest2().request(PATH_STATE, body, { }, { })
        }

        /** Starts a fetch of the risk data unless one is under way. */
        @JvmStatic
        fun requestRiskData() {
            instance.refreshRiskData()
        }

        /**
         * Hands the risk data to the callback once the fetch under way (or a new one) ends: the
         * server's answer, else the cached data, else an empty one.
         */
        @JvmStatic
        fun getServiceRiskData(callback: (ServiceRiskData) -> Unit) {
            fetchRiskData(callback)
        }

        private val waiting = ArrayList<(ServiceRiskData) -> Unit>()
        private var fetching = false

        private fun fetchRiskData(callback: (ServiceRiskData) -> Unit) {
            synchronized(waiting) {
                waiting.add(callback)
                if (fetching) {
                    return
                }
                fetching = true
            }
            val delivered: (ServiceRiskData?) -> Unit = { data ->
                val callbacks = synchronized(waiting) {
                    fetching = false
                    ArrayList(waiting).also { waiting.clear() }
                }
                callbacks.forEach { it(data ?: ServiceRiskData()) }
            }
            HttpRequest2().request(PATH_RISK_DATA, tokenBody(), RiskReportSender(instance, delivered),
                RiskDataCallback(delivered))
        }

        @JvmStatic
        fun getCachedServiceRiskData(): ServiceRiskData? {
            if (cachedServiceRiskData == null) {
                val saved = RiskSPUtils.getInstance().getString(SP_RISK_DATA, "")
                if (!TextUtils.isEmpty(saved)) {
                    cachedServiceRiskData = RiskJsonUtil.fromJson(saved, ServiceRiskData::class.java)
                }
            }
            return cachedServiceRiskData
        }

        @JvmStatic
        fun updateCachedServiceRiskData(store: RiskReportStore, data: ServiceRiskData?) {
            cachedServiceRiskData = data
        }

        @JvmStatic
        fun saveServiceRiskData(data: ServiceRiskData?) {
            RiskSPUtils.getInstance().put(SP_RISK_DATA, RiskJsonUtil.toJson(data))
        }

        /** Adds the entries to the device report and sends them. */
        @JvmStatic
        fun applyDataMap(store: RiskReportStore, map: Map<String, Any?>?) {
            if (map.isNullOrEmpty()) {
                return
            }
            map.forEach { (key, value) -> if (value != null) store.reportData[key] = value }
            val body = HashMap<String, Any?>(map)
            body["token"] = getToken()
            HttpRequest2().request(PATH_REPORT, body, { }, { })
        }

        @JvmStatic
        fun applyDataMap(map: Map<String, Any?>?) {
            applyDataMap(instance, map)
        }

        @JvmStatic
        fun bindVipUser(memberId: String, unionId: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
            val body = tokenBody()
            body["memberId"] = memberId
            body["unionId"] = unionId
            HttpRequest2().request(PATH_VIP, body, { onSuccess() }, onFail)
        }

        @JvmStatic
        fun loadAdCodeBitInfo(onSuccess: (AdCodeBitInfo) -> Unit, onFail: (String) -> Unit) {
            HttpRequest2().request(PATH_AD_CODE, tokenBody(), { json ->
                val info: AdCodeBitInfo? = RiskJsonUtil.fromJson(json, AdCodeBitInfo::class.java)
                if (info == null) onFail("no ad code info") else onSuccess(info)
            }, onFail)
        }
    }
}
