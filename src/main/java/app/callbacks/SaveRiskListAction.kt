/*
 * When invoked, stores the captured list as JSON in RiskSPUtils under a key from
 * ByteStringUtil.codec, and the incoming string is ignored.
 */
package app.callbacks

import com.lanmelor.ByteStringUtil
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskSPUtils

/**
 * Persists the list as JSON through RiskSPUtils.
 */
class SaveRiskListAction(
    private val items: ArrayList<*>
) : (String) -> Unit {

    /**
     * The list is serialized at call time, so changes made to it after construction are included.
     */
    override fun invoke(input: String) {
        val decoder = ByteStringUtil.codec
        RiskSPUtils.getInstance().put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            RiskJsonUtil.toJson(items)
        )
    }
}
