/*
 * Holds payment order fields as plain strings, each bound by @JsonField to the JSON key of the
 * same name, with no checks or conversion.
 */
package com.lanmelor;

/**
 * 支付因子
 */
public class PayOrder {
    @JsonField("nativeAppId")
    public String nativeAppId;
    @JsonField("signFieldsRange")
    public String signFieldsRange;
    @JsonField("rsaSign")
    public String rsaSign;
    @JsonField("bizInfo")
    public String bizInfo;
    @JsonField("tpOrderId")
    public String tpOrderId;
    @JsonField("totalAmount")
    public String totalAmount;
    @JsonField("dealTitle")
    public String dealTitle;
    @JsonField("dealId")
    public String dealId;
    @JsonField("appKey")
    public String appKey;
}
