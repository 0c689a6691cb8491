/*
 * Lists ad network sources, each with a numeric id and a short string name; UNKNOWN has id 0 and
 * an empty name.
 */
package com.hz.wzsdk.core.ad;

public enum NetworkType {
    UNKNOWN(0, ""),
    GDT(1, "gdt"),
    PANGLE(2, "tt"),
    BAIDU(3, "bd"),
    KS(4, "ks"),
    SIGMOB(5, "sigmob"),
    MINTEGRAL(6, "mintegral"),
    TOPON(7, "topon"),
    KLEVIN(8, "klevin"),
    JG(9, "jg"),
    HXLY(10, "youtui"),
    YD(11, "yd"),
    OCTOPUS(12, "octopus"),
    BZ(13,"biz"),
    WM(14,"wm"),
    LX(15,"lx"),
    ADMATE(16,"admate"),
    CX(17,"cx"),
    MG(18,"mg"),
    DM(19,"dm"),
    XH(20,"xh");
    /**
     * Ids run from 0 to 20 in declaration order, so each one equals that constant's ordinal.
     */
    private int id;
    private String name;

    NetworkType(int id, String name){
        this.id=id;
        this.name=name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
