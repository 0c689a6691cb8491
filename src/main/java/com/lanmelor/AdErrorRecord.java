package com.lanmelor;

public class AdErrorRecord extends BaseRecord2 {


    public int errorCount;

    /** 0: an error of one ad source, 1: an error of the ad space; not a column, like errorCount. */
    public int reportType;

    /**
     * Every field except errorCount is mapped to a column named after the field.
     */
    @DbColumn(name = "placeId")
    public String placeId;//广告位ID

    @DbColumn(name = "adp")
    public String adp;

    @DbColumn(name = "adSource")
    public String adSource;//广告来源

    @DbColumn(name = "adSpaceType")
    public String adSpaceType;//广告空间类型

    @DbColumn(name = "timestamp")
    public long timestamp;//时间戳

    @DbColumn(name = "errorType")
    public String errorType;//错误类型

    @DbColumn(name = "errorMsg")
    public String errorMsg;//错误信息

    @DbColumn(name = "errorCode")
    public String errorCode;//错误码


}
