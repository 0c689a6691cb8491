/*
 * Parses a JSON string into AdCodeBitInfo and passes it to the success callback, or passes the
 * exception message, which may be null, to the error callback.
 */
package app.callbacks

import com.lanlara.risk.stat.bean.AdCodeBitInfo
import com.lanlara.risk.utils.RiskJsonUtil

class AdCodeParser(success: (AdCodeBitInfo) -> Unit, error: (String?) -> Unit) : (String) -> Unit {
    // 成功与错误回调
    val successCallback = success
    val errorCallback = error

    override fun invoke(p1: String) {
        // An exception thrown by the success callback is also caught here and reported to the
        // error callback.
        try {
            // 解析 p1
            val adCodeBitInfo = RiskJsonUtil.fromJson(p1, AdCodeBitInfo::class.java)
            // 将解析好的 adCodeBitInfo 通过回调给到监听方
            successCallback(adCodeBitInfo)
        } catch (e: Exception) {
            // 捕获错误，回调 errorCallback
            errorCallback(e.message)
        }
    }
}
