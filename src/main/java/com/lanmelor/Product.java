package com.lanmelor;

/** Written from its caller: one bean product of a BeanProductRequest response, its fields as sent. */
public class Product {
    public String id;
    public String description;
    public String price;
    public String available;
    public String isInitDefault;
    public String tagText;
    public String tagFontColor;
    public String stockNote;
    public String tagImage;
    public String tagImageNight;
    public String present;
}
