/*
 * Acts only on broadcasts whose action matches a value from ByteStringUtil.codec, and reads a
 * NetworkInfo extra from the intent. On a connected network it logs and starts
 * RiskReportStore.reportDeviceInfoAsync(). On a missing or disconnected network it only logs.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import com.lanmelor.ByteStringUtil
import com.lanmelor.RiskReportStore
import com.lanlara.risk.utils.RiskLogUtils

/**
 * Network change receiver.
 */
class NetworkChangeReceiver2 : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val decoder = ByteStringUtil.codec

        if (decoder.decode(byteArrayOf(), byteArrayOf()) == intent.action) {
            val netInfo: NetworkInfo? = intent.getParcelableExtra(decoder.decode(byteArrayOf(), byteArrayOf()))
            // A null extra takes the same branch as a disconnected network.
            if (netInfo != null && netInfo.isConnected) {
                RiskLogUtils.d(
                    decoder.decode(byteArrayOf(), byteArrayOf()), 
                    decoder.decode(byteArrayOf(), byteArrayOf())
                )
                
                RiskReportStore.reportDeviceInfoAsync()
            } else {
                RiskLogUtils.d(
                    decoder.decode(byteArrayOf(), byteArrayOf()), 
                    decoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
