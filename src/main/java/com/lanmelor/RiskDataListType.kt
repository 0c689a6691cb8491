package com.lanmelor

import com.google.gson.reflect.TypeToken
import com.lanlara.risk.sdk.entity.RiskData
import java.util.ArrayList

/**
 * 风险数据列表类型 TypeToken
 */
class RiskDataListType : TypeToken<ArrayList<RiskData>>()
