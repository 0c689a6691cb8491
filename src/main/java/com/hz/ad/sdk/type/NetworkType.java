/*
 * Lists the ad networks, each with a numeric id and a short string name set once by the
 * constructor and read through getters. Ids run from 0 to 21 in declaration order, so each id
 * equals the constant's ordinal.
 */
package com.hz.ad.sdk.type;

public enum NetworkType {
    /**
     * 未知
     */
    UNKNOWN(0, ""),
    
    /**
     * 广点通
     */
    GDT(1, "gdt"),
    
    /**
     * 巨量
     */
    PANGLE(2, "tt"),
    
    /**
     * 百度
     */
    BAIDU(3, "bd"),
    
    /**
     * 快手
     */
    KS(4, "ks"),
    
    /**
     * Sigmob
     */
    SIGMOB(5, "sigmob"),
    
    /**
     * Mintegral
     */
    MINTEGRAL(6, "mintegral"),
    
    /**
     * Topon
     */
    TOPON(7, "topon"),
    
    /**
     * A name is not always the constant's name in lower case: PANGLE maps to "tt", HXLY to
     * "youtui" and BZ to "biz".
     */
    KLEVIN(8, "klevin"),
    
    JG(9, "jg"),
    
    /**
     * 优推
     */
    HXLY(10, "youtui"),
    
    YD(11, "yd"),
    
    /**
     * Octopus
     */
    OCTOPUS(12, "octopus"),
    
    BZ(13, "biz"),
    
    /**
     * wm
     */
    WM(14, "wm"),
    
    LX(15, "lx"),
    
    /**
     * Admate
     */
    ADMATE(16, "admate"),
    
    /**
     * Tobid
     */
    TOBID(17, "tobid"),
    
    CX(18, "cx"),
    
    MG(19, "mg"),
    
    DM(20, "dm"),
    
    XH(21, "xh"),
    
    ;
    
    /**
     * The fields are not final, but only the constructor assigns them.
     */
    private int id;
    
    private String name;
    
    NetworkType(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public int getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
}
