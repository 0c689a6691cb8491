/*
 * Forwards each string to the callback, then writes it through RiskSPUtils unless it is empty.
 */
package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanlara.risk.utils.RiskSPUtils

class SpCacheWriter(callback: (String) -> Unit) : (String) -> Unit {
    // 回调接口
    val callback = callback

    override fun invoke(p1: String) {
        // An exception from the callback stops the write below.
        callback(p1)
        // 非空时写入 SP
        if (p1.isNotEmpty()){
            RiskSPUtils.getInstance().put(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), p1)
        }
    }
}
