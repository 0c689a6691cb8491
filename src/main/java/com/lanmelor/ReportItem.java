/*
 * Mutable holder of a type id, name, description and comment id, with no behaviour.
 */
package com.lanmelor;

public class ReportItem {

    public int typeId;
    public String name;
    public String desc;

    public String commentId;
}
