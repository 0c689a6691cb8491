package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanlara.risk.utils.RiskLogUtils

/**
 * Logs a fixed message and executes the follow-up action.
 */
class StartupLogCallback(
    private val callback: () -> Unit
) : (String) -> Unit {

    override fun invoke(token: String) {
        val decoder = ByteStringUtil.codec
        RiskLogUtils.d(decoder.decode(byteArrayOf(), byteArrayOf()))
        callback.invoke()
    }
}
