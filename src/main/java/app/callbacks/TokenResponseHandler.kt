/*
 * Parses a JSON string into a map and reads three fields from it. One field becomes
 * RiskHZParameter.token. One is set as the channel id on the given RiskReportStore and saved to
 * preferences and DeviceInfoProvider. The third is saved to preferences when it is not empty.
 * onDone runs after all of this, and it does not run when parsing gives null.
 */
package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanmelor.RiskReportStore
import com.lanlara.risk.provider.DeviceInfoProvider
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskSPUtils
import com.lanlara.risk.utils.net.RiskHZParameter

/**
 * Applies a JSON token payload.
 */
class TokenResponseHandler(
    private val sdk: RiskReportStore,
    private val onDone: () -> Unit
) : (String) -> Unit {

    override fun invoke(json: String) {
        val decoder = ByteStringUtil.codec
        val response = RiskJsonUtil.fromJson(json, HashMap::class.java) as HashMap<*, *>?
        
        if (response != null) {
            val token = response[decoder.decode(byteArrayOf(), byteArrayOf())]
            // A missing or null field gives an empty token.
            RiskHZParameter.token = token?.toString() ?: ""

            val channel = response[decoder.decode(byteArrayOf(), byteArrayOf())]?.toString() ?: ""
            val extra = response[decoder.decode(byteArrayOf(), byteArrayOf())]?.toString() ?: ""

            if (extra.isNotEmpty()) {
                RiskSPUtils.getInstance().put(decoder.decode(byteArrayOf(), byteArrayOf()), extra)
            }

            sdk.setChannelId(channel)
            // This reads the value back from sdk, so an empty channel id skips the preference
            // update.
            if (sdk.getChannelId().isNotEmpty()) {
                val stored = RiskSPUtils.getInstance().getString(decoder.decode(byteArrayOf(), byteArrayOf()), "")
                // When the id differs from the stored string, an entry is removed before the new
                // id is put.
                if (sdk.getChannelId() != stored) {
                    RiskSPUtils.getInstance().remove(decoder.decode(byteArrayOf(), byteArrayOf()))
                }
                RiskSPUtils.getInstance().put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    sdk.getChannelId()
                )
            }

            if (channel.isNotEmpty()) {
                DeviceInfoProvider.saveDeviceId(channel)
            }
            onDone()
        }
    }
}
