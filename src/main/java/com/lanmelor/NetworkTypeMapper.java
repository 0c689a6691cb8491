/*
 * Maps an integer vendor code to a NetworkType constant through a single switch, with no state and
 * no side effects.
 */
package com.lanmelor;

import com.hz.ad.sdk.type.NetworkType;

/**
 * 网盟定义
 */
public class NetworkTypeMapper {
    /**
     * Several codes share one type: 15 and 46 both give PANGLE, 29 and 101971 give SIGMOB, and
     * 102547 and 102675 give DM. Any code not listed, including 0 and negative values, returns
     * UNKNOWN, so the result is never null.
     */
    public static NetworkType networkTypeOf(int vendor) {
        switch (vendor) {
            case 6:
                return NetworkType.MINTEGRAL;
            case 8:
                return NetworkType.GDT;
            case 15:
            case 46:
                return NetworkType.PANGLE;
            case 28:
                return NetworkType.KS;
            case 29:
            case 101971:
                return NetworkType.SIGMOB;
            case 51:
                return NetworkType.KLEVIN;
            case 66:
                return NetworkType.TOPON;
            case 101498:
                return NetworkType.JG;
            case 101806:
                return NetworkType.WM;
            case 101807:
                return NetworkType.LX;
            case 101810:
                return NetworkType.YD;
            case 101878:
                return NetworkType.OCTOPUS;
            case 101886:
                return NetworkType.BZ;
            case 101982:
                return NetworkType.ADMATE;
            case 102187:
                return NetworkType.CX;
            case 102530:
                return NetworkType.MG;
            case 22:
                return NetworkType.BAIDU;
            case 102112:
                return NetworkType.TOBID;
            case 102547:
            case 102675:
                return NetworkType.DM;
            case 102596:
                return NetworkType.HXLY;
            case 102696:
                return NetworkType.XH;
            default:
                return NetworkType.UNKNOWN;
        }
    }
}
