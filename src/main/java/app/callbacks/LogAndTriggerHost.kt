package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanmelor.RiskDomainManager
import com.lanlara.risk.utils.RiskLogUtils

internal class LogAndTriggerHost(private val riskHost: RiskDomainManager) : (String) -> Unit {
    override fun invoke(cfg: String) {
        RiskLogUtils.d(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()))
        this.riskHost.resolveDomainIpsAsync()
    }
}
