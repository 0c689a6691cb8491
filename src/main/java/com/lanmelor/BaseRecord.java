/*
 * Abstract holder of public, mutable record fields (location, contact, authoring, ranking and
 * display text) that subclasses inherit; it has no behaviour or validation of its own.
 */
package com.lanmelor;

public abstract class BaseRecord {
    public String code;
    public String region;
    public String city;
    public boolean active;
    public String author;
    public String date;
    public int rank;
    public String note;
    public boolean enabled;
    public int count;
    public String summary;
    public String title;
    public String photo;
    public String address;
    public String phone;
    public String email;
}
