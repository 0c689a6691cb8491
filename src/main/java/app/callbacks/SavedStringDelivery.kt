package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanlara.risk.utils.RiskSPUtils

internal class SavedStringDelivery : (String) -> Unit {
    private val callback: (String) -> Unit

    constructor(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun invoke(p1: String) {
        val saved = RiskSPUtils
            .getInstance()
            .getString(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "")
        callback(saved)
    }
}
