package app.callbacks

import android.text.TextUtils
import com.lanmelor.ByteStringUtil
import com.lanmelor.HttpRequest2
import com.lanmelor.RiskDomainManager
import com.lanlara.risk.sdk.entity.DomainPoolBean
import com.lanlara.risk.task.RiskTaskManager
import com.lanlara.risk.utils.RiskJsonUtil
import com.lanlara.risk.utils.RiskLogUtils
import java.util.ArrayList
import java.util.HashMap

class DomainPoolHandler(private val riskHost: RiskDomainManager) : (String) -> Unit {
    private fun onDomainPoolReceived(result: String) {
        var domainpoolbean: DomainPoolBean? = RiskJsonUtil.fromJson(result, DomainPoolBean::class.java)
        if (domainpoolbean != null) {
            val hr = this.riskHost
            RiskTaskManager.getInstance().runOnThreadPool {
                try {
                    if (domainpoolbean!!.domainNameList == null || domainpoolbean!!.domainNameList.isEmpty()) {
                        RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()))
                        return@runOnThreadPool
                    } else {
                        RiskLogUtils.e(
                            ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()),
                            "" + RiskJsonUtil.toJson(domainpoolbean)
                        )
                        if (!(domainpoolbean!!.domainNameList == null || domainpoolbean!!.domainNameList.isEmpty())) {
                            val iterator = domainpoolbean!!.domainNameList.iterator()
                            while (iterator.hasNext()) {
                                val index1 = iterator.next()
                                if (TextUtils.isEmpty(index1)) {
                                    RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()))
                                    iterator.remove()
                                } else {
                                    if (hr.checkConfigDomain(index1)) {
                                        RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "" + index1 + "")
                                        hr.saveDomain(index1)
                                        break
                                    }
                                    RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "" + index1 + "")
                                }
                            }
                        }
                    }
                } catch (s: Exception) {
                    RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "\u62c9\u53d6\u914d\u7f6e\u51fa\u9519---" + s.message)
                    s.printStackTrace()
                }
                try {
                    val util = ArrayList<String>()
                    var it = domainpoolbean!!.domainNameList.iterator()
                    while (it.hasNext()) {
                        val node = it.next()
                        if (domainpoolbean!!.domainNameList != null && !domainpoolbean!!.domainNameList.isEmpty()) {
                            if (node == null || node.length == 0) {
                                RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()))
                            } else if (!hr.checkDownloadDomain(node)) {
                                RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "" + node + "")
                                util.add(node)
                            }
                        }
                    }
                    if (!util.isEmpty()) {
                        RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "" + RiskJsonUtil.toJson(util))
                        val obj = ArrayList<String>()
                        it = util.iterator()
                        while (it.hasNext()) {
                            obj.add(it.next())
                        }
                        val result1 = HashMap<String, ArrayList<String>>()
                        result1[ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf())] = obj
                        HttpRequest2().request(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), result1, IgnoreStringHandler, EmptyStringConsumer)
                        return@runOnThreadPool
                    }
                    RiskLogUtils.d(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()))
                } catch (s: Exception) {
                    RiskLogUtils.e(ByteStringUtil.codec.decode(byteArrayOf(), byteArrayOf()), "\u68c0\u6d4b\u4e0d\u53ef\u7528\u57df\u540d\u8fc7\u7a0b\u4e2d\u51fa\u9519\uff1a " + s.message)
                }
            }
        }
    }
    override fun invoke(result: String) {
        this.onDomainPoolReceived(result)
    }
}
