package app.callbacks

import com.lanlara.risk.utils.RiskLogUtils

internal object DeviceInfoUpdateLogger : (String) -> Unit {
    override fun invoke(result: String) {
        RiskLogUtils.d("updateDeviceInfo $result")
    }
}
