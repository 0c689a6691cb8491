/*
 * Maps the type_detail and info fields; isAfdNon returns false when typeDetail is null.
 */
package com.lanmelor;

public class ItemDetail {
    @JsonName("type_detail")
    public String typeDetail;
    @JsonName("info")
    public ItemInfo3 info;

    public boolean isAfdNon(){
        return "afd_non".equals(typeDetail);
    }
}
