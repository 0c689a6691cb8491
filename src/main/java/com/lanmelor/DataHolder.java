package com.lanmelor;

/**
 * What the share window shows for a shared novel ad: its picture and title.
 */
public class DataHolder {
    public String windowPic;
    public String title;
}
