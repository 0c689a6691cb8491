package com.lanmelor;

/**
 * The interaction values an ad's show and click reports carry: touch coordinates, how the click
 * came (sld "0" a touch, "2" a shake), the shake's accelerations and the ad's price. Static, so the
 * last ad touched wins.
 */
public class UploadTracker {
    public static String sld;
    public static String clickDownX;
    public static String clickDownY;
    public static String clickDownX1;
    public static String clickDownY1;
    public static String clickUpX;
    public static String clickUpY;
    public static String clickUpX1;
    public static String clickUpY1;
    public static String xMaxAcc;
    public static String yMaxAcc;
    public static String zMaxAcc;
    public static String price;
}
