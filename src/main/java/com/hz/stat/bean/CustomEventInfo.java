/*
 * Event record holding an event key, a long timestamp and a list of parameters, each a nested
 * record with a string key and a string value.
 */
package com.hz.stat.bean;

import com.hz.sdk.core.json.JList;
import com.lanmelor.BaseRecord2;
import com.lanmelor.FieldName;

public class CustomEventInfo extends BaseRecord2 {
    @FieldName(name = "eventKey")
    public String eventKey;//事件key 事件

    @FieldName(name = "timeStamp")
    public long timeStamp;//时间戳

    /**
     * The key is the singular "eventParam", although the field holds a list.
     */
    @FieldName(name = "eventParam")
    public JList<CustomEventParam> eventParams;//参数

    public static class CustomEventParam extends BaseRecord2{
        @FieldName(name = "paramKey")
        public String paramKey;

        @FieldName(name = "paramValue")
        public String paramValue;
    }
}
