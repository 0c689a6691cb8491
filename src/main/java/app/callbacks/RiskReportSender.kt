/*
 * Turns a risk-data JSON string into ServiceRiskData, caches and saves it, and calls the callback
 * on every path because the call sits in finally. If parsing, caching or saving throws, the data
 * falls back to the cached copy, or to a new empty instance that is cached first. After the
 * callback, when the resulting data has a non-empty uuid, a map of the uuid, the SDK risk bean,
 * the current time and the raw JSON is applied to the store.
 */
package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanmelor.RiskReportStore
import com.lanlara.risk.sdk.entity.ServiceRiskData
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskSDKUtils

/**
 * 解析风控信息的 Json 字符串，缓存后回调，并在 uuid 不为空时提交数据
 * @param store 风控报告存储
 * @param callback 风控数据回调接口
 */
class RiskReportSender(store: RiskReportStore, callback: (ServiceRiskData?) -> Unit) : (String) -> Unit {
    
    // 风控数据回调接口
    val callback = callback

    override fun invoke(p1: String) {
        // 参数是风控信息的Json字符串
        var data : ServiceRiskData? = null
        try {
            // 将风控信息的Json字符串转为bean
            // 解析结果为空时使用空实例，并放入风控数据缓存
            data = RiskJsonUtil.fromJson(p1, ServiceRiskData::class.java)
            if (data != null) {
                RiskReportStore.updateCachedServiceRiskData(RiskReportStore.instance, data)
            } else {
                data = ServiceRiskData()
                RiskReportStore.updateCachedServiceRiskData(RiskReportStore.instance, data)
            }
            // An exception from saving is handled like a parse failure, so data is replaced by
            // whatever the cache then holds.
            RiskReportStore.saveServiceRiskData(data)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果风控数据缓存为空
            if (RiskReportStore.getCachedServiceRiskData() == null) {
                // 创建空实例并放入缓存
                data = ServiceRiskData()
                RiskReportStore.updateCachedServiceRiskData(RiskReportStore.instance, data)
            }else{
                // 使用缓存的风控数据
                data = RiskReportStore.getCachedServiceRiskData()
            }
        } finally {
            // 把处理好的风控信息传递给回调
            callback(data)
            // uuid 不为空时提交数据
            if (data != null && !data.uuid.isNullOrEmpty()) {
                val riskBean = RiskSDKUtils.riskBean
                val map = mutableMapOf<String, Any>()
                map[ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf())] = data.uuid
                // A null riskBean is stored as an empty string because the map holds non-null
                // values.
                map[ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf())] = riskBean ?: ""
                // Timestamp in epoch milliseconds at submission time.
                map[ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf())] = System.currentTimeMillis()
                // The raw input string is included even when the uuid came from fallback data.
                map[ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf())] = p1
                RiskReportStore.applyDataMap(RiskReportStore.instance, map)
            }
        }
    }
}
