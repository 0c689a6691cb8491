/*
 * Event record whose key, time and parameters are all plain strings, unlike the typed timestamp
 * and parameter list in CustomEventInfo.
 */
package com.hz.stat.bean;

import com.lanmelor.BaseRecord2;
import com.lanmelor.FieldName;

public class EventStat extends BaseRecord2 {
    @FieldName(name = "eventKey")
    public String eventKey; //事件类别

    @FieldName(name = "eventTime")
    public String eventTime; //事件时间

    @FieldName(name = "eventParam")
    public String eventParam;
}
