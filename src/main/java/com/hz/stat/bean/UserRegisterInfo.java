/*
 * Record holding one string token, keyed "hzToken".
 */
package com.hz.stat.bean;

import com.lanmelor.BaseRecord2;
import com.lanmelor.FieldName;

public class UserRegisterInfo extends BaseRecord2 {

    @FieldName(name = "hzToken")
    public String hzToken;
}
