/*
 * Plain mutable holder for an item's name, description, code, status and update time.
 */
package com.lanmelor;

public class ItemInfo2 {
    public String name;
    public String description;
    public int code;
    public String status;
    public String lastUpdateTime;
}
