/*
 * Event record that adds a duration, a tag and an integer time type to the base custom event
 * fields.
 */
package com.hz.stat.bean;

import com.lanmelor.FieldName;

//统计事件详情
public class CustomEventDetailsInfo extends CustomEventInfo {
    @FieldName(name = "duration")
    public long duration;//持续时间
    @FieldName(name = "eventTag")
    public String eventTag;//事件标签

    @FieldName(name = "timeType")
    public int timeType;//时间类型

}
