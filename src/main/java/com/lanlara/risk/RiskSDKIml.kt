package com.lanlara.risk

import android.app.Application
import com.lanlara.risk.sdk.entity.ServiceRiskData
import com.lanlara.risk.stat.bean.AdCodeBitInfo
import com.lanlara.risk.utils.RiskSDKUtils
import java.io.File
import java.io.InputStream

/**
 * What the host app sees of the risk SDK; [riskSDKIml] is the one implementation, [RiskSDKUtils].
 */
abstract class RiskSDKIml {

    companion object {
        val riskSDKIml: RiskSDKIml by lazy { RiskSDKUtils() }
    }

    abstract fun init(
        application: Application,
        appKey: String,
        cid: String,
        subCid: String,
        sourceId: String,
        onSucces: () -> Unit,
        onFail: () -> Unit,
    )

    abstract fun preInit(application: Application)

    abstract fun onUpdateFeedInfo(map: Map<String, Any>)

    abstract fun adBidInfoUpdate(bidInfo: Map<String, Any>)

    abstract fun adStatUpdate(riskAdBizInfo: Map<String, Any>?)

    abstract fun setAdSDKVersion(version: String)

    abstract fun checkRiskWithdrawToast(): String

    abstract fun checkRiskToast(): String

    abstract fun checkRiskType(): Int

    abstract fun getVersionCode(): String

    abstract fun addAssetFile(application: Application, file: File)

    abstract fun getAssetManager(application: Application, fileName: String): InputStream

    abstract fun getDeviceId(): String

    abstract fun getDeviceUid(): String

    abstract fun getRiskData(onBackData: (ServiceRiskData?) -> Unit)

    abstract fun ignoreAdbOpen()

    abstract fun bindVipUser(memberId: String, unionid: String, onSuccess: () -> Unit, onFail: (String) -> Unit)

    abstract fun bindVipUser(memberId: String, onSuccess: () -> Unit, onFail: (String) -> Unit)

    abstract fun setCustomExtra(customExtra: Map<String, String>)

    abstract fun setDebug(isDebug: Boolean)

    abstract fun getAdFilterCodeBitI(onSuccess: (AdCodeBitInfo) -> Unit, onFail: (String) -> Unit)
}
