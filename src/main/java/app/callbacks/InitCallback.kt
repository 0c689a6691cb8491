package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanmelor.HttpRequest2
import com.lanmelor.RiskDomainManager
import com.lanlara.risk.utils.RiskLogUtils

internal class InitCallback(private val riskHost: RiskDomainManager) : () -> Unit {
    override fun invoke() {
        RiskLogUtils.e(RiskDomainManager.TAG, ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()))
        HttpRequest2().request(
            ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()),
            null,
            DomainPoolHandler(this.riskHost),
            LogAndTriggerHost(this.riskHost)
        )
    }
}
