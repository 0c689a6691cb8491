/*
 * Record whose four public fields are mapped through FieldName to the names img, word, sign and
 * errorsFlag.
 */
package com.lanmelor;

public class DataRecord extends BaseRecord2 {

    @FieldName(name = "img")
    public String image;

    @FieldName(name = "word")
    public String word;

    @FieldName(name = "sign")
    public String sign;

    @FieldName(name = "errorsFlag")
    public int errorFlag;

}
