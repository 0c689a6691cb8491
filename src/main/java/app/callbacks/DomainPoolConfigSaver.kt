package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanmelor.ThirdAppCollector
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskSPUtils

internal class DomainPoolConfigSaver(private val config: ThirdAppCollector) : (String) -> Unit {
    override fun invoke(result: String) {
        RiskSPUtils.getInstance().put(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), RiskJsonUtil.toJson(this.config.appList))
    }
}
