/*
 * Ignores its string argument and hands the cached ServiceRiskData to the callback, first
 * creating, caching and delivering an empty instance when the cache holds nothing.
 */
package app.callbacks

import com.lanmelor.RiskReportStore
import com.lanlara.risk.sdk.entity.ServiceRiskData

class RiskDataCallback(callback: (ServiceRiskData?) -> Unit) : (String) -> Unit {
    // 风控数据回调接口
    val callback = callback

    override fun invoke(p1: String) {
        // 判断缓存的风控数据是否为空
        if(RiskReportStore.getCachedServiceRiskData() == null){
            // 风控数据为空 -> 创建空实例 -> 保存
            val serviceRiskData = ServiceRiskData()
            RiskReportStore.updateCachedServiceRiskData(RiskReportStore.instance, serviceRiskData)
            // The new instance is passed straight to the callback rather than read back from the
            // store.
            callback(serviceRiskData)
        }else{
            // 回调缓存的风控数据
            callback(RiskReportStore.getCachedServiceRiskData())
        }
    }
}
