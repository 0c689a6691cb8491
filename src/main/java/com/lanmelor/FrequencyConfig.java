/*
 * Holds one frequency limit setting, with each field filled from the JSON key named in its
 * @JsonKey annotation.
 */
package com.lanmelor;

/**
 * 频率配置的数据结构
 */
public class FrequencyConfig {
    @JsonKey("freq")
    public int freq; // 频率大小
    @JsonKey("freq_type")
    public String freqType; // 频率类型
    @JsonKey("max_show_times")
    public int maxShowTimes; // 最大展示次数
    @JsonKey("force_time")
    public int forceTime;
    @JsonKey("protect_time")
    public int protectTime;
    @JsonKey("doc")
    public String document; // 文档
}
